/*
 * Checks the client side of the mod's GeckoLib art. Each mod entity type, the computer block
 * entity and the computer item must have a GeckoLib renderer registered with Host. Each renderer's
 * model must name texture, geometry and animation files found on the classpath, and drawing each
 * object must succeed. The second test walks Caine through his states and reads which clip his
 * movement and procedure controllers play after each render.
 */
package net.mcreator.amazingdigitalcircusmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.amazingdigitalcircusmod.block.display.ComputerDisplayItem;
import net.mcreator.amazingdigitalcircusmod.block.entity.ComputerTileEntity;
import net.mcreator.amazingdigitalcircusmod.entity.CaineEntity;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModBlockEntities;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModBlocks;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import standin.Host;

/** J19: the client draws the mod's entities, the computer block and its item with GeckoLib. */
class RenderersTest extends HostTestBase {
	/**
	 * Raw types let one helper accept models of any animatable type.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private void assertArt(GeoModel model, GeoAnimatable animatable) {
		// Each id resolves to /assets/<namespace>/<path>. A model that names a missing file fails
		// with that file's id.
		for (ResourceLocation file : List.<ResourceLocation>of(model.getTextureResource(animatable), model.getModelResource(animatable), model.getAnimationResource(animatable)))
			assertNotNull(getClass().getResource("/assets/" + file.m_135827_() + "/" + file.m_135815_()), file.toString());
	}

	private static String playing(GeoAnimatable animatable, String controllerName) {
		AnimationController<?> controller = animatable.getAnimatableInstanceCache().getManager().getAnimationControllers().get(controllerName);
		// A stopped controller gives null, so a test can assert that nothing plays. Otherwise the
		// result is the name of the first stage of the current animation.
		return controller.getAnimationState() == AnimationController.State.STOPPED ? null
				: controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName();
	}

	@Test
	void clientStartGivesEachEntityBlockAndItemItsRendererAndArt() {
		for (String name : List.of("caine", "exitdoor", "jax", "pomni")) {
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("amazing_digital_circus_mod", name));
			// The entity is created for the circus level only so its renderer and model can be
			// queried and drawn.
			Entity entity = type.m_20615_(circus());
			assertArt(assertInstanceOf(GeoEntityRenderer.class, Host.ENTITY_RENDERERS.get(type), name).getGeoModel(), (GeoAnimatable) entity);
			Host.render(entity);
		}

		ComputerTileEntity computer = AmazingDigitalCircusModModBlockEntities.COMPUTER.get().m_155264_(BlockPos.f_121853_,
				AmazingDigitalCircusModModBlocks.COMPUTER.get().m_49966_());
		assertArt(assertInstanceOf(GeoBlockRenderer.class, Host.BLOCK_ENTITY_RENDERERS.get(computer.m_58903_())).getGeoModel(), computer);
		Host.render(computer);
		// Controllers advance only when rendered, so the clip is read after Host.render.
		assertEquals("idle", playing(computer, "controller"));

		ComputerDisplayItem item = (ComputerDisplayItem) ModItems.COMPUTER.get();
		assertArt(assertInstanceOf(GeoItemRenderer.class, Host.ITEM_EXTENSIONS.get(item).getCustomRenderer()).getGeoModel(), item);
		Host.render(new ItemStack(item));
		assertEquals("idle", playing(item, "controller"));
	}

	@Test
	void caineControllersPickTheClipHisStateCallsFor() {
		CaineEntity caine = AmazingDigitalCircusModModEntities.CAINE.get().m_20615_(player.m_284548_());
		// Places Caine 3 blocks east of the player.
		caine.m_7678_(player.m_20185_() + 3, player.m_20186_(), player.m_20189_(), 0, 0);
		player.m_284548_().m_7967_(caine);
		Host.render(caine);
		assertEquals("idle", playing(caine, "movement"));
		assertEquals(null, playing(caine, "procedure"));
		// A horizontal velocity switches the movement clip from idle to walk.
		caine.m_20256_(new Vec3(0.2, 0, 0));
		Host.render(caine);
		assertEquals("walk", playing(caine, "movement"));

		// A cutscene freeze plays wait on the procedure controller and stops movement. The requiem
		// freeze swaps in requiem, and unfreezing returns Caine to idle movement.
		caine.freezeForCutscene();
		Host.render(caine);
		assertEquals("wait", playing(caine, "procedure"));
		assertEquals(null, playing(caine, "movement"));
		caine.freezeForRequiemCutscene();
		Host.render(caine);
		assertEquals("requiem", playing(caine, "procedure"));
		caine.unfreezeAfterCutscene();
		Host.render(caine);
		assertEquals(null, playing(caine, "procedure"));
		assertEquals("idle", playing(caine, "movement"));

		// The summon teleport plays tp1. After tp1's length plus one tick, Caine waits for
		// finishDepartureAndArrive, which starts tp2. After tp2's length plus one tick, the
		// procedure controller stops and idle resumes.
		caine.startSummonTeleportTo(player);
		Host.render(caine);
		assertEquals("tp1", playing(caine, "procedure"));
		assertEquals(null, playing(caine, "movement"));
		Host.tick(CaineAnimationDurations.tp1Ticks() + 1);
		assertTrue(caine.isAwaitingTeleportMove());
		caine.finishDepartureAndArrive(player.m_20185_() + 2, player.m_20186_(), player.m_20189_());
		Host.render(caine);
		assertEquals("tp2", playing(caine, "procedure"));
		Host.tick(CaineAnimationDurations.tp2Ticks() + 1);
		Host.render(caine);
		assertEquals(null, playing(caine, "procedure"));
		assertEquals("idle", playing(caine, "movement"));
	}
}
