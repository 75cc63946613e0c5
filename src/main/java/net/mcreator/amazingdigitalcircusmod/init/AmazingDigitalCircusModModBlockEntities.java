/*
 * Registers the block entity type for the computer block under the mod id. COMPUTER is what
 * ComputerBlock uses to create its block entity.
 */
package net.mcreator.amazingdigitalcircusmod.init;

import net.mcreator.amazingdigitalcircusmod.AmazingDigitalCircusModMod;
import net.mcreator.amazingdigitalcircusmod.block.entity.ComputerTileEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AmazingDigitalCircusModModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, AmazingDigitalCircusModMod.MODID);
	/**
	 * The COMPUTER block is looked up inside the supplier, so it is read only when this register
	 * runs, which requires the block register to be filled by then.
	 */
	public static final RegistryObject<BlockEntityType<ComputerTileEntity>> COMPUTER = REGISTRY.register("computer",
			() -> BlockEntityType.Builder.m_155273_(ComputerTileEntity::new, AmazingDigitalCircusModModBlocks.COMPUTER.get()).m_58966_(null));
}
