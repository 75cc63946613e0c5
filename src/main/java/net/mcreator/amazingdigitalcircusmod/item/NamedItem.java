/*
 * An item whose display name is always the fixed string given to its constructor, the same for
 * every stack.
 */
package net.mcreator.amazingdigitalcircusmod.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class NamedItem extends Item {
	private final String name;

	public NamedItem(Item.Properties properties, String name) {
		super(properties);
		this.name = name;
	}

	@Override
	public Component m_7626_(ItemStack stack) {
		return Component.m_237113_(name);
	}
}
