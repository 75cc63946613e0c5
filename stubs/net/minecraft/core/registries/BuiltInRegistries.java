// Stand-in for Minecraft 1.20.1: the built-in registries, shared with Forge's.
package net.minecraft.core.registries;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class BuiltInRegistries {
	public static final ForgeRegistry<Item> f_257033_ = (ForgeRegistry<Item>) ForgeRegistries.ITEMS;
	public static final ForgeRegistry<CreativeModeTab> f_279662_ = new ForgeRegistry<>(Registries.f_279569_);

	private BuiltInRegistries() {
	}
}
