/*
 * Drives the workstation from a right-click on a computer block through the PcFilesystemScreen
 * desktop, its folders and the Caine.file terminal, then checks the cutscenes that the terminal's
 * commands start. Helpers place and click the block, read the text of a newly rendered frame and
 * submit typed lines, all through Host and the single MC client. The tests cover the folders and
 * the wallpaper toggle together with the requiem cutscene, deleting Caine during the distraction,
 * and the levels where the workstation may open.
 */
package net.mcreator.amazingdigitalcircusmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.amazingdigitalcircusmod.client.PomniFinalClient;
import net.mcreator.amazingdigitalcircusmod.client.gui.PcFilesystemScreen;
import net.mcreator.amazingdigitalcircusmod.entity.CaineEntity;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import standin.Host;

/** J15: the workstation and Caine's cutscenes. */
class WorkstationTest extends HostTestBase {
	private static final Minecraft MC = Minecraft.m_91087_();
	private static final String FIRST_LINE = "[BOOT] CircusOS kernel 7.4.19 - sanity checks deferred (operator humor)";

	/**
	 * Clears any open screen first so a leftover workstation cannot pass the check; flag 3 both
	 * updates neighbours and sends the change to clients.
	 */
	private static boolean open(ServerLevel level, BlockPos pos) {
		level.m_7731_(pos, AmazingDigitalCircusModModBlocks.COMPUTER.get().m_49966_(), 3);
		MC.m_91152_(null);
		Host.rightClickBlock(pos);
		return MC.f_91080_ instanceof PcFilesystemScreen;
	}

	private static List<String> screen() {
		return Host.frame().text();
	}

	private static void command(String line) {
		Host.type(line);
		// 257 is the GLFW Enter key, which submits the typed line.
		Host.key(257);
	}

	private CaineEntity caine() {
		List<CaineEntity> caines = CaineCircusSpawnHandler.listCaines(circus());
		return caines.isEmpty() ? null : caines.get(0);
	}

	private void startDistraction() {
		// Choice 2 on a ready final quest starts the distraction timer these tests use; the tick
		// applies it.
		PomniQuestManager.setFinalReady(player, true);
		PomniFinalSequenceManager.handleChoice(player, (byte) 2);
		Host.tick();
	}

	@Test
	void desktopFoldersAndRequiemCutscene() throws Exception {
		// Caine's position is saved after a tick, for the restore check at the end.
		Host.tick();
		Vec3 caineBefore = caine().m_20182_();
		assertTrue(open(player.m_284548_(), new BlockPos(2, 64, 2)), "outside the circus it always opens");
		assertTrue(screen().contains("[DIR] AUTOMATION"));
		// The static wallpaper flag survives between tests, so its start value is read, not
		// assumed.
		Field legacy = PcFilesystemScreen.class.getDeclaredField("useLegacyWallpaper");
		legacy.setAccessible(true);
		boolean wallpaper = legacy.getBoolean(null);
		Field texture = PcFilesystemScreen.class.getDeclaredField("wallpaperTexture");
		texture.setAccessible(true);
		for (int i = 1; i <= 2; i++) {
			Host.press("[DIR] TOOLS");
			Host.press("[DIR] diagnostics");
			Host.press("[FILE] ???.file");
			// Each opening of ???.file flips the flag: starting from false, the first pass expects
			// true and the second false again.
			assertEquals(i == 1 != wallpaper, legacy.getBoolean(null));
			assertTrue(String.valueOf(texture.get(MC.f_91080_)).contains(legacy.getBoolean(null) ? "legacy" : "new"), "the wallpaper follows the toggle");
			assertFalse(screen().contains("Explorer"), "back on the desktop");
		}
		Host.press("[DIR] RESEARCH");
		assertTrue(screen().containsAll(List.of("Explorer", "Desktop/RESEARCH", "[DIR] AI")));
		Host.press("Up");
		assertTrue(screen().containsAll(List.of("Explorer", "[DIR] RESEARCH")));
		Host.press("[DIR] RESEARCH");
		Host.press("[DIR] AI");
		Host.press("[FILE] Caine.file");
		Host.press("Back");
		assertTrue(screen().contains("Desktop/RESEARCH/AI"));
		Host.press("Desktop");
		assertFalse(screen().contains("Explorer"));
		Host.press("[DIR] RESEARCH");
		Host.press("[DIR] AI");
		Host.press("[FILE] Caine.file");
		assertTrue(screen().contains(FIRST_LINE));
		// The terminal prints only its first line on opening and one more line each tick.
		assertFalse(screen().contains("memtest: region 0xDEADBEEF verified - mapped to /dev/null (performance optimal)"));
		Host.tick();
		assertTrue(screen().contains("memtest: region 0xDEADBEEF verified - mapped to /dev/null (performance optimal)"), "one more line a tick");
		// While the script runs, typed commands are dropped without an echo.
		command("requiem");
		assertFalse(screen().contains("> requiem"), "no input while the script runs");
		// After 20 ticks the prompt takes input; an unknown command is echoed and answered.
		Host.tick(20);
		command("hello");
		assertTrue(screen().containsAll(List.of("To delete Caine type \"delete\" and press Enter.", "> hello", "Command not recognized.")));

		command("requiem");
		Host.tick();
		// The player is now at the camera anchor, 5 blocks east of the frozen Caine (1079.5
		// against 1074.5).
		assertEquals("(1074.5, -12.0, 943.5)", caine().m_20182_().toString());
		assertTrue(caine().isCutsceneFrozen());
		assertEquals(circus(), player.m_284548_());
		assertEquals("(1079.5, -12.0, 943.5)", player.m_20182_().toString(), "the view at the camera anchor");
		// 20 ticks after the command the workstation is closed, with no sound yet.
		Host.tick(19);
		assertNull(MC.f_91080_, "the cutscene closes the workstation");
		assertTrue(MC.f_91073_.playedSounds.isEmpty());
		// The requiem sound starts only after about a second of wall-clock time, seen when the
		// next frame renders.
		Thread.sleep(1100);
		Host.frame();
		assertEquals(List.of(ModSounds.REQUIEM.get()), MC.f_91073_.playedSounds);
		// Caine stays frozen 672 ticks after the command (1 + 19 + 652); the next tick restores
		// him, the player and the camera.
		Host.tick(652);
		assertTrue(caine().isCutsceneFrozen());
		Host.tick();
		assertEquals(caineBefore.toString(), caine().m_20182_().toString());
		assertFalse(caine().isCutsceneFrozen());
		assertEquals("(0.5, 64.0, 0.5)", player.m_20182_().toString());
		assertEquals(MC.f_91074_, MC.cameraEntity);
	}

	@Test
	void deleteStopsDistractionAndBanishesCaine() {
		// Starts beside the computer in the circus; the cutscene must return the player here.
		player.m_8999_(circus(), 1138.5, -11, 1015.5, 0, 0);
		Host.tick();
		int reputation = PomniQuestManager.getReputation(player);
		startDistraction();
		assertTrue(open(circus(), new BlockPos(1140, -11, 1015)));
		Host.press("[DIR] RESEARCH");
		Host.press("[DIR] AI");
		Host.press("[FILE] Caine.file");
		Host.tick(21);
		command("delete");
		// A second delete reports that the first already took effect.
		command("delete");
		assertTrue(screen().contains("STATUS: already terminated."));
		Host.tick();
		assertFalse(PomniFinalClient.isDistractionTimerActive());
		assertFalse(PomniQuestManager.isDistractionActive(player));
		assertEquals(reputation, PomniQuestManager.getReputation(player), "no penalty");
		CaineEntity caine = caine();
		assertEquals("(1074.5, -12.0, 943.5)", caine.m_20182_().toString());
		assertTrue(caine.isCutsceneFrozen());
		// Yaw -90 faces +x toward the anchor; the player's yaw of 90 faces back west at Caine.
		assertEquals(-90, caine.m_146908_(), 0.01, "facing the camera anchor");
		assertEquals("(1079.5, -12.0, 943.5)", player.m_20182_().toString());
		Host.tick(19);
		assertNull(MC.f_91080_);
		assertFalse(Host.frame().handShown());
		assertEquals(90, MC.f_91074_.m_146908_(), 0.01, "the camera looks at Caine");
		Host.tick(60);
		List<Component> chat = MC.f_91065_.m_93076_().messages;
		assertEquals("<Caine> Uh, wait...", chat.get(chat.size() - 1).getString());
		Host.tick(20);
		// 20 ticks after the chat line Caine is removed and the world data marks him banished.
		assertFalse(caine.m_6084_());
		assertTrue(DigitalCircusWorldData.get(circus()).isCaineBanishedForever());
		// Forty ticks after banishment the view returns, with no post effect until 20 ticks later,
		// when desaturate loads.
		Host.tick(40);
		assertEquals("(1138.5, -11.0, 1015.5)", player.m_20182_().toString(), "the view restored");
		assertEquals(MC.f_91074_, MC.cameraEntity);
		assertNull(MC.f_91063_.m_109149_());
		Host.tick(20);
		assertEquals("minecraft:shaders/post/desaturate.json", MC.f_91063_.m_109149_().m_110022_());
		assertNull(caine(), "Caine stays banished");
		assertTrue(chat.stream().noneMatch(m -> m.getString().contains("disappointed")));
		// Sends the player back to the overworld spawn so the next test does not start in the
		// circus.
		player.m_8999_(server.m_129880_(Level.f_46428_), 0.5, 64, 0.5, 0, 0);
		Host.tick();
	}

	@Test
	void opensInCircusAndExitOnlyWhileTheTimerRuns() {
		BlockPos pos = new BlockPos(2, 64, 2);
		// In the circus and the exit level the workstation opens only while the timer runs;
		// onDeleteCommand ends it before the next level.
		for (ServerLevel level : List.of(circus(), server.m_129880_(ExitDimension.LEVEL_KEY))) {
			player.m_8999_(level, 2.5, 64, 4.5, 0, 0);
			Host.tick();
			assertFalse(open(level, pos), level.m_46472_() + " without the timer");
			startDistraction();
			assertTrue(open(level, pos), level.m_46472_() + " while the timer runs");
			PomniFinalSequenceManager.onDeleteCommand(player);
			Host.tick();
		}
		player.m_8999_(server.m_129880_(Level.f_46428_), 2.5, 64, 4.5, 0, 0);
		Host.tick();
		assertTrue(open(player.m_284548_(), pos), "elsewhere without the timer");
		Host.press("Power Off");
		assertNull(MC.f_91080_);
	}
}
