// Stand-in for Minecraft 1.20.1: an item that places an entity.
package net.minecraft.world.item;

public class MobBucketItem extends Item {
	public MobBucketItem(Item.Properties properties) {
		super(properties);
	}
}
