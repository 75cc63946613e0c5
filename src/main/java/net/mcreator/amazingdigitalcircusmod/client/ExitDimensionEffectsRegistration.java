/*
 * Registers ExitVoidSkyEffects under the exit_void id during client-side registration on the mod
 * event bus.
 */
package net.mcreator.amazingdigitalcircusmod.client;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "amazing_digital_circus_mod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ExitDimensionEffectsRegistration {
	/**
	 * The id amazing_digital_circus_mod:exit_void. Dimension special effects are looked up by this
	 * key once they are registered.
	 */
	public static final ResourceLocation EXIT_VOID_EFFECTS =
			new ResourceLocation("amazing_digital_circus_mod", "exit_void");

	private ExitDimensionEffectsRegistration() {
	}

	@SubscribeEvent
	public static void registerEffects(RegisterDimensionSpecialEffectsEvent event) {
		// One effects instance is registered and used for every lookup of this id.
		event.register(EXIT_VOID_EFFECTS, new ExitVoidSkyEffects());
	}
}
