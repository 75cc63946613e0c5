/*
 * Runs at the end of each server tick and, in every level whose key is digital_circus, keeps at
 * most one Caine, Pomni and Jax. For each of them, the first entity in list order is kept, and
 * every extra one gets releaseCircusForcedChunk and then m_146870_. An empty list triggers a spawn
 * near CIRCUS_CENTER, except for Caine while he is banished. Caine also has pending teleports
 * resolved here through a chain of searches that ends in fallbackFeetNearCenter. All the searches
 * rest on findStandingFeetOnColumn and isSafeGround, and the package-level list and near-player
 * helpers are shared with the chat handler.
 */
package net.mcreator.amazingdigitalcircusmod;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.mcreator.amazingdigitalcircusmod.entity.CaineEntity;
import net.mcreator.amazingdigitalcircusmod.entity.JaxEntity;
import net.mcreator.amazingdigitalcircusmod.entity.PomniEntity;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModEntities;
import net.mcreator.amazingdigitalcircusmod.init.JaxEntityRegistry;
import net.mcreator.amazingdigitalcircusmod.init.PomniEntityRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CaineCircusSpawnHandler {
    private static final ResourceLocation CIRCUS_DIMENSION_ID = new ResourceLocation(
            "amazing_digital_circus_mod", "digital_circus");
    /**
     * Anchor for all three spawn columns, for the random self-teleport square and for the
     * last-resort landing column.
     */
    private static final BlockPos CIRCUS_CENTER = new BlockPos(1138, -12, 1015);
    /**
     * Half-extent of the square around {@link #CIRCUS_CENTER} searched for self-teleport spots.
     */
    private static final int SEARCH_RADIUS = 4096;
    /**
     * Random columns tried by findRandomSelfTeleportFeet; unloaded columns still use up an
     * attempt.
     */
    private static final int MAX_POSITION_ATTEMPTS = 64;
    /**
     * How far below the heightmap surface a column is scanned for safe ground.
     */
    private static final int COLUMN_SCAN_DOWN = 64;
    /** How far above the surface a column is scanned when nothing is found below. */
    private static final int COLUMN_SCAN_UP = 32;

    /** Max spacing (blocks, Chebyshev) for chat-summon landing near the player. */
    private static final int NEAR_PLAYER_RADIUS = 8;
    /**
     * Random columns tried around the player before falling back to the player's own position.
     */
    private static final int NEAR_PLAYER_ATTEMPTS = 48;
    /**
     * Минимальный квадрат горизонтального расстояния от Кейна до новой точки прыжка.
     */
    private static final double MIN_SELF_TELEPORT_DIST_SQ = 16.0;
    private static final int FORCED_CHUNK_SEARCH_ATTEMPTS = 24;

    /**
     * Pomni's spawn column is x 1144, z 1019. Jax's zero offsets put Jax on Caine's spawn column.
     */
    private static final int POMNI_SPAWN_DX = 6;
    private static final int POMNI_SPAWN_DZ = 4;
    private static final int JAX_SPAWN_DX = 0;
    private static final int JAX_SPAWN_DZ = 0;

    private CaineCircusSpawnHandler() {
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so the checks run once per tick rather than at both
        // phases.
        if (event.phase != TickEvent.Phase.END)
            return;
        for (ServerLevel level : event.getServer().m_129785_()) {
            if (!isCircusLevel(level))
                continue;
            ensureSingleCaine(level);
            ensureSinglePomni(level);
            ensureSingleJax(level);
        }
    }

    private static boolean isCircusLevel(ServerLevel level) {
        return level.m_46472_().m_135782_().equals(CIRCUS_DIMENSION_ID);
    }

    private static void ensureSingleCaine(ServerLevel level) {
        DigitalCircusWorldData circusData = DigitalCircusWorldData.get(level);
        // While the world data marks Caine banished, every Caine found is removed each tick and
        // none is spawned.
        if (circusData.isCaineBanishedForever()) {
            for (CaineEntity stray : listCaines(level)) {
                stray.releaseCircusForcedChunk(level);
                stray.m_146870_();
            }
            return;
        }
        List<CaineEntity> caines = listCaines(level);
        if (caines.size() > 1) {
            for (int i = 1; i < caines.size(); i++) {
                CaineEntity extra = caines.get(i);
                extra.releaseCircusForcedChunk(level);
                extra.m_146870_();
            }
        }
        // spawnCaine returns null when the created entity is not a CaineEntity; this tick then
        // does nothing more.
        CaineEntity caine = caines.isEmpty() ? spawnCaine(level) : caines.get(0);
        if (caine == null)
            return;

        // The target is only peeked while the landing spot is resolved and is consumed afterwards,
        // so resolveTeleportFeet still sees it. The +0.5 places Caine at the centre of the block
        // column.
        if (caine.isAwaitingTeleportMove()) {
            UUID summonTarget = caine.peekSummonTeleportTarget();
            BlockPos feet = resolveTeleportFeet(level, caine, summonTarget);
            caine.consumeSummonTeleportTarget();
            caine.finishDepartureAndArrive(feet.m_123341_() + 0.5, feet.m_123342_(),
                    feet.m_123343_() + 0.5);
        }
        caine.maintainCircusForcedChunk(level);
    }

    private static void ensureSinglePomni(ServerLevel level) {
        List<PomniEntity> pomnis = listPomnis(level);
        if (pomnis.size() > 1) {
            for (int i = 1; i < pomnis.size(); i++) {
                PomniEntity extra = pomnis.get(i);
                extra.releaseCircusForcedChunk(level);
                extra.m_146870_();
            }
        }
        PomniEntity pomni = pomnis.isEmpty() ? spawnPomni(level) : pomnis.get(0);
        // Same keep-first rule as Caine, with no banish check or teleport handling.
        // maintainCircusForcedChunk runs every tick for the kept entity.
        if (pomni != null)
            pomni.maintainCircusForcedChunk(level);
    }

    private static PomniEntity spawnPomni(ServerLevel level) {
        Entity created = PomniEntityRegistry.POMNI.get().m_20615_(level);
        if (created instanceof PomniEntity pomni) {
            int sx = CIRCUS_CENTER.m_123341_() + POMNI_SPAWN_DX;
            int sz = CIRCUS_CENTER.m_123343_() + POMNI_SPAWN_DZ;
            BlockPos pos;
            // A loaded column gets the heightmap-based spot. Otherwise the fixed fallback position
            // is used without reading any blocks.
            if (isColumnLoaded(level, sx, sz)) {
                pos = findStandingFeetOnColumn(level, sx, sz)
                        .orElse(CIRCUS_CENTER.m_7918_(POMNI_SPAWN_DX, 1, POMNI_SPAWN_DZ));
            } else {
                pos = CIRCUS_CENTER.m_7918_(POMNI_SPAWN_DX, 1, POMNI_SPAWN_DZ);
            }
            pomni.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(),
                    pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
            pomni.m_21530_();
            level.m_7967_(pomni);
            return pomni;
        }
        return null;
    }

    private static void ensureSingleJax(ServerLevel level) {
        List<JaxEntity> jaxes = listJaxes(level);
        if (jaxes.size() > 1) {
            for (int i = 1; i < jaxes.size(); i++) {
                JaxEntity extra = jaxes.get(i);
                extra.releaseCircusForcedChunk(level);
                extra.m_146870_();
            }
        }
        JaxEntity jax = jaxes.isEmpty() ? spawnJax(level) : jaxes.get(0);
        if (jax != null)
            jax.maintainCircusForcedChunk(level);
    }

    private static JaxEntity spawnJax(ServerLevel level) {
        Entity created = JaxEntityRegistry.JAX.get().m_20615_(level);
        if (created instanceof JaxEntity jax) {
            // Both offsets are zero, so Jax uses the same column as Caine's spawn.
            int sx = CIRCUS_CENTER.m_123341_() + JAX_SPAWN_DX;
            int sz = CIRCUS_CENTER.m_123343_() + JAX_SPAWN_DZ;
            BlockPos pos;
            if (isColumnLoaded(level, sx, sz)) {
                pos = findStandingFeetOnColumn(level, sx, sz)
                        .orElse(CIRCUS_CENTER.m_7918_(JAX_SPAWN_DX, 1, JAX_SPAWN_DZ));
            } else {
                pos = CIRCUS_CENTER.m_7918_(JAX_SPAWN_DX, 1, JAX_SPAWN_DZ);
            }
            jax.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(),
                    pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
            jax.m_21530_();
            level.m_7967_(jax);
            return jax;
        }
        return null;
    }

    /**
     * Collects entities in the level's iteration order; ensureSinglePomni keeps index 0, so that
     * order decides which one survives.
     */
    static List<PomniEntity> listPomnis(ServerLevel level) {
        List<PomniEntity> out = new ArrayList<>(2);
        for (Entity e : level.m_8583_()) {
            if (e instanceof PomniEntity p)
                out.add(p);
        }
        return out;
    }

    static List<JaxEntity> listJaxes(ServerLevel level) {
        List<JaxEntity> out = new ArrayList<>(2);
        for (Entity e : level.m_8583_()) {
            if (e instanceof JaxEntity jax)
                out.add(jax);
        }
        return out;
    }

    private static CaineEntity spawnCaine(ServerLevel level) {
        Entity created = AmazingDigitalCircusModModEntities.CAINE.get().m_20615_(level);
        if (created instanceof CaineEntity caine) {
            BlockPos pos;
            if (isColumnLoaded(level, CIRCUS_CENTER.m_123341_(), CIRCUS_CENTER.m_123343_())) {
                pos = findStandingFeetOnColumn(level, CIRCUS_CENTER.m_123341_(), CIRCUS_CENTER.m_123343_())
                        .orElse(CIRCUS_CENTER.m_7494_());
            } else {
                pos = CIRCUS_CENTER.m_7494_();
            }
            caine.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(),
                    pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
            caine.m_21530_();
            level.m_7967_(caine);
            return caine;
        }
        return null;
    }

    /** Within {@link #NEAR_PLAYER_RADIUS} (Chebyshev) of the player's feet. */
    static Optional<BlockPos> findSafeTeleportNearPlayer(ServerLevel level, Player player) {
        BlockPos center = player.m_20183_();
        for (int i = 0; i < NEAR_PLAYER_ATTEMPTS; i++) {
            // A bound of 2 * 8 + 1 = 17 minus the radius of 8 spreads candidates over a 17-wide
            // square centred on the player's column.
            int x = center.m_123341_()
                    + level.f_46441_.m_188503_(2 * NEAR_PLAYER_RADIUS + 1) - NEAR_PLAYER_RADIUS;
            int z = center.m_123343_()
                    + level.f_46441_.m_188503_(2 * NEAR_PLAYER_RADIUS + 1) - NEAR_PLAYER_RADIUS;
            // Unloaded columns return empty here, so they only cost an attempt.
            Optional<BlockPos> feet = findStandingFeetOnColumn(level, x, z);
            if (feet.isPresent())
                return feet;
        }
        // After 48 misses, the player's own position is used if the block beneath it is safe
        // ground. Otherwise the player's column is scanned, which can still come up empty.
        BlockPos belowFeet = center.m_7495_();
        if (isSafeGround(level, belowFeet))
            return Optional.of(center);
        return findStandingFeetOnColumn(level, center.m_123341_(),
                center.m_123343_());
    }

    /**
     * Also used by the chat handler, which picks index 0 just as ensureSingleCaine does.
     */
    static List<CaineEntity> listCaines(ServerLevel level) {
        List<CaineEntity> out = new ArrayList<>(2);
        for (Entity e : level.m_8583_()) {
            if (e instanceof CaineEntity c)
                out.add(c);
        }
        return out;
    }

    private static boolean isColumnLoaded(ServerLevel level, int x, int z) {
        // Every column is probed at CIRCUS_CENTER's Y; only x and z vary.
        return level.m_46749_(new BlockPos(x, CIRCUS_CENTER.m_123342_(), z));
    }

    private static double horizontalDistSqToFeet(CaineEntity caine, BlockPos feet) {
        // Measures from the centre of the feet block. Feet at (10, y, 10) against Caine at x 10.5,
        // z 14.5 give 0 + 16 = 16, which just meets the minimum.
        double fx = feet.m_123341_() + 0.5;
        double fz = feet.m_123343_() + 0.5;
        double dx = fx - caine.m_20185_();
        double dz = fz - caine.m_20189_();
        return dx * dx + dz * dz;
    }

    /**
     * Ищет позицию <b>только</b> внутри уже загруженных чанков (сам чанки не грузит).
     */
    private static Optional<BlockPos> findRandomSelfTeleportFeet(ServerLevel level, CaineEntity caine) {
        for (int i = 0; i < MAX_POSITION_ATTEMPTS; i++) {
            // Candidates span a square 8193 blocks wide (2 * 4096 + 1) around CIRCUS_CENTER. A
            // column must be loaded and its spot at least 4 blocks from Caine.
            int x = CIRCUS_CENTER.m_123341_() + level.f_46441_.m_188503_(2 * SEARCH_RADIUS + 1)
                    - SEARCH_RADIUS;
            int z = CIRCUS_CENTER.m_123343_() + level.f_46441_.m_188503_(2 * SEARCH_RADIUS + 1)
                    - SEARCH_RADIUS;
            if (!isColumnLoaded(level, x, z))
                continue;
            Optional<BlockPos> feet = findStandingFeetOnColumn(level, x, z);
            if (feet.isPresent() && horizontalDistSqToFeet(caine, feet.get()) >= MIN_SELF_TELEPORT_DIST_SQ) {
                return feet;
            }
        }
        return Optional.empty();
    }

    /** Heightmap на колонке, без загрузки чанка. */
    private static Optional<BlockPos> findStandingFeetOnColumn(ServerLevel level, int x, int z) {
        if (!isColumnLoaded(level, x, z)) {
            return Optional.empty();
        }
        // The scan starts one below the heightmap value and is clamped to at least
        // level.m_141937_() + 1. For a heightmap of 70, rows 69 down to 5 are checked first (65
        // rows, fewer near the bottom), then 70 up to 101. The result is always the block above
        // the ground found.
        int surface = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z) - 1;
        surface = Math.max(surface, level.m_141937_() + 1);
        // The loop stops above m_141937_() + 1 because isSafeGround rejects that height and
        // anything below it.
        for (int y = surface; y >= surface - COLUMN_SCAN_DOWN && y > level.m_141937_() + 1; y--) {
            BlockPos ground = new BlockPos(x, y, z);
            if (isSafeGround(level, ground)) {
                return Optional.of(ground.m_7494_());
            }
        }
        // Reached only when nothing below works. Scans upward for at most 32 rows, never above
        // m_151558_() - 3.
        int maxY = Math.min(surface + COLUMN_SCAN_UP, level.m_151558_() - 3);
        for (int y = surface + 1; y <= maxY; y++) {
            BlockPos ground = new BlockPos(x, y, z);
            if (isSafeGround(level, ground)) {
                return Optional.of(ground.m_7494_());
            }
        }
        return Optional.empty();
    }

    /**
     * Финальная точка прыжка Кейна: рядом с призвавшим игроком, если он есть,
     * иначе случайная стоячая позиция в подгруженных чанках.
     */
    private static BlockPos resolveTeleportFeet(ServerLevel level, CaineEntity caine, UUID summonTarget) {
        // With a summon target, the order is: near the player (only if that UUID resolves to a
        // player in this level passing m_6084_), then a random loaded spot, then Caine's own
        // column, which has no minimum distance. Without a target, the order is a random loaded
        // spot, then the loaded ring search.
        Optional<BlockPos> dest = Optional.empty();
        if (summonTarget != null) {
            ServerPlayer sp = level.m_7654_().m_6846_().m_11259_(summonTarget);
            if (sp != null && sp.m_9236_() == level && sp.m_6084_()) {
                dest = findSafeTeleportNearPlayer(level, sp);
            }
            if (dest.isEmpty()) {
                dest = findRandomSelfTeleportFeet(level, caine);
            }
            if (dest.isEmpty()) {
                dest = findStandingFeetOnColumn(level, caine.m_20183_().m_123341_(),
                        caine.m_20183_().m_123343_());
            }
        } else {
            dest = findRandomSelfTeleportFeet(level, caine);
            if (dest.isEmpty()) {
                dest = findFeetByLoadedRingSearch(level, caine);
            }
        }
        // orElseGet keeps the chunk-requesting fallback from running unless every earlier search
        // came up empty.
        return dest.orElseGet(() -> fallbackFeetNearCenter(level, caine));
    }

    /**
     * Поиск расширяющимися кольцами вокруг Кейна — только по уже подгруженным чанкам.
     */
    private static Optional<BlockPos> findFeetByLoadedRingSearch(ServerLevel level,
            CaineEntity caine) {
        int ox = Mth.m_14107_(caine.m_20185_());
        int oz = Mth.m_14107_(caine.m_20189_());
        // Uses 16 rings of radius 12, 24 … 192, with 24 random angles each, for up to 384 probes.
        // Radius 12 at angle 0 probes x = ox + 12, z = oz.
        for (int radius = 12; radius <= 192; radius += 12) {
            for (int step = 0; step < 24; step++) {
                double ang = level.f_46441_.m_188500_() * Math.PI * 2.0;
                int x = ox + Mth.m_14107_(Math.cos(ang) * radius);
                int z = oz + Mth.m_14107_(Math.sin(ang) * radius);
                if (!isColumnLoaded(level, x, z))
                    continue;
                Optional<BlockPos> feet = findStandingFeetOnColumn(level, x, z);
                if (feet.isPresent() && horizontalDistSqToFeet(caine, feet.get()) >= MIN_SELF_TELEPORT_DIST_SQ) {
                    return feet;
                }
            }
        }
        return Optional.empty();
    }

    /**
     * Последний запасной вариант: кольца с подгрузкой чанков, затем точка у центра
     * циркуса по heightmap, затем колонка в 16 блоках от Кейна, иначе его текущая позиция.
     */
    private static BlockPos fallbackFeetNearCenter(ServerLevel level, CaineEntity caine) {
        // The chunk-requesting ring search goes first; the centre column is tried only when it
        // finds nothing.
        Optional<BlockPos> ring = findFeetByRingSearch(level, caine);
        if (ring.isPresent())
            return ring.get();

        int x = CIRCUS_CENTER.m_123341_();
        int z = CIRCUS_CENTER.m_123343_();
        level.m_6325_(SectionPos.m_123171_(x), SectionPos.m_123171_(z));
        if (isColumnLoaded(level, x, z)) {
            // Unlike the other paths, this one skips isSafeGround. Ground Y is the heightmap value
            // minus one, clamped between m_141937_() + 1 and m_151558_() - 4, and the feet go one
            // above it. The spot is still rejected when it lies within 4 blocks of Caine.
            int groundY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z) - 1;
            groundY = Math.max(groundY, level.m_141937_() + 1);
            groundY = Math.min(groundY, level.m_151558_() - 4);
            BlockPos feet = new BlockPos(x, groundY, z).m_7494_();
            if (horizontalDistSqToFeet(caine, feet) >= MIN_SELF_TELEPORT_DIST_SQ) {
                return feet;
            }
        }
        int ox = Mth.m_14107_(caine.m_20185_());
        int oz = Mth.m_14107_(caine.m_20189_());
        // Each axis independently gets +16 or -16, so the probe is one of four diagonal columns.
        // If that column yields nothing, Caine's current block position is returned.
        int nx = ox + (level.f_46441_.m_188499_() ? 16 : -16);
        int nz = oz + (level.f_46441_.m_188499_() ? 16 : -16);
        level.m_6325_(SectionPos.m_123171_(nx), SectionPos.m_123171_(nz));
        Optional<BlockPos> nudge = findStandingFeetOnColumn(level, nx, nz);
        return nudge.orElseGet(caine::m_20183_);
    }

    /**
     * Расширяющиеся кольца вокруг Кейна со случайными направлениями; чанки каждой
     * пробной колонки подгружаются. Первая стоячая и достаточно удалённая позиция побеждает.
     */
    private static Optional<BlockPos> findFeetByRingSearch(ServerLevel level, CaineEntity caine) {
        int ox = Mth.m_14107_(caine.m_20185_());
        int oz = Mth.m_14107_(caine.m_20189_());
        // Uses 32 rings with radii 8 to 256 in steps of 8, with 16 angles each, for up to 512
        // probes. Each probe requests its chunk through m_6325_ before the column is read.
        for (int radius = 8; radius <= 256; radius += 8) {
            for (int step = 0; step < 16; step++) {
                double ang = level.f_46441_.m_188500_() * Math.PI * 2.0;
                int x = ox + Mth.m_14107_(Math.cos(ang) * radius);
                int z = oz + Mth.m_14107_(Math.sin(ang) * radius);
                level.m_6325_(SectionPos.m_123171_(x), SectionPos.m_123171_(z));
                Optional<BlockPos> feet = findStandingFeetOnColumn(level, x, z);
                if (feet.isPresent() && horizontalDistSqToFeet(caine, feet.get()) >= MIN_SELF_TELEPORT_DIST_SQ) {
                    return feet;
                }
            }
        }
        return Optional.empty();
    }

    private static boolean isSafeGround(ServerLevel level, BlockPos groundPos) {
        // Ground too close to either vertical limit is rejected before any block is read.
        if (groundPos.m_123342_() <= level.m_141937_() + 1 || groundPos.m_123342_() >= level.m_151558_() - 3)
            return false;

        BlockState ground = level.m_8055_(groundPos);
        BlockPos feetPos = groundPos.m_7494_();
        BlockPos headPos = feetPos.m_7494_();

        // The ground must pass m_60783_ for its UP face, and the feet and head blocks above it
        // must both have shapes that pass m_83281_. The first failing check rejects the spot.
        if (!ground.m_60783_(level, groundPos, Direction.UP))
            return false;
        if (!level.m_8055_(feetPos).m_60812_(level, feetPos).m_83281_())
            return false;
        if (!level.m_8055_(headPos).m_60812_(level, headPos).m_83281_())
            return false;
        return true;
    }

}
