// Stand-in for Minecraft 1.20.1: an item that places an entity.
package net.minecraft.world.item;

public class BoatItem extends Item {
	public BoatItem(Item.Properties properties) {
		super(properties);
	}
}
