/*
 * Plays the spawn animation on an exit door entity when it first appears; null or any other entity
 * is ignored.
 */
package net.mcreator.amazingdigitalcircusmod.procedures;

import net.mcreator.amazingdigitalcircusmod.entity.ExitdoorEntity;
import net.minecraft.world.entity.Entity;

public class ExitdoorOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ExitdoorEntity animatable)
			animatable.setAnimation("spawn");
	}
}
