/*
 * Blocks natural and external mob spawning in the circus, exit and Jax backstage dimensions while
 * letting the mod's own mobs through. The Forge event handlers each check the same dimension test
 * first. The first cancels the potential-spawn list, the second cancels spawn finalization for any
 * other mob, and the third drops any other Mob joining those levels. Entities that are not a Mob,
 * such as players, items and the cutscene's armor stand, are not affected.
 */
package net.mcreator.amazingdigitalcircusmod;

import net.mcreator.amazingdigitalcircusmod.entity.CaineEntity;
import net.mcreator.amazingdigitalcircusmod.entity.ExitdoorEntity;
import net.mcreator.amazingdigitalcircusmod.entity.JaxEntity;
import net.mcreator.amazingdigitalcircusmod.entity.PomniEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CircusAndExitSpawnRules {
	private CircusAndExitSpawnRules() {
	}

	/** True for the circus, exit and backstage dimensions on the server side. */
	private static boolean isCircusOrExit(LevelAccessor level) {
		if (level == null)
			return false;
		// Client-side levels return false, so none of the handlers cancel anything on the client.
		if (level.m_5776_())
			return false;
		if (level instanceof ServerLevel sl) {
			return DigitalCircusDimension.LEVEL_KEY.equals(sl.m_46472_())
					|| ExitDimension.LEVEL_KEY.equals(sl.m_46472_())
					|| JaxBackstageDimension.LEVEL_KEY.equals(sl.m_46472_());
		}
		return false;
	}

	/**
	 * Only these four mod entity types may exist as mobs in the protected dimensions.
	 */
	private static boolean isModMob(Mob m) {
		return m instanceof CaineEntity || m instanceof PomniEntity || m instanceof JaxEntity
				|| m instanceof ExitdoorEntity;
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onPotentialSpawns(LevelEvent.PotentialSpawns event) {
		if (!isCircusOrExit(event.getLevel()))
			return;
		// Runs at highest priority and cancels the whole candidate list, so no natural spawn is
		// attempted in these dimensions.
		event.setCanceled(true);
	}

	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
		Mob m = event.getEntity();
		LevelAccessor level = m.m_9236_();
		if (!isCircusOrExit(level))
			return;
		if (isModMob(m))
			return;
		// Catches spawns that reach finalization by other routes; the mod's four mobs pass
		// through.
		event.setSpawnCancelled(true);
	}

	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void onEntityJoin(EntityJoinLevelEvent event) {
		LevelAccessor level = event.getLevel();
		if (!isCircusOrExit(level))
			return;
		// Non-Mob entities return here and are allowed in.
		if (!(event.getEntity() instanceof Mob m))
			return;
		if (isModMob(m))
			return;
		event.setCanceled(true);
	}
}
