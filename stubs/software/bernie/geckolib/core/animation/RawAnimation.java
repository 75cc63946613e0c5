// Stand-in for GeckoLib 4: a chain of named clips with their loop types.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
	private final List<Stage> stages = new ArrayList<>();

	public static RawAnimation begin() {
		return new RawAnimation();
	}

	public RawAnimation thenPlay(String animationName) {
		this.stages.add(new Stage(animationName, LoopType.PLAY_ONCE));
		return this;
	}

	public RawAnimation thenLoop(String animationName) {
		this.stages.add(new Stage(animationName, LoopType.LOOP));
		return this;
	}

	public RawAnimation thenPlayAndHold(String animationName) {
		this.stages.add(new Stage(animationName, LoopType.HOLD_ON_LAST_FRAME));
		return this;
	}

	public List<Stage> getAnimationStages() {
		return this.stages;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof RawAnimation other && this.stages.equals(other.stages);
	}

	@Override
	public int hashCode() {
		return this.stages.hashCode();
	}

	public record Stage(String animationName, LoopType loopType) {
	}

	/**
	 * GeckoLib's loop types also include DEFAULT, which follows the loop setting in the animation
	 * file.
	 */
	public enum LoopType {
		PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP
	}
}
