/*
 * Drives the circus residents through the host tick by tick. A VR helmet carries the player to the
 * arrival point. The circus keeps exactly one Caine, Pomni and Jax, each standing on ground in a
 * forced chunk. Caine teleports on a cooldown through tp1 and tp2, and chat lines naming Caine or
 * Jax bring them next to the player.
 */
package net.mcreator.amazingdigitalcircusmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import net.mcreator.amazingdigitalcircusmod.entity.CaineEntity;
import net.mcreator.amazingdigitalcircusmod.entity.JaxEntity;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModEntities;
import net.mcreator.amazingdigitalcircusmod.init.JaxEntityRegistry;
import net.mcreator.amazingdigitalcircusmod.init.PomniEntityRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import standin.Host;

/** J2 to J5: into the circus, its three residents, Caine's teleports and the chat summons. */
class CircusResidentsTest extends HostTestBase {
	/** Ticks until the condition holds; fails after {@code max}. */
	private static int ticksUntil(BooleanSupplier condition, int max) {
		// Counts from 1, so the result is how many ticks passed before the condition first held; a
		// condition already true still costs one tick.
		for (int t = 1; t <= max; t++) {
			Host.tick();
			if (condition.getAsBoolean())
				return t;
		}
		throw new AssertionError("not within " + max + " ticks");
	}

	private CaineEntity caine() {
		// Takes the first Caine listed in the circus, failing with an index error if there is
		// none.
		return CaineCircusSpawnHandler.listCaines(circus()).get(0);
	}

	private JaxEntity jax() {
		return CaineCircusSpawnHandler.listJaxes(circus()).get(0);
	}

	/** Feet on a sturdy block with room for feet and head. */
	private void assertStandsOnGround(Entity e) {
		BlockPos feet = e.m_20183_();
		// The block under the feet must be exactly f_50500_, and the feet and head blocks must
		// both be air.
		assertEquals(Blocks.f_50500_, circus().m_8055_(feet.m_7495_()).m_60734_(), "ground under " + feet);
		assertTrue(circus().m_8055_(feet).m_60795_() && circus().m_8055_(feet.m_7494_()).m_60795_(), "room at " + feet);
	}

	private static double horizontal(Vec3 a, Vec3 b) {
		// Chebyshev distance on x and z only, ignoring height: from (0, 0) to (3, 7) it is 7.
		return Math.max(Math.abs(a.f_82479_ - b.f_82479_), Math.abs(a.f_82481_ - b.f_82481_));
	}

	/** The player puts the helmet on and arrives at the circus arrival point. */
	private void enterCircus() {
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.VR.get()));
		Host.tick();
	}

	/** The player says the line in chat; Caine departs (tp1) and arrives (tp2). */
	private void callCaine(String line) {
		Host.chat(line);
		// tp1 must show right after the chat line with no tick in between; the wait then allows up
		// to 100 ticks for tp2.
		assertEquals("tp1", caine().getSyncedAnimation());
		ticksUntil(() -> "tp2".equals(caine().getSyncedAnimation()), 100);
	}

	@Test
	void vrHelmetTakesThePlayerIntoTheCircus() {
		enterCircus();
		assertEquals(DigitalCircusDimension.LEVEL_KEY, player.m_9236_().m_46472_());
		// The arrival block 1138, -12, 1015, centred on x and z; a squared distance of zero means
		// an exact match.
		assertEquals(0, player.m_20182_().m_82557_(new Vec3(1138.5, -12, 1015.5)));
		assertTrue(player.m_6844_(EquipmentSlot.HEAD).m_41619_());
		Minecraft mc = Minecraft.m_91087_();
		// The client level and client player follow the server player to the same level and
		// position.
		assertEquals(DigitalCircusDimension.LEVEL_KEY, mc.f_91073_.m_46472_());
		assertEquals(0, mc.f_91074_.m_20182_().m_82557_(player.m_20182_()));
	}

	@Test
	void circusKeepsOneOfEachResidentInForcedChunks() {
		ServerLevel circus = circus();
		floor(circus, 1138, -13, 1015, 20);
		Host.tick();
		Entity[] residents = {caine(), jax(), CaineCircusSpawnHandler.listPomnis(circus).get(0)};
		for (Entity resident : residents) {
			assertStandsOnGround(resident);
			assertTrue(horizontal(resident.m_20182_(), new Vec3(1138.5, 0, 1015.5)) <= 8, "near the center");
		}
		for (EntityType<?> type : new EntityType<?>[]{AmazingDigitalCircusModModEntities.CAINE.get(), PomniEntityRegistry.POMNI.get(), JaxEntityRegistry.JAX.get()}) {
			// A second entity of each type is added, and the next ticks must remove these
			// duplicates.
			Entity extra = type.m_20615_(circus);
			extra.m_6034_(1150.5, -12, 1030.5);
			circus.m_7967_(extra);
		}
		ChunkPos center = residents[0].m_146902_();
		// Each resident goes to its own chunk, (70, 62), (72, 62) and (71, 64), all apart from the
		// centre chunk (71, 63), so three forced chunks means one per resident.
		residents[0].m_6034_(1120.5, -12, 1000.5);
		residents[1].m_6034_(1155.5, -12, 1000.5);
		residents[2].m_6034_(1140.5, -12, 1030.5);
		Host.tick(2);
		assertEquals(1, CaineCircusSpawnHandler.listCaines(circus).size());
		assertEquals(1, CaineCircusSpawnHandler.listPomnis(circus).size());
		assertEquals(1, CaineCircusSpawnHandler.listJaxes(circus).size());
		assertEquals(3, circus.getForcedChunks().size());
		for (Entity resident : residents)
			assertTrue(resident.m_6084_() && circus.getForcedChunks().contains(resident.m_146902_()), "alive, chunk forced");
		assertFalse(circus.getForcedChunks().contains(center));
	}

	@Test
	void caineTeleportsHimselfAfterHisCooldown() {
		floor(circus(), 1138, -13, 1015, 20);
		Host.tick();
		CaineEntity caine = caine();
		Vec3 from = caine.m_20182_();
		int cooldown = ticksUntil(() -> "tp1".equals(caine.getSyncedAnimation()), 600);
		// Caine must idle at least 200 ticks, and at most 600, before starting tp1.
		assertTrue(cooldown >= 200, "cooldown " + cooldown);
		int departure = ticksUntil(() -> !"tp1".equals(caine.getSyncedAnimation()), 100);
		// He leaves tp1 only after its full duration and lands with tp2 at least 4 blocks away
		// horizontally, on ground.
		assertTrue(departure > CaineAnimationDurations.tp1Ticks(), "tp1 played through");
		assertEquals("tp2", caine.getSyncedAnimation());
		assertTrue(horizontal(from, caine.m_20182_()) >= 4, "moved from " + from + " to " + caine.m_20182_());
		assertStandsOnGround(caine);
		assertTrue(circus().m_46749_(caine.m_20183_()));
		assertTrue(ticksUntil(() -> !"tp2".equals(caine.getSyncedAnimation()), 100) > CaineAnimationDurations.tp2Ticks());
		// A new cooldown follows the end of tp2 before the next tp1.
		assertTrue(ticksUntil(() -> "tp1".equals(caine.getSyncedAnimation()), 601) >= 199, "cooldown starts again");
	}

	@Test
	void chatSummonsCaineAndJaxToThePlayer() {
		floor(circus(), 1138, -13, 1015, 30);
		enterCircus();
		player.m_7678_(1155.5, -12, 1035.5, 90, 0);
		// Mixed case and surrounding spaces still count as the name.
		callCaine("  CaInE ");
		assertTrue(horizontal(caine().m_20182_(), player.m_20182_()) <= 8.5, "Caine at " + caine().m_20182_());
		assertStandsOnGround(caine());

		// The Cyrillic spelling of Jax also summons him, and he takes the player's yaw of 90.
		Host.chat("ДЖЕКС");
		assertTrue(horizontal(jax().m_20182_(), player.m_20182_()) <= 8.5, "Jax at " + jax().m_20182_());
		assertStandsOnGround(jax());
		assertEquals(90, jax().m_146908_());
	}

	@Test
	void summonsLandOnlyOnSturdyGroundWithRoomForFeetAndHead() {
		ServerLevel circus = circus();
		enterCircus();
		for (int dx = -8; dx <= 8; dx++)
			for (int dz = -8; dz <= 8; dz++) {
				// kind cycles over the grid: (dx, dz) = (1, 0) gives 1, (0, 1) gives 2, (1, 1)
				// gives 3 and (2, 1) gives 0. Kind 0 columns get a different ground block, kinds 1
				// and 2 get a block at feet height and kind 3 at head height, so only the centre
				// column passes assertStandsOnGround.
				int kind = Math.floorMod(dx + 2 * dz, 4);
				BlockPos column = new BlockPos(1300 + dx, -13, 1300 + dz);
				circus.m_7731_(column, (kind == 0 ? Blocks.f_50087_ : Blocks.f_50500_).m_49966_(), 3);
				if (kind > 0 && (dx != 0 || dz != 0))
					circus.m_7731_(column.m_7918_(0, kind == 3 ? 2 : 1, 0), (kind == 1 ? Blocks.f_50672_ : Blocks.f_50087_).m_49966_(), 3);
			}
		// The centre, skipped when obstacles were placed, gets the proper ground block, which
		// makes it the only valid landing spot in the grid.
		circus.m_7731_(new BlockPos(1300, -13, 1300), Blocks.f_50500_.m_49966_(), 3);
		player.m_7678_(1300.5, -12, 1300.5, 45, 0);
		Host.chat("jax");
		assertEquals(new BlockPos(1300, -12, 1300), jax().m_20183_());
	}

	@Test
	void summonsFallBackWhenNoGroundIsNearThePlayer() {
		floor(circus(), 1138, -13, 1015, 20);
		enterCircus();
		// No floor was laid near 1300, 1300, so Jax falls back to the player's own block and yaw,
		// while Caine still ends on ground.
		player.m_7678_(1300.5, -12, 1300.5, 45, 0);
		Host.chat("jax");
		assertEquals(new BlockPos(1300, -12, 1300), jax().m_20183_());
		assertEquals(45, jax().m_146908_());
		callCaine("caine");
		assertStandsOnGround(caine());
	}

	@Test
	void otherLinesOrOtherLevelsSummonNobody() {
		floor(circus(), 1138, -13, 1015, 20);
		Host.tick();
		Vec3 jaxAt = jax().m_20182_();
		ServerLevel overworld = server.m_129880_(Level.f_46428_);
		// Residents in the overworld must ignore the same names.
		JaxEntity otherJax = JaxEntityRegistry.JAX.get().m_20615_(overworld);
		otherJax.m_6034_(20.5, 64, 20.5);
		overworld.m_7967_(otherJax);
		CaineEntity otherCaine = AmazingDigitalCircusModModEntities.CAINE.get().m_20615_(overworld);
		overworld.m_7967_(otherCaine);
		Host.chat("caine");
		Host.chat("jax");
		Host.tick();
		assertFalse("tp1".equals(otherCaine.getSyncedAnimation()));
		assertEquals(new BlockPos(20, 64, 20), otherJax.m_20183_());
		enterCircus();
		player.m_7678_(1150.5, -12, 1030.5, 45, 0);
		// Extra words, a longer name, the Cyrillic name with punctuation and a leading slash all
		// fail to match, so Caine does not start tp1 and Jax does not move.
		for (String line : new String[]{"caine please", "jaxx", "кейн!", "/jax"})
			Host.chat(line);
		Host.tick();
		assertFalse("tp1".equals(caine().getSyncedAnimation()));
		assertEquals(0, jax().m_20182_().m_82557_(jaxAt));
	}

	@Test
	void banishedCaineLeavesHisChunkAndStaysGone() {
		ServerLevel circus = circus();
		floor(circus, 1138, -13, 1015, 10);
		floor(circus, 1200, -13, 1100, 3);
		enterCircus();
		player.m_7678_(1200.5, -12, 1100.5, 0, 0);
		callCaine("caine");
		// Caine now stands near the player at 1200, 1100, in a chunk the circus forces.
		ChunkPos caineChunk = caine().m_146902_();
		assertTrue(circus.getForcedChunks().contains(caineChunk));

		// Once banished, Caine is gone within a tick and his chunk is released; neither chat nor
		// 100 ticks brings him back, while Jax and Pomni stay.
		DigitalCircusWorldData.get(circus).setCaineBanishedForever();
		Host.tick();
		assertTrue(CaineCircusSpawnHandler.listCaines(circus).isEmpty());
		assertFalse(circus.getForcedChunks().contains(caineChunk));
		Host.chat("caine");
		Host.tick(100);
		assertTrue(CaineCircusSpawnHandler.listCaines(circus).isEmpty());
		assertEquals(1, CaineCircusSpawnHandler.listJaxes(circus).size());
		assertEquals(1, CaineCircusSpawnHandler.listPomnis(circus).size());
	}
}
