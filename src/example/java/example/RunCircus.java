package example;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

/** Loads the mod on the stand-in host, starts a server, logs a player in, runs five seconds and prints what is there. */
public final class RunCircus {
	public static void main(String[] args) throws Exception {
		Host.load();
		MinecraftServer server = Host.startServer();
		Host.login("Player", "en_us");
		Host.tick(100);
		for (ServerLevel level : server.m_129785_()) {
			System.out.println(level.m_46472_().m_135782_());
			for (Entity e : level.m_8583_()) {
				String type = String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()));
				if (type.startsWith(Host.modId))
					System.out.printf("  %s at %.1f %.1f %.1f%n", type, e.m_20185_(), e.m_20186_(), e.m_20189_());
			}
		}
	}
}
