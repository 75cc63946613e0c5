/*
 * Protects the circus, exit and Jax backstage dimensions from building until Caine is banished
 * forever. Each Forge handler runs at highest priority on the server side and asks
 * shouldDenyBlockChange or mayEditWorld. mayEditWorld allows a player whose ability flag f_35937_
 * is true, and anyone once the circus world data records the banishment. Block breaking and block
 * placing are cancelled, and right-clicks are cancelled only when the held item is one of the
 * entity-placing item kinds.
 */
package net.mcreator.amazingdigitalcircusmod;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorStandItem;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.EndCrystalItem;
import net.minecraft.world.item.HangingEntityItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MinecartItem;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CircusExitBuildProtectionHandler {
	private CircusExitBuildProtectionHandler() {
	}

	private static boolean isProtectedDimension(ServerLevel level) {
		return DigitalCircusDimension.LEVEL_KEY.equals(level.m_46472_())
				|| ExitDimension.LEVEL_KEY.equals(level.m_46472_())
				|| JaxBackstageDimension.LEVEL_KEY.equals(level.m_46472_());
	}

	/**
	 * Reads the flag from the circus level even when the event happened in the exit or backstage
	 * level, so one banishment unlocks all three dimensions. Returns false if the circus level is
	 * not loaded.
	 */
	private static boolean caineBanishedOnServer(MinecraftServer server) {
		ServerLevel circus = server.m_129880_(DigitalCircusDimension.LEVEL_KEY);
		if (circus == null)
			return false;
		return DigitalCircusWorldData.get(circus).isCaineBanishedForever();
	}

	private static boolean mayEditWorld(ServerLevel level, Player player) {
		// A null player skips the ability check, so the result then depends only on the banishment
		// flag.
		if (player != null && player.m_150110_().f_35937_)
			return true;
		MinecraftServer server = level.m_7654_();
		return server != null && caineBanishedOnServer(server);
	}

	private static boolean shouldDenyBlockChange(ServerLevel level, Player player) {
		return isProtectedDimension(level) && !mayEditWorld(level, player);
	}

	/**
	 * Empty stacks are never treated as entity placers.
	 */
	private static boolean isEntityPlacementItem(ItemStack stack) {
		if (stack.m_41619_())
			return false;
		Item item = stack.m_41720_();
		return item instanceof SpawnEggItem || item instanceof BoatItem || item instanceof MinecartItem
				|| item instanceof ArmorStandItem || item instanceof EndCrystalItem || item instanceof HangingEntityItem
				|| item instanceof MobBucketItem;
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		if (!(event.getLevel() instanceof ServerLevel level))
			return;
		Player player = event.getPlayer();
		if (!shouldDenyBlockChange(level, player))
			return;
		event.setCanceled(true);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onEntityPlace(BlockEvent.EntityPlaceEvent event) {
		// Forge's EntityMultiPlaceEvent is a subclass of EntityPlaceEvent, so this subscriber also
		// receives multi-place events; returning here leaves them to onEntityMultiPlace and avoids
		// handling them twice.
		if (event instanceof BlockEvent.EntityMultiPlaceEvent)
			return;
		if (!(event.getLevel() instanceof ServerLevel level))
			return;
		if (!isProtectedDimension(level))
			return;
		// Checks the banishment flag alone first, before the placer's type is looked at.
		if (mayEditWorld(level, null))
			return;
		Entity placer = event.getEntity();
		// A player placer is denied unless their ability flag allows editing.
		if (placer instanceof ServerPlayer sp) {
			if (mayEditWorld(level, sp))
				return;
			event.setCanceled(true);
			return;
		}
		// Any other placing entity is denied. A placement with no entity is left alone.
		if (placer != null)
			event.setCanceled(true);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onEntityMultiPlace(BlockEvent.EntityMultiPlaceEvent event) {
		if (!(event.getLevel() instanceof ServerLevel level))
			return;
		if (!isProtectedDimension(level))
			return;
		if (mayEditWorld(level, null))
			return;
		// Uses the same placer rules as onEntityPlace for placements that set several blocks at
		// once.
		Entity placer = event.getEntity();
		if (placer instanceof ServerPlayer sp) {
			if (mayEditWorld(level, sp))
				return;
			event.setCanceled(true);
			return;
		}
		if (placer != null)
			event.setCanceled(true);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		if (!event.getSide().isServer())
			return;
		if (!(event.getLevel() instanceof ServerLevel level))
			return;
		Player player = event.getEntity();
		if (!shouldDenyBlockChange(level, player))
			return;
		// Only entity-placing items are blocked here; ordinary block placement is handled by the
		// place events.
		if (!isEntityPlacementItem(event.getItemStack()))
			return;
		event.setCanceled(true);
		// FAIL is reported as the interaction result so the use does not count as a success.
		event.setCancellationResult(InteractionResult.FAIL);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		if (!event.getSide().isServer())
			return;
		if (!(event.getLevel() instanceof ServerLevel level))
			return;
		Player player = event.getEntity();
		if (!shouldDenyBlockChange(level, player))
			return;
		if (!isEntityPlacementItem(event.getItemStack()))
			return;
		// Same check as onRightClickItem, for items used on a block.
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.FAIL);
	}
}
