/*
 * Shows a dialog panel anchored to the bottom of the screen, with a title, a wrapped message and
 * buttons that send quest actions to the server. The button layout sets panelTop and panelHeight,
 * and rendering reuses both to place the background, title strip and message box. Each quest
 * button sends a QuestJournalActionPacket with its mode and then closes the screen. Labels fall
 * back to built-in English or Russian text when the translation key is missing.
 */
package net.mcreator.amazingdigitalcircusmod.client.gui;

import java.util.Locale;

import net.mcreator.amazingdigitalcircusmod.AmazingDigitalCircusModMod;
import net.mcreator.amazingdigitalcircusmod.network.QuestJournalActionPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

public class PomniDialogScreen extends Screen {
    private final Component message;
    private int panelTop;
    private int panelHeight;

    public PomniDialogScreen(Component title, Component message) {
        super(title);
        this.message = message;
    }

    @Override
    protected void m_7856_() {
        boolean creativeBypass = Minecraft.m_91087_().f_91074_ != null
            && Minecraft.m_91087_().f_91074_.m_150110_().f_35937_;
        // The panel takes 38% of screen height, with a minimum of 170 px, or 200 px when the
        // creative button is added. For example, height 480 gives max(170, 182) = 182, or 200 in
        // creative, and panelTop = 480 - 182 - 2 = 296.
        panelHeight = Math.max(creativeBypass ? 200 : 170, (int) (this.f_96544_ * 0.38f));
        panelTop = this.f_96544_ - panelHeight - 2;

        int btnW = 150;
        int btnH = 20;
        // The bottom row sits 10 px above the panel's lower edge. In the 480-high example y = 296
        // + 182 - 20 - 10 = 448, Accept goes 24 px higher at 424, and the creative button goes at
        // 400.
        int y = panelTop + panelHeight - btnH - 10;
        if (creativeBypass) {
            this.m_142416_(Button.m_253074_(t("gui.amazing_digital_circus_mod.quest.creative_max_rep",
                    "[Creative] Set reputation to 100",
                    "[Креатив] репутация 100"),
                b -> sendQuestAction(4))
                .m_252987_(20, y - 48, 220, btnH).m_253136_());
        }
        this.m_142416_(Button.m_253074_(t("gui.amazing_digital_circus_mod.quest.accept",
                "Accept random quest", "Принять случайный квест"),
            b -> sendQuestAction(1))
            .m_252987_(20, y - 24, 220, btnH).m_253136_());
        this.m_142416_(Button.m_253074_(t("gui.amazing_digital_circus_mod.quest.turn_in",
                "Turn in", "Сдать"),
            b -> sendQuestAction(2))
            .m_252987_(20, y, 220, btnH).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"),
                b -> this.m_7379_())
            .m_252987_(this.f_96543_ - 20 - btnW, y, btnW, btnH).m_253136_());
    }

    /**
     * Closes right after sending, so this screen never shows the server's reply. The modes sent
     * from here are 1, 2 and 4.
     */
    private void sendQuestAction(int mode) {
        AmazingDigitalCircusModMod.PACKET_HANDLER.sendToServer(new QuestJournalActionPacket(mode));
        this.m_7379_();
    }

    /**
     * Uses the key only when the lookup returns something other than the key itself. Otherwise it
     * builds a literal fallback: Russian for any language code starting with "ru", such as
     * "ru_ru", and English for every other code.
     */
    private static Component t(String key, String en, String ru) {
        String resolved = I18n.m_118938_(key);
        if (!resolved.equals(key)) return Component.m_237115_(key);
        String code = Minecraft.m_91087_().m_91102_().m_264236_();
        if (code != null && code.toLowerCase(Locale.ROOT).startsWith("ru")) return Component.m_237113_(ru);
        return Component.m_237113_(en);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Darken whole screen
        this.m_280273_(graphics);

        // Bottom-anchored panel
        int w = this.f_96543_;
        graphics.m_280509_(0, panelTop, w, this.f_96544_, 0xE8181820);
        graphics.m_280509_(0, panelTop, w, panelTop + 22, 0xFF233047);

        int padX = 24;
        int innerTop = panelTop + 7;
        int textMaxW = w - padX * 2;
        graphics.m_280614_(this.f_96547_, this.f_96539_, padX, innerTop, 0xFFFFE0B0, false);

        int bodyY = innerTop + 9 + 8;
        graphics.m_280509_(padX - 6, bodyY - 4, w - padX + 6, bodyY + 54, 0x8A1D1F29);
        graphics.m_280554_(this.f_96547_, message, padX, bodyY, textMaxW, 0xFFE8E8E8);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7043_() {
        return true;
    }

}
