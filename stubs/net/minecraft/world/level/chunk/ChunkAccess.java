// Stand-in for Minecraft 1.20.1: a loaded chunk (the level keeps its blocks).
package net.minecraft.world.level.chunk;

public class ChunkAccess {
}
