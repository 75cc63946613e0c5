/*
 * Checks two circus behaviours through the host. With the glitch flag set in the circus world
 * data, being in the circus turns on a desaturate post effect and grey fog and lets chat through
 * uncensored; leaving turns both off. Without the glitch, the circus replaces listed words in chat
 * with one private-use glyph drawn in the mod's censor font.
 */
package net.mcreator.amazingdigitalcircusmod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import standin.Host;

/** J16: the glitch stays in the circus; J17: the chat censor. */
class CircusGlitchCensorTest extends HostTestBase {
	private static final Minecraft MC = Minecraft.m_91087_();
	/**
	 * A single private-use character; each censored word, however long, becomes exactly this one
	 * character.
	 */
	private static final String GLYPH = "\uE000";

	private static Component lastLine() {
		// Reads the client chat history, where the newest line comes last.
		List<Component> chat = MC.f_91065_.m_93076_().messages;
		return chat.get(chat.size() - 1);
	}

	private static String said(String line) {
		// Sends the line as the player and returns the text of the newest chat line, sender prefix
		// included.
		Host.chat(line);
		return lastLine().getString();
	}

	private void moveTo(ServerLevel level) {
		player.m_8999_(level, 0.5, 64, 0.5, 0, 0);
		Host.tick();
	}

	private static String postEffect() {
		// Null when no post effect is loaded, otherwise the name of the loaded effect.
		return MC.f_91063_.m_109149_() == null ? null : MC.f_91063_.m_109149_().m_110022_();
	}

	@Test
	void glitchComesBackInTheCircusAndLeavesOutside() {
		DigitalCircusWorldData.get(circus()).setCircusGlitchActive(true);
		moveTo(circus());
		assertEquals("minecraft:shaders/post/desaturate.json", postEffect());
		float[] fog = Host.frame().fogColor();
		// Grey means all three fog channels equal the first one.
		assertArrayEquals(new float[]{fog[0], fog[0], fog[0]}, fog, "grey fog");
		assertEquals("<Player> f u c k", said("f u c k"), "no censor in the glitch");
		moveTo(server.m_129880_(Level.f_46428_));
		assertNull(postEffect());
		assertArrayEquals(new float[]{0.7F, 0.8F, 1.0F}, Host.frame().fogColor());

		// Logging in directly into the circus must also turn the effect on, not only moving
		// between levels.
		player = Host.login("Player", "en_us", DigitalCircusDimension.LEVEL_KEY);
		Host.tick();
		assertEquals("minecraft:shaders/post/desaturate.json", postEffect(), "logging in there");
		moveTo(server.m_129880_(Level.f_46428_));
		assertNull(postEffect());
	}

	@Test
	void censorReplacesListedWordsWithTheGlyphInTheCircus() {
		assertEquals("<Player> oh shit", said("oh shit"), "outside the circus");
		moveTo(circus());
		assertEquals("<Player> what the " + GLYPH + ", hello", said("what the f.u c k, hello"));
		player.m_213846_(Component.m_237113_("you b_i-t c h"));
		assertEquals("you " + GLYPH, lastLine().getString());
		StringBuilder fonts = new StringBuilder();
		// Walks each styled segment and records its font, showing that only the glyph uses the
		// censor font.
		lastLine().m_7451_((style, text) -> {
			if (!text.isEmpty())
				fonts.append(text).append('=').append(style.m_131192_()).append(' ');
			return Optional.empty();
		}, Style.f_131099_);
		assertEquals("you =minecraft:default " + GLYPH + "=amazing_digital_circus_mod:censor ", fonts.toString());
	}

	@Test
	void censorPatternIgnoresCaseAndGapsAndPrefersTheLongestWord() {
		moveTo(circus());
		Map<String, String> lines = Map.of(
				"SHIT and Crap", GLYPH + " and " + GLYPH,
				"s h.i-t s_h!i?t", GLYPH + " " + GLYPH,
				"motherfucker", GLYPH,
				"ХУЯМИ и хуем", GLYPH + " и " + GLYPH,
				"s h i r t, class, hello", "s h i r t, class, hello",
				"sh1t", "sh1t");
		lines.forEach((sent, shown) -> assertEquals("<Player> " + shown, said(sent), sent));
	}
}
