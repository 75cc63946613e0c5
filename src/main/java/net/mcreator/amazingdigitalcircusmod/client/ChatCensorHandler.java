/*
 * Filters chat on the client in both directions. Outgoing text is rewritten before it is sent.
 * Incoming components are rebuilt segment by segment so each replaced word becomes one glyph drawn
 * in the censor font. Both handlers first check shouldCensorNow, which reads the dimension and the
 * glitch flag from CircusCutsceneClient. All matching goes through one regex that is compiled once
 * from BAD_WORDS.
 */
package net.mcreator.amazingdigitalcircusmod.client;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Цензура в чате клиента: слова из {@link #BAD_WORDS}, в том числе разбитые пробелами и знаками препинания,
 * заменяются символом {@link #CENSOR_CHAR} (в PUA), который отображается шрифтом {@link #CENSOR_FONT}.
 * Работает только в цирке.
 */
@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ChatCensorHandler {

	private ChatCensorHandler() {
	}

	private static final ResourceLocation CENSOR_FONT = new ResourceLocation("amazing_digital_circus_mod", "censor");
	private static final ResourceLocation CIRCUS_DIMENSION_ID = new ResourceLocation("amazing_digital_circus_mod", "digital_circus");
	private static final char CENSOR_CHAR = (char) 0xE000;

	/** Список слов (строчными, поиск без учёта регистра). Отсортирован по убыванию длины перед построением шаблона. */
	private static final String[] BAD_WORDS;
	static {
		BAD_WORDS = new String[]{
				"пиздец", "пизда", "ебать", "ебан", "ебуч", "блять", "блядь",
				"хуесос", "хуй", "хуи", "хуя", "хуе", "хуем", "хуями",
				"уебок", "долбоеб", "мудила", "пидор",
				"motherfucker", "bullshit", "cocksucker", "asshole", "dumbass",
				"jackass", "dickhead", "bastard", "fucking", "fucker", "whore",
				"bitch", "wanker", "cunt", "pussy", "douche", "slut", "twat",
				"prick", "shit", "piss", "crap", "dick", "fuck", "damn"
		};
		// The words are sorted longest first because regex alternation takes the first alternative
		// that matches. This way "fucking" is tried before "fuck", and the whole word collapses
		// into one glyph instead of leaving "ing".
		Arrays.sort(BAD_WORDS, Comparator.comparingInt(String::length).reversed());
	}

	private static final Pattern CENSOR_PATTERN;
	static {
		String alternation = Arrays.stream(BAD_WORDS).map(ChatCensorHandler::gappedMask).collect(Collectors.joining("|"));
		// (?iu) makes matching case-insensitive, including Cyrillic letters. The outer group lets
		// find() treat the whole alternation as a single match.
		CENSOR_PATTERN = Pattern.compile("(?iu)(?:" + alternation + ")");
	}

	private static boolean isLocalPlayerInCircus() {
		Minecraft mc = Minecraft.m_91087_();
		// Returns false while either field is null, so no censoring happens before a world and
		// player exist.
		if (mc.f_91073_ == null || mc.f_91074_ == null) {
			return false;
		}
		return mc.f_91073_.m_46472_().m_135782_().equals(CIRCUS_DIMENSION_ID);
	}

	/** Цензура только в цирке и вне glitch-режима ({@link CircusCutsceneClient#isGlitchActive()}). */
	private static boolean shouldCensorNow() {
		return isLocalPlayerInCircus() && !CircusCutsceneClient.isGlitchActive();
	}

	/**
	 * Each letter is quoted literally, and any run of spaces, punctuation or underscores may sit
	 * between letters. For example, "s h-i_t" matches the mask for "shit", but the mask never
	 * matches across letters that are not in the word.
	 */
	private static String gappedMask(String word) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < word.length(); i++) {
			if (i > 0) {
				sb.append("[\\p{Z}\\p{Punct}_]*");
			}
			sb.append(Pattern.quote(String.valueOf(word.charAt(i))));
		}
		return sb.toString();
	}

	@SubscribeEvent
	public static void onChatSend(ClientChatEvent event) {
		if (!shouldCensorNow()) {
			return;
		}
		String msg = event.getMessage();
		// Outgoing messages are plain strings, so they get the glyph character with no special
		// font. The font is applied only when chat is received.
		String censored = censorString(msg);
		// The message is only replaced when something actually changed.
		if (!censored.equals(msg)) {
			event.setMessage(censored);
		}
	}

	@SubscribeEvent
	public static void onChatReceived(ClientChatReceivedEvent event) {
		if (!shouldCensorNow()) {
			return;
		}
		Component original = event.getMessage();
		MutableComponent replaced = applyCensor(original);
		// A null result means there was nothing to censor, so the event keeps its original
		// message.
		if (replaced != null) {
			event.setMessage(replaced);
		}
	}

	/**
	 * The matcher is rebuilt after each replacement because the builder has changed. Every word
	 * has at least three letters, so each match shrinks the text by at least two characters, and
	 * the loop ends. For example, "f u c k off" becomes glyph + " off".
	 */
	private static String censorString(CharSequence text) {
		StringBuilder sb = new StringBuilder(text);
		while (true) {
			Matcher m = CENSOR_PATTERN.matcher(sb);
			if (!m.find()) {
				break;
			}
			sb.replace(m.start(), m.end(), String.valueOf(CENSOR_CHAR));
		}
		return sb.toString();
	}

	private static MutableComponent applyCensor(Component message) {
		String flat = message.getString();
		// The text is rebuilt when it holds a bad word, and also when it already holds
		// CENSOR_CHAR. The second case covers text censored before sending, so those glyphs still
		// receive the censor font.
		if (!CENSOR_PATTERN.matcher(flat).find() && flat.indexOf(CENSOR_CHAR) < 0) {
			return null;
		}
		MutableComponent[] acc = new MutableComponent[]{Component.m_237113_("")};
		// Each styled segment is censored and appended on its own with its original style.
		// Returning Optional.empty() lets the visit continue through every segment.
		message.m_7451_((style, text) -> {
			String replaced = censorString(text);
			emitGlyphs(acc[0], replaced, style);
			return Optional.empty();
		}, Style.f_131099_);
		return acc[0];
	}

	private static Style censorGlyphStyle(Style base) {
		// Swaps the font to CENSOR_FONT and sets three boolean style flags to false. The other
		// attributes of the base style are kept.
		return base.m_131150_(CENSOR_FONT).m_131136_(false).m_131155_(false).m_178524_(false);
	}

	/**
	 * Splits the text at every CENSOR_CHAR. Plain runs keep the segment style, and each glyph gets
	 * censorGlyphStyle. For example, "a" + glyph + "b" produces three appended parts: "a", the
	 * glyph, and "b".
	 */
	private static void emitGlyphs(MutableComponent out, String text, Style style) {
		int i = 0;
		while (i < text.length()) {
			int j = text.indexOf(CENSOR_CHAR, i);
			if (j < 0) {
				if (i < text.length()) {
					out.m_7220_(Component.m_237113_(text.substring(i)).m_130948_(style));
				}
				break;
			}
			if (j > i) {
				out.m_7220_(Component.m_237113_(text.substring(i, j)).m_130948_(style));
			}
			out.m_7220_(Component.m_237113_(String.valueOf(CENSOR_CHAR)).m_130948_(censorGlyphStyle(style)));
			i = j + 1;
		}
	}
}
