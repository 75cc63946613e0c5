// Stand-in for Minecraft 1.20.1 (not the real game): the local difficulty.
package net.minecraft.world;

public class DifficultyInstance {
}
