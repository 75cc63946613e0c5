/*
 * Checks the mod's rules in its three guarded levels. A plain Mob subclass is refused both by
 * natural spawning and by direct adding, while the mod's own four types join. A survival player
 * there can neither break, place nor use items that create entities. Creative players may, and so
 * may everyone once Caine is banished. edit() reports whether breaking and placing worked and how
 * many of 14 clicks went through.
 */
package net.mcreator.amazingdigitalcircusmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModEntities;
import net.mcreator.amazingdigitalcircusmod.init.JaxEntityRegistry;
import net.mcreator.amazingdigitalcircusmod.init.PomniEntityRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

/** J8 (no vanilla mobs) and J9 (build protection) in the circus, the exit dimension and the backstage. */
class CircusRulesTest extends HostTestBase {
	/** A vanilla mob, as far as the mod can tell. */
	static final class Stray extends Mob {
		Stray(EntityType<? extends Mob> type, Level level) {
			super(type, level);
		}
	}

	static final EntityType<Stray> STRAY = EntityType.Builder.<Stray>m_20704_(Stray::new, MobCategory.MONSTER).m_20712_("stray");
	static final List<ResourceKey<Level>> GUARDED = List.of(DigitalCircusDimension.LEVEL_KEY, ExitDimension.LEVEL_KEY, JaxBackstageDimension.LEVEL_KEY);
	/**
	 * Seven items, each clicked twice in edit, so 14 is the count when nothing is refused.
	 */
	static final List<String> ENTITY_ITEMS = List.of("pig_spawn_egg", "oak_boat", "minecart", "armor_stand", "end_crystal", "painting", "pufferfish_bucket");
	/**
	 * Two blocks east of the arrival point, at the same height.
	 */
	static final BlockPos POS = new BlockPos(1140, -12, 1015);

	private static int count(ServerLevel level, EntityType<?> type) {
		int n = 0;
		for (Entity e : level.m_8583_())
			n += e.m_6095_() == type ? 1 : 0;
		return n;
	}

	private void goTo(ResourceKey<Level> key) {
		// The player arrives at the same coordinates in every level, so POS is near them in each.
		player.m_8999_(server.m_129880_(key), 1138.5, -12, 1015.5, 0, 0);
		Host.tick();
	}

	private void hold(String id, int count) {
		// Overwrites the stack at index f_35977_, so each hold replaces the previous item instead
		// of adding to it.
		player.m_150109_().f_35974_.set(player.m_150109_().f_35977_, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count));
	}

	/** Breaks a block, places one, right-clicks (air, block) with each entity item: whether it broke, placed, how many clicks went through. */
	private List<Object> edit() {
		ServerLevel level = player.m_284548_();
		// The block is set first so that breaking has something to act on.
		level.m_7731_(POS, Blocks.f_50500_.m_49966_(), 3);
		boolean broke = Host.breakBlock(POS);
		hold("purple_concrete", 5);
		boolean placed = Host.placeBlock(POS.m_7494_(), Blocks.f_50500_.m_49966_());
		// A reported placement must match what is actually above POS.
		assertEquals(placed, !level.m_8055_(POS.m_7494_()).m_60795_());
		int used = 0;
		for (String id : ENTITY_ITEMS) {
			hold(id, 1);
			// One click is a use in the air and one is a click on POS; a canceled event counts
			// zero.
			used += (Host.useItem().isCanceled() ? 0 : 1) + (Host.rightClickBlock(POS).isCanceled() ? 0 : 1);
		}
		return List.of(broke, placed, used);
	}

	@Test
	void noNaturalSpawnsNorVanillaMobsInTheModsDimensionsButItsOwnMobsJoin() {
		List<EntityType<?>> own = List.of(AmazingDigitalCircusModModEntities.CAINE.get(), PomniEntityRegistry.POMNI.get(), JaxEntityRegistry.JAX.get(),
				AmazingDigitalCircusModModEntities.EXITDOOR.get());
		for (ResourceKey<Level> key : GUARDED) {
			ServerLevel level = server.m_129880_(key);
			// Each level gets one natural spawn and one direct add of a Stray and of each own
			// type; no Stray stays, and each own type ends with exactly one entity despite two
			// attempts.
			Host.naturalSpawn(level, STRAY.m_20615_(level));
			level.m_7967_(STRAY.m_20615_(level));
			assertEquals(0, count(level, STRAY), key.toString());
			for (EntityType<?> type : own) {
				Host.naturalSpawn(level, (Mob) type.m_20615_(level));
				level.m_7967_(type.m_20615_(level));
			}
			for (EntityType<?> type : own)
				assertEquals(1, count(level, type), key + " " + type);
		}
		ServerLevel overworld = server.m_129880_(Level.f_46428_);
		Host.naturalSpawn(overworld, STRAY.m_20615_(overworld));
		overworld.m_7967_(STRAY.m_20615_(overworld));
		// The overworld keeps both Strays, so the rule covers only the guarded levels.
		assertEquals(2, count(overworld, STRAY));
	}

	@Test
	void aSurvivalPlayerCannotBuildInTheModsDimensions() {
		for (ResourceKey<Level> key : GUARDED) {
			goTo(key);
			assertEquals(List.of(false, false, 0), edit(), key.toString());
		}
	}

	@Test
	void creativePlayersAlwaysAndEveryoneAfterTheBanishmentMayEdit() {
		assertEquals(List.of(true, true, 14), edit(), "overworld");
		goTo(ExitDimension.LEVEL_KEY);
		// This test treats setting f_35937_ on the abilities as creative; the flag is cleared
		// again before the backstage check.
		player.m_150110_().f_35937_ = true;
		assertEquals(List.of(true, true, 14), edit(), "creative");
		player.m_150110_().f_35937_ = false;
		goTo(JaxBackstageDimension.LEVEL_KEY);
		ServerLevel backstage = player.m_284548_();
		BlockEvent.EntityPlaceEvent byMob = new BlockEvent.EntityPlaceEvent(backstage, POS, Blocks.f_50500_.m_49966_(), STRAY.m_20615_(backstage));
		// post returns true when the event ends canceled, so a mob's placement is refused before
		// the banishment.
		assertTrue(MinecraftForge.EVENT_BUS.post(byMob), "a mob's placement");
		DigitalCircusWorldData.get(circus()).setCaineBanishedForever();
		assertEquals(List.of(true, true, 14), edit(), "banished");
		// Cleared by hand because the earlier post left the event canceled.
		byMob.setCanceled(false);
		assertFalse(MinecraftForge.EVENT_BUS.post(byMob), "a mob's placement, banished");
	}

	@Test
	void aRefusedPlacementLeavesTheHeldStackAsItWas() {
		goTo(DigitalCircusDimension.LEVEL_KEY);
		hold("purple_concrete", 5);
		// Placement in the circus fails, and all five blocks stay in the inventory, counted across
		// all slots.
		assertFalse(Host.placeBlock(POS, Blocks.f_50500_.m_49966_()));
		assertTrue(circus().m_8055_(POS).m_60795_());
		int held = 0;
		for (ItemStack stack : player.m_150109_().f_35974_)
			held += stack.m_150930_(Blocks.f_50500_.m_5456_()) ? stack.m_41613_() : 0;
		assertEquals(5, held);
	}
}
