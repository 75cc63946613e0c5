// Stand-in for Minecraft 1.20.1: a text field that takes typed characters while focused and editable.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	private boolean editable = true;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(message);
	}

	public void m_94144_(String value) {
		this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
	}

	public String m_94155_() {
		return value;
	}

	public void m_94199_(int maxLength) {
		this.maxLength = maxLength;
	}

	public void m_94186_(boolean editable) {
		this.editable = editable;
	}

	public void m_94182_(boolean bordered) {
	}

	public void m_94202_(int color) {
	}

	/**
	 * Appends any character at the end in this stub; Minecraft inserts only allowed chat
	 * characters, at the cursor.
	 */
	@Override
	public boolean m_5534_(char c, int modifiers) {
		if (!editable || !m_93696_())
			return false;
		m_94144_(value + c);
		return true;
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (!editable || !m_93696_() || keyCode != 259 || value.isEmpty())
			return false;
		value = value.substring(0, value.length() - 1);
		return true;
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.drawnText.add(value);
	}
}
