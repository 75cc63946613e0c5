// Stand-in for Forge 47: records chunks an entity keeps loaded.
package net.minecraftforge.common.world;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;

public final class ForgeChunkManager {
	private ForgeChunkManager() {
	}

	public static boolean forceChunk(ServerLevel level, String modId, Entity owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
		// The mod id and the ticking flag are ignored, unlike in Forge.
		return level.setChunkForced(new ChunkPos(chunkX, chunkZ), owner.m_20148_(), add);
	}
}
