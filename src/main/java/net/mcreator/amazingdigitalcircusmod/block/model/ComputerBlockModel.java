/*
 * Points GeckoLib at the computer block entity's geometry, animation and texture files under the
 * mod namespace. ComputerDisplayModel returns the same three paths, so editing one class alone
 * makes the placed block and its display item look different.
 */
package net.mcreator.amazingdigitalcircusmod.block.model;

import net.mcreator.amazingdigitalcircusmod.block.entity.ComputerTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ComputerBlockModel extends GeoModel<ComputerTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(ComputerTileEntity animatable) {
		return new ResourceLocation("amazing_digital_circus_mod", "animations/pc.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ComputerTileEntity animatable) {
		return new ResourceLocation("amazing_digital_circus_mod", "geo/pc.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ComputerTileEntity animatable) {
		return new ResourceLocation("amazing_digital_circus_mod", "textures/block/pc.png");
	}
}
