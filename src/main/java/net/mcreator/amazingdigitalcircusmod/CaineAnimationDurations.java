/*
 * Holds the tick lengths of Caine's tp1 and tp2 clips. They start from built-in defaults and are
 * replaced when load() parses the bundled animation JSON and converts each clip's animation_length
 * from seconds to ticks. Callers read the current values through tp1Ticks() and tp2Ticks(), so
 * anything read before load() runs sees the defaults.
 */
package net.mcreator.amazingdigitalcircusmod;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads {@code tp1} / {@code tp2} lengths from {@code animations/caine.animation.json}.
 */
public final class CaineAnimationDurations {
    private static final String ANIMATIONS_PATH = "/assets/amazing_digital_circus_mod/animations/caine.animation.json";

    /**
     * The defaults of 1.25 s and 0.5 s become 25 and 10 ticks. readClipTicks also falls back to
     * them when a clip or its length is missing.
     */
    private static int tp1Ticks = lengthToTicks(1.25);
    private static int tp2Ticks = lengthToTicks(0.5);

    private CaineAnimationDurations() {}

    public static void load() {
        try (InputStreamReader reader = new InputStreamReader(
                CaineAnimationDurations.class.getResourceAsStream(ANIMATIONS_PATH),
                StandardCharsets.UTF_8)) {
            // A missing resource, malformed JSON or a root that is not an object all land in the
            // catch block, which leaves the current values in place.
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            JsonObject animations = root.getAsJsonObject("animations");
            if (animations == null)
                return;
            // tp1 is stored before tp2 is read. A non-numeric tp2 length throws into the catch
            // block after tp1 has already been updated.
            tp1Ticks = readClipTicks(animations, "tp1", tp1Ticks);
            tp2Ticks = readClipTicks(animations, "tp2", tp2Ticks);
            AmazingDigitalCircusModMod.LOGGER.info("Caine teleport clips: tp1={} ticks, tp2={} ticks", tp1Ticks,
                    tp2Ticks);
        } catch (Exception e) {
            AmazingDigitalCircusModMod.LOGGER.warn(
                    "Failed to read Caine animation lengths, using defaults (tp1={}, tp2={})",
                    tp1Ticks, tp2Ticks, e);
        }
    }

    private static int readClipTicks(JsonObject animations, String clipName, int fallback) {
        JsonElement clip = animations.get(clipName);
        if (clip == null || !clip.isJsonObject())
            return fallback;
        JsonElement length = clip.getAsJsonObject().get("animation_length");
        if (length == null || !length.isJsonPrimitive())
            return fallback;
        return lengthToTicks(length.getAsDouble());
    }

    private static int lengthToTicks(double seconds) {
        // Rounds up and never goes below 1: 0.51 s gives 10.2, which becomes 11. A zero or
        // negative length gives 1.
        return Math.max(1, (int) Math.ceil(seconds * 20.0));
    }

    public static int tp1Ticks() {
        return tp1Ticks;
    }

    public static int tp2Ticks() {
        return tp2Ticks;
    }
}
