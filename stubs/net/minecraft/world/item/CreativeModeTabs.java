// Stand-in for Minecraft 1.20.1: the vanilla creative tab the mod adds to, registered under its id.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> f_257028_ = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("redstone_blocks"));

	static {
		BuiltInRegistries.f_279662_.register(f_257028_.m_135782_(), CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.redstone")).m_257652_());
	}

	private CreativeModeTabs() {
	}
}
