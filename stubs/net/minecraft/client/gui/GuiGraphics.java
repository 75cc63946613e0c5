// Stand-in for Minecraft 1.20.1: draws nothing, records the text it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<String> drawnText = new ArrayList<>();

	public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
		if (text != null)
			drawnText.add(text);
		// A null text returns x here, where vanilla returns 0; otherwise the end x is x plus six
		// pixels a character.
		return x + (text == null ? 0 : font.m_92895_(text));
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return m_280056_(font, text.getString(), x, y, color, dropShadow);
	}

	public void m_280653_(Font font, Component text, int centerX, int y, int color) {
		drawnText.add(text.getString());
	}

	public void m_280554_(Font font, FormattedText text, int x, int y, int lineWidth, int color) {
		drawnText.add(text.getString());
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
	}
}
