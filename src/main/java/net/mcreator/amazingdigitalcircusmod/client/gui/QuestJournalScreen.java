/*
 * Renders a quest journal from a snapshot of values passed to the constructor, plus a Cancel
 * button that sends action mode 3 to the server. Nothing here refreshes those values. Negative
 * counts, reputation and reward are clamped to zero, and a null item id becomes empty. The panel
 * stacks three boxes: reputation text with a bar, a status line decoded from the status code, and
 * either the objective or a hint when no quest is active.
 */
package net.mcreator.amazingdigitalcircusmod.client.gui;

import java.util.Locale;
import java.util.regex.Matcher;

import net.mcreator.amazingdigitalcircusmod.AmazingDigitalCircusModMod;
import net.mcreator.amazingdigitalcircusmod.PomniQuestManager;
import net.mcreator.amazingdigitalcircusmod.network.QuestJournalActionPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class QuestJournalScreen extends Screen {
    private final boolean active;
    private final String itemId;
    private final int requiredCount;
    private final int haveCount;
    /**
     * Not clamped. Codes 1-7 pick a message in statusText, and any other value goes to the default
     * branch.
     */
    private final int status;
    private final int reputation;
    private final int questReward;
    /**
     * Shown only when status is 3 and this value is above zero.
     */
    private final int lastGained;

    public QuestJournalScreen(boolean active, String itemId, int requiredCount, int haveCount, int status, int reputation, int questReward, int lastGained) {
        super(Component.m_237113_("Quest Journal"));
        this.active = active;
        this.itemId = itemId == null ? "" : itemId;
        this.requiredCount = Math.max(0, requiredCount);
        this.haveCount = Math.max(0, haveCount);
        this.status = status;
        this.reputation = Math.max(0, reputation);
        this.questReward = Math.max(0, questReward);
        this.lastGained = Math.max(0, lastGained);
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        int baseY = this.f_96544_ / 2 + 52;
        // Cancel sends mode 3 but does not close the screen, so the values drawn stay the ones
        // passed in.
        this.m_142416_(Button.m_253074_(t("gui.amazing_digital_circus_mod.quest.cancel", "Cancel", "Отменить"), b -> sendAction(3))
                .m_252987_(centerX - 120, baseY, 240, 20).m_253136_());
        this.m_142416_(Button.m_253074_(t("gui.back", "Back to game", "Вернуться в игру"), b -> this.m_7379_())
                .m_252987_(centerX - 70, baseY + 26, 140, 20).m_253136_());
    }

    private void sendAction(int mode) {
        AmazingDigitalCircusModMod.PACKET_HANDLER.sendToServer(new QuestJournalActionPacket(mode));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        int panelW = 320;
        int panelH = 188;
        // The panel is 320x188, centred and lifted 26 px. The boxes start 30 px down, below the 22
        // px title strip, and each step adds the box height plus 8 px (36+8, then 28+8).
        int px = (this.f_96543_ - panelW) / 2;
        int py = (this.f_96544_ - panelH) / 2 - 26;
        int cx = this.f_96543_ / 2;

        graphics.m_280509_(px - 2, py - 2, px + panelW + 2, py + panelH + 2, 0xFF2C2436);
        graphics.m_280509_(px, py, px + panelW, py + panelH, 0xEE11131A);
        graphics.m_280509_(px, py, px + panelW, py + 22, 0xFF23312A);
        graphics.m_280653_(this.f_96547_, t("gui.amazing_digital_circus_mod.quest.title", "Quest Journal", "Журнал квестов"), cx, py + 7, 0xFFF4DEB6);

        int secX = px + 10;
        int secW = panelW - 20;
        int y = py + 30;
        graphics.m_280509_(secX, y, secX + secW, y + 36, 0xAA1C1F29);
        String repLine = tPlain("gui.amazing_digital_circus_mod.quest.rep_line", "Pomni reputation: %s", "Репутация Помни: %s", String.valueOf(this.reputation));
        graphics.m_280056_(this.f_96547_, repLine, secX + 8, y + 6, 0xFFFFD0EC, false);
        drawReputationBar(graphics, secX + secW / 2, y + 20);
        y += 44;

        graphics.m_280509_(secX, y, secX + secW, y + 28, 0xAA1C1F29);
        graphics.m_280056_(this.f_96547_, (isRu() ? "Статус: " : "Status: ") + this.statusText().getString(), secX + 8, y + 10, 0xFFBFE2FF, false);
        y += 36;

        graphics.m_280509_(secX, y, secX + secW, y + 64, 0xAA1C1F29);
        if (this.active) {
            Component itemName = this.itemNameComponent();
            String objective = (isRu() ? "Цель: " : "Objective: ") + itemName.getString() + " x" + this.requiredCount;
            String progress = (isRu() ? "Прогресс: " : "Progress: ") + this.haveCount + "/" + this.requiredCount;
            graphics.m_280056_(this.f_96547_, objective, secX + 8, y + 8, 0xFFE8E8E8, false);
            // Progress turns green once haveCount reaches requiredCount, for example 5/5 or 6/5.
            // With requiredCount 0 it is always green.
            graphics.m_280056_(this.f_96547_, progress, secX + 8, y + 22, this.haveCount >= this.requiredCount ? 0xFFA8FFB2 : 0xFFFFD4A8, false);
            if (this.questReward > 0) {
                String rw = tPlain("gui.amazing_digital_circus_mod.quest.reward", "Reward: +%s reputation", "Награда: +%s к репутации", String.valueOf(this.questReward));
                graphics.m_280056_(this.f_96547_, rw, secX + 8, y + 36, 0xFFCAFFBF, false);
            }
        } else {
            graphics.m_280056_(this.f_96547_, t("gui.amazing_digital_circus_mod.quest.none", "No active quest", "Нет активного квеста").getString(), secX + 8, y + 8, 0xFFE8E8E8, false);
            Component hint = t("gui.amazing_digital_circus_mod.quest.from_pomni", "Accept and turn in quests via Pomni dialog", "Брать и сдавать квесты нужно у Помни");
            graphics.m_280554_(this.f_96547_, hint, secX + 8, y + 22, secW - 16, 0xFFB0B0B0);
        }
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    private void drawReputationBar(GuiGraphics graphics, int cx, int barY) {
        int w = 200;
        int h = 8;
        int x = cx - w / 2;
        graphics.m_280509_(x - 1, barY - 1, x + w + 1, barY + h + 1, 0xFF141414);
        graphics.m_280509_(x, barY, x + w, barY + h, 0xFF2A2528);
        // Scales reputation against PomniQuestManager.REPUTATION_MAX and caps the fill at 200 px.
        // Math.max(1, ...) keeps a zero or negative maximum from dividing by zero. For example,
        // reputation 50 with a maximum of 200 gives ratio 0.25 and a 50 px fill.
        float ratio = Math.min(1f, this.reputation / (float) Math.max(1, PomniQuestManager.REPUTATION_MAX));
        int fw = (int) (w * ratio);
        // Reputation is never negative, so fw is 0 only when w * ratio is below 1, and then no
        // fill is drawn.
        if (fw > 0) {
            graphics.m_280509_(x, barY, x + fw, barY + h, 0xFFFF5FA8);
        }
    }

    private Component statusText() {
        // A turn-in with a positive gain gets a message carrying both the gain and the new total.
        // If the key resolves, lastGained and reputation are passed as its two format arguments.
        if (this.status == 3 && this.lastGained > 0) {
            String key = "gui.amazing_digital_circus_mod.quest.status.turned_in_rep";
            String s = I18n.m_118938_(key, this.lastGained, this.reputation);
            if (!s.equals(key)) return Component.m_237113_(s);
            return Component.m_237113_(isRu()
                    ? "Квест выполнен! +%s к репутации (всего %s)".formatted(this.lastGained, this.reputation)
                    : "Quest complete! +%s reputation (total %s)".formatted(this.lastGained, this.reputation));
        }
        // Status 0 and any unknown code fall to default, which picks its text from active. Status
        // 3 with no gain lands in case 3.
        return switch (this.status) {
            case 1 -> t("gui.amazing_digital_circus_mod.quest.status.accepted", "Quest accepted", "Квест принят");
            case 2 -> t("gui.amazing_digital_circus_mod.quest.status.already_active", "Finish current quest first", "Сначала заверши текущий квест");
            case 3 -> t("gui.amazing_digital_circus_mod.quest.status.turned_in", "Quest completed", "Квест выполнен");
            case 4 -> t("gui.amazing_digital_circus_mod.quest.status.need_items", "Not enough items", "Недостаточно предметов");
            case 5 -> t("gui.amazing_digital_circus_mod.quest.status.canceled", "Quest canceled", "Квест отменён");
            case 6 -> t("gui.amazing_digital_circus_mod.quest.status.no_active", "No active quest", "Нет активного квеста");
            case 7 -> t("gui.amazing_digital_circus_mod.quest.status.final_ready", "Talk to Pomni for the final step", "Поговори с Помни для финального шага");
            default -> this.active
                    ? t("gui.amazing_digital_circus_mod.quest.status.accepted", "Quest accepted", "Квест принят")
                    : t("gui.amazing_digital_circus_mod.quest.status.ready", "Press Accept to get a random quest", "Нажми Принять для случайного квеста");
        };
    }

    /**
     * Falls back step by step: "?" for a blank id, then the raw id when parsing or the registry
     * lookup yields null, otherwise the item's own name component.
     */
    private Component itemNameComponent() {
        if (this.itemId.isBlank()) return Component.m_237113_("?");
        ResourceLocation id = ResourceLocation.m_135820_(this.itemId);
        if (id == null) return Component.m_237113_(this.itemId);
        Item item = BuiltInRegistries.f_257033_.m_7745_(id);
        if (item == null) return Component.m_237113_(this.itemId);
        return item.m_41466_();
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Fills each "%s" in both fallbacks in order with the matching argument. quoteReplacement
     * stops a dollar sign or backslash in an argument from being read as a group reference. The
     * translation is used only when it is non-null, not the bare key, and not blank. For example,
     * args ["42"] turn "Pomni reputation: %s" into "Pomni reputation: 42".
     */
    private static String tPlain(String key, String en, String ru, String... args) {
        for (int i = 0; i < args.length; i++) {
            en = en.replaceFirst("%s", Matcher.quoteReplacement(args[i]));
            ru = ru.replaceFirst("%s", Matcher.quoteReplacement(args[i]));
        }
        String resolved = I18n.m_118938_(key, (Object[]) args);
        if (resolved != null && !resolved.equals(key) && !resolved.isBlank()) return resolved;
        return isRu() ? ru : en;
    }

    /**
     * Unlike tPlain, a found key comes back as a translatable component rather than a resolved
     * string. A missing key gets the literal English or Russian fallback.
     */
    private static Component t(String key, String en, String ru) {
        String resolved = I18n.m_118938_(key);
        if (!resolved.equals(key)) return Component.m_237115_(key);
        return Component.m_237113_(isRu() ? ru : en);
    }

    private static boolean isRu() {
        String code = Minecraft.m_91087_().m_91102_().m_264236_();
        return code != null && code.toLowerCase(Locale.ROOT).startsWith("ru");
    }
}
