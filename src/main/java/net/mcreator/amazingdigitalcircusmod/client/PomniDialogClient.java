/*
 * Opens a dialog screen showing one numbered Pomni phrase under a title. For each text it uses the
 * translation key when the loaded language resolves it, and otherwise a built-in English or
 * Russian string. open wraps the phrase index, builds the title and the line through
 * translateOrLiteral, and hands a new PomniDialogScreen to m_91152_. translateOrLiteral calls
 * isRussianInterface only when the key did not resolve.
 */
package net.mcreator.amazingdigitalcircusmod.client;

import java.util.Locale;

import net.mcreator.amazingdigitalcircusmod.client.gui.PomniDialogScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class PomniDialogClient {
	private static final String TITLE_KEY = "amazing_digital_circus_mod.dialog.pomni.title";
	/**
	 * The position in this array selects the phrase. Both fallback arrays must keep the same 16
	 * entries in the same order, because one index taken modulo this length reads all three
	 * arrays.
	 */
	private static final String[] PHRASE_KEYS = new String[] {
			"amazing_digital_circus_mod.dialog.pomni.0",
			"amazing_digital_circus_mod.dialog.pomni.1",
			"amazing_digital_circus_mod.dialog.pomni.2",
			"amazing_digital_circus_mod.dialog.pomni.3",
			"amazing_digital_circus_mod.dialog.pomni.4",
			"amazing_digital_circus_mod.dialog.pomni.5",
			"amazing_digital_circus_mod.dialog.pomni.6",
			"amazing_digital_circus_mod.dialog.pomni.7",
			"amazing_digital_circus_mod.dialog.pomni.8",
			"amazing_digital_circus_mod.dialog.pomni.9",
			"amazing_digital_circus_mod.dialog.pomni.10",
			"amazing_digital_circus_mod.dialog.pomni.11",
			"amazing_digital_circus_mod.dialog.pomni.12",
			"amazing_digital_circus_mod.dialog.pomni.13",
			"amazing_digital_circus_mod.dialog.pomni.14",
			"amazing_digital_circus_mod.dialog.pomni.15"
	};
	private static final String TITLE_FALLBACK_EN = "Pomni";

	private static final String TITLE_FALLBACK_RU = "Помни";

	private static final String[] PHRASE_FALLBACK_EN = new String[] {
		"I want to get out of here...",
		"I'm scared...",
		"Are you new here too?",
		"If you need a task, ask for help. We should keep moving.",
		"Quest accepted: bring me one Smiarpiava.",
		"Alright, no pressure. We can do it later.",
		"You still need to bring one Smiarpiava.",
		"Good. Smiarpiava received. Quest complete.",
		"Quest accepted: wear your VR helmet and talk to me again.",
		"Okay, we skip this quest for now.",
		"You are not wearing the VR helmet yet.",
		"Great! VR verified. Quest complete.",
		"This quest is already completed.",
		"Active quest canceled.",
		"You already have another active quest.",
		"Tell me if you need help with a quest."
	};

	private static final String[] PHRASE_FALLBACK_RU = new String[] {
		"Я хочу выйти отсюда...",
		"Мне страшно...",
		"Ты тоже здесь новенький?",
		"Нужна задача? Нажми помощь. Нужно двигаться дальше.",
		"Квест принят: принеси мне один Smiarpiava.",
		"Ладно, без давления. Вернёмся к этому позже.",
		"Тебе всё ещё нужно принести один Smiarpiava.",
		"Отлично. Smiarpiava получен. Квест завершён.",
		"Квест принят: надень шлем VR и поговори со мной снова.",
		"Хорошо, пока пропустим этот квест.",
		"На тебе ещё нет шлема VR.",
		"Супер! VR подтверждён. Квест завершён.",
		"Этот квест уже завершён.",
		"Активный квест отменён.",
		"У тебя уже есть другой активный квест.",
		"Если нужна помощь по квестам — скажи."
	};

	private PomniDialogClient() {
	}

	public static void open(int phraseIndex) {
		// floorMod keeps the index in 0..15 for any int, so -1 becomes 15 and 17 becomes 1, and no
		// index can throw.
		int idx = Math.floorMod(phraseIndex, PHRASE_KEYS.length);
		Component title = translateOrLiteral(TITLE_KEY, TITLE_FALLBACK_EN, TITLE_FALLBACK_RU);
		Component line = translateOrLiteral(PHRASE_KEYS[idx], PHRASE_FALLBACK_EN[idx], PHRASE_FALLBACK_RU[idx]);
		Minecraft.m_91087_().m_91152_(new PomniDialogScreen(title, line));
	}

	private static Component translateOrLiteral(String key, String englishFallback, String russianFallback) {
		// A result equal to the key is treated as a missing entry, and only then does a literal
		// fallback get used.
		String resolved = I18n.m_118938_(key);
		if (!resolved.equals(key))
			return Component.m_237115_(key);
		// Only the fallback depends on the interface language; a resolving key wins in every
		// language.
		if (isRussianInterface())
			return Component.m_237113_(russianFallback);
		return Component.m_237113_(englishFallback);
	}

	private static boolean isRussianInterface() {
		String code = Minecraft.m_91087_().m_91102_().m_264236_();
		// Matches any code beginning with "ru" in any letter case, such as "ru_ru". A null code
		// counts as not Russian, so English is used.
		return code != null && code.toLowerCase(Locale.ROOT).startsWith("ru");
	}
}
