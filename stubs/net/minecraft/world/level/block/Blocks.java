// Stand-in for Minecraft 1.20.1: the vanilla blocks the mod names, registered under their ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class Blocks {
	public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().air()));
	public static final Block f_50087_ = register("chest", new ChestBlock(Properties.m_284310_().m_60955_()));
	public static final Block f_50386_ = register("sea_lantern", new Block(Properties.m_284310_()));
	public static final Block f_50500_ = register("purple_concrete", new Block(Properties.m_284310_()));
	public static final Block f_50505_ = register("black_concrete", new Block(Properties.m_284310_()));
	/**
	 * A plain Block here; in Minecraft this is a ShulkerBoxBlock.
	 */
	public static final Block f_50520_ = register("purple_shulker_box", new Block(Properties.m_284310_().m_60955_()));
	public static final Block f_50672_ = register("warped_door", new DoorBlock(Properties.m_284310_().m_60955_()));

	private Blocks() {
	}

	private static Block register(String id, Block block) {
		((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).register(new ResourceLocation(id), block);
		return block;
	}
}
