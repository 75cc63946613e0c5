/*
 * Runs Pomni's final step through the client. It covers the Yes and Okay prompts, the one-minute
 * distraction shown as a countdown, a taunt in chat every 2 seconds and a 15-point reputation loss
 * when the minute runs out or the player logs out. inCircus places the player near the circus
 * center, ticks once so that Pomni and Caine spawn, and sets reputation and the final-ready flag
 * directly on PomniQuestManager. Host.frame() returns the text drawn in the last frame, so the
 * countdown and dialogs are read from the screen.
 */
package net.mcreator.amazingdigitalcircusmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.amazingdigitalcircusmod.entity.CaineEntity;
import net.mcreator.amazingdigitalcircusmod.entity.PomniEntity;
import net.mcreator.amazingdigitalcircusmod.network.PomniFinalChoicePacket;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import standin.Host;

/** J14: Pomni's final sequence: the prompts, the minute of distraction and its failure. */
class PomniFinalSequenceTest extends HostTestBase {
	/**
	 * Set by inCircus and used by every test and helper.
	 */
	private PomniEntity pomni;
	private CaineEntity caine;

	/** The player stands in the circus with Pomni and Caine; {@code ready}: the final step is ready. */
	private void inCircus(boolean ready) {
		floor(circus(), 1138, -13, 1015, 16);
		// Puts the player 5 blocks south of the center, on a floor of radius 16.
		player.m_8999_(circus(), 1138.5, -12, 1020.5, 0, 0);
		Host.tick();
		pomni = CaineCircusSpawnHandler.listPomnis(circus()).get(0);
		caine = CaineCircusSpawnHandler.listCaines(circus()).get(0);
		// Uses 100 when ready and 90 otherwise, so the not-ready case still has reputation to
		// lose: 90 - 15 = 75 at the end.
		PomniQuestManager.setReputation(player, ready ? 100 : 90);
		PomniQuestManager.setFinalReady(player, ready);
	}

	private void rightClickPomniAndPress(String... buttons) {
		Host.interact(pomni);
		// A tick before each press lets the screen opened by the previous step appear. The tick
		// after the last press lets its choice reach the server.
		for (String button : buttons) {
			Host.tick();
			Host.press(button);
		}
		Host.tick();
	}

	private static List<String> chat() {
		return Minecraft.m_91087_().f_91065_.m_93076_().messages.stream().map(Component::getString).toList();
	}

	private String pomniClip() {
		Host.render(pomni);
		// Rendering first drives the controller, then the name of the first stage of its current
		// animation is read.
		return pomni.getAnimatableInstanceCache().getManager().getAnimationControllers().get("movement")
				.getCurrentRawAnimation().getAnimationStages().get(0).animationName();
	}

	@Test
	void pomniDistractsCaineForAMinuteThenIsDisappointed() {
		inCircus(true);
		Host.interact(pomni);
		Host.tick();
		assertEquals(List.of("Pomni", "Ready?", "Yes", "No"), Host.frame().text());
		Host.press("Yes");
		Host.tick();
		assertTrue(Host.frame().text().contains("Okay"));
		Host.press("Okay");
		Host.tick();
		// Okay closes the screen. A tick has already run, so the countdown reads 0:59.
		assertNull(Minecraft.m_91087_().f_91080_);
		assertEquals(List.of("Distraction time: 0:59"), Host.frame().text());
		// A squared distance of 25 means Caine stands 5 blocks from Pomni.
		assertEquals(25.0, caine.m_20182_().m_82557_(pomni.m_20182_()), 1e-6);
		assertTrue(caine.isCutsceneFrozen() && caine.m_21525_() && pomni.m_21525_());
		// Pomni faces yaw -90 and Caine yaw 90, so the two face each other along the east-west
		// line.
		assertEquals(List.of(-90.0F, 90.0F), List.of(pomni.m_146908_(), caine.m_146908_()), "Caine stands east of Pomni, face to face");
		assertEquals("angry", pomniClip());
		assertEquals(List.of("<Pomni> We don't need you, Caine."), chat());

		// 40 ticks are 2 seconds: the countdown drops to 0:57 and the second taunt arrives.
		Host.tick(40);
		assertEquals(List.of("Distraction time: 0:57"), Host.frame().text());
		assertEquals("<Pomni> Your adventures are boring and fake.", chat().get(1));
		// 1 + 40 + 1158 = 1199 ticks since Okay still show 0:00. The 1200th tick ends the
		// distraction and clears the overlay.
		Host.tick(1158);
		assertEquals(List.of("Distraction time: 0:00"), Host.frame().text());
		Host.tick();
		assertEquals(List.of(), Host.frame().text());
		List<String> chat = chat();
		// 30 distinct taunts, one every 2 seconds for 60 seconds, are followed by the
		// disappointment line at index 30.
		assertEquals(31, chat.size(), "a taunt every 2 s for 60 s, then Pomni's disappointment");
		assertEquals(30, chat.stream().filter(line -> line.startsWith("<Pomni> ")).distinct().count());
		assertEquals("Pomni is disappointed. Reputation -15.", chat.get(30));
		assertFalse(caine.isCutsceneFrozen() || caine.m_21525_() || pomni.m_21525_());
		assertEquals("idle", pomniClip());
		// 100 - 15 = 85. Failing also clears the final-ready flag.
		assertEquals(85, PomniQuestManager.getReputation(player));
		assertFalse(PomniQuestManager.isFinalReady(player));
	}

	@Test
	void leavingDuringTheDistractionFailsIt() {
		inCircus(true);
		rightClickPomniAndPress("Yes", "Okay");
		// A logout mid-distraction fails it within 20 ticks. The same 15-point loss applies, and
		// Caine and Pomni are released.
		Host.logout(player);
		Host.tick(20);
		assertFalse(PomniQuestManager.isDistractionActive(player));
		assertFalse(caine.isCutsceneFrozen() || caine.m_21525_() || pomni.m_21525_());
		assertEquals(85, PomniQuestManager.getReputation(player));
	}

	@Test
	void noAndChoicesWithoutTheFinalStepOrDuringTheDistractionStartNothing() {
		// The test then acts as the client's server player, a Russian-language one, so the packets
		// sent from the client apply to it.
		Host.login("Igor", "ru_ru");
		player = Minecraft.m_91087_().serverPlayer;
		inCircus(false);
		// Choices 1 and 2 sent straight to the server while the step is not ready must open
		// nothing and start no distraction.
		for (byte choice = 1; choice <= 2; choice++)
			AmazingDigitalCircusModMod.PACKET_HANDLER.sendToServer(new PomniFinalChoicePacket(choice));
		Host.tick(2);
		assertNull(Minecraft.m_91087_().f_91080_);
		assertEquals(List.of(), Host.frame().text());
		assertFalse(PomniQuestManager.isDistractionActive(player));

		PomniQuestManager.setFinalReady(player, true);
		// With the step ready, pressing "Нет" closes the dialog without starting anything.
		rightClickPomniAndPress("Нет");
		assertNull(Minecraft.m_91087_().f_91080_);
		assertFalse(PomniQuestManager.isDistractionActive(player));

		rightClickPomniAndPress("Да", "Хорошо");
		// The deadline is saved so that a repeated choice 2, sent 100 ticks into the distraction,
		// can be shown to leave it unchanged.
		long deadline = PomniQuestManager.getDistractionDeadline(player);
		Host.tick(100);
		AmazingDigitalCircusModMod.PACKET_HANDLER.sendToServer(new PomniFinalChoicePacket((byte) 2));
		Host.tick();
		assertEquals(deadline, PomniQuestManager.getDistractionDeadline(player));
		assertEquals(List.of("Время отвлечения: 0:54"), Host.frame().text());
		assertEquals(List.of("<Pomni> Мы тебе не нужны, Кейн.", "<Pomni> Твои приключения скучные и фальшивые.", "<Pomni> Никто не просил ещё одно твоё шоу."),
				chat());
		Host.tick(1100);
		assertEquals("Помни разочарована. Репутация -15.", chat().get(chat().size() - 1));
		// 90 - 15 = 75, and the failure line is in Russian.
		assertEquals(75, PomniQuestManager.getReputation(player));
	}
}
