// Stand-in for Minecraft 1.20.1: stroll at random.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
	/**
	 * The arguments are ignored in this stub; Minecraft's goal keeps them.
	 */
	public RandomStrollGoal(PathfinderMob mob, double speed) {
	}
}
