/*
 * Registers JaxRenderer for the Jax entity type on the client when renderers are registered.
 */
package net.mcreator.amazingdigitalcircusmod.client;

import net.mcreator.amazingdigitalcircusmod.client.renderer.JaxRenderer;
import net.mcreator.amazingdigitalcircusmod.init.JaxEntityRegistry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class JaxRendererRegister {
	private JaxRendererRegister() {
	}

	@SubscribeEvent
	public static void register(EntityRenderersEvent.RegisterRenderers event) {
		// JAX.get() is read here, during renderer registration. JaxRenderer::new is the factory
		// the event calls to build the renderer.
		event.registerEntityRenderer(JaxEntityRegistry.JAX.get(), JaxRenderer::new);
	}
}
