/*
 * Exercises the exit door. Looking toward the circus arrival block from within range brings one
 * door there, facing the player. Looking away starts a despawn that removes it, and standing on
 * the spot removes it at once. Opening it plays open and, after 20 ticks, moves the player to the
 * exit dimension, whose door sends the player on to the overworld; that dimension uses grey-void
 * sky effects.
 */
package net.mcreator.amazingdigitalcircusmod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.amazingdigitalcircusmod.client.ExitVoidSkyEffects;
import net.mcreator.amazingdigitalcircusmod.entity.ExitdoorEntity;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib.core.animation.RawAnimation;
import standin.Host;

/** J6, J7, J18: the exit door that appears by gaze, its way to the exit dimension and back, and that dimension's look. */
class ExitDoorTest extends HostTestBase {
	/**
	 * The circus arrival block, where the door appears.
	 */
	private static final BlockPos SPOT = new BlockPos(1138, -12, 1015);

	/** Puts the player in the circus at (x, y, z) with the given yaw; yaw -90 faces east, towards the spot. */
	private void stand(double x, double y, double z, float yaw) {
		player.m_8999_(circus(), x, y, z, yaw, 0);
	}

	private static void assertAt(Vec3 expected, Vec3 actual) {
		// The squared distance must be within 1e-9, so both points must coincide.
		assertEquals(0, expected.m_82557_(actual), 1e-9, actual.toString());
	}

	/** Renders the door and names the clip its controller plays. */
	private static String playing(ExitdoorEntity door) {
		Host.render(door);
		// Reads the clip after rendering, from the controller named procedure; null when nothing
		// plays.
		RawAnimation clip = door.getAnimatableInstanceCache().getManager().getAnimationControllers().get("procedure").getCurrentRawAnimation();
		return clip == null ? null : clip.getAnimationStages().get(0).animationName();
	}

	private List<ExitdoorEntity> doors(ServerLevel level, BlockPos around) {
		// Any door within 8 blocks of the given block on every axis.
		return level.m_45976_(ExitdoorEntity.class, new AABB(around).m_82400_(8));
	}

	private ExitdoorEntity lookForDoor() {
		// Eight blocks west of the spot, facing east; one tick must then yield exactly one door.
		stand(1130.5, -12, 1015.5, -90);
		Host.tick();
		List<ExitdoorEntity> doors = doors(circus(), SPOT);
		assertEquals(1, doors.size());
		return doors.get(0);
	}

	@Test
	void gazeShowsTheDoorLookingAwayDespawnsItStandingOnTheSpotRemovesIt() {
		ExitdoorEntity door = lookForDoor();
		assertAt(new Vec3(1138.5, -12, 1015.5), door.m_20182_());
		assertEquals(90.0F, door.m_146908_());

		player.m_146922_(90);
		Host.tick();
		// Despawn starts on the first tick spent looking away; after 9 more ticks the door is
		// still alive, and the next tick removes it.
		assertEquals("despawn", door.getSyncedAnimation());
		Host.tick(9);
		assertTrue(door.m_6084_());
		Host.tick();
		assertFalse(door.m_6084_());
		assertTrue(doors(circus(), SPOT).isEmpty());

		door = lookForDoor();
		// Teleporting with evenIfInCircus true puts the player on the spot, which removes the door
		// within a tick.
		DigitalCircusWorldSetup.teleportPlayerToDigitalCircus(player, true);
		Host.tick();
		assertFalse(door.m_6084_());
		assertTrue(doors(circus(), SPOT).isEmpty());
	}

	@Test
	void noDoorOutOfTheViewConeBeyond256BlocksOrBehindAWall() {
		// Yaw 0 faces south, away from the spot; each case allows three ticks for a door to
		// appear.
		stand(1130.5, -12, 1015.5, 0);
		Host.tick(3);
		assertTrue(doors(circus(), SPOT).isEmpty(), "looking south");
		stand(1138.5 - 300, -12, 1015.5, -90);
		Host.tick(3);
		assertTrue(doors(circus(), SPOT).isEmpty(), "300 blocks away");
		// A wall at x 1134, between the player at 1130.5 and the spot at 1138, spanning y -16 to
		// -6 and z 1011 to 1020.
		for (int y = -16; y <= -6; y++)
			for (int z = 1011; z <= 1020; z++)
				circus().m_7731_(new BlockPos(1134, y, z), Blocks.f_50500_.m_49966_(), 3);
		stand(1130.5, -12, 1015.5, -90);
		Host.tick(3);
		assertTrue(doors(circus(), SPOT).isEmpty(), "behind a wall");
	}

	@Test
	void aSecondDoorNeverAppearsAndLookingBackKeepsTheDoor() {
		ExitdoorEntity door = lookForDoor();
		Host.tick(40);
		assertEquals(List.of(door), doors(circus(), SPOT));

		// A second door placed one block off the spot is removed on the next tick, and the first
		// one stays.
		ExitdoorEntity extra = AmazingDigitalCircusModModEntities.EXITDOOR.get().m_20615_(circus());
		extra.m_7678_(1138.5, -12, 1016.5, 0, 0);
		circus().m_7967_(extra);
		Host.tick();
		assertEquals(List.of(door), doors(circus(), SPOT));

		// Looking away for five ticks and then back for twenty must not remove the door; the last
		// look away starts a fresh delay.
		player.m_146922_(90);
		Host.tick(5);
		player.m_146922_(-90);
		Host.tick(20);
		assertEquals(List.of(door), doors(circus(), SPOT));
		player.m_146922_(90);
		Host.tick(10);
		assertTrue(door.m_6084_(), "looking back restarts the despawn delay");
	}

	@Test
	void theDoorLeadsToTheExitDimensionAndItsDoorLeadsHome() {
		// A door away from the spot does nothing when used: no clip plays, and the player is still
		// in the circus after 25 ticks.
		ExitdoorEntity elsewhere = AmazingDigitalCircusModModEntities.EXITDOOR.get().m_20615_(circus());
		elsewhere.m_7678_(1100.5, -12, 1015.5, 0, 0);
		circus().m_7967_(elsewhere);
		stand(1102.5, -12, 1015.5, 90);
		Host.interact(elsewhere);
		Host.tick(25);
		assertNull(playing(elsewhere));
		assertSame(circus(), player.m_9236_());

		ExitdoorEntity door = lookForDoor();
		Host.interact(door);
		assertEquals("open", playing(door));
		// The player is still in the circus after 19 ticks and is in the exit dimension on the
		// 20th.
		Host.tick(19);
		assertSame(circus(), player.m_9236_());
		Host.tick();
		ServerLevel exit = server.m_129880_(ExitDimension.LEVEL_KEY);
		assertSame(exit, player.m_9236_());
		assertAt(Vec3.m_82539_(ExitDimension.ARRIVAL), player.m_20182_());
		assertEquals(ExitDimension.LEVEL_KEY, Minecraft.m_91087_().f_91073_.m_46472_());
		// The exit dimension's arrival block has a non-air block beneath it, and exactly one door
		// stands near it.
		assertFalse(exit.m_8055_(ExitDimension.ARRIVAL.m_7495_()).m_60795_());
		List<ExitdoorEntity> back = doors(exit, ExitDimension.ARRIVAL);
		assertEquals(1, back.size());

		Host.interact(back.get(0));
		ServerLevel overworld = server.m_129880_(Level.f_46428_);
		assertSame(overworld, player.m_9236_());
		// The return door moves the player at once, with no tick, to the overworld position
		// m_220360_ returns.
		assertAt(Vec3.m_82539_(overworld.m_220360_()), player.m_20182_());
	}

	@Test
	void theExitDimensionLooksLikeAGreyVoid() {
		player.m_8999_(server.m_129880_(ExitDimension.LEVEL_KEY), 0.5, 65, 0.5, 0, 0);
		Host.tick();
		DimensionSpecialEffects effects = Minecraft.m_91087_().f_91073_.m_104583_();
		assertInstanceOf(ExitVoidSkyEffects.class, effects);
		assertSame(Host.SKY_EFFECTS.get(new ResourceLocation("amazing_digital_circus_mod", "exit_void")), effects);
		// The fog is a uniform 0.95 grey; the other checks pin the effects' answers: true for any
		// position given to m_5781_, null from m_7518_, sky type NONE and NaN from m_108871_.
		assertArrayEquals(new float[]{0.95F, 0.95F, 0.95F}, Host.frame().fogColor());
		assertTrue(effects.m_5781_(0, 0) && effects.m_5781_(-5000, 12345));
		assertNull(effects.m_7518_(0.5F, 1.0F));
		assertEquals(DimensionSpecialEffects.SkyType.NONE, effects.m_108882_());
		assertTrue(Float.isNaN(effects.m_108871_()));
	}
}
