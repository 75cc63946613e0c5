// Stand-in for Minecraft 1.20.1: text style (font and the flags the mod sets).
package net.minecraft.network.chat;

import net.minecraft.resources.ResourceLocation;

public final class Style {
	public static final Style f_131099_ = new Style(null, null, null, null);
	/**
	 * Only font and three flags are kept; Minecraft's Style also holds color, underline,
	 * strikethrough, click and hover events and insertion.
	 */
	private final ResourceLocation font;
	private final Boolean bold;
	private final Boolean italic;
	private final Boolean obfuscated;

	private Style(ResourceLocation font, Boolean bold, Boolean italic, Boolean obfuscated) {
		this.font = font;
		this.bold = bold;
		this.italic = italic;
		this.obfuscated = obfuscated;
	}

	public Style m_131150_(ResourceLocation font) {
		return new Style(font, bold, italic, obfuscated);
	}

	public Style m_131136_(Boolean bold) {
		return new Style(font, bold, italic, obfuscated);
	}

	public Style m_131155_(Boolean italic) {
		return new Style(font, bold, italic, obfuscated);
	}

	public Style m_178524_(Boolean obfuscated) {
		return new Style(font, bold, italic, obfuscated);
	}

	/** Fills what this style leaves unset from {@code parent}. */
	public Style m_131146_(Style parent) {
		return new Style(font != null ? font : parent.font, bold != null ? bold : parent.bold, italic != null ? italic : parent.italic,
				obfuscated != null ? obfuscated : parent.obfuscated);
	}

	public ResourceLocation m_131192_() {
		return font == null ? new ResourceLocation("default") : font;
	}
}
