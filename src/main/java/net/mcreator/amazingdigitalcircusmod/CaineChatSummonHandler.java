/*
 * Listens to server chat and acts only for players in the digital_circus dimension, where an exact
 * trimmed message becomes a call. A Caine word makes the first Caine from
 * CaineCircusSpawnHandler.listCaines start a summon teleport to the player. A Jax word makes the
 * first Jax answer at a landing spot near the player. Matching ignores case and surrounding
 * whitespace but not extra words, so "caine please" does nothing.
 */
package net.mcreator.amazingdigitalcircusmod;

import java.util.List;

import net.mcreator.amazingdigitalcircusmod.entity.CaineEntity;
import net.mcreator.amazingdigitalcircusmod.entity.JaxEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * In the circus dimension only: exact chat "caine" / "кейн" (trimmed, case-insensitive)
 * summons Caine to that player; "jax" / "джекс" calls Jax near that player.
 */
@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CaineChatSummonHandler {
    private static final ResourceLocation CIRCUS_DIMENSION_ID = new ResourceLocation(
            "amazing_digital_circus_mod", "digital_circus");

    private CaineChatSummonHandler() {
    }

    @SubscribeEvent
    public static void onServerChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        ServerLevel level = player.m_284548_();
        if (!level.m_46472_().m_135782_().equals(CIRCUS_DIMENSION_ID))
            return;
        String text = event.getRawText();
        // A Caine word always ends handling here, even when no Caine exists, so it is never also
        // tested as a Jax word.
        if (isCaineSummonMessage(text)) {
            List<CaineEntity> caines = CaineCircusSpawnHandler.listCaines(level);
            if (!caines.isEmpty())
                caines.get(0).startSummonTeleportTo(player);
            return;
        }
        if (!isJaxSummonMessage(text))
            return;
        List<JaxEntity> jaxes = CaineCircusSpawnHandler.listJaxes(level);
        if (jaxes.isEmpty())
            return;
        // When no safe spot is found near the player, Jax is sent to the player's own block
        // position.
        BlockPos feet = CaineCircusSpawnHandler.findSafeTeleportNearPlayer(level, player)
                .orElse(player.m_20183_());
        jaxes.get(0).answerCallAt(feet, player.m_146908_());
    }

    private static boolean isCaineSummonMessage(String raw) {
        // Null text counts as no match rather than throwing.
        if (raw == null)
            return false;
        String t = raw.trim();
        return t.equalsIgnoreCase("caine")
                || t.equalsIgnoreCase("кейн");
    }

    private static boolean isJaxSummonMessage(String raw) {
        if (raw == null)
            return false;
        String t = raw.trim();
        return t.equalsIgnoreCase("jax")
                || t.equalsIgnoreCase("джекс");
    }
}
