package net.mcreator.amazingdigitalcircusmod;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import standin.Host;

/** Loads the mod on the stand-in host (once) and starts a fresh server with one logged-in player for each test. */
abstract class HostTestBase {
	/**
	 * A new server is started before every test, so levels, quest state and cooldowns never carry
	 * over from one test to the next.
	 */
	protected MinecraftServer server;
	protected ServerPlayer player;

	@BeforeEach
	void startServer() throws Exception {
		Host.load();
		server = Host.startServer();
		// The player logs in with English text; tests that check translations log in again with
		// another language.
		player = Host.login("Player", "en_us");
	}

	protected ServerLevel circus() {
		return server.m_129880_(DigitalCircusDimension.LEVEL_KEY);
	}

	/** Lays a square floor of purple concrete with its top at {@code y}, {@code radius} blocks around (x, z). */
	protected static void floor(ServerLevel level, int x, int y, int z, int radius) {
		// The loop covers 2 * radius + 1 columns each way, so radius 40 lays 81 by 81 blocks. Flag
		// 3 updates neighbours and also sends the change to clients.
		for (int dx = -radius; dx <= radius; dx++)
			for (int dz = -radius; dz <= radius; dz++)
				level.m_7731_(new BlockPos(x + dx, y, z + dz), Blocks.f_50500_.m_49966_(), 3);
	}
}
