package net.mcreator.amazingdigitalcircusmod.client;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Эффекты измерения выхода: без облаков и неба, туман везде, ровный светло-серый цвет тумана.
 */
@OnlyIn(Dist.CLIENT)
public final class ExitVoidSkyEffects extends DimensionSpecialEffects {
	/**
	 * Arguments: no clouds (NaN), ground present, no sky, bright lightmap, constant lighting.
	 */
	public ExitVoidSkyEffects() {
		// Облаков нет (NaN), есть земля, неба нет, яркий лайтмап, постоянное освещение.
		super(Float.NaN, true, SkyType.NONE, true, true);
	}

	@Override
	public Vec3 m_5927_(Vec3 color, float timeOfDay) {
		// Нейтральный светло-серый, 95% по каждому каналу.
		return new Vec3(0.95D, 0.95D, 0.95D);
	}

	@Override
	public boolean m_5781_(int x, int z) {
		return true;
	}

	@Nullable
	@Override
	public float[] m_7518_(float skyAngle, float partialTick) {
		// null for every angle, so no colour is supplied.
		return null;
	}
}
