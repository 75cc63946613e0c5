/*
 * Draws the computer block entity with GeckoLib, using ComputerBlockModel for its model data, in
 * the same way the item renderer does.
 */
package net.mcreator.amazingdigitalcircusmod.block.renderer;

import net.mcreator.amazingdigitalcircusmod.block.entity.ComputerTileEntity;
import net.mcreator.amazingdigitalcircusmod.block.model.ComputerBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ComputerTileRenderer extends GeoBlockRenderer<ComputerTileEntity> {

	public ComputerTileRenderer() {
		// The block renderer owns its own ComputerBlockModel instance, which is separate from the
		// one the item renderer uses.
		super(new ComputerBlockModel());
	}

	@Override
	public RenderType getRenderType(ComputerTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The passed texture is ignored, and the render type comes from
		// getTextureLocation(animatable), so the model alone decides the texture.
		return RenderType.m_110470_(getTextureLocation(animatable));
	}

}
