/*
 * Handles a right-click on an exit door and moves the clicking player between dimensions. A click
 * inside the exit dimension sends the player straight to the overworld spawn through
 * teleportToOverworld. Inside the circus dimension, only the door standing exactly at
 * EXIT_STRUCTURE_DOOR reacts: it starts its open animation, then queues a server task. That task
 * makes sure the exit structure is placed and moves the player to ExitDimension.ARRIVAL. Both
 * directions send the same packets around the move, resending abilities and active effects.
 */
package net.mcreator.amazingdigitalcircusmod.procedures;

import net.mcreator.amazingdigitalcircusmod.AmazingDigitalCircusModMod;
import net.mcreator.amazingdigitalcircusmod.ExitDimension;
import net.mcreator.amazingdigitalcircusmod.ExitDimensionStructurePlacer;
import net.mcreator.amazingdigitalcircusmod.entity.ExitdoorEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ExitdoorRightClickedOnEntityProcedure {

	/**
	 * The door entity's block position must equal this exactly; a door anywhere else in the circus
	 * dimension does nothing.
	 */
	private static final BlockPos EXIT_STRUCTURE_DOOR =
			new BlockPos(1138, -12, 1015);

	private static final ResourceLocation CIRCUS_DIMENSION_ID =
			new ResourceLocation("amazing_digital_circus_mod", "digital_circus");

	/**
	 * Right-click on an exit door:
	 *  - in the exit dimension, sends the player back to the overworld spawn;
	 *  - on the exit-structure door in the circus, plays the open animation
	 *    and moves the player into the exit dimension 20 ticks later.
	 */
	public static void execute(LevelAccessor world, Entity entity,
			Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Only a full Level exposes the dimension key both branches compare against.
		if (!(world instanceof Level level))
			return;

		// ── Reverse direction: already in the Exit_Dimension ─────────────
		if (ExitDimension.LEVEL_KEY.equals(level.m_46472_())
				&& entity instanceof ExitdoorEntity) {
			// A clicker that is not a ServerPlayer is not moved, but the return still keeps the
			// circus path from running.
			if (sourceentity instanceof ServerPlayer sp)
				teleportToOverworld(sp);
			return;
		}

		// ── Main path: must be in circus to enter exit dimension ───────
		if (!level.m_46472_().m_135782_().equals(CIRCUS_DIMENSION_ID))
			return;
		// Click must target the exit-structure door
		if (!entity.m_20183_().equals(EXIT_STRUCTURE_DOOR))
			return;

		// The position check has already passed, so the animation starts at once while the move
		// waits.
		if (entity instanceof ExitdoorEntity ed)
			ed.setAnimation("open");

		// Open animation plays, teleport shortly after
		AmazingDigitalCircusModMod.queueServerWork(20, () -> {
			// The clicker is checked when the task runs, 20 ticks after the click, not at click
			// time.
			if (!(sourceentity instanceof ServerPlayer player))
				return;
			if (player.m_9236_().m_5776_())
				return;

			// Rechecked at run time: two clicks queue two tasks, and the second finds the player
			// already in the exit dimension and returns.
			ResourceKey<Level> destinationType = ExitDimension.LEVEL_KEY;

			// already there — nothing to do
			if (ExitDimension.LEVEL_KEY
					.equals(player.m_9236_().m_46472_()))
				return;

			// ── Server-level dimension swap ────
			ServerLevel nextLevel = player.f_8924_
					.m_129880_(destinationType);
			// A null lookup cancels the move without telling the player.
			if (nextLevel == null)
				return;

			// The structure is placed before the player arrives, so the arrival point has its
			// surroundings.
			ExitDimensionStructurePlacer.ensurePlaced(nextLevel);

			player.f_8906_.m_9829_(new ClientboundGameEventPacket(
					ClientboundGameEventPacket.f_132157_, 0));

			BlockPos spawn = ExitDimension.ARRIVAL;
			// Adding 0.5 to x and z centres the player on the block, so block x 10 becomes 10.5.
			// The y value and the player's yaw and pitch are kept.
			player.m_8999_(nextLevel,
					spawn.m_123341_() + 0.5, spawn.m_123342_(),
					spawn.m_123343_() + 0.5,
					player.m_146908_(), player.m_146909_());

			// After the move, abilities are resent and then each active effect, one packet per
			// effect.
			player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(
					player.m_150110_()));
			for (var effectInstance : player.m_21220_())
				player.f_8906_
						.m_9829_(new ClientboundUpdateMobEffectPacket(
								player.m_19879_(), effectInstance));
			player.f_8906_.m_9829_(new ClientboundLevelEventPacket(
					1032, BlockPos.f_121853_, 0, false));
		});
	}

	/** Exit Dimension → Overworld spawn. */
	private static void teleportToOverworld(ServerPlayer player) {
		// A null overworld lookup ends the method with no move.
		ServerLevel overworld =
				player.f_8924_.m_129880_(Level.f_46428_);
		if (overworld == null)
			return;

		player.f_8906_.m_9829_(new ClientboundGameEventPacket(
				ClientboundGameEventPacket.f_132157_, 0));
		// The shared spawn block is centred the same way as the arrival point in the forward path.
		BlockPos spawn = overworld.m_220360_();
		player.m_8999_(overworld,
				spawn.m_123341_() + 0.5, spawn.m_123342_(),
				spawn.m_123343_() + 0.5,
				player.m_146908_(), player.m_146909_());
		player.f_8906_.m_9829_(
				new ClientboundPlayerAbilitiesPacket(player.m_150110_()));
		for (var e : player.m_21220_())
			player.f_8906_.m_9829_(
					new ClientboundUpdateMobEffectPacket(
							player.m_19879_(), e));
		player.f_8906_.m_9829_(new ClientboundLevelEventPacket(
				1032, BlockPos.f_121853_, 0, false));
	}
}
