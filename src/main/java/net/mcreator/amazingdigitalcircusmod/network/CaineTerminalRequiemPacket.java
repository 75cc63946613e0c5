/*
 * Client-to-server signal with no payload. On arrival, the handler asks
 * CaineCutsceneServer.tryBeginRequiem to start for the sending player, on the server thread.
 */
package net.mcreator.amazingdigitalcircusmod.network;

import java.util.function.Supplier;

import net.mcreator.amazingdigitalcircusmod.CaineCutsceneServer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class CaineTerminalRequiemPacket {
	public CaineTerminalRequiemPacket() {
	}

	public CaineTerminalRequiemPacket(FriendlyByteBuf buffer) {
	}

	public static void buffer(CaineTerminalRequiemPacket message, FriendlyByteBuf buffer) {
	}

	public static void handler(CaineTerminalRequiemPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is looked up inside the queued work, so it is read when the task runs on the
		// server thread.
		context.enqueueWork(() -> CaineCutsceneServer.tryBeginRequiem(context.getSender()));
		context.setPacketHandled(true);
	}
}
