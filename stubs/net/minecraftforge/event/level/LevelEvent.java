// Stand-in for Forge 47: level events.
package net.minecraftforge.event.level;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class LevelEvent extends Event {
	private final LevelAccessor level;

	public LevelEvent(LevelAccessor level) {
		this.level = level;
	}

	public LevelAccessor getLevel() {
		return level;
	}

	public static class Load extends LevelEvent {
		public Load(LevelAccessor level) {
			super(level);
		}
	}

	/** The mobs that may spawn naturally at a spot; canceling spawns none. */
	public static class PotentialSpawns extends LevelEvent {
		public PotentialSpawns(LevelAccessor level) {
			super(level);
		}
	}
}
