/*
 * Tells a client to open the final prompt at a given stage. The stage is a single byte, written by
 * buffer and read back by the buffer constructor. handler passes it unchanged to
 * PomniFinalClient.openPrompt on the client's main thread.
 */
package net.mcreator.amazingdigitalcircusmod.network;

import java.util.function.Supplier;

import net.mcreator.amazingdigitalcircusmod.client.PomniFinalClient;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class OpenPomniFinalPromptPacket {
	private final byte stage;

	public OpenPomniFinalPromptPacket(byte stage) {
		this.stage = stage;
	}

	public OpenPomniFinalPromptPacket(FriendlyByteBuf buffer) {
		this.stage = buffer.readByte();
	}

	public static void buffer(OpenPomniFinalPromptPacket message, FriendlyByteBuf buffer) {
		buffer.writeByte(message.stage);
	}

	public static void handler(OpenPomniFinalPromptPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> PomniFinalClient.openPrompt(message.stage));
		context.setPacketHandled(true);
	}
}
