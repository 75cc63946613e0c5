// Stand-in for Minecraft 1.20.1: the client's selected language.
package net.minecraft.client.resources.language;

public class LanguageManager {
	private String selected = "en_us";

	public String m_264236_() {
		return selected;
	}

	public void m_264110_(String code) {
		selected = code;
	}
}
