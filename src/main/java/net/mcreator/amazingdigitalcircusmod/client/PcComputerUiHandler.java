/*
 * Opens the PC file browser when the player right-clicks a computer block with the main hand on
 * the client. Inside the circus and exit dimensions it also checks PomniFinalClient, and it
 * cancels the click once the screen opens.
 */
package net.mcreator.amazingdigitalcircusmod.client;

import net.mcreator.amazingdigitalcircusmod.DigitalCircusDimension;
import net.mcreator.amazingdigitalcircusmod.ExitDimension;
import net.mcreator.amazingdigitalcircusmod.client.gui.PcFilesystemScreen;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * ПКМ по компьютеру открывает {@link PcFilesystemScreen}.
 * В цирке и в измерении выхода открытие возможно только пока {@link PomniFinalClient#isDistractionTimerActive()}.
 */
@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PcComputerUiHandler {
	private PcComputerUiHandler() {
	}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		if (!event.getLevel().m_5776_()) {
			return;
		}
		// Right-click is reported per hand, so only the main hand is handled, to open the screen
		// once per click.
		if (event.getHand() != InteractionHand.MAIN_HAND) {
			return;
		}
		// Checked before get(), so the handler just returns when the block is not present.
		if (!AmazingDigitalCircusModModBlocks.COMPUTER.isPresent()) {
			return;
		}
		if (!event.getLevel().m_8055_(event.getPos()).m_60713_(AmazingDigitalCircusModModBlocks.COMPUTER.get())) {
			return;
		}
		if (event.getLevel().m_46472_().equals(DigitalCircusDimension.LEVEL_KEY)
				|| event.getLevel().m_46472_().equals(ExitDimension.LEVEL_KEY)) {
			if (!PomniFinalClient.isDistractionTimerActive()) {
				return;
			}
		}
		Minecraft mc = Minecraft.m_91087_();
		// The screen is only opened when a local player exists.
		if (mc.f_91074_ == null) {
			return;
		}
		mc.m_91152_(new PcFilesystemScreen());
		// Cancelling with SUCCESS marks the click as handled, so the normal use of the block does
		// not run on top of the opened screen.
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
	}
}
