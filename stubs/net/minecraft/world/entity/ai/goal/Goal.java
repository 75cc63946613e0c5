// Stand-in for Minecraft 1.20.1: an AI goal (the stand-in runs no AI).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
