// Stand-in for Minecraft 1.20.1: a chest and its facing.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class ChestBlock extends Block {
	/**
	 * Minecraft's chest also has type and waterlogged properties, absent here.
	 */
	public static final DirectionProperty f_51478_ = new DirectionProperty("facing");

	public ChestBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
