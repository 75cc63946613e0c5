/*
 * Keeps one south-facing chest at CHEST_POS in the backstage level and gives out one random reward
 * per door cycle when it is right-clicked. The chest is placed or turned when the level loads and
 * whenever refreshForNewDoor starts a new cycle, and attempts to break it are cancelled. Whether
 * the current cycle's reward was taken is stored in LootData, saved with the level under SAVED_ID,
 * so it survives restarts.
 */
package net.mcreator.amazingdigitalcircusmod;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class JaxBackstageLootHandler {
	private static final String SAVED_ID = "amazing_digital_circus_mod_jax_backstage_loot";
	public static final BlockPos CHEST_POS = new BlockPos(0, 65, -3);
	/**
	 * Each entry is an item with an inclusive count range; each claim picks one entry with equal
	 * chance.
	 */
	private static final LootEntry[] LOOT = {
			new LootEntry(Items.f_42417_, 1, 3),
			new LootEntry(Items.f_42416_, 2, 5),
			new LootEntry(Items.f_151049_, 3, 7),
			new LootEntry(Items.f_42534_, 4, 10),
			new LootEntry(Items.f_42451_, 4, 10),
			new LootEntry(Items.f_42436_, 1, 1),
			new LootEntry(Items.f_42415_, 1, 1)
	};

	private JaxBackstageLootHandler() {
	}

	/**
	 * Calls for any other level are ignored. Starting a cycle clears the claimed flag, so the
	 * chest becomes claimable again as long as cycle is above 0.
	 */
	public static void refreshForNewDoor(ServerLevel level, int cycle) {
		if (!JaxBackstageDimension.LEVEL_KEY.equals(level.m_46472_()))
			return;
		JaxBackstageRoomHandler.ensureBuilt(level);
		LootData data = getData(level);
		data.startCycle(cycle);
		placeOrTurnChest(level);
	}

	@SubscribeEvent
	public static void onLevelLoad(LevelEvent.Load event) {
		if (event.getLevel().m_5776_() || !(event.getLevel() instanceof ServerLevel level) || !JaxBackstageDimension.LEVEL_KEY.equals(level.m_46472_()))
			return;
		placeOrTurnChest(level);
	}

	private static void placeOrTurnChest(ServerLevel level) {
		BlockState state = level.m_8055_(CHEST_POS);
		// Any other block at the spot is replaced by a default chest facing south. An existing
		// chest keeps its state and only has its facing changed when it is not south.
		if (!state.m_60713_(Blocks.f_50087_)) {
			level.m_7731_(CHEST_POS, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.SOUTH), 2);
			return;
		}
		if (state.m_61143_(ChestBlock.f_51478_) != Direction.SOUTH)
			level.m_7731_(CHEST_POS, state.m_61124_(ChestBlock.f_51478_, Direction.SOUTH), 2);
	}

	/**
	 * Highest priority, so the cancel comes before lower-priority handlers run; it applies to
	 * every player in the backstage level.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onBreak(BlockEvent.BreakEvent event) {
		if (event.getLevel() instanceof ServerLevel level && JaxBackstageDimension.LEVEL_KEY.equals(level.m_46472_()) && event.getPos().equals(CHEST_POS))
			event.setCanceled(true);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		if (event.getLevel().m_5776_() || event.getHand() != InteractionHand.MAIN_HAND || !JaxBackstageDimension.LEVEL_KEY.equals(event.getLevel().m_46472_()) || !event.getPos().equals(CHEST_POS))
			return;
		// Cancelled and reported as SUCCESS before the player and block checks, so the normal
		// block interaction never runs, even when no reward is given.
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
		if (!(event.getEntity() instanceof ServerPlayer player) || !(event.getLevel() instanceof ServerLevel level) || !level.m_8055_(CHEST_POS).m_60713_(Blocks.f_50087_))
			return;
		LootData data = getData(level);
		// Fails when no positive cycle has started or this cycle's reward was already taken; the
		// data is per level, so all players share a single claim per cycle.
		if (!data.canClaim()) {
			player.m_213846_(Component.m_237113_(isRussian(player) ? "Сундук пуст. Новый лут появится за следующей дверью." : "The chest is empty. A new door will refresh its loot."));
			return;
		}
		LootEntry entry = LOOT[level.f_46441_.m_188503_(LOOT.length)];
		// The count is minimum plus a random value below maximum - minimum + 1. For the 2..5 entry
		// that is 2 + (0..3), giving 2 to 5; for a 1..1 entry it is always 1.
		ItemStack reward = new ItemStack(entry.item, entry.minimum + level.f_46441_.m_188503_(entry.maximum - entry.minimum + 1));
		// Name and count are read before the stack goes to the inventory, which may change it.
		String rewardName = reward.m_41786_().getString();
		int rewardCount = reward.m_41613_();
		// When the inventory add returns false, the stack is passed to m_36176_ instead.
		if (!player.m_150109_().m_36054_(reward))
			player.m_36176_(reward, false);
		data.claim();
		player.m_213846_(Component.m_237113_(isRussian(player) ? "Сундук выдал: " + rewardName + " x" + rewardCount + "." : "The chest gives you: " + rewardName + " x" + rewardCount + "."));
	}

	private static LootData getData(ServerLevel level) {
		return level.m_8895_().m_164861_(LootData::load, LootData::new, SAVED_ID);
	}

	private static boolean isRussian(ServerPlayer player) {
		String language = player.getLanguage();
		// Any language starting with "ru", in any case, gets Russian text; null or anything else
		// gets English.
		return language != null && language.toLowerCase(Locale.ROOT).startsWith("ru");
	}

	private record LootEntry(Item item, int minimum, int maximum) {
	}

	private static final class LootData extends SavedData {
		private int activeCycle;
		private boolean claimed;

		static LootData load(CompoundTag tag) {
			LootData data = new LootData();
			// Missing tags read as 0 and false, so fresh data cannot be claimed until a positive
			// cycle starts.
			data.activeCycle = tag.m_128451_("ActiveCycle");
			data.claimed = tag.m_128471_("Claimed");
			return data;
		}

		void startCycle(int cycle) {
			activeCycle = cycle;
			claimed = false;
			// Marking the data dirty makes the new cycle and cleared flag get written on the next
			// save.
			m_77762_();
		}

		boolean canClaim() {
			return activeCycle > 0 && !claimed;
		}

		void claim() {
			claimed = true;
			m_77762_();
		}

		@Override
		public CompoundTag m_7176_(CompoundTag tag) {
			tag.m_128405_("ActiveCycle", activeCycle);
			tag.m_128379_("Claimed", claimed);
			return tag;
		}
	}
}
