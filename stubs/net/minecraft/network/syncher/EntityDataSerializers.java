// Stand-in for Minecraft 1.20.1: the synched value kinds the mod uses.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
	public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>();
	public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>();

	private EntityDataSerializers() {
	}
}
