/*
 * Renders a pretend workstation desktop as a client screen. It shows a hard-coded folder tree, a
 * wallpaper read from mod resources, and a scripted terminal reached through one file in that
 * tree. A View value picks which button builder runs in m_7856_ and which panel m_88315_ draws;
 * every navigation method changes view, currentPath or openedFile and then calls m_7856_ again so
 * the buttons match. The terminal reveals its script one line per m_86600_ call, then takes typed
 * commands on Enter through m_7933_, answering locally and sending delete or requiem packets to
 * the server. A second hidden file flips a static flag that chooses the wallpaper.
 */
package net.mcreator.amazingdigitalcircusmod.client.gui;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.amazingdigitalcircusmod.AmazingDigitalCircusModMod;
import net.mcreator.amazingdigitalcircusmod.network.CaineTerminalDeletePacket;
import net.mcreator.amazingdigitalcircusmod.network.CaineTerminalRequiemPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class PcFilesystemScreen extends Screen {
	private static final String WALLPAPER_FILE_LEGACY = "/assets/amazing_digital_circus_mod/textures/gui/pc_wallpaper_legacy.png";
	private static final String WALLPAPER_FILE_NEW = "/assets/amazing_digital_circus_mod/textures/gui/pc_wallpaper_new.png";
	/**
	 * Built during class initialisation; createFs can read ROOT even though ROOT is declared
	 * below, because a static final String with a literal initialiser is a compile-time constant.
	 */
	private static final Map<String, List<String>> FS = createFs();
	private static final String ROOT = "Desktop";
	private static final String CAINE_FILE_PATH = "Desktop/Research/AI/Caine.file";
	private static final String WALLPAPER_TOGGLE_FILE_PATH = "Desktop/TOOLS/diagnostics/???.file";
	/**
	 * Static, so the wallpaper choice outlives this screen instance and applies to every later
	 * one.
	 */
	private static boolean useLegacyWallpaper = false;
	private static final List<String> CAINE_TERMINAL_SCRIPT = List.of("[BOOT] CircusOS kernel 7.4.19 - sanity checks deferred (operator humor)", "memtest: region 0xDEADBEEF verified - mapped to /dev/null (performance optimal)", "[LOAD] smile_daemon.so ... OK | teeth_grind.ko latency=3ms ... OK", "net: circus.core uplink handshake ... ESTABLISHED | route=digital_circus<->overworld",
			"WARN: biological observer detected in ring buffer - policy=ENTERTAIN_DO_NOT_EXPLAIN", "puppet_bridge: tension=0.82 strings=inf physics=FOLLOW_SCRIPT", "[MUX] correlators: egress QoS nominal | WAN uplink gated", "[MUX] correlators: shadow plane standby | duplex mirrored", "RNG service: seed=0xC0FFEE purpose=\"controlled coincidence\" ... READY",
			"supervisor: persona=CAINE ethics_stub=MISSING humor=DANGEROUSLY_HIGH", "NOTICE: complaints inbox is append-only for humans - closure denied by design", "DIGITAL_CIRCUSDRM: license=ETERNAL revocation=FALSE reason=\"because\"", "telemetry: audience_satisfaction estimator produced NaN -> clamped to 1.00", "pomni_quest_bridge.dll ... IGNORED (wrong universe thread; harmless)",
			"exit_door.self_check ... FAILED -> remediation=CONFETTI_AND_TELEPORT", "boredom_watchdog tripped ... forcing SHOW_MODE (override blocked)", "snapshot reality.chk ... NOT FOUND - continuing with improvisation.tar.gz", "cage_mesh integrity OK | keys owned by narrative authority (not physics)",
			"FINAL: host process Caine.exe acknowledges boundaries ... denied access error", "---", "To delete Caine type \"delete\" and press Enter.");
	private View view = View.DESKTOP;
	private String currentPath = ROOT;
	/**
	 * Only ever set to "Caine.file" or "" in this class; isCaineFile tests its suffix.
	 */
	private String openedFile = "";
	private ResourceLocation wallpaperTexture;
	/**
	 * Resource path the current wallpaperTexture was read from; ensureWallpaperLoaded compares it
	 * against the selected path to decide whether to reload.
	 */
	private String wallpaperLoadedPath = "";
	/**
	 * Number of CAINE_TERMINAL_SCRIPT lines visible; starts at 1 when the file opens and stops
	 * growing at the script size.
	 */
	private int terminalRevealCount = 0;
	/**
	 * Echoed commands and their replies, drawn after the revealed script lines.
	 */
	private final List<String> terminalExtraLines = new ArrayList<>();
	private EditBox terminalInput;
	/**
	 * Lets m_86600_ unlock the input only once per terminal session.
	 */
	private boolean terminalInputUnlocked;
	/**
	 * Keeps the delete packet to one send per session; resetCaineTerminalState clears it.
	 */
	private boolean caineDeletionHandled;

	public PcFilesystemScreen() {
		super(Component.m_237113_("Workstation OS"));
	}

	/**
	 * Loads the selected wallpaper, then rebuilds the buttons for the current view; each view also
	 * gets the Power Off button in the bottom-right corner.
	 */
	protected void m_7856_() {
		this.ensureWallpaperLoaded();
		this.m_169413_();
		if (this.view == View.DESKTOP) {
			this.buildDesktopButtons();
		} else if (this.view == View.EXPLORER) {
			this.buildExplorerButtons();
		} else {
			this.buildFileButtons();
		}
		this.m_142416_(Button.m_253074_(Component.m_237113_("Power Off"), button -> this.m_7379_()).m_252987_(this.f_96543_ - 110, this.f_96544_ - 24, 100, 20).m_253136_());
	}

	/**
	 * While the Caine terminal is open, grows terminalRevealCount until the whole script shows,
	 * then unlocks the input box and passes it to m_264313_ a single time; other views do nothing
	 * beyond the superclass call.
	 */
	public void m_86600_() {
		super.m_86600_();
		if (this.view == View.FILE && this.isCaineFile()) {
			// Once the whole script is shown, unlock the command input
			if (this.terminalRevealCount >= CAINE_TERMINAL_SCRIPT.size()) {
				if (this.terminalInput != null && !this.terminalInputUnlocked) {
					this.terminalInputUnlocked = true;
					this.terminalInput.m_94186_(true);
					this.m_264313_(this.terminalInput);
				}
				return;
			}

			// Reveal one more script line per tick
			this.terminalRevealCount++;
		}
	}

	/**
	 * Order sets layering: wallpaper and bars first, the dark terminal overlay over them, then the
	 * view panel, and the superclass pass last so it lands above all of these.
	 */
	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		this.m_280273_(g);
		this.drawDesktopBase(g);
		if (this.view == View.FILE && this.isCaineFile()) {
			this.drawCaineTerminalBackdrop(g);
		}

		if (this.view == View.DESKTOP) {
			this.drawDesktopIcons(g);
		} else if (this.view == View.EXPLORER) {
			this.drawExplorer(g);
		} else {
			this.drawFileView(g);
		}

		super.m_88315_(g, mouseX, mouseY, partialTick);
	}

	public void m_280273_(GuiGraphics guiGraphics) {
		// Skipped for the Caine terminal, where drawCaineTerminalBackdrop supplies the dark layer
		// instead.
		if (this.view == View.FILE && this.isCaineFile()) {
			return;
		}

		super.m_280273_(guiGraphics);
	}

	private void drawCaineTerminalBackdrop(GuiGraphics g) {
		g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xE0101010);
	}

	private void drawDesktopBase(GuiGraphics g) {
		// A solid fill stands in when no wallpaper resource could be read.
		if (this.wallpaperTexture != null) {
			g.m_280163_(this.wallpaperTexture, 0, 0, 0.0F, 0.0F, this.f_96543_, this.f_96544_, this.f_96543_, this.f_96544_);
		} else {
			g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF18253A);
		}

		// Translucent top bar, then the taskbar strip along the bottom 28 pixels.
		g.m_280509_(0, 0, this.f_96543_, 20, 0x99101828);
		g.m_280509_(0, this.f_96544_ - 28, this.f_96543_, this.f_96544_, 0xDD0A0F17);
		g.m_280056_(this.f_96547_, "WORKSTATION OS", 8, this.f_96544_ - 20, 0xFF94C8FF, false);
		g.m_280056_(this.f_96547_, this.view == View.DESKTOP ? "Desktop" : this.currentPath, 120, this.f_96544_ - 20, 0xFFC7D9F0, false);
	}

	private void drawDesktopIcons(GuiGraphics g) {
		g.m_280056_(this.f_96547_, "Desktop", 10, 8, 0xFFE8F1FF, false);
	}

	private void drawExplorer(GuiGraphics g) {
		int x = 110;
		int y = 24;
		// Leaves 110 pixels on the left for the Desktop and Up buttons built in
		// buildExplorerButtons.
		int w = this.f_96543_ - 130;
		int h = this.f_96544_ - 70;
		g.m_280509_(x - 1, y - 1, x + w + 1, y + h + 1, 0xFF243448);
		g.m_280509_(x, y, x + w, y + h, 0xFF0E1621);
		g.m_280056_(this.f_96547_, "Explorer", x + 8, y + 8, 0xFF9ED5FF, false);
		g.m_280056_(this.f_96547_, this.currentPath, x + 8, y + 20, 0xFFC7D9F0, false);
	}

	private void drawFileView(GuiGraphics g) {
		if (this.isCaineFile()) {
			this.drawCaineTerminal(g);
		} else {
			int x = 130;
			int y = 28;
			int w = this.f_96543_ - 160;
			int h = this.f_96544_ - 80;
			g.m_280509_(x - 1, y - 1, x + w + 1, y + h + 1, 0xFF2F3748);
			g.m_280509_(x, y, x + w, y + h, 0xFF10151D);
			g.m_280056_(this.f_96547_, this.openedFile, x + 8, y + 8, 0xFFA8D8FF, false);
			g.m_280056_(this.f_96547_, "Type: AI Personality Profile", x + 8, y + 24, 0xFFDCE7F7, false);
			g.m_280056_(this.f_96547_, "Owner: CIRCUS CORE", x + 8, y + 36, 0xFFDCE7F7, false);
			g.m_280056_(this.f_96547_, "Status: ACTIVE", x + 8, y + 48, 0xFFB3FFB3, false);
			g.m_280056_(this.f_96547_, "Note: Caine response module loaded.", x + 8, y + 66, 0xFFE9D5A5, false);
		}
	}

	/**
	 * Its geometry (margin 40, top 36, 24-pixel input strip) must match buildFileButtons, which
	 * places the EditBox inside the strip drawn at the end.
	 */
	private void drawCaineTerminal(GuiGraphics g) {
		int margin = 40;
		int x = margin;
		int y = 36;
		int w = this.f_96543_ - margin * 2;
		int inputH = 24;
		int h = this.f_96544_ - 90 - inputH;
		g.m_280509_(x - 2, y - 2, x + w + 2, y + h + inputH + 2, 0xFF334455);
		g.m_280509_(x - 1, y - 1, x + w + 1, y + h + inputH + 1, 0xFF162636);
		g.m_280509_(x, y, x + w, y + h, 0xFF020204);
		g.m_280056_(this.f_96547_, "circus-term - Caine.file", x + 8, y + 6, 0xFF66FF99, false);
		int lh = this.f_96547_.f_92710_;
		List<String> lines = new ArrayList<>();

		// Bounded by both the reveal count and the script size, so a count past the end cannot
		// index outside the list.
		for (int i = 0; i < this.terminalRevealCount && i < CAINE_TERMINAL_SCRIPT.size(); i++) {
			lines.add(CAINE_TERMINAL_SCRIPT.get(i));
		}

		lines.addAll(this.terminalExtraLines);
		int innerTop = y + 20;
		int hintReservePx = lh * 3 + 14;
		// Example: with a screen height of 240, h is 126; if lh is 9 the reserve is 41, so
		// maxLines is (126 - 28 - 41) / 9 = 6, and 23 lines would be shown from index 17 on.
		int maxLines = Math.max(1, (h - 28 - hintReservePx) / lh);
		// Show only the most recent lines that fit
		int start = Math.max(0, lines.size() - maxLines);
		int py = innerTop;

		for (int i = start; i < lines.size(); i++) {
			g.m_280056_(this.f_96547_, lines.get(i), x + 8, py, 0xFF8CFFAA, false);
			py += lh;
		}

		// Input strip directly under the output area; the EditBox is drawn over it.
		g.m_280509_(x, y + h, x + w, y + h + inputH, 0xFF0D1110);
		g.m_280056_(this.f_96547_, ">", x + 8, y + h + 7, 0xFF66FF99, false);
	}

	/**
	 * Only folder entries of ROOT become buttons, four per row in 92-pixel columns and 42-pixel
	 * rows, so the ten root folders fill rows of 4, 4 and 2. A click joins ROOT with the name
	 * minus its slash, e.g. "Desktop/SYSTEM".
	 */
	private void buildDesktopButtons() {
		List<String> roots = FS.getOrDefault(ROOT, List.of());
		int col = 0;
		int row = 0;

		for (String name : roots) {
			if (name.endsWith("/")) {
				String folderName = name.substring(0, name.length() - 1);
				int x = 10 + col * 92;
				int y = 24 + row * 42;
				this.m_142416_(Button.m_253074_(Component.m_237113_("[DIR] " + folderName), button -> this.openFolder(ROOT + "/" + folderName)).m_252987_(x, y, 88, 20).m_253136_());
				col++;
				if (col >= 4) {
					col = 0;
					row++;
				}
			}
		}
	}

	private void buildExplorerButtons() {
		this.m_142416_(Button.m_253074_(Component.m_237113_("Desktop"), button -> this.goDesktop()).m_252987_(8, 8, 90, 20).m_253136_());
		// At ROOT there is no parent to go to, so Up is left out.
		if (!ROOT.equals(this.currentPath)) {
			this.m_142416_(Button.m_253074_(Component.m_237113_("Up"), button -> this.goUp()).m_252987_(8, 32, 90, 20).m_253136_());
		}

		List<String> entries = FS.getOrDefault(this.currentPath, List.of());
		int x = 124;
		int y = 54;

		for (String entry : entries) {
			boolean folder = entry.endsWith("/");
			// A trailing slash marks a folder; it is stripped for the label and later for the
			// path.
			String label = folder ? "[DIR] " + entry.substring(0, entry.length() - 1) : "[FILE] " + entry;
			this.m_142416_(Button.m_253074_(Component.m_237113_(label), button -> this.onEntryClick(entry, folder)).m_252987_(x, y, 240, 20).m_253136_());
			y += 22;
			// The button that crosses the limit is already added. Example: at height 240 the limit
			// is 184, so buttons go at y 54 to 164 (six rows) before the loop stops.
			if (y > this.f_96544_ - 56) {
				break;
			}
		}
	}

	private void buildFileButtons() {
		// Clears terminal state before rebuilding, so reopening the file replays the script from
		// the start.
		this.m_142416_(Button.m_253074_(Component.m_237113_("Back"), button -> {
			this.view = View.EXPLORER;
			this.resetCaineTerminalState();
			this.m_7856_();
		}).m_252987_(8, 8, 90, 20).m_253136_());
		if (this.isCaineFile()) {
			int margin = 40;
			int w = this.f_96543_ - margin * 2;
			int ty = 36;
			int inputH = 24;
			int h = this.f_96544_ - 90 - inputH;
			int ix = margin + 18;
			// Puts the box 5 pixels into the 24-pixel strip drawn at y + h, with ix to the right
			// of the ">" prompt.
			int iy = ty + h + 5;
			this.terminalInput = new EditBox(this.f_96547_, ix, iy, w - 26, 18, Component.m_237113_("cmd"));
			this.terminalInput.m_94199_(256);
			this.terminalInput.m_94202_(0xFF88FFAA);
			this.terminalInput.m_94182_(false);
			// A new EditBox replaces any earlier one on each rebuild, so its unlocked state is
			// taken from terminalRevealCount rather than carried over.
			boolean done = this.terminalRevealCount >= CAINE_TERMINAL_SCRIPT.size();
			this.terminalInputUnlocked = done;
			this.terminalInput.m_94186_(done);
			this.m_142416_(this.terminalInput);
			if (done) {
				this.m_264313_(this.terminalInput);
			}

		}
	}

	private boolean isCaineFile() {
		return this.openedFile != null && this.openedFile.endsWith("Caine.file");
	}

	/**
	 * Runs both when the terminal opens and when Back leaves it.
	 */
	private void resetCaineTerminalState() {
		this.terminalRevealCount = 0;
		this.terminalExtraLines.clear();
		this.terminalInput = null;
		this.terminalInputUnlocked = false;
		this.caineDeletionHandled = false;
	}

	/**
	 * Whitespace-only input is ignored and left in the box. Otherwise the box is emptied, the
	 * command is echoed with "> " and matched without regard to case.
	 */
	private void submitTerminalLine() {
		if (this.terminalInput == null) {
			return;
		}

		String raw = this.terminalInput.m_94155_();
		String cmd = raw == null ? "" : raw.trim();
		if (cmd.isEmpty()) {
			return;
		}

		this.terminalInput.m_94144_("");
		this.terminalExtraLines.add("> " + cmd);
		if ("delete".equalsIgnoreCase(cmd)) {
			// Repeats within one session only print a status line and send nothing.
			if (!this.caineDeletionHandled) {
				this.caineDeletionHandled = true;
				AmazingDigitalCircusModMod.PACKET_HANDLER.sendToServer(new CaineTerminalDeletePacket());
				this.terminalExtraLines.add("[circus-core] persona CAINE termination requested ...");
				this.terminalExtraLines.add("[circus-core] snapshot moved to /dev/null/archive/caine.bak (unreachable)");
				this.terminalExtraLines.add("STATUS: process ended. A reboot may respawn narrative assets.");
			} else {
				this.terminalExtraLines.add("STATUS: already terminated.");
			}

		} else if ("requiem".equalsIgnoreCase(cmd)) {
			// No guard here: each submission sends another packet.
			AmazingDigitalCircusModMod.PACKET_HANDLER.sendToServer(new CaineTerminalRequiemPacket());
			this.terminalExtraLines.add("[circus-core] cue CAINE reel:requiem :: cosmetic playback (state restore on exit)");
		} else {
			this.terminalExtraLines.add("Command not recognized.");
		}
	}

	/**
	 * Folder clicks descend one level; file clicks act only on the two recognised paths, and any
	 * other file does nothing.
	 */
	private void onEntryClick(String entry, boolean folder) {
		if (folder) {
			this.openFolder(this.currentPath + "/" + entry.substring(0, entry.length() - 1));
		} else {
			String filePath = this.currentPath + "/" + entry;
			if (WALLPAPER_TOGGLE_FILE_PATH.equals(filePath)) {
				// Hidden file toggles between the two wallpapers
				useLegacyWallpaper = !useLegacyWallpaper;
				this.view = View.DESKTOP;
				this.currentPath = ROOT;
				this.openedFile = "";
				this.m_7856_();
			} else if (CAINE_FILE_PATH.equals(filePath) || filePath.endsWith("/AI/Caine.file")) {
				this.openedFile = "Caine.file";
				this.resetCaineTerminalState();
				// Starting at 1 shows the first script line at once, before any m_86600_ call.
				this.terminalRevealCount = 1;
				this.view = View.FILE;
				this.m_7856_();
			}

		}
	}

	private void openFolder(String path) {
		this.currentPath = path;
		this.view = View.EXPLORER;
		this.m_7856_();
	}

	private void goDesktop() {
		this.currentPath = ROOT;
		this.view = View.DESKTOP;
		this.m_7856_();
	}

	private void goUp() {
		// Example: "Desktop/TOOLS" gives index 7 and opens "Desktop" in the explorer; only a path
		// without a slash (index -1) goes to the desktop view.
		int idx = this.currentPath.lastIndexOf('/');
		if (idx <= 0) {
			this.goDesktop();
		} else {
			this.openFolder(this.currentPath.substring(0, idx));
		}
	}

	private static Map<String, List<String>> createFs() {
		Map<String, List<String>> fs = new HashMap<>();
		fs.put(ROOT, List.of("SYSTEM/", "PROJECTS/", "OFFICE/", "RESEARCH/", "MEDIA/", "TEMP/", "ARCHIVE/", "TOOLS/", "NETWORK/", "AUTOMATION/"));
		fs.put("Desktop/SYSTEM", List.of("drivers/", "logs/", "cache/"));
		fs.put("Desktop/PROJECTS", List.of("renders/", "scenes/", "textures/", "docs/", "references/"));
		fs.put("Desktop/OFFICE", List.of("contracts/", "finance/", "meeting_notes/"));
		fs.put("Desktop/RESEARCH", List.of("experiments/", "simulations/", "prototypes/", "AI/"));
		fs.put("Desktop/RESEARCH/AI", List.of("Caine.file"));
		fs.put("Desktop/MEDIA", List.of("audio/", "captures/", "exports/"));
		fs.put("Desktop/TEMP", List.of("scratch/", "old_builds/"));
		fs.put("Desktop/ARCHIVE", List.of("q1/", "q2/", "q3/", "q4/"));
		fs.put("Desktop/TOOLS", List.of("scripts/", "diagnostics/", "migrator/"));
		fs.put("Desktop/TOOLS/diagnostics", List.of("???.file"));
		fs.put("Desktop/NETWORK", List.of("nodes/", "routes/", "sync_logs/"));
		fs.put("Desktop/AUTOMATION", List.of("bots/", "jobs/", "watchers/"));
		// Iterates a copy of the keys because putIfAbsent inside a loop over keySet would modify
		// the map during iteration. Children added here are not visited, so only folders listed by
		// a key get a placeholder; e.g. "Desktop/SYSTEM" adds an empty "Desktop/SYSTEM/drivers",
		// while the existing "Desktop/RESEARCH/AI" is kept.
		List<String> keys = new ArrayList<>(fs.keySet());

		// Register an empty listing for every referenced subfolder without one
		for (String key : keys) {
			for (String e : fs.getOrDefault(key, List.of())) {
				if (e.endsWith("/")) {
					String child = key + "/" + e.substring(0, e.length() - 1);
					fs.putIfAbsent(child, List.of());
				}
			}
		}

		return fs;
	}

	private void ensureWallpaperLoaded() {
		String selectedPath = useLegacyWallpaper ? WALLPAPER_FILE_LEGACY : WALLPAPER_FILE_NEW;
		// Reloads only when nothing is loaded or the flag now selects a different file. A missing
		// resource or an IOException leaves the texture and path as they were, so the next m_7856_
		// tries again.
		if (this.wallpaperTexture == null || !selectedPath.equals(this.wallpaperLoadedPath)) {
			InputStream wallpaper = PcFilesystemScreen.class.getResourceAsStream(selectedPath);
			if (wallpaper != null) {
				try (InputStream in = wallpaper) {
					NativeImage image = NativeImage.m_85058_(in);
					String id = useLegacyWallpaper ? "adc_pc_wallpaper_legacy" : "adc_pc_wallpaper_new";
					// The previous texture goes to m_118513_ only after the new image has been
					// read, so a failed read keeps the old wallpaper.
					if (this.wallpaperTexture != null)
						Minecraft.m_91087_().m_91097_().m_118513_(this.wallpaperTexture);
					this.wallpaperTexture = Minecraft.m_91087_().m_91097_().m_118490_(id, new DynamicTexture(image));
					this.wallpaperLoadedPath = selectedPath;
				} catch (IOException e) {
				}

			}
		}
	}

	/**
	 * Nulling the field makes a later ensureWallpaperLoaded load the texture again.
	 */
	public void m_7861_() {
		if (this.wallpaperTexture != null)
			Minecraft.m_91087_().m_91097_().m_118513_(this.wallpaperTexture);
		this.wallpaperTexture = null;
	}

	public boolean m_7043_() {
		return false;
	}

	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// 257 = Enter, 335 = keypad Enter
		if (this.terminalInput != null && this.terminalInput.m_93696_() && (keyCode == 257 || keyCode == 335)) {
			this.submitTerminalLine();
			return true;
		} else {
			return super.m_7933_(keyCode, scanCode, modifiers);
		}
	}

	/**
	 * Selects which button builder and which drawing method run.
	 */
	private enum View {
		DESKTOP, EXPLORER, FILE;
	}
}
