// Stand-in for GeckoLib 4: controller that runs its predicate when rendered.
package software.bernie.geckolib.core.animation;

import java.util.Set;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	private final String name;
	private final AnimationStateHandler<T> handler;
	private State state = State.STOPPED;
	private RawAnimation current;
	private Set<String> clips;

	// No timing: transitionTickTime is unused.
	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
		this.name = name;
		this.handler = handler;
	}

	public String getName() {
		return this.name;
	}

	public State getAnimationState() {
		return this.state;
	}

	public RawAnimation getCurrentRawAnimation() {
		return this.current;
	}

	// A clip missing from the model's animation file stops the controller.
	public void setAnimation(RawAnimation animation) {
		if (animation != null && animation.equals(this.current))
			return;
		forceAnimationReset();
		if (animation == null || animation.getAnimationStages().isEmpty() || this.clips == null)
			return;
		for (RawAnimation.Stage stage : animation.getAnimationStages())
			if (!this.clips.contains(stage.animationName()))
				return;
		this.current = animation;
		this.state = State.RUNNING;
	}

	public void forceAnimationReset() {
		this.current = null;
		this.state = State.STOPPED;
	}

	public void process(Set<String> clips, AnimationState<T> animationState) {
		this.clips = clips;
		animationState.withController(this);
		if (this.handler.handle(animationState) == PlayState.STOP)
			forceAnimationReset();
	}

	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	/**
	 * Only RUNNING and STOPPED are ever set here; with no timing, a PLAY_ONCE clip stays RUNNING,
	 * where GeckoLib stops the controller once it ends.
	 */
	public enum State {
		RUNNING, TRANSITIONING, PAUSED, STOPPED
	}
}
