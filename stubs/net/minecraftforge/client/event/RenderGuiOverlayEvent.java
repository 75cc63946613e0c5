// Stand-in for Forge 47: a HUD overlay was drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
	private final Window window;
	private final GuiGraphics guiGraphics;
	private final NamedGuiOverlay overlay;

	/**
	 * No partial tick is kept here, unlike Forge's event.
	 */
	public RenderGuiOverlayEvent(Window window, GuiGraphics guiGraphics, NamedGuiOverlay overlay) {
		this.window = window;
		this.guiGraphics = guiGraphics;
		this.overlay = overlay;
	}

	public Window getWindow() {
		return window;
	}

	public GuiGraphics getGuiGraphics() {
		return guiGraphics;
	}

	public NamedGuiOverlay getOverlay() {
		return overlay;
	}

	public static class Post extends RenderGuiOverlayEvent {
		public Post(Window window, GuiGraphics guiGraphics, NamedGuiOverlay overlay) {
			super(window, guiGraphics, overlay);
		}
	}
}
