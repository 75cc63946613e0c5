// Stand-in for Minecraft 1.20.1: translations from the loaded en_us.json files; a missing key stays itself.
package net.minecraft.client.resources.language;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class I18n {
	private static final Map<String, String> TRANSLATIONS = new HashMap<>();

	private I18n() {
	}

	/** Loads {@code assets/<namespace>/lang/en_us.json} from the class path, if there is one. */
	public static void load(String namespace) {
		InputStream in = I18n.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
		if (in == null)
			return;
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet())
				TRANSLATIONS.put(e.getKey(), e.getValue().getAsString());
		} catch (Exception e) {
			throw new IllegalStateException("Bad language file of " + namespace, e);
		}
	}

	public static String m_118938_(String key, Object... args) {
		String value = TRANSLATIONS.get(key);
		// A bad format throws here, unlike Minecraft, which returns "Format error: " and the text.
		return value == null ? key : String.format(value, args);
	}
}
