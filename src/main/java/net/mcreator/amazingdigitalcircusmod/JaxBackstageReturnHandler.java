/*
 * Turns a main-hand right-click on either return door block in the backstage level into a move
 * back to the circus level. The click is cancelled and reported as SUCCESS before the player
 * check, so for a non-server player or a missing circus level nothing else happens. The
 * destination comes from JaxRandomDoorHandler.consumeReturnPosition, centered in x and z, and the
 * player keeps their yaw and pitch. After the move, the door handler is reset for the circus
 * level.
 */
package net.mcreator.amazingdigitalcircusmod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class JaxBackstageReturnHandler {
	private JaxBackstageReturnHandler() {
	}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		if (event.getHand() != InteractionHand.MAIN_HAND || !event.getLevel().m_46472_().equals(JaxBackstageDimension.LEVEL_KEY))
			return;
		BlockPos pos = event.getPos();
		if (!pos.equals(JaxBackstageDimension.RETURN_DOOR_BOTTOM) && !pos.equals(JaxBackstageDimension.RETURN_DOOR_TOP))
			return;
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		ServerLevel circus = player.f_8924_.m_129880_(DigitalCircusDimension.LEVEL_KEY);
		if (circus == null)
			return;
		BlockPos returnPos = JaxRandomDoorHandler.consumeReturnPosition(player);
		player.m_8999_(circus, returnPos.m_123341_() + 0.5D, returnPos.m_123342_(), returnPos.m_123343_() + 0.5D, player.m_146908_(), player.m_146909_());
		JaxRandomDoorHandler.resetForNextDoor(circus);
	}
}
