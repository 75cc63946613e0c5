// Stand-in for GeckoLib 4: names an animatable's resources and runs its controllers.
package software.bernie.geckolib.model;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
	private static final Map<String, Set<String>> CLIPS = new ConcurrentHashMap<>();

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	// Runs each controller, checking clips against this model's animation file.
	public void handleAnimations(T animatable, AnimationState<T> state) {
		ResourceLocation file = getAnimationResource(animatable);
		// Clip names are read from the classpath on first use and kept per path for the whole run;
		// GeckoLib loads animations on each resource reload.
		Set<String> clips = CLIPS.computeIfAbsent("/assets/" + file.m_135827_() + "/" + file.m_135815_(), this::readClips);
		for (AnimationController<T> controller : animatable.getAnimatableInstanceCache().<T>getManager().getAnimationControllers().values())
			controller.process(clips, state);
	}

	private Set<String> readClips(String path) {
		try (InputStream in = getClass().getResourceAsStream(path)) {
			if (in == null)
				throw new IllegalStateException("Unable to find animation file " + path);
			JsonObject animations = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("animations");
			return animations == null ? Set.of() : Set.copyOf(animations.keySet());
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}
}
