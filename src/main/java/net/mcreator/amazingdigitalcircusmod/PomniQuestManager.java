/*
 * Runs a per-player fetch quest and a reputation score, keeping all state as tags in the player's
 * persistent data so it lasts beyond any single call. applyAction is the entry point: it maps an
 * action code to accept, turn in, cancel or a creative max-out, and each path returns a QuestState
 * snapshot whose status code tells what happened. Turning in removes the items, adds reputation
 * capped at REPUTATION_MAX, and on reaching the cap sets the final-ready flag, which then blocks
 * new quests and cancelling. The distraction flag and deadline are stored and cleared here but
 * never read by the quest logic.
 */
package net.mcreator.amazingdigitalcircusmod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public final class PomniQuestManager {
	private PomniQuestManager() {
	}

	public static final int REPUTATION_MAX = 100;

	private static final String REP_TAG = "adc.pomni.reputation";
	private static final String ACTIVE_ITEM_TAG = "adc.quest.active.item";
	private static final String ACTIVE_COUNT_TAG = "adc.quest.active.count";
	private static final String FINAL_READY_TAG = "adc.pomni.final_ready";
	private static final String DISTRACT_ACTIVE_TAG = "adc.pomni.distract.active";
	private static final String DISTRACT_DEADLINE_TAG = "adc.pomni.distract.deadline";

	private static final ResourceLocation[] QUEST_POOL = new ResourceLocation[]{
			new ResourceLocation("minecraft", "apple"),
			new ResourceLocation("minecraft", "bread"),
			new ResourceLocation("minecraft", "carrot"),
			new ResourceLocation("minecraft", "potato"),
			new ResourceLocation("minecraft", "coal"),
			new ResourceLocation("minecraft", "iron_ingot"),
			new ResourceLocation("minecraft", "gold_ingot"),
			new ResourceLocation("minecraft", "redstone"),
			new ResourceLocation("minecraft", "lapis_lazuli"),
			new ResourceLocation("minecraft", "diamond"),
	};

	/**
	 * Snapshot sent back for each action; status values used here are 0 neutral, 1 accepted, 2
	 * quest already active, 3 turned in, 4 too few items, 5 cancelled, 6 no quest, 7 final ready.
	 * lastGained is nonzero only after a turn-in.
	 */
	public record QuestState(boolean active, String itemId, int required, int have, int status,
			int reputation, int questReward, int lastGained) {
	}

	public static int getReputation(ServerPlayer player) {
		// Negative stored values read as 0, so callers never see reputation below zero.
		return Math.max(0, player.getPersistentData().m_128451_(REP_TAG));
	}

	public static void setReputation(ServerPlayer player, int value) {
		// Clamps to 0..REPUTATION_MAX, so setReputation(player, 150) stores 100.
		player.getPersistentData().m_128405_(REP_TAG, Math.max(0, Math.min(REPUTATION_MAX, value)));
	}

	public static boolean isFinalReady(ServerPlayer player) {
		return player.getPersistentData().m_128471_(FINAL_READY_TAG);
	}

	public static void setFinalReady(ServerPlayer player, boolean value) {
		player.getPersistentData().m_128379_(FINAL_READY_TAG, value);
	}

	public static boolean isDistractionActive(ServerPlayer player) {
		return player.getPersistentData().m_128471_(DISTRACT_ACTIVE_TAG);
	}

	public static long getDistractionDeadline(ServerPlayer player) {
		return player.getPersistentData().m_128454_(DISTRACT_DEADLINE_TAG);
	}

	/**
	 * Sets the flag and deadline together; stopDistraction clears both, removing the deadline tag
	 * entirely rather than zeroing it.
	 */
	public static void startDistraction(ServerPlayer player, long deadlineGameTime) {
		player.getPersistentData().m_128379_(DISTRACT_ACTIVE_TAG, true);
		player.getPersistentData().m_128356_(DISTRACT_DEADLINE_TAG, deadlineGameTime);
	}

	public static void stopDistraction(ServerPlayer player) {
		player.getPersistentData().m_128379_(DISTRACT_ACTIVE_TAG, false);
		player.getPersistentData().m_128473_(DISTRACT_DEADLINE_TAG);
	}

	/**
	 * Base 8 plus 6 per item beyond the first, plus a bonus by item path; the branch order matters
	 * because only the first match applies. Example: 3 diamonds gives 8 + 2*6 + 35 = 55, 2 apples
	 * gives 8 + 6 = 14.
	 */
	public static int computeQuestReputationReward(ResourceLocation itemId, int required) {
		int r = 8 + (Math.max(1, required) - 1) * 6;
		String p = itemId.m_135815_();
		if (p.contains("diamond"))
			r += 35;
		else if (p.contains("gold"))
			r += 18;
		else if (p.contains("iron_ingot") || p.contains("redstone") || p.contains("lapis"))
			r += 10;
		else if (p.contains("coal"))
			r += 4;
		return Math.max(1, r);
	}

	public static QuestState getState(ServerPlayer player, int status) {
		return buildState(player, status, 0);
	}

	private static QuestState buildState(ServerPlayer player, int status, int lastGained) {
		int rep = getReputation(player);
		ResourceLocation id = getActiveItemId(player);
		if (id == null)
			return new QuestState(false, "", 0, 0, status, rep, 0, lastGained);
		// A missing or zero count is treated as 1, matching the floor used by turnIn and the
		// reward formula.
		int required = Math.max(1, player.getPersistentData().m_128451_(ACTIVE_COUNT_TAG));
		Item item = ForgeRegistries.ITEMS.getValue(id);
		int have = countInInventory(player, item);
		int questReward = computeQuestReputationReward(id, required);
		return new QuestState(true, id.toString(), required, have, status, rep, questReward, lastGained);
	}

	public static QuestState applyAction(ServerPlayer player, int action) {
		// Codes 1 to 4 select an action; any other value just reports the current state with
		// status 0.
		return switch (action) {
			case 1 -> acceptRandomQuest(player);
			case 2 -> turnIn(player);
			case 3 -> cancel(player);
			case 4 -> creativeMaxReputation(player);
			default -> getState(player, 0);
		};
	}

	private static QuestState creativeMaxReputation(ServerPlayer player) {
		// Gated on an ability flag of the player; without it the request only reports state and
		// changes nothing.
		if (!player.m_150110_().f_35937_)
			return getState(player, 0);
		setReputation(player, REPUTATION_MAX);
		setFinalReady(player, true);
		// Any open quest is dropped, since final-ready state makes accept and cancel return status
		// 7.
		clearActive(player);
		return buildState(player, 7, 0);
	}

	private static QuestState acceptRandomQuest(ServerPlayer player) {
		if (isFinalReady(player)) {
			return buildState(player, 7, 0);
		}
		if (getActiveItemId(player) != null) {
			return buildState(player, 2, 0);
		}
		RandomSource r = player.m_217043_();
		// The bound is the pool length, so the index always lands inside QUEST_POOL.
		ResourceLocation pick = QUEST_POOL[r.m_188503_(QUEST_POOL.length)];
		Item it = ForgeRegistries.ITEMS.getValue(pick);
		// Falls back to apple when the picked id does not resolve to a usable item, so a quest is
		// still stored.
		if (it == null || it == Items.f_41852_) {
			pick = new ResourceLocation("minecraft", "apple");
		}
		// Gives a required count of 1, 2 or 3.
		int required = 1 + r.m_188503_(3);
		player.getPersistentData().m_128359_(ACTIVE_ITEM_TAG, pick.toString());
		player.getPersistentData().m_128405_(ACTIVE_COUNT_TAG, required);
		return buildState(player, 1, 0);
	}

	private static QuestState turnIn(ServerPlayer player) {
		ResourceLocation id = getActiveItemId(player);
		if (id == null) {
			return buildState(player, 6, 0);
		}
		int required = Math.max(1, player.getPersistentData().m_128451_(ACTIVE_COUNT_TAG));
		Item item = ForgeRegistries.ITEMS.getValue(id);
		int have = countInInventory(player, item);
		if (have < required) {
			return buildState(player, 4, 0);
		}
		int before = getReputation(player);
		int rawGain = computeQuestReputationReward(id, required);
		// Gain is capped by the room left below the maximum. Example: at 90 reputation a raw
		// reward of 55 yields 10, bringing the total to 100.
		int actualGain = Math.max(0, Math.min(rawGain, REPUTATION_MAX - before));
		// Safe to remove blindly because have >= required was checked above on the same inventory
		// list.
		removeFromInventory(player, item, required);
		clearActive(player);
		int after = before + actualGain;
		// Written directly rather than through setReputation because after is already within
		// 0..REPUTATION_MAX.
		player.getPersistentData().m_128405_(REP_TAG, after);
		if (after >= REPUTATION_MAX) {
			setFinalReady(player, true);
			return buildState(player, 7, actualGain);
		}
		return buildState(player, 3, actualGain);
	}

	private static QuestState cancel(ServerPlayer player) {
		if (isFinalReady(player)) {
			return buildState(player, 7, 0);
		}
		if (getActiveItemId(player) == null) {
			return buildState(player, 6, 0);
		}
		clearActive(player);
		return buildState(player, 5, 0);
	}

	/**
	 * Returns null for a blank tag, an unparsable id, or an id with no registered item, so every
	 * caller treats a stale or broken quest as no quest.
	 */
	private static ResourceLocation getActiveItemId(ServerPlayer player) {
		String raw = player.getPersistentData().m_128461_(ACTIVE_ITEM_TAG);
		if (raw == null || raw.isBlank())
			return null;
		ResourceLocation id = ResourceLocation.m_135820_(raw);
		if (id == null)
			return null;
		if (ForgeRegistries.ITEMS.getValue(id) == null)
			return null;
		return id;
	}

	private static void clearActive(ServerPlayer player) {
		player.getPersistentData().m_128473_(ACTIVE_ITEM_TAG);
		player.getPersistentData().m_128473_(ACTIVE_COUNT_TAG);
	}

	/**
	 * Sums stack sizes across the same inventory list that removeFromInventory walks, so counting
	 * and removal stay consistent.
	 */
	private static int countInInventory(ServerPlayer player, Item item) {
		if (item == null || item == Items.f_41852_)
			return 0;
		int count = 0;
		for (ItemStack stack : player.m_150109_().f_35974_) {
			if (stack.m_41619_())
				continue;
			if (stack.m_150930_(item))
				count += stack.m_41613_();
		}
		return count;
	}

	private static void removeFromInventory(ServerPlayer player, Item item, int amount) {
		int left = amount;
		// Takes from stacks in slot order until the requested amount is gone; if the inventory
		// holds less, it removes what it finds and stops.
		for (int i = 0; i < player.m_150109_().f_35974_.size() && left > 0; i++) {
			ItemStack stack = player.m_150109_().f_35974_.get(i);
			if (stack.m_41619_())
				continue;
			if (!stack.m_150930_(item))
				continue;
			int take = Math.min(left, stack.m_41613_());
			stack.m_41774_(take);
			left -= take;
		}
	}
}
