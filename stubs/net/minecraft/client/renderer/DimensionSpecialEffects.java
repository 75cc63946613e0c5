// Stand-in for Minecraft 1.20.1: a dimension's sky, cloud and fog look.
package net.minecraft.client.renderer;

import net.minecraft.world.phys.Vec3;

public abstract class DimensionSpecialEffects {
	private final float cloudLevel;
	private final SkyType skyType;

	public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
		this.cloudLevel = cloudLevel;
		this.skyType = skyType;
	}

	public float m_108871_() {
		return cloudLevel;
	}

	public SkyType m_108882_() {
		return skyType;
	}

	public abstract Vec3 m_5927_(Vec3 color, float brightness);

	public abstract boolean m_5781_(int x, int z);

	/**
	 * Always null in this stub; Minecraft returns a sunrise or sunset color near dawn and dusk.
	 */
	public float[] m_7518_(float timeOfDay, float partialTick) {
		return null;
	}

	public enum SkyType {
		NONE, NORMAL, END
	}

	public static class OverworldEffects extends DimensionSpecialEffects {
		public OverworldEffects() {
			super(192.0F, true, SkyType.NORMAL, false, false);
		}

		@Override
		public Vec3 m_5927_(Vec3 color, float brightness) {
			return new Vec3(color.f_82479_ * (brightness * 0.94F + 0.06F), color.f_82480_ * (brightness * 0.94F + 0.06F), color.f_82481_ * (brightness * 0.91F + 0.09F));
		}

		@Override
		public boolean m_5781_(int x, int z) {
			return false;
		}
	}
}
