/*
 * Adds a quest journal button to the pause screen each time that screen finishes initialising.
 * Pressing the button sends a QuestJournalRequestPacket to the server through the mod's packet
 * handler. The label comes from t, which prefers the translation key and otherwise picks an
 * English or Russian literal by interface language.
 */
package net.mcreator.amazingdigitalcircusmod.client;

import java.util.Locale;

import net.mcreator.amazingdigitalcircusmod.AmazingDigitalCircusModMod;
import net.mcreator.amazingdigitalcircusmod.network.QuestJournalRequestPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "amazing_digital_circus_mod",
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public final class QuestJournalEscHandler {

    private QuestJournalEscHandler() {}

    @SubscribeEvent
    public static void onPauseInit(ScreenEvent.Init.Post event) {
        // Every other screen is skipped, and the pattern variable supplies the dimensions used for
        // placement.
        if (!(event.getScreen() instanceof PauseScreen screen)) return;

        int buttonWidth = 204;
        int buttonHeight = 20;
        int x = screen.f_96543_ / 2 - buttonWidth / 2;
        // With f_96544_ at 240, y is 60 + 96 + 48 = 204. x centres the 204-wide button, for
        // example 320 - 102 = 218 when f_96543_ is 640.
        int y = screen.f_96544_ / 4 + 96 + 48;

        event.addListener(
                Button.m_253074_(
                                t("gui.amazing_digital_circus_mod.quest.title", "Quest Journal", "Журнал квестов"),
                                b -> AmazingDigitalCircusModMod.PACKET_HANDLER.sendToServer(new QuestJournalRequestPacket())
                        )
                        .m_252987_(x, y, buttonWidth, buttonHeight)
                        .m_253136_()
        );
    }

    private static Component t(String key, String en, String ru) {
        String resolved = I18n.m_118938_(key);
        // A result equal to the key is read as a missing translation, and only then does the
        // language check pick a literal.
        if (!resolved.equals(key)) return Component.m_237115_(key);
        return Component.m_237113_(isRu() ? ru : en);
    }

    private static boolean isRu() {
        String code = Minecraft.m_91087_().m_91102_().m_264236_();
        return code != null && code.toLowerCase(Locale.ROOT).startsWith("ru");
    }
}
