// Stand-in for Minecraft 1.20.1: the client player's game mode.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
	private final Minecraft minecraft;

	public MultiPlayerGameMode(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public GameType m_105295_() {
		// Derived from instabuild; vanilla stores the mode the server sends.
		return minecraft.f_91074_ != null && minecraft.f_91074_.m_150110_().f_35937_ ? GameType.CREATIVE : GameType.SURVIVAL;
	}
}
