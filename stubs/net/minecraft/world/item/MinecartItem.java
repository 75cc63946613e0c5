// Stand-in for Minecraft 1.20.1: an item that places an entity.
package net.minecraft.world.item;

public class MinecartItem extends Item {
	public MinecartItem(Item.Properties properties) {
		super(properties);
	}
}
