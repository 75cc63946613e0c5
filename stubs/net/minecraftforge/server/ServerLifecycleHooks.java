// Stand-in for Forge 47: the running server.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleHooks {
	private static MinecraftServer currentServer;

	private ServerLifecycleHooks() {
	}

	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}

	/**
	 * Forge sets this itself as a server starts; here a caller must.
	 */
	public static void setCurrentServer(MinecraftServer server) {
		currentServer = server;
	}
}
