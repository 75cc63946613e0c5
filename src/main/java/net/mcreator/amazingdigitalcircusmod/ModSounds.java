/*
 * Registers one sound event, "requiem", through a Forge deferred register; the event's
 * ResourceLocation repeats the same namespace and path, so the registry key and sound id match.
 */
package net.mcreator.amazingdigitalcircusmod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
	public static final DeferredRegister<SoundEvent> REGISTER =
			DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "amazing_digital_circus_mod");

	public static final RegistryObject<SoundEvent> REQUIEM = REGISTER.register("requiem",
			() -> SoundEvent.m_262824_(new ResourceLocation("amazing_digital_circus_mod", "requiem")));

	private ModSounds() {
	}
}
