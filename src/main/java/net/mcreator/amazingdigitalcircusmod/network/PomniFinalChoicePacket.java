/*
 * Sends a player's choice in the final sequence to the server as one action byte. On the server
 * thread, handler passes the sending player and the byte, unchanged, to
 * PomniFinalSequenceManager.handleChoice. This packet gives the byte no meaning of its own.
 */
package net.mcreator.amazingdigitalcircusmod.network;

import java.util.function.Supplier;

import net.mcreator.amazingdigitalcircusmod.PomniFinalSequenceManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PomniFinalChoicePacket {
	private final byte action;

	public PomniFinalChoicePacket(byte action) {
		this.action = action;
	}

	public PomniFinalChoicePacket(FriendlyByteBuf buffer) {
		this.action = buffer.readByte();
	}

	public static void buffer(PomniFinalChoicePacket message, FriendlyByteBuf buffer) {
		buffer.writeByte(message.action);
	}

	public static void handler(PomniFinalChoicePacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> PomniFinalSequenceManager.handleChoice(context.getSender(), message.action));
		context.setPacketHandled(true);
	}
}
