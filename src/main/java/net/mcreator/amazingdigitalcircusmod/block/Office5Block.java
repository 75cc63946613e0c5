/*
 * A plain decorative block with no behaviour of its own, built from the same strength values as
 * ComputerBlock.
 */
package net.mcreator.amazingdigitalcircusmod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Office5Block extends Block {
	public Office5Block() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(1f, 10f));
	}
}
