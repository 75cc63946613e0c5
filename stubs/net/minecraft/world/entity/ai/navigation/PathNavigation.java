// Stand-in for Minecraft 1.20.1: a mob's path (the stand-in does no path finding).
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
	public void m_26573_() {
	}
}
