/*
 * Shows a centred two-stage prompt and reports the player's answer to the server as a
 * PomniFinalChoicePacket. The stage byte given at construction decides both the message and which
 * buttons exist: stage 0 asks a yes/no question, and any other stage shows an instruction with one
 * acknowledgement button. Every button sends its choice byte and then closes the screen. Text
 * switches to Russian when the game language code begins with "ru".
 */
package net.mcreator.amazingdigitalcircusmod.client.gui;

import java.util.Locale;

import net.mcreator.amazingdigitalcircusmod.AmazingDigitalCircusModMod;
import net.mcreator.amazingdigitalcircusmod.network.PomniFinalChoicePacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class PomniFinalPromptScreen extends Screen {
    private final byte stage;

    public PomniFinalPromptScreen(byte stage) {
        super(Component.m_237113_("Pomni"));
        this.stage = stage;
    }

    @Override
    protected void m_7856_() {
        int cx = this.f_96543_ / 2;
        int y = this.f_96544_ / 2 + 30;
        // Stage 0 sends choice 1 for Yes and 0 for No. On an 854-wide screen cx is 427, so Yes
        // spans 317-417 and No spans 437-537, leaving a 20 px gap centred on the middle.
        if (this.stage == 0) {
            this.m_142416_(Button.m_253074_(Component.m_237113_(isRu() ? "Да" : "Yes"), b -> {
                AmazingDigitalCircusModMod.PACKET_HANDLER.sendToServer(new PomniFinalChoicePacket((byte)1));
                this.m_7379_();
            }).m_252987_(cx - 110, y, 100, 20).m_253136_());
            this.m_142416_(Button.m_253074_(Component.m_237113_(isRu() ? "Нет" : "No"), b -> {
                AmazingDigitalCircusModMod.PACKET_HANDLER.sendToServer(new PomniFinalChoicePacket((byte)0));
                this.m_7379_();
            }).m_252987_(cx + 10, y, 100, 20).m_253136_());
        } else {
            // Any non-zero stage gets a single 140 px button, centred on cx, that sends choice 2.
            this.m_142416_(Button.m_253074_(Component.m_237113_(isRu() ? "Хорошо" : "Okay"), b -> {
                AmazingDigitalCircusModMod.PACKET_HANDLER.sendToServer(new PomniFinalChoicePacket((byte)2));
                this.m_7379_();
            }).m_252987_(cx - 70, y, 140, 20).m_253136_());
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        int w = 340;
        int h = 120;
        // The panel is 340x120, centred horizontally and raised 10 px. Its bottom lands near
        // height/2 + 50, so the button row at height/2 + 30 falls inside it.
        int x = (this.f_96543_ - w) / 2;
        int y = (this.f_96544_ - h) / 2 - 10;
        // This fill is 2 px larger on every side than the panel drawn next, and the uncovered
        // strip forms the border.
        graphics.m_280509_(x - 2, y - 2, x + w + 2, y + h + 2, 0xFF2C2436);
        graphics.m_280509_(x, y, x + w, y + h, 0xEE11131A);
        graphics.m_280653_(this.f_96547_, Component.m_237113_(isRu() ? "Помни" : "Pomni"), this.f_96543_ / 2, y + 8, 0xFFFFD8A8);
        Component msg = Component.m_237113_(stage == 0
                ? (isRu() ? "Готов?" : "Ready?")
                : (isRu()
                ? "Тогда я отвлеку Кейна, а ты иди и найди компьютер. Тебе нужна папка Research."
                : "Then I'll distract Caine while you go find the computer. You need the Research folder."));
        graphics.m_280554_(this.f_96547_, msg, x + 14, y + 28, w - 28, 0xFFE8E8E8);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    private static boolean isRu() {
        String code = Minecraft.m_91087_().m_91102_().m_264236_();
        return code != null && code.toLowerCase(Locale.ROOT).startsWith("ru");
    }
}
