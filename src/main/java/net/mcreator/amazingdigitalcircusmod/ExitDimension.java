/*
 * Holds the resource key that names the mod's exit dimension and the block where arrivals are
 * centred in it.
 */
package net.mcreator.amazingdigitalcircusmod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public final class ExitDimension {
	public static final ResourceLocation ID = new ResourceLocation("amazing_digital_circus_mod", "exit_dimension");
	public static final ResourceKey<Level> LEVEL_KEY = ResourceKey.m_135785_(Registries.f_256858_, ID);

	/**
	 * ExitDimensionStructurePlacer builds its floor one block below this point and places the door
	 * relative to it.
	 */
	public static final BlockPos ARRIVAL = new BlockPos(0, 65, 0);

	private ExitDimension() {
	}
}
