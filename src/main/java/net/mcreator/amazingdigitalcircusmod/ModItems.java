/*
 * Registers the mod's items under its namespace through a deferred register. Each item is built
 * lazily when Forge runs registration, so the block items can look up blocks that are already
 * registered.
 */
package net.mcreator.amazingdigitalcircusmod;

import net.mcreator.amazingdigitalcircusmod.block.display.ComputerDisplayItem;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModBlocks;
import net.mcreator.amazingdigitalcircusmod.item.NamedBlockItem;
import net.mcreator.amazingdigitalcircusmod.item.NamedItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
	public static final DeferredRegister<Item> REGISTER = DeferredRegister.create(ForgeRegistries.ITEMS, "amazing_digital_circus_mod");
	/**
	 * Helmet made of the VR armor material.
	 */
	public static final RegistryObject<Item> VR = REGISTER.register("vr",
			() -> new VrHelmetItem(ModArmorMaterials.VR, ArmorItem.Type.HELMET, new Item.Properties()));
	/**
	 * Stacks to one, uncommon rarity; the door handler checks for this item and consumes one when
	 * a player goes backstage.
	 */
	public static final RegistryObject<Item> JAX_KEY = REGISTER.register("jax_key",
			() -> new NamedItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON), "Jax's Key"));
	/**
	 * The block is read when the supplier runs, so the block registry must be filled first.
	 */
	public static final RegistryObject<Item> COMPUTER = REGISTER.register("computer",
			() -> new ComputerDisplayItem(AmazingDigitalCircusModModBlocks.COMPUTER.get(), new Item.Properties()));
	public static final RegistryObject<Item> OFFICE_1 = REGISTER.register("office_1",
			() -> new NamedBlockItem(AmazingDigitalCircusModModBlocks.OFFICE_1.get(), new Item.Properties(), "Office block 1"));

	private ModItems() {}
}
