// Stand-in for Minecraft 1.20.1: the vanilla items the mod names, registered under their ids with the vanilla blocks' items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class Items {
	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
	public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
	public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
	public static final Item f_42436_ = register("golden_apple", new Item(new Item.Properties()));
	public static final Item f_42451_ = register("redstone", new Item(new Item.Properties()));
	public static final Item f_42534_ = register("lapis_lazuli", new Item(new Item.Properties()));
	public static final Item f_151049_ = register("amethyst_shard", new Item(new Item.Properties()));

	static {
		for (String id : new String[]{"apple", "bread", "carrot", "potato", "coal"})
			register(id, new Item(new Item.Properties()));
		register("pig_spawn_egg", new SpawnEggItem(new Item.Properties()));
		register("oak_boat", new BoatItem(new Item.Properties().m_41487_(1)));
		register("minecart", new MinecartItem(new Item.Properties().m_41487_(1)));
		register("armor_stand", new ArmorStandItem(new Item.Properties().m_41487_(16)));
		register("end_crystal", new EndCrystalItem(new Item.Properties()));
		register("painting", new HangingEntityItem(new Item.Properties()));
		register("pufferfish_bucket", new MobBucketItem(new Item.Properties().m_41487_(1)));
		Blocks.f_50016_.m_49966_();
		// Every registered block except air gets a plain block item here, whereas Minecraft
		// registers each block item by hand, and some blocks have no item or a special item class.
		for (Block block : ForgeRegistries.BLOCKS.getValues()) {
			ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
			if (!id.m_135815_().equals("air"))
				register(id.m_135815_(), new BlockItem(block, new Item.Properties()));
		}
	}

	private Items() {
	}

	private static Item register(String id, Item item) {
		((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation(id), item);
		return item;
	}
}
