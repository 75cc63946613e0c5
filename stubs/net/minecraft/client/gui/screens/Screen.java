// Stand-in for Minecraft 1.20.1: a screen with widgets; keys and typed characters go to the focused one.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.client.event.ScreenEvent;

public abstract class Screen {
	protected final Component f_96539_;
	public int f_96543_;
	public int f_96544_;
	protected Font f_96547_;
	protected Minecraft f_96541_;
	private final List<GuiEventListener> children = new ArrayList<>();
	private GuiEventListener focused;

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	public List<GuiEventListener> m_6702_() {
		return children;
	}

	/** Lays the screen out at a size, then posts ScreenEvent.Init.Post. */
	public final void m_6575_(Minecraft minecraft, int width, int height) {
		f_96541_ = minecraft;
		f_96547_ = minecraft.f_91062_;
		f_96543_ = width;
		f_96544_ = height;
		m_169413_();
		m_7856_();
		// Only Init.Post is posted; Forge posts Init.Pre first too.
		MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, children::add));
	}

	protected void m_7856_() {
	}

	protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
		children.add(widget);
		return widget;
	}

	protected void m_169413_() {
		children.clear();
		focused = null;
	}

	protected void m_264313_(GuiEventListener listener) {
		if (focused != null)
			focused.m_93692_(false);
		focused = listener;
		// A null listener throws here, while vanilla takes null to clear focus.
		listener.m_93692_(true);
	}

	public void m_86600_() {
	}

	public void m_7861_() {
	}

	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		for (GuiEventListener child : new ArrayList<>(children)) {
			if (child instanceof Renderable r)
				r.m_88315_(graphics, mouseX, mouseY, partialTick);
		}
	}

	public void m_280273_(GuiGraphics graphics) {
	}

	public boolean m_7043_() {
		return true;
	}

	public void m_7379_() {
		f_96541_.m_91152_(null);
	}

	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// Escape always closes; vanilla checks shouldCloseOnEsc first and also handles Tab
		// navigation.
		if (keyCode == 256) {
			m_7379_();
			return true;
		}
		return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
	}

	public boolean m_5534_(char c, int modifiers) {
		return focused != null && focused.m_5534_(c, modifiers);
	}
}
