/*
 * Keeps a single keyed door close to a Jax in the circus dimension and uses it to send players
 * backstage. At the end of each server tick the circus level has old Jax features removed, and the
 * door is checked, moved or placed. The door position and its used flag live in
 * DigitalCircusWorldData. Clicking the door with Jax's key consumes the key, marks the door used,
 * removes it, stores a return position in the player's persistent data, prepares the room and its
 * loot, and teleports the player. While any player is backstage no new door appears;
 * consumeReturnPosition reads the stored position and then removes it.
 */
package net.mcreator.amazingdigitalcircusmod;

import java.util.List;
import java.util.Locale;

import net.mcreator.amazingdigitalcircusmod.entity.JaxEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class JaxRandomDoorHandler {
	private static final ResourceLocation CIRCUS_DIMENSION_ID = new ResourceLocation("amazing_digital_circus_mod", "digital_circus");
	/**
	 * Used both as the horizontal radius of the random search and as the 3D distance limit in
	 * isValidDoorLocation.
	 */
	private static final int JAX_DOOR_RADIUS_BLOCKS = 32;
	/**
	 * Failing every attempt only returns null, and the next tick tries again.
	 */
	private static final int SEARCH_ATTEMPTS = 128;
	/**
	 * The three keys are always written together and removed together.
	 */
	private static final String RETURN_X = "adc.jax.return.x";
	private static final String RETURN_Y = "adc.jax.return.y";
	private static final String RETURN_Z = "adc.jax.return.z";
	private static final BlockPos OLD_SERVICE_CACHE = new BlockPos(1210, 41, 1008);

	private JaxRandomDoorHandler() {
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// Work runs once per tick, in the END phase only.
		if (event.phase != TickEvent.Phase.END)
			return;
		for (ServerLevel level : event.getServer().m_129785_()) {
			if (!level.m_46472_().m_135782_().equals(CIRCUS_DIMENSION_ID))
				continue;
			removePreviousJaxFeatures(level);
			ensureDoor(level);
		}
	}

	public static boolean isDoorUsed(ServerLevel circusLevel) {
		return DigitalCircusWorldData.get(circusLevel).isJaxRandomDoorUsed();
	}

	/**
	 * Returns the door position, or null while a used door still has players backstage or when no
	 * spot is found.
	 */
	public static BlockPos ensureDoor(ServerLevel level) {
		DigitalCircusWorldData data = DigitalCircusWorldData.get(level);
		// Once the backstage level has no players, the cycle resets and the same call goes on to
		// place a fresh door.
		if (data.isJaxRandomDoorUsed()) {
			if (hasPlayerInBackstage(level))
				return null;
			// Start a new door cycle once nobody is backstage any more.
			data.resetJaxRandomDoorForNextCycle();
		}
		BlockPos current = data.getJaxRandomDoorPosition();
		// An existing door stays only if it is still the registered door, within 32 blocks of Jax
		// and on sturdy ground; this makes the door follow Jax.
		if (current != null && isJaxDoor(level, current) && isValidDoorLocation(level, current))
			return current;

		// The door no longer fits Jax's position, so remove it before placing a new one.
		if (current != null && isJaxDoor(level, current)) {
			level.m_46597_(current, Blocks.f_50016_.m_49966_());
			level.m_46597_(current.m_7494_(), Blocks.f_50016_.m_49966_());
		}

		BlockPos placement = findRandomDoorPlacement(level);
		// The stored position is left as it was, so the next tick retries.
		if (placement == null)
			return null;
		placeDoor(level, placement);
		data.setJaxRandomDoorPosition(placement);
		return placement;
	}

	public static void resetForNextDoor(ServerLevel circusLevel) {
		DigitalCircusWorldData.get(circusLevel).resetJaxRandomDoorForNextCycle();
	}

	/**
	 * Null when the backstage level is not available, which counts as nobody backstage.
	 */
	private static boolean hasPlayerInBackstage(ServerLevel circusLevel) {
		ServerLevel backstage = circusLevel.m_7654_().m_129880_(JaxBackstageDimension.LEVEL_KEY);
		return backstage != null && !backstage.m_6907_().isEmpty();
	}

	/**
	 * Tries offsets from -32 to 32 on x and z around the first listed Jax, at Jax's height. It
	 * keeps only squared horizontal distances from 16 to 1024, so 4 to 32 blocks. For example x 3,
	 * z 2 gives 13 and is rejected; x 20, z 25 gives 1025 and is rejected too.
	 */
	private static BlockPos findRandomDoorPlacement(ServerLevel level) {
		List<JaxEntity> jaxes = CaineCircusSpawnHandler.listJaxes(level);
		if (jaxes.isEmpty())
			return null;
		BlockPos center = jaxes.get(0).m_20183_();
		for (int attempt = 0; attempt < SEARCH_ATTEMPTS; attempt++) {
			int x = level.f_46441_.m_188503_(JAX_DOOR_RADIUS_BLOCKS * 2 + 1) - JAX_DOOR_RADIUS_BLOCKS;
			int z = level.f_46441_.m_188503_(JAX_DOOR_RADIUS_BLOCKS * 2 + 1) - JAX_DOOR_RADIUS_BLOCKS;
			if (x * x + z * z > JAX_DOOR_RADIUS_BLOCKS * JAX_DOOR_RADIUS_BLOCKS || x * x + z * z < 16)
				continue;
			BlockPos bottom = new BlockPos(center.m_123341_() + x, center.m_123342_(), center.m_123343_() + z);
			// Loads the chunk before block states are read there.
			level.m_46745_(bottom);
			if (isClearSolidDoorSpot(level, bottom))
				return bottom;
		}
		return null;
	}

	private static boolean isValidDoorLocation(ServerLevel level, BlockPos door) {
		List<JaxEntity> jaxes = CaineCircusSpawnHandler.listJaxes(level);
		if (jaxes.isEmpty())
			return false;
		BlockPos center = jaxes.get(0).m_20183_();
		int dx = door.m_123341_() - center.m_123341_();
		int dy = door.m_123342_() - center.m_123342_();
		int dz = door.m_123343_() - center.m_123343_();
		// Unlike the search this distance is 3D: dx 30, dy 12 gives 1044, which is over 1024, so
		// the door is moved.
		if (dx * dx + dy * dy + dz * dz > JAX_DOOR_RADIUS_BLOCKS * JAX_DOOR_RADIUS_BLOCKS)
			return false;
		BlockPos ground = door.m_7495_();
		return level.m_8055_(ground).m_60783_(level, ground, Direction.UP)
				&& level.m_8055_(door).m_60713_(Blocks.f_50672_)
				&& level.m_8055_(door.m_7494_()).m_60713_(Blocks.f_50672_);
	}

	/**
	 * Needs a sturdy top face below and air in both door cells.
	 */
	private static boolean isClearSolidDoorSpot(ServerLevel level, BlockPos door) {
		BlockPos ground = door.m_7495_();
		return level.m_8055_(ground).m_60783_(level, ground, Direction.UP)
				&& level.m_8055_(door).m_60795_()
				&& level.m_8055_(door.m_7494_()).m_60795_();
	}

	/**
	 * Closed, unpowered and facing north; flag 2 places it without neighbour updates.
	 */
	private static void placeDoor(ServerLevel level, BlockPos bottom) {
		BlockState closed = Blocks.f_50672_.m_49966_()
				.m_61124_(DoorBlock.f_52726_, Direction.NORTH)
				.m_61124_(DoorBlock.f_52728_, DoorHingeSide.LEFT)
				.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER)
				.m_61124_(DoorBlock.f_52727_, false)
				.m_61124_(DoorBlock.f_52729_, false);
		level.m_7731_(bottom, closed, 2);
		level.m_7731_(bottom.m_7494_(), closed.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 2);
	}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Only the main-hand event on the server is handled, so one click acts once.
		if (event.getLevel().m_5776_() || event.getHand() != InteractionHand.MAIN_HAND
				|| !(event.getEntity() instanceof ServerPlayer player))
			return;
		if (!(event.getLevel() instanceof ServerLevel level) || !level.m_46472_().m_135782_().equals(CIRCUS_DIMENSION_ID))
			return;
		BlockPos clicked = event.getPos();
		// Clicks on the upper half map to the lower half, since only the lower position is stored.
		BlockPos door = lowerDoorPos(level, clicked);
		if (!isJaxDoor(level, door))
			return;

		// Cancelled even without a key, so the door cannot be opened by hand.
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
		if (!event.getItemStack().m_150930_(ModItems.JAX_KEY.get())) {
			player.m_213846_(Component.m_237113_(isRussian(player) ? "Нужен ключ Джекса." : "You need Jax's key."));
			return;
		}
		// Checked before the key is consumed, so it is not lost when the room is unavailable.
		ServerLevel backstage = player.f_8924_.m_129880_(JaxBackstageDimension.LEVEL_KEY);
		if (backstage == null) {
			player.m_213846_(Component.m_237113_(isRussian(player) ? "Комната Джекса пока недоступна." : "Jax's room is not available yet."));
			return;
		}
		// Order matters: the used flag blocks a new door until backstage is empty, and the loot
		// cycle number is taken before the refresh that uses it. The room is built before the
		// teleport, which lands at the centre of the arrival block and keeps the player's
		// rotation.
		event.getItemStack().m_41774_(1);
		DigitalCircusWorldData worldData = DigitalCircusWorldData.get(level);
		worldData.setJaxRandomDoorUsed();
		int lootCycle = worldData.beginJaxBackstageLootCycle();
		level.m_46597_(door, Blocks.f_50016_.m_49966_());
		level.m_46597_(door.m_7494_(), Blocks.f_50016_.m_49966_());
		rememberReturnPosition(player, door);
		JaxBackstageRoomHandler.ensureBuilt(backstage);
		JaxBackstageLootHandler.refreshForNewDoor(backstage, lootCycle);
		BlockPos arrival = JaxBackstageDimension.ARRIVAL;
		player.m_8999_(backstage, arrival.m_123341_() + 0.5D, arrival.m_123342_(), arrival.m_123343_() + 0.5D, player.m_146908_(), player.m_146909_());
		level.m_5594_(null, door, SoundEvents.f_11852_, SoundSource.BLOCKS, 1.0F, 1.0F);
	}

	/**
	 * Falls back to a fixed position when nothing is stored; reading removes the keys, so a second
	 * call also gets the fallback. Only RETURN_X is tested.
	 */
	public static BlockPos consumeReturnPosition(ServerPlayer player) {
		if (!player.getPersistentData().m_128441_(RETURN_X))
			return new BlockPos(1138, -12, 1015);
		BlockPos pos = new BlockPos(player.getPersistentData().m_128451_(RETURN_X),
				player.getPersistentData().m_128451_(RETURN_Y), player.getPersistentData().m_128451_(RETURN_Z));
		player.getPersistentData().m_128473_(RETURN_X);
		player.getPersistentData().m_128473_(RETURN_Y);
		player.getPersistentData().m_128473_(RETURN_Z);
		return pos;
	}

	private static void rememberReturnPosition(ServerPlayer player, BlockPos position) {
		player.getPersistentData().m_128405_(RETURN_X, position.m_123341_());
		player.getPersistentData().m_128405_(RETURN_Y, position.m_123342_());
		player.getPersistentData().m_128405_(RETURN_Z, position.m_123343_());
	}

	/**
	 * Positions that are not a door, or that are a lower half, come back unchanged.
	 */
	private static BlockPos lowerDoorPos(ServerLevel level, BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		return state.m_60734_() instanceof DoorBlock
				&& state.m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
	}

	/**
	 * A matching door block anywhere other than the stored position is not treated as Jax's door.
	 */
	private static boolean isJaxDoor(ServerLevel level, BlockPos pos) {
		if (!level.m_8055_(pos).m_60713_(Blocks.f_50672_))
			return false;
		BlockPos saved = DigitalCircusWorldData.get(level).getJaxRandomDoorPosition();
		return pos.equals(saved);
	}

	/**
	 * Runs every tick: it breaks a stored locker block and the fixed old cache block without
	 * drops, and clears the locker data.
	 */
	private static void removePreviousJaxFeatures(ServerLevel level) {
		DigitalCircusWorldData data = DigitalCircusWorldData.get(level);
		BlockPos oldLocker = data.getJaxLockerPosition();
		if (oldLocker != null && level.m_8055_(oldLocker).m_60713_(Blocks.f_50520_))
			level.m_46961_(oldLocker, false);
		if (oldLocker != null || data.isJaxLockerOpened())
			data.clearJaxLockerPrototype();
		if (level.m_8055_(OLD_SERVICE_CACHE).m_60713_(Blocks.f_50520_))
			level.m_46961_(OLD_SERVICE_CACHE, false);
	}

	private static boolean isRussian(ServerPlayer player) {
		String language = player.getLanguage();
		// A null language falls back to English.
		return language != null && language.toLowerCase(Locale.ROOT).startsWith("ru");
	}
}
