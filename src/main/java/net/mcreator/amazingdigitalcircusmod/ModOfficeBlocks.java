/*
 * Registers five office blocks and one block item for each under the mod's namespace, using two
 * Forge deferred registers. Each block and its item share a registry path, such as "office_2".
 * Each item supplier calls its block's get(), so it relies on Forge creating blocks before items.
 * No entry is created until both registers are attached to a mod event bus.
 */
package net.mcreator.amazingdigitalcircusmod;

import net.mcreator.amazingdigitalcircusmod.block.Office2Block;
import net.mcreator.amazingdigitalcircusmod.block.Office3Block;
import net.mcreator.amazingdigitalcircusmod.block.Office4Block;
import net.mcreator.amazingdigitalcircusmod.block.Office5Block;
import net.mcreator.amazingdigitalcircusmod.block.Office6Block;
import net.mcreator.amazingdigitalcircusmod.item.NamedBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModOfficeBlocks {

	private ModOfficeBlocks() {
	}

	/**
	 * Holds only the block suppliers below; each constructor reference runs when Forge fires block
	 * registration, not when this class loads.
	 */
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"amazing_digital_circus_mod");

	// Предметы блоков Office (2‑6)
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,
			"amazing_digital_circus_mod");
	public static final RegistryObject<Block> OFFICE_2 = BLOCKS.register("office_2", Office2Block::new);

	public static final RegistryObject<Block> OFFICE_3 = BLOCKS.register("office_3", Office3Block::new);


	public static final RegistryObject<Block> OFFICE_4 = BLOCKS.register("office_4", Office4Block::new);


	public static final RegistryObject<Block> OFFICE_5 = BLOCKS.register("office_5", Office5Block::new);


	public static final RegistryObject<Block> OFFICE_6 = BLOCKS.register("office_6", Office6Block::new);

	/**
	 * The lambda defers OFFICE_2.get() until item registration, when the block already exists;
	 * calling get() earlier would fail. The string is passed to NamedBlockItem as given.
	 */
	public static final RegistryObject<Item> OFFICE_2_ITEM = ITEMS.register("office_2",
			() -> new NamedBlockItem(OFFICE_2.get(), new Item.Properties(), "Office block 2"));

	public static final RegistryObject<Item> OFFICE_3_ITEM = ITEMS.register("office_3",
			() -> new NamedBlockItem(OFFICE_3.get(), new Item.Properties(), "Office block 3"));

	public static final RegistryObject<Item> OFFICE_4_ITEM = ITEMS.register("office_4",
			() -> new NamedBlockItem(OFFICE_4.get(), new Item.Properties(), "Office block 4"));

	public static final RegistryObject<Item> OFFICE_5_ITEM = ITEMS.register("office_5",
			() -> new NamedBlockItem(OFFICE_5.get(), new Item.Properties(), "Office block 5"));

	public static final RegistryObject<Item> OFFICE_6_ITEM = ITEMS.register("office_6",
			() -> new NamedBlockItem(OFFICE_6.get(), new Item.Properties(), "Office block 6"));
}
