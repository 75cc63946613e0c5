/*
 * A block that has no rendered model of its own: it reports an animated entity-block render shape
 * and creates a COMPUTER block entity at its position, and that block entity's renderer draws it.
 */
package net.mcreator.amazingdigitalcircusmod.block;

import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ComputerBlock extends BaseEntityBlock {
	public ComputerBlock() {
		// Not a full cube: the GeckoLib model is drawn by the block entity.
		super(BlockBehaviour.Properties.m_284310_().m_60913_(1f, 10f).m_60955_());
	}

	/**
	 * Returning this shape tells the game not to draw a block model here, so everything visible
	 * comes from the block entity.
	 */
	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return AmazingDigitalCircusModModBlockEntities.COMPUTER.get().m_155264_(pos, state);
	}
}
