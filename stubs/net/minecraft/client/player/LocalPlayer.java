// Stand-in for Minecraft 1.20.1: the client's player; shares abilities and inventory with its server player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public Input f_108618_ = new Input();

	public LocalPlayer(ClientLevel level, Player source) {
		super(level, source.m_150110_(), source.m_150109_());
	}

	/** Follows the server player into another level. */
	public void moveToLevel(ClientLevel level) {
		setLevel(level);
	}
}
