/*
 * Gives GeckoLib the animation, geometry and texture files for the Jax entity. Unlike the other
 * models here, all three paths are fixed.
 */
package net.mcreator.amazingdigitalcircusmod.entity.model;

import net.mcreator.amazingdigitalcircusmod.entity.JaxEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JaxModel extends GeoModel<JaxEntity> {
	@Override
	public ResourceLocation getAnimationResource(JaxEntity entity) {
		return new ResourceLocation("amazing_digital_circus_mod", "animations/jax.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JaxEntity entity) {
		return new ResourceLocation("amazing_digital_circus_mod", "geo/jax.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JaxEntity entity) {
		// The entity argument is not read, so textures/entities/jax.png is used for every Jax
		// instance.
		return new ResourceLocation("amazing_digital_circus_mod", "textures/entities/jax.png");
	}
}
