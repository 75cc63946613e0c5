/*
 * Draws ExitdoorEntity with GeckoLib using ExitdoorModel. It picks the render type from the
 * texture that m_5478_ gives for the entity and resets the scale to 1 before each frame.
 */
package net.mcreator.amazingdigitalcircusmod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.amazingdigitalcircusmod.entity.ExitdoorEntity;
import net.mcreator.amazingdigitalcircusmod.entity.model.ExitdoorModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ExitdoorRenderer extends GeoEntityRenderer<ExitdoorEntity> {
	@Override
	public RenderType getRenderType(ExitdoorEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

	@Override
	public void preRender(PoseStack poseStack, ExitdoorEntity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick,
			int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Both scales are set to 1 before every super.preRender call, so whatever scale the base
		// renderer applies is always 1.
		this.scaleHeight = 1f;
		this.scaleWidth = 1f;
		super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * The model instance is created once per renderer and shared by every door it draws.
	 */
	public ExitdoorRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new ExitdoorModel());
		this.f_114477_ = 0.5f;
	}
}
