// Stand-in for Minecraft 1.20.1: a block-state property with its default value.
package net.minecraft.world.level.block.state.properties;

public class Property<T extends Comparable<T>> {
	private final T defaultValue;

	protected Property(String name, T defaultValue) {
		this.defaultValue = defaultValue;
	}

	public T defaultValue() {
		return defaultValue;
	}
}
