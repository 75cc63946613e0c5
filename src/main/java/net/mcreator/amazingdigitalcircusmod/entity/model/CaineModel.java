/*
 * Gives GeckoLib the fixed animation and geometry files for the Caine entity, and a texture that
 * is picked for each entity from its getTexture value.
 */
package net.mcreator.amazingdigitalcircusmod.entity.model;

import net.mcreator.amazingdigitalcircusmod.entity.CaineEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CaineModel extends GeoModel<CaineEntity> {
	@Override
	public ResourceLocation getAnimationResource(CaineEntity entity) {
		return new ResourceLocation("amazing_digital_circus_mod", "animations/caine.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CaineEntity entity) {
		return new ResourceLocation("amazing_digital_circus_mod", "geo/caine.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CaineEntity entity) {
		// A getTexture value of caine resolves to textures/entities/caine.png, so each name
		// returned needs a matching file there.
		return new ResourceLocation("amazing_digital_circus_mod", "textures/entities/" + entity.getTexture() + ".png");
	}
}
