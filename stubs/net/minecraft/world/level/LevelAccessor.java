// Stand-in for Minecraft 1.20.1: a level as events hand it on.
package net.minecraft.world.level;

public interface LevelAccessor extends BlockGetter {
	boolean m_5776_();
}
