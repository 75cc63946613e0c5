/*
 * Keeps a client-side distraction countdown, draws it above the hotbar, and opens the final prompt
 * screen for a given stage. updateTimer sets the shared static flag and tick count. onClientTick
 * counts down once at the end of each client tick, and onOverlay reads both values to draw minutes
 * and seconds while the flag is set.
 */
package net.mcreator.amazingdigitalcircusmod.client;

import java.util.Locale;

import net.mcreator.amazingdigitalcircusmod.client.gui.PomniFinalPromptScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "amazing_digital_circus_mod",
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public final class PomniFinalClient {

    private static boolean timerActive = false;
    private static int timerTicksLeft = 0;

    private PomniFinalClient() {}

    public static void openPrompt(byte stage) {
        Minecraft.m_91087_().m_91152_(new PomniFinalPromptScreen(stage));
    }

    public static void updateTimer(boolean active, int ticksLeft) {
        timerActive = active;
        // Negative counts are clamped to 0, so an active timer given -5 shows 0:00 and switches
        // off on the next tick.
        timerTicksLeft = Math.max(0, ticksLeft);
    }

    public static boolean isDistractionTimerActive() {
        return timerActive;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!timerActive) return;

        // The flag clears one tick after the count reaches zero, so a start of 2 stays active for
        // three ticks: 2 to 1, 1 to 0, then off.
        if (timerTicksLeft > 0) {
            timerTicksLeft--;
        } else {
            timerActive = false;
        }
    }

    @SubscribeEvent
    public static void onOverlay(RenderGuiOverlayEvent.Post event) {
        if (!timerActive) return;
        // Draws once per frame, right after the hotbar overlay, rather than after every overlay.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) return;

        Minecraft mc = Minecraft.m_91087_();
        // Assumes 20 ticks per second and truncates: 1250 ticks gives 62 seconds, shown as "1:02".
        int sec = timerTicksLeft / 20;
        int mm = sec / 60;
        int ss = sec % 60;

        String prefix = isRu() ? "Время отвлечения: " : "Distraction time: ";
        String text = prefix + String.format("%d:%02d", mm, ss);

        int x = (event.getWindow().m_85445_() - mc.f_91062_.m_92895_(text)) / 2;
        int y = event.getWindow().m_85446_() - 48;

        event.getGuiGraphics().m_280614_(mc.f_91062_, Component.m_237113_(text), x, y, 0xFFFFD58C, true);
    }

    private static boolean isRu() {
        String code = Minecraft.m_91087_().m_91102_().m_264236_();
        return code != null && code.toLowerCase(Locale.ROOT).startsWith("ru");
    }
}
