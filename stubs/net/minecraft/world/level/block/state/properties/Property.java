// Stand-in for Minecraft 1.20.1 (not the real game): a block-state property with its default value.
package net.minecraft.world.level.block.state.properties;

public class Property<T extends Comparable<T>> {
	private final String name;
	private final T defaultValue;

	protected Property(String name, T defaultValue) {
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public String m_61708_() {
		return name;
	}

	public T defaultValue() {
		return defaultValue;
	}
}
