/*
 * Builds the arrival area of the exit dimension at most once per level: a 7 by 7 floor under
 * ExitDimension.ARRIVAL and an ExitdoorEntity at its edge. A PlacedData flag stored with the level
 * under SAVED_ID records that the build happened, so later calls return right away.
 */
package net.mcreator.amazingdigitalcircusmod;

import net.mcreator.amazingdigitalcircusmod.entity.ExitdoorEntity;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.saveddata.SavedData;

public final class ExitDimensionStructurePlacer {
	private static final String SAVED_ID = "amazing_digital_circus_mod_exit_structure";

	private ExitDimensionStructurePlacer() {
	}

	/** Builds the arrival floor and the exit door leading back, once per world. */
	public static void ensurePlaced(ServerLevel level) {
		// The flag is kept per level, so each ServerLevel passed here has its own record.
		PlacedData data = level.m_8895_().m_164861_(PlacedData::load, PlacedData::new, SAVED_ID);
		if (data.placed)
			return;
		BlockPos arrival = ExitDimension.ARRIVAL;
		level.m_46745_(arrival);
		// x and z run from -3 to 3, so with ARRIVAL at (0, 65, 0) the floor covers x -3..3 and z
		// -3..3 at y 64.
		for (int x = -3; x <= 3; x++) {
			for (int z = -3; z <= 3; z++)
				level.m_7731_(arrival.m_7918_(x, -1, z), Blocks.f_50505_.m_49966_(), 3);
		}
		// The door stands on the floor's edge, facing the arrival point.
		ExitdoorEntity door = AmazingDigitalCircusModModEntities.EXITDOOR.get().m_20615_(level);
		// With ARRIVAL at (0, 65, 0), the door stands at (0.5, 65, 3.5), the centre of the floor's
		// z = 3 row, with yaw 180 and pitch 0.
		door.m_7678_(arrival.m_123341_() + 0.5, arrival.m_123342_(), arrival.m_123343_() + 3.5, 180f, 0f);
		level.m_7967_(door);
		// The flag is set only after the floor and door are placed, and m_77762_ is called on the
		// data after it.
		data.placed = true;
		data.m_77762_();
	}

	private static final class PlacedData extends SavedData {
		private boolean placed;

		static PlacedData load(CompoundTag tag) {
			PlacedData data = new PlacedData();
			data.placed = tag.m_128471_("placed");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag tag) {
			tag.m_128379_("placed", placed);
			return tag;
		}
	}
}
