// Stand-in for GeckoLib 4: baked model handed to preRender (holds nothing).
package software.bernie.geckolib.cache.object;

public final class BakedGeoModel {
}
