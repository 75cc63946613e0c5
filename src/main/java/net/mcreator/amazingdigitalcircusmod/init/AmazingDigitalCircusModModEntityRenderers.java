/*
 * Binds renderers on the client only: to the Caine and exit door entity types and to the computer
 * block entity type, during the renderer registration event.
 */
package net.mcreator.amazingdigitalcircusmod.init;

import net.mcreator.amazingdigitalcircusmod.block.renderer.ComputerTileRenderer;
import net.mcreator.amazingdigitalcircusmod.client.renderer.CaineRenderer;
import net.mcreator.amazingdigitalcircusmod.client.renderer.ExitdoorRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AmazingDigitalCircusModModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// CaineRenderer::new serves as the provider, so CaineRenderer needs a constructor that
		// takes the renderer context the event passes in.
		event.registerEntityRenderer(AmazingDigitalCircusModModEntities.CAINE.get(), CaineRenderer::new);
		event.registerEntityRenderer(AmazingDigitalCircusModModEntities.EXITDOOR.get(), ExitdoorRenderer::new);
		// The factory ignores its context argument and builds a new ComputerTileRenderer on each
		// call.
		event.registerBlockEntityRenderer(AmazingDigitalCircusModModBlockEntities.COMPUTER.get(), context -> new ComputerTileRenderer());
	}
}
