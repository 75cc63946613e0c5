/*
 * Builds the backstage room once per save and keeps its return door in place on every later call.
 * Level loads and the door handler both reach ensureBuilt, which reads a saved flag from the
 * level's data storage. On the first run it lays the floor, ceiling, walls, two extra blocks and
 * the door, then sets the flag and marks it dirty so it is written to disk. Each later run only
 * clears the legacy door and places the return door again.
 */
package net.mcreator.amazingdigitalcircusmod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class JaxBackstageRoomHandler {
	/**
	 * Key of the saved RoomData; changing it gives existing saves a fresh flag, so they would
	 * build the room again.
	 */
	private static final String SAVED_ID = "amazing_digital_circus_mod_jax_backstage";
	private static final BlockPos LEGACY_RETURN_DOOR_BOTTOM = new BlockPos(0, 65, 4);

	private JaxBackstageRoomHandler() {
	}

	/**
	 * Client copies and every other dimension are filtered out, so the room is only ever built in
	 * the server's backstage level.
	 */
	@SubscribeEvent
	public static void onLevelLoad(LevelEvent.Load event) {
		if (!event.getLevel().m_5776_() && event.getLevel() instanceof ServerLevel serverLevel
				&& JaxBackstageDimension.LEVEL_KEY.equals(serverLevel.m_46472_()))
			ensureBuilt(serverLevel);
	}

	/**
	 * Also called just before a player is teleported in; the dimension check makes a call with any
	 * other level do nothing.
	 */
	public static void ensureBuilt(ServerLevel level) {
		if (!JaxBackstageDimension.LEVEL_KEY.equals(level.m_46472_()))
			return;
		// Loads the stored flag or creates new data with built still false.
		RoomData data = level.m_8895_().m_164861_(RoomData::load, RoomData::new, SAVED_ID);
		// Once built, the walls are not laid again, so broken blocks stay broken and only the door
		// is restored.
		if (data.built) {
			placeReturnDoor(level);
			return;
		}
		// Touches the arrival chunk so it is loaded before blocks are set around it.
		level.m_46745_(JaxBackstageDimension.ARRIVAL);
		// Floor at y 64 and ceiling at y 70 span x and z from -5 to 5, which is 121 blocks each.
		for (int x = -5; x <= 5; x++) {
			for (int z = -5; z <= 5; z++) {
				level.m_7731_(new BlockPos(x, 64, z), Blocks.f_50500_.m_49966_(), 3);
				level.m_7731_(new BlockPos(x, 70, z), Blocks.f_50505_.m_49966_(), 3);
			}
		}
		for (int y = 65; y < 70; y++) {
			for (int i = -5; i <= 5; i++) {
				level.m_7731_(new BlockPos(-5, y, i), Blocks.f_50505_.m_49966_(), 3);
				level.m_7731_(new BlockPos(5, y, i), Blocks.f_50505_.m_49966_(), 3);
				level.m_7731_(new BlockPos(i, y, -5), Blocks.f_50505_.m_49966_(), 3);
				// Leaves a two-high gap in the +z wall: at i 0 the blocks at y 65 and 66 are
				// skipped, and the one at y 67 is placed.
				if (i != 0 || (y != 65 && y != 66))
					level.m_7731_(new BlockPos(i, y, 5), Blocks.f_50505_.m_49966_(), 3);
			}
		}
		level.m_7731_(new BlockPos(-4, 69, -4), Blocks.f_50386_.m_49966_(), 3);
		level.m_7731_(new BlockPos(4, 69, -4), Blocks.f_50386_.m_49966_(), 3);
		// The flag is set and marked dirty only after every block is placed; without the dirty
		// mark it would not be saved and the room would be rebuilt.
		placeReturnDoor(level);
		data.built = true;
		data.m_77762_();
	}

	private static void placeReturnDoor(ServerLevel level) {
		// Remove a door left at the old return position before placing the current one.
		if (level.m_8055_(LEGACY_RETURN_DOOR_BOTTOM).m_60713_(Blocks.f_50672_))
			level.m_7731_(LEGACY_RETURN_DOOR_BOTTOM, Blocks.f_50016_.m_49966_(), 2);
		// Each half is checked on its own, because either one may already be gone.
		if (level.m_8055_(LEGACY_RETURN_DOOR_BOTTOM.m_7494_()).m_60713_(Blocks.f_50672_))
			level.m_7731_(LEGACY_RETURN_DOOR_BOTTOM.m_7494_(), Blocks.f_50016_.m_49966_(), 2);
		BlockState bottom = Blocks.f_50672_.m_49966_()
				.m_61124_(DoorBlock.f_52726_, Direction.SOUTH)
				.m_61124_(DoorBlock.f_52728_, DoorHingeSide.LEFT)
				.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER);
		// Both halves share facing and hinge and differ only in HALF, so they form one door. Flag
		// 2 updates clients without neighbour updates.
		level.m_7731_(JaxBackstageDimension.RETURN_DOOR_BOTTOM, bottom, 2);
		level.m_7731_(JaxBackstageDimension.RETURN_DOOR_TOP,
				bottom.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 2);
	}

	/**
	 * A missing "built" tag reads as false, so a new world always builds the room.
	 */
	private static final class RoomData extends SavedData {
		private boolean built;

		static RoomData load(CompoundTag tag) {
			RoomData data = new RoomData();
			data.built = tag.m_128471_("built");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag tag) {
			tag.m_128379_("built", built);
			return tag;
		}
	}
}
