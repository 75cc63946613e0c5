// Stand-in for Minecraft 1.20.1: section (chunk) coordinates.
package net.minecraft.core;

public final class SectionPos {
	private SectionPos() {
	}

	public static int m_123171_(int blockCoord) {
		return blockCoord >> 4;
	}
}
