/*
 * Registers the single requiem sound event in a deferred sound registry for the mod's namespace.
 */
package net.mcreator.amazingdigitalcircusmod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AmazingDigitalCircusModModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "amazing_digital_circus_mod");
	/**
	 * The sound event's location reuses the registry name requiem in the same namespace, so it
	 * points at the requiem entry of the mod's sound definitions.
	 */
	public static final RegistryObject<SoundEvent> REQUIEM = REGISTRY.register("requiem", () -> SoundEvent.m_262824_(new ResourceLocation("amazing_digital_circus_mod", "requiem")));
}
