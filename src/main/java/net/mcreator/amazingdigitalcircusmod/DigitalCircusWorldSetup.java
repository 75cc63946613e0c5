package net.mcreator.amazingdigitalcircusmod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class DigitalCircusWorldSetup {
	/** The circus arrival point, also the exit spot players return to. */
	private static final BlockPos ARRIVAL = new BlockPos(1138, -12, 1015);

	private DigitalCircusWorldSetup() {
	}

	/**
	 * Moves the player to the circus arrival point. A player already in the circus
	 * is moved back there only when {@code evenIfInCircus} is true.
	 */
	public static void teleportPlayerToDigitalCircus(ServerPlayer player, boolean evenIfInCircus) {
		ServerLevel circus = player.f_8924_.m_129880_(DigitalCircusDimension.LEVEL_KEY);
		if (circus == null)
			return;
		if (!evenIfInCircus && DigitalCircusDimension.LEVEL_KEY.equals(player.m_9236_().m_46472_()))
			return;
		player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
		player.m_8999_(circus, ARRIVAL.m_123341_() + 0.5, ARRIVAL.m_123342_(), ARRIVAL.m_123343_() + 0.5,
				player.m_146908_(), player.m_146909_());
		player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(player.m_150110_()));
		for (var effectInstance : player.m_21220_())
			player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(player.m_19879_(), effectInstance));
		player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
	}
}
