/*
 * Gives the computer's display item the same geometry, animation and texture paths that
 * ComputerBlockModel uses for the placed block. Keeping them identical is what makes the item
 * match the block, so a changed path must be changed in both classes.
 */
package net.mcreator.amazingdigitalcircusmod.block.model;

import net.mcreator.amazingdigitalcircusmod.block.display.ComputerDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ComputerDisplayModel extends GeoModel<ComputerDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(ComputerDisplayItem animatable) {
		return new ResourceLocation("amazing_digital_circus_mod", "animations/pc.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ComputerDisplayItem animatable) {
		return new ResourceLocation("amazing_digital_circus_mod", "geo/pc.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ComputerDisplayItem entity) {
		return new ResourceLocation("amazing_digital_circus_mod", "textures/block/pc.png");
	}
}
