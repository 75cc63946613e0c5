// Stand-in for Minecraft 1.20.1 (not the real game): a loaded chunk of a level.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public class LevelChunk extends ChunkAccess {
	public LevelChunk(ChunkPos pos) {
		super(pos);
	}
}
