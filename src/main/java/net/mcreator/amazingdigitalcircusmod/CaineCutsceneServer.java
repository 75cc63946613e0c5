/*
 * Runs two server-side Caine cutscenes for one player in the circus level, both driven by delays
 * queued through AmazingDigitalCircusModMod.queueServerWork. Each one moves the first listed Caine
 * to a fixed block, freezes him and spawns an armor stand beside him as a camera anchor. It then
 * saves the player's dimension, position and rotation in a shared map and moves the player onto
 * the anchor. Later steps send CaineCutsceneClientPacket phases and finally move the player back
 * from the saved entry. tryBegin ends by banishing Caine and turning on the circus glitch;
 * tryBeginRequiem puts Caine back where he stood.
 */
package net.mcreator.amazingdigitalcircusmod;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.amazingdigitalcircusmod.entity.CaineEntity;
import net.mcreator.amazingdigitalcircusmod.network.CaineCutsceneClientPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class CaineCutsceneServer {
	/**
	 * Caine is placed at the centre of this block, with 0.5 added on x and z, in both cutscenes.
	 */
	private static final BlockPos CUTSCENE_FEET = new BlockPos(1074, -12, 943);
	/**
	 * Every queued step is timed from the call as this warmup plus an offset, so the first client
	 * packet goes out 20 ticks in.
	 */
	private static final int CUTSCENE_WARMUP_TICKS = 20;
	/**
	 * 652.5 rounds up to 653 ticks, so the requiem fade-out lands at tick 20 + 653 = 673.
	 */
	private static final int REQUIEM_ANIMATION_TICKS = (int) Math.ceil(652.5); // ≈32.6s
	private static final int REQUIEM_SOUND_DELAY_MS_FROM_ANIMATION_START = 2009;
	/** Sound delay in ms sent with the requiem camera packet. */
	private static final int REQUIEM_SOUND_DELAY_MS_AFTER_CAMERA_PACKET = 1009;
	/**
	 * Keyed by player UUID; begin methods put an entry and restorePlayerView removes it, so a
	 * second restore for the same player does nothing.
	 */
	private static final ConcurrentHashMap<UUID, PlayerViewState> PLAYER_VIEW_STATE = new ConcurrentHashMap<>();

	private CaineCutsceneServer() {
	}

	/**
	 * Returns without changing anything if the server or circus level is missing, Caine is
	 * banished forever, or no Caine is listed. Timeline from the call: phase 0 with Caine's entity
	 * id at tick 20, phase 2 at 80, banish at 100, phase 1 plus view restore and anchor removal at
	 * 140, glitch flag and a phase 3 broadcast at 160.
	 */
	public static void tryBegin(ServerPlayer player) {
		if (player.f_8924_ == null)
			return;
		ServerLevel circus = player.f_8924_.m_129880_(DigitalCircusDimension.LEVEL_KEY);
		if (circus == null)
			return;
		DigitalCircusWorldData data = DigitalCircusWorldData.get(circus);
		if (data.isCaineBanishedForever())
			return;

		List<CaineEntity> caines = CaineCircusSpawnHandler.listCaines(circus);
		if (caines.isEmpty())
			return;
		CaineEntity caine = caines.get(0);
		// Later steps look entities up by UUID rather than holding on to the objects, because
		// Caine is discarded at tick 100.
		final UUID caineUuid = caine.m_20148_();
		caine.teleportToSafePosition(CUTSCENE_FEET.m_123341_() + 0.5D, CUTSCENE_FEET.m_123342_(), CUTSCENE_FEET.m_123343_() + 0.5D);
		caine.freezeForCutscene();

		final ArmorStand cameraAnchor = spawnCameraAnchor(circus, caine);
		if (cameraAnchor == null)
			return;
		final UUID cameraUuid = cameraAnchor.m_20148_();
		caine.facePoint(cameraAnchor.m_20182_().m_82520_(0, 0.2D, 0));

		// The view is saved before the player is moved, so restorePlayerView returns them to where
		// they were and not to the anchor.
		PLAYER_VIEW_STATE.put(player.m_20148_(), new PlayerViewState(player.m_9236_().m_46472_(), player.m_20185_(),
				player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_()));

		// The camera aims at Caine from 0.2 above the anchor's position, which is the same point
		// Caine was turned toward.
		float[] cameraLook = lookAt(cameraAnchor.m_20182_().m_82520_(0, 0.2D, 0), caine.m_146892_());
		player.m_8999_(circus, cameraAnchor.m_20185_(), cameraAnchor.m_20186_(), cameraAnchor.m_20189_(), cameraLook[0],
				cameraLook[1]);

		AmazingDigitalCircusModMod.queueServerWork(CUTSCENE_WARMUP_TICKS,
				() -> CaineCutsceneClientPacket.sendTo(player, (byte) 0,
						caine.m_19879_()));
		AmazingDigitalCircusModMod.queueServerWork(CUTSCENE_WARMUP_TICKS + 60,
				() -> CaineCutsceneClientPacket.sendTo(player, (byte) 2, 0));
		// Banishing happens at tick 100, before the view is restored at 140, so the world-data
		// flag is already set when the player gets back.
		AmazingDigitalCircusModMod.queueServerWork(CUTSCENE_WARMUP_TICKS + 80, () -> banishCaine(circus, caineUuid));
		AmazingDigitalCircusModMod.queueServerWork(CUTSCENE_WARMUP_TICKS + 120, () -> {
			CaineCutsceneClientPacket.sendTo(player, (byte) 1, 0);
			restorePlayerView(player);
			removeCameraAnchor(circus, cameraUuid);
		});
		// The glitch flag lives in world data. The phase 3 broadcast reaches only players in the
		// circus level at this tick; CircusGlitchSyncHandler sends it to players who arrive later.
		AmazingDigitalCircusModMod.queueServerWork(CUTSCENE_WARMUP_TICKS + 140, () -> {
			DigitalCircusWorldData.get(circus).setCircusGlitchActive(true);
			sendToAllCircusPlayers(circus, (byte) 3, 0);
		});
	}

	/** Plays the requiem cutscene, then returns Caine and the player to where they were. */
	public static void tryBeginRequiem(ServerPlayer player) {
		if (player.f_8924_ == null)
			return;
		ServerLevel circus = player.f_8924_.m_129880_(DigitalCircusDimension.LEVEL_KEY);
		if (circus == null)
			return;
		if (DigitalCircusWorldData.get(circus).isCaineBanishedForever())
			return;
		List<CaineEntity> caines = CaineCircusSpawnHandler.listCaines(circus);
		if (caines.isEmpty())
			return;
		CaineEntity caine = caines.get(0);
		final UUID caineUuid = caine.m_20148_();
		// Caine's position is recorded before he is moved so the fade-out step, or the
		// failed-anchor branch below, can put him back.
		final double caineSavedX = caine.m_20185_();
		final double caineSavedY = caine.m_20186_();
		final double caineSavedZ = caine.m_20189_();
		caine.teleportToSafePosition(CUTSCENE_FEET.m_123341_() + 0.5D, CUTSCENE_FEET.m_123342_(), CUTSCENE_FEET.m_123343_() + 0.5D);
		caine.freezeForRequiemCutscene();

		final ArmorStand cameraAnchor = spawnCameraAnchor(circus, caine);
		// This branch undoes the move and the freeze so Caine is not left stuck at the cutscene
		// spot.
		if (cameraAnchor == null) {
			caine.teleportToSafePosition(caineSavedX, caineSavedY, caineSavedZ);
			caine.unfreezeAfterCutscene();
			return;
		}
		final UUID cameraUuid = cameraAnchor.m_20148_();
		caine.facePoint(cameraAnchor.m_20182_().m_82520_(0, 0.2D, 0));

		PLAYER_VIEW_STATE.put(player.m_20148_(), new PlayerViewState(player.m_9236_().m_46472_(), player.m_20185_(),
				player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_()));

		float[] cameraLook = lookAt(cameraAnchor.m_20182_().m_82520_(0, 0.2D, 0), caine.m_146892_());
		player.m_8999_(circus, cameraAnchor.m_20185_(), cameraAnchor.m_20186_(), cameraAnchor.m_20189_(), cameraLook[0],
				cameraLook[1]);

		// Caine is looked up again by UUID because he may have been removed during the warmup. If
		// he is gone, the cutscene ends early: phase 1 is sent, the view is restored and the
		// anchor removed. The fade-out step then finds no saved view and skips the teleport.
		AmazingDigitalCircusModMod.queueServerWork(CUTSCENE_WARMUP_TICKS, () -> {
			CaineEntity live = findCaine(circus, caineUuid);
			if (live == null) {
				CaineCutsceneClientPacket.sendTo(player, (byte) 1, 0);
				restorePlayerView(player);
				removeCameraAnchor(circus, cameraUuid);
				return;
			}
			live.facePoint(cameraAnchor.m_20182_().m_82520_(0, 0.2D, 0));
			// The requiem variant sends the extra flag and a 1009 ms sound delay with the phase 0
			// packet.
			CaineCutsceneClientPacket.sendTo(player, (byte) 0, live.m_19879_(), true,
					REQUIEM_SOUND_DELAY_MS_AFTER_CAMERA_PACKET);
		});
		int fadeOutTick = CUTSCENE_WARMUP_TICKS + REQUIEM_ANIMATION_TICKS;
		// Unlike tryBegin, this path never banishes Caine or sets the glitch flag. It only
		// unfreezes Caine and returns him to his saved coordinates if he still exists.
		AmazingDigitalCircusModMod.queueServerWork(fadeOutTick, () -> {
			CaineCutsceneClientPacket.sendTo(player, (byte) 1, 0);
			restorePlayerView(player);
			removeCameraAnchor(circus, cameraUuid);
			CaineEntity live = findCaine(circus, caineUuid);
			if (live != null) {
				live.unfreezeAfterCutscene();
				live.teleportToSafePosition(caineSavedX, caineSavedY, caineSavedZ);
			}
		});
	}

	/**
	 * Linear scan over all entities in the level; returns null when no CaineEntity has this UUID.
	 */
	private static CaineEntity findCaine(ServerLevel level, UUID caineUuid) {
		for (Entity e : level.m_8583_()) {
			if (e instanceof CaineEntity c && c.m_20148_().equals(caineUuid))
				return c;
		}
		return null;
	}

	/**
	 * Places the stand 5 blocks along +x from Caine and turns it toward Caine. Example: Caine's
	 * point sits 5 blocks toward -x, so the vector is (-5, dy, 0) and yaw = atan2(5, 0) = 90
	 * degrees. Pitch is -atan2(dy, 5), which is negative when Caine's point is higher than the
	 * stand. The stand is always returned, never null.
	 */
	private static ArmorStand spawnCameraAnchor(ServerLevel level, CaineEntity caine) {
		ArmorStand stand = new ArmorStand(level, caine.m_20185_() + 5.0D, caine.m_20186_(), caine.m_20189_());
		stand.m_6842_(true);
		stand.m_20242_(true);
		stand.m_20331_(true);
		stand.m_20225_(true);
		stand.m_6034_(caine.m_20185_() + 5.0D, caine.m_20186_(), caine.m_20189_());
		Vec3 toCaine = caine.m_146892_().m_82546_(stand.m_20182_());
		float yaw = (float) Math.toDegrees(Math.atan2(-toCaine.f_82479_, toCaine.f_82481_));
		float pitch = (float) Math.toDegrees(-Math.atan2(toCaine.f_82480_, Math.sqrt(toCaine.f_82479_ * toCaine.f_82479_ + toCaine.f_82481_ * toCaine.f_82481_)));
		stand.m_146922_(yaw);
		stand.m_146926_(pitch);
		// The two extra rotation fields get the same yaw and pitch as the setters above, so the
		// spawned stand starts with one consistent rotation.
		stand.f_19859_ = yaw;
		stand.f_19860_ = pitch;
		level.m_7967_(stand);
		return stand;
	}

	private static void banishCaine(ServerLevel level, UUID caineUuid) {
		// The flag is set before the search, so it stays set even when no Caine with this UUID is
		// found.
		DigitalCircusWorldData.get(level).setCaineBanishedForever();
		for (Entity e : level.m_8583_()) {
			if (e instanceof CaineEntity caine && caine.m_20148_().equals(caineUuid)) {
				caine.m_146870_();
				return;
			}
		}
	}

	/**
	 * Matches any entity by UUID and discards the first hit; does nothing if the anchor is already
	 * gone.
	 */
	private static void removeCameraAnchor(ServerLevel level, UUID cameraUuid) {
		for (Entity e : level.m_8583_()) {
			if (e.m_20148_().equals(cameraUuid)) {
				e.m_146870_();
				return;
			}
		}
	}

	/**
	 * The saved entry is removed first. If the saved dimension's level is unavailable, the entry
	 * is lost and the player stays where they are.
	 */
	private static void restorePlayerView(ServerPlayer player) {
		PlayerViewState old = PLAYER_VIEW_STATE.remove(player.m_20148_());
		if (old == null)
			return;
		if (player.f_8924_ == null)
			return;
		ServerLevel src = player.f_8924_.m_129880_(old.dimension);
		if (src == null)
			return;
		player.m_8999_(src, old.x, old.y, old.z, old.yaw, old.pitch);
	}

	private static void sendToAllCircusPlayers(ServerLevel level, byte phase, int cameraEntityId) {
		for (ServerPlayer sp : level.m_6907_())
			CaineCutsceneClientPacket.sendTo(sp, phase, cameraEntityId);
	}

	/**
	 * Returns {yaw, pitch} in degrees using the same formulas as spawnCameraAnchor. Example: from
	 * (0,0,0) to (0,0,5) gives yaw 0; to (5,0,0) gives yaw -90.
	 */
	private static float[] lookAt(Vec3 from, Vec3 to) {
		Vec3 d = to.m_82546_(from);
		double h = Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_);
		float yaw = (float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_));
		float pitch = (float) Math.toDegrees(-Math.atan2(d.f_82480_, h));
		return new float[]{yaw, pitch};
	}

	/**
	 * Holds a player's dimension, position and rotation from before the camera move, for
	 * restorePlayerView.
	 */
	private record PlayerViewState(ResourceKey<Level> dimension, double x,
								  double y, double z, float yaw, float pitch) {
	}
}
