// Stand-in for GeckoLib 4 (not the real library): what a controller's predicate answers.
package software.bernie.geckolib.core.object;

public enum PlayState {
	CONTINUE, STOP
}
