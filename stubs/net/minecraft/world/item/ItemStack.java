// Stand-in for Minecraft 1.20.1: a count of an item, with an optional custom name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);
	private final Item item;
	private int count;
	private Component customName;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public boolean m_41619_() {
		return item == null || item == Items.f_41852_ || count <= 0;
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public boolean m_150930_(Item other) {
		return m_41720_() == other;
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41774_(int amount) {
		count -= amount;
	}

	public ItemStack m_41714_(Component name) {
		customName = name;
		return this;
	}

	/** Same item and same tags: here the custom name is the only tag a stack carries. */
	public static boolean m_150942_(ItemStack a, ItemStack b) {
		return a.m_150930_(b.m_41720_()) && java.util.Objects.equals(a.customName == null ? null : a.customName.getString(), b.customName == null ? null : b.customName.getString());
	}

	public Component m_41786_() {
		return customName != null ? customName : m_41720_().m_7626_(this);
	}

	/**
	 * Copies even an empty stack, whereas Minecraft returns the shared empty stack then.
	 */
	public ItemStack m_41777_() {
		ItemStack copy = new ItemStack(item, count);
		copy.customName = customName;
		return copy;
	}

	public int m_41741_() {
		return m_41720_().m_41459_();
	}

	@Override
	public String toString() {
		// Prints the count and the display name, whereas Minecraft prints the count and the item's
		// registry path.
		return m_41613_() + " " + m_41786_().getString();
	}
}
