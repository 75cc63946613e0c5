/*
 * Keeps late arrivals in sync with the circus glitch. A player who enters the circus level through
 * a dimension change or a login is sent the same phase 3 packet that CaineCutsceneServer
 * broadcasts when it sets the glitch flag. Both handlers go through the same checks and send
 * nothing unless the flag is set in the circus world data.
 */
package net.mcreator.amazingdigitalcircusmod;

import net.mcreator.amazingdigitalcircusmod.network.CaineCutsceneClientPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CircusGlitchSyncHandler {
	private CircusGlitchSyncHandler() {
	}

	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer sp))
			return;
		if (!(sp.m_9236_() instanceof ServerLevel level))
			return;
		// The check uses the dimension the player is in after the change, so leaving the circus
		// sends nothing.
		if (!level.m_46472_().equals(DigitalCircusDimension.LEVEL_KEY))
			return;
		if (DigitalCircusWorldData.get(level).isCircusGlitchActive())
			CaineCutsceneClientPacket.sendTo(sp, (byte) 3, 0);
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer sp))
			return;
		if (!(sp.m_9236_() instanceof ServerLevel level))
			return;
		// Covers players who log out while the glitch is on and later log back in inside the
		// circus, since the client does not keep the state.
		if (!level.m_46472_().equals(DigitalCircusDimension.LEVEL_KEY))
			return;
		if (DigitalCircusWorldData.get(level).isCircusGlitchActive())
			CaineCutsceneClientPacket.sendTo(sp, (byte) 3, 0);
	}
}
