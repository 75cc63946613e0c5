/*
 * Gives GeckoLib the fixed pomni animation and geometry files and a texture path for each Pomni
 * entity.
 */
package net.mcreator.amazingdigitalcircusmod.entity.model;

import net.mcreator.amazingdigitalcircusmod.entity.PomniEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PomniModel extends GeoModel<PomniEntity> {
	@Override
	public ResourceLocation getAnimationResource(PomniEntity entity) {
		return new ResourceLocation("amazing_digital_circus_mod", "animations/pomni.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(PomniEntity entity) {
		return new ResourceLocation("amazing_digital_circus_mod", "geo/pomni.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(PomniEntity entity) {
		// The path is textures/entities/ plus the getTexture value plus .png, so getTexture must
		// return a bare name with no folder or extension.
		return new ResourceLocation("amazing_digital_circus_mod", "textures/entities/" + entity.getTexture() + ".png");
	}
}
