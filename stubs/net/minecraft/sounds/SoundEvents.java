// Stand-in for Minecraft 1.20.1: the vanilla sound events the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class SoundEvents {
	public static final SoundEvent f_11678_ = register("item.armor.equip_leather");
	public static final SoundEvent f_11852_ = register("entity.enderman.teleport");

	static {
		// Only four ids get registered, unlike Minecraft, which registers every vanilla sound.
		register("entity.generic.hurt");
		register("entity.generic.death");
	}

	private SoundEvents() {
	}

	private static SoundEvent register(String id) {
		SoundEvent event = SoundEvent.m_262824_(new ResourceLocation(id));
		((ForgeRegistry<SoundEvent>) ForgeRegistries.SOUND_EVENTS).register(event.m_11660_(), event);
		return event;
	}
}
