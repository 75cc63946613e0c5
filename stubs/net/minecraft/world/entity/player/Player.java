// Stand-in for Minecraft 1.20.1: a player: abilities, inventory, eye height.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final Abilities abilities;
	private final Inventory inventory;

	protected Player(Level level, Abilities abilities, Inventory inventory) {
		super(EntityType.f_20532_, level);
		this.abilities = abilities;
		this.inventory = inventory;
	}

	@Override
	protected float eyeHeight() {
		return 1.62F;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	/** Drops the stack as an item entity at the player's feet. */
	public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
		ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
		m_9236_().m_7967_(item);
		return item;
	}
}
