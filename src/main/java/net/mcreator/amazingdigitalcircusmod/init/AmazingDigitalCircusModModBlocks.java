/*
 * Holds the deferred block registry for the amazing_digital_circus_mod namespace and its two
 * blocks, computer and office_1.
 */
package net.mcreator.amazingdigitalcircusmod.init;

import net.mcreator.amazingdigitalcircusmod.block.ComputerBlock;
import net.mcreator.amazingdigitalcircusmod.block.Office1Block;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AmazingDigitalCircusModModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "amazing_digital_circus_mod");
	/**
	 * The supplier runs only at registration time, so calling COMPUTER.get() before block
	 * registration has fired throws; the same holds for OFFICE_1.
	 */
	public static final RegistryObject<Block> COMPUTER = REGISTRY.register("computer", () -> new ComputerBlock());
	public static final RegistryObject<Block> OFFICE_1 = REGISTRY.register("office_1", () -> new Office1Block());
}
