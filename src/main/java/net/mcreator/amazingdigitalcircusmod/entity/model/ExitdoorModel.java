/*
 * Gives GeckoLib the fixed exit_door animation and geometry files for the exit door entity, and a
 * texture chosen for each entity by getTexture.
 */
package net.mcreator.amazingdigitalcircusmod.entity.model;

import net.mcreator.amazingdigitalcircusmod.entity.ExitdoorEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ExitdoorModel extends GeoModel<ExitdoorEntity> {
	@Override
	public ResourceLocation getAnimationResource(ExitdoorEntity entity) {
		return new ResourceLocation("amazing_digital_circus_mod", "animations/exit_door.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ExitdoorEntity entity) {
		return new ResourceLocation("amazing_digital_circus_mod", "geo/exit_door.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ExitdoorEntity entity) {
		// The path is rebuilt on every call, so if getTexture later returns a different name, the
		// rendered texture changes with it.
		return new ResourceLocation("amazing_digital_circus_mod", "textures/entities/" + entity.getTexture() + ".png");
	}
}
