/*
 * Tells a client to open a dialog line chosen by index. The index travels as a four-byte int:
 * buffer writes it, the buffer constructor reads it, and handler passes it unchanged to
 * PomniDialogClient.open on the main thread.
 */
package net.mcreator.amazingdigitalcircusmod.network;

import java.util.function.Supplier;

import net.mcreator.amazingdigitalcircusmod.client.PomniDialogClient;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PomniDialogPacket {
	private final int phraseIndex;

	public PomniDialogPacket(int phraseIndex) {
		this.phraseIndex = phraseIndex;
	}

	public PomniDialogPacket(FriendlyByteBuf buffer) {
		this.phraseIndex = buffer.readInt();
	}

	public static void buffer(PomniDialogPacket message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.phraseIndex);
	}

	public static void handler(PomniDialogPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> PomniDialogClient.open(message.phraseIndex));
		context.setPacketHandled(true);
	}
}
