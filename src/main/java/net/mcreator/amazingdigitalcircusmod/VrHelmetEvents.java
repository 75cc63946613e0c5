/*
 * Watches equipment changes on the server and, when a player puts the VR item into the head slot,
 * teleports them to the Digital Circus and then empties that slot. Other entities, other slots and
 * other items are ignored.
 */
package net.mcreator.amazingdigitalcircusmod;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class VrHelmetEvents {
	private VrHelmetEvents() {
	}

	@SubscribeEvent
	public static void onArmorChange(LivingEquipmentChangeEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}
		if (player.m_9236_().f_46443_) {
			return;
		}
		if (event.getSlot() != EquipmentSlot.HEAD) {
			return;
		}
		ItemStack to = event.getTo();
		if (!ModItems.VR.isPresent() || !to.m_150930_(ModItems.VR.get())) {
			return;
		}
		// The teleport and slot clearing are handed to the server through execute instead of
		// running directly inside the event handler.
		player.m_20194_().execute(() -> {
			DigitalCircusWorldSetup.teleportPlayerToDigitalCircus(player, true);
			// После телепорта слот головы очищается.
			player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
		});
	}
}
