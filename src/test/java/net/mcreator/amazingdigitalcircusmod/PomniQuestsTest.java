/*
 * Exercises Pomni's quest loop both through her dialog and journal screens and directly through
 * PomniQuestManager. It covers accepting a random quest, the refusal of a second one, turning in
 * with too few and then enough items, canceling, the creative set-to-100 button, the pause-menu
 * journal button and reward sizes. talk() right-clicks Pomni, presses one button and returns the
 * journal text drawn next, so each step is checked by the lines on screen. applyAction with codes
 * 1, 2 and 4 performs the same steps as the dialog buttons, without the screens.
 */
package net.mcreator.amazingdigitalcircusmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.amazingdigitalcircusmod.entity.PomniEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

/** J12: Pomni's quests through her dialog and the journal; J13: the journal from the pause menu. */
class PomniQuestsTest extends HostTestBase {
	/**
	 * Pomni's greeting must include at least one of these lines; no fixed line is required.
	 */
	private static final List<String> GENERAL_LINES = List.of("I want to get out of here...", "I'm scared...",
			"Are you new here too?", "If you need a task, ask for help. We should keep moving.");

	private PomniEntity pomni;

	/** Right-clicks Pomni, presses a button of her dialog and returns the text of the journal that answers. */
	private List<String> talk(String button) {
		Host.interact(pomni);
		Host.tick();
		Host.press(button);
		Host.tick();
		return Host.frame().text();
	}

	private int count(Item item) {
		// Sums the counts of every main-inventory stack of the item, so split stacks add up.
		return player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
	}

	private static Item item(String id) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
	}

	@Test
	void pomniGivesQuestsTakesItemsAndRaisesReputation() {
		// One tick lets the server spawn Pomni before she is looked up.
		Host.tick();
		pomni = CaineCircusSpawnHandler.listPomnis(circus()).get(0);
		Host.interact(pomni);
		Host.tick();
		List<String> dialog = Host.frame().text();
		assertTrue(dialog.stream().anyMatch(GENERAL_LINES::contains), dialog.toString());
		// The creative-only button is hidden from a survival player.
		assertFalse(dialog.contains("[Creative] Set reputation to 100"));

		Host.press("Accept random quest");
		Host.tick();
		// Quest state 0 holds the accepted quest's item id and required count. The expected reward
		// comes from the same computation the journal displays.
		PomniQuestManager.QuestState quest = PomniQuestManager.getState(player, 0);
		Item item = item(quest.itemId());
		int n = quest.required();
		int reward = PomniQuestManager.computeQuestReputationReward(new ResourceLocation(quest.itemId()), n);
		List<String> journal = Host.frame().text();
		assertTrue(journal.containsAll(List.of("Pomni reputation: 0", "Status: Quest accepted", "Objective: " + item.m_41466_().getString() + " x" + n,
				"Progress: 0/" + n, "Reward: +" + reward + " reputation")), journal.toString());
		assertTrue(talk("Accept random quest").contains("Status: Finish current quest first"));
		assertTrue(talk("Turn in").contains("Status: Not enough items"));

		// n + 1 items let the turn-in take exactly n and leave 1. Reputation starts at 0, so the
		// total equals the reward.
		player.m_150109_().m_36054_(new ItemStack(item, n + 1));
		assertTrue(talk("Turn in").contains("Status: Quest complete! +" + reward + " reputation (total " + reward + ")"));
		assertEquals(1, count(item));

		talk("Accept random quest");
		Host.press("Cancel");
		Host.tick();
		assertTrue(Host.frame().text().containsAll(List.of("Status: Quest canceled", "No active quest")));
		assertFalse(PomniQuestManager.isFinalReady(player));

		// Setting this ability flag on the player unlocks the creative button, which sets
		// reputation to 100 and makes the final step ready.
		player.m_150110_().f_35937_ = true;
		journal = talk("[Creative] Set reputation to 100");
		assertTrue(journal.containsAll(List.of("Pomni reputation: 100", "Status: Talk to Pomni for the final step")), journal.toString());
		assertTrue(PomniQuestManager.isFinalReady(player));
	}

	@Test
	void pauseMenuOpensTheJournal() {
		PomniQuestManager.setReputation(player, 42);
		// Action 1 accepts a quest, as the dialog button does, so the journal opened from the
		// pause menu has one to show.
		PomniQuestManager.applyAction(player, 1);
		int n = PomniQuestManager.getState(player, 0).required();
		Host.openPauseMenu();
		Host.press("Quest Journal");
		Host.tick();
		List<String> journal = Host.frame().text();
		assertTrue(journal.containsAll(List.of("Pomni reputation: 42", "Status: Quest accepted", "Progress: 0/" + n)), journal.toString());
	}

	@Test
	void rewardsCapAndTurnInCountsAcrossStacks() {
		// Expected rewards for each item and count pair. For example, apple x1 gives 8 and diamond
		// x2 gives 49.
		int[] expected = {8, 20, 18, 18, 24, 30, 26, 49};
		String[] items = {"apple", "bread", "coal", "iron_ingot", "redstone", "lapis_lazuli", "gold_ingot", "diamond"};
		int[] counts = {1, 3, 2, 1, 2, 3, 1, 2};
		for (int i = 0; i < items.length; i++)
			assertEquals(expected[i], PomniQuestManager.computeQuestReputationReward(new ResourceLocation(items[i]), counts[i]), items[i]);

		// Action 4 gives a survival player no reputation and leaves the final step not ready.
		assertEquals(0, PomniQuestManager.applyAction(player, 4).reputation(), "survival players get no creative reputation");
		assertFalse(PomniQuestManager.isFinalReady(player));

		PomniQuestManager.QuestState quest = PomniQuestManager.applyAction(player, 1);
		Item item = item(quest.itemId());
		// Putting 1 item in slot 3 and the required count in slot 7 checks that have() adds the
		// two slots together.
		player.m_150109_().f_35974_.set(3, new ItemStack(item, 1));
		player.m_150109_().f_35974_.set(7, new ItemStack(item, quest.required()));
		assertEquals(quest.required() + 1, PomniQuestManager.getState(player, 0).have());
		// Starting from 95, reputation caps at 100, so only 5 is gained. Reaching 100 readies the
		// final step, and one item is left over.
		PomniQuestManager.setReputation(player, 95);
		PomniQuestManager.QuestState done = PomniQuestManager.applyAction(player, 2);
		assertEquals(List.of(7, 100, 5), List.of(done.status(), done.reputation(), done.lastGained()));
		assertEquals(1, count(item));
		assertTrue(PomniQuestManager.isFinalReady(player));
	}
}
