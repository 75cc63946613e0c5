// Stand-in for GeckoLib 4 (not the real library): controller that runs its predicate when rendered.
package software.bernie.geckolib.core.animation;

import java.util.Set;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	protected final T animatable;
	protected final String name;
	protected final AnimationStateHandler<T> stateHandler;
	protected State animationState = State.STOPPED;
	protected RawAnimation currentRawAnimation;
	private Set<String> knownClips;

	// No timing in the stand-in: the transition time is not used.
	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.stateHandler = handler;
	}

	public String getName() {
		return this.name;
	}

	public State getAnimationState() {
		return this.animationState;
	}

	public RawAnimation getCurrentRawAnimation() {
		return this.currentRawAnimation;
	}

	// Starts the animation unless it is already the current one; a clip the model lacks stops the controller.
	public void setAnimation(RawAnimation animation) {
		if (animation != null && animation.equals(this.currentRawAnimation))
			return;
		if (animation == null || animation.getAnimationStages().isEmpty() || this.knownClips == null) {
			forceAnimationReset();
			return;
		}
		for (RawAnimation.Stage stage : animation.getAnimationStages()) {
			if (!this.knownClips.contains(stage.animationName())) {
				forceAnimationReset();
				return;
			}
		}
		this.currentRawAnimation = animation;
		this.animationState = State.RUNNING;
	}

	public void forceAnimationReset() {
		this.currentRawAnimation = null;
		this.animationState = State.STOPPED;
	}

	// One render: the clips are those of the model's animation file.
	public void process(Set<String> clips, AnimationState<T> state) {
		this.knownClips = clips;
		state.withController(this);
		if (this.stateHandler.handle(state) == PlayState.STOP)
			forceAnimationReset();
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	public enum State {
		RUNNING,
		TRANSITIONING,
		PAUSED,
		STOPPED
	}
}
