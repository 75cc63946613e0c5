// Stand-in for Minecraft 1.20.1: the pause menu (its vanilla buttons are left out).
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
	public PauseScreen(boolean showPauseMenu) {
		super(Component.m_237115_("menu.game"));
	}
}
