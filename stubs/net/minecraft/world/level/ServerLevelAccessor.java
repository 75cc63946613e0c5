// Stand-in for Minecraft 1.20.1: a server-side level.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
