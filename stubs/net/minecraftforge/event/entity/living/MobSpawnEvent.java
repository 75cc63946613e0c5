// Stand-in for Forge 47: mob spawn events.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.eventbus.api.Event;

public class MobSpawnEvent extends Event {
	private final Mob mob;

	public MobSpawnEvent(Mob mob) {
		this.mob = mob;
	}

	public Mob getEntity() {
		return mob;
	}

	/** Before a mob's first spawn; a cancelled spawn keeps the mob out of the level. */
	public static class FinalizeSpawn extends MobSpawnEvent {
		private boolean spawnCancelled;

		public FinalizeSpawn(Mob mob) {
			super(mob);
		}

		public void setSpawnCancelled(boolean cancel) {
			spawnCancelled = cancel;
		}

		public boolean isSpawnCancelled() {
			return spawnCancelled;
		}
	}
}
