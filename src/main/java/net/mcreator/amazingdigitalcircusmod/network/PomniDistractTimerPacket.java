/*
 * Sends the distraction timer state to a client: whether the timer runs and how many ticks remain.
 * buffer writes the boolean and then the int, and the buffer constructor reads them in that order.
 * handler forwards both values to PomniFinalClient.updateTimer on the main thread.
 */
package net.mcreator.amazingdigitalcircusmod.network;

import java.util.function.Supplier;

import net.mcreator.amazingdigitalcircusmod.client.PomniFinalClient;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PomniDistractTimerPacket {
	private final boolean active;
	/**
	 * Counted in game ticks; at Minecraft's 20 ticks a second, 200 is ten seconds.
	 */
	private final int ticksLeft;

	public PomniDistractTimerPacket(boolean active, int ticksLeft) {
		this.active = active;
		this.ticksLeft = ticksLeft;
	}

	public PomniDistractTimerPacket(FriendlyByteBuf buffer) {
		this.active = buffer.readBoolean();
		this.ticksLeft = buffer.readInt();
	}

	public static void buffer(PomniDistractTimerPacket message, FriendlyByteBuf buffer) {
		buffer.writeBoolean(message.active);
		buffer.writeInt(message.ticksLeft);
	}

	public static void handler(PomniDistractTimerPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> PomniFinalClient.updateTimer(message.active, message.ticksLeft));
		context.setPacketHandled(true);
	}
}
