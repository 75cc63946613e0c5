/*
 * A block item whose display name is always the fixed string given to its constructor, instead of
 * a name derived from the block.
 */
package net.mcreator.amazingdigitalcircusmod.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class NamedBlockItem extends BlockItem {
	private final String name;

	public NamedBlockItem(Block block, Item.Properties properties, String name) {
		super(block, properties);
		this.name = name;
	}

	@Override
	public Component m_7626_(ItemStack stack) {
		return Component.m_237113_(name);
	}
}
