// Stand-in for Minecraft 1.20.1: a block's collision shape, full or empty.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
	public static final VoxelShape EMPTY = new VoxelShape();
	public static final VoxelShape BLOCK = new VoxelShape();

	public boolean m_83281_() {
		return this == EMPTY;
	}
}
