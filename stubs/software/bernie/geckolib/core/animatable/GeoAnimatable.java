// Stand-in for GeckoLib 4 (not the real library): an object that has animation controllers.
package software.bernie.geckolib.core.animatable;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface GeoAnimatable {
	void registerControllers(AnimatableManager.ControllerRegistrar controllers);

	AnimatableInstanceCache getAnimatableInstanceCache();

	// Real time in 50 ms ticks.
	default double getTick(Object object) {
		return System.currentTimeMillis() / 50d;
	}
}
