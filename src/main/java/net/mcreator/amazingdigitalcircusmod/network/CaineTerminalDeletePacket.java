/*
 * Client-to-server signal with no payload, so its arrival alone triggers the delete action. On the
 * server thread, the handler takes the sending player and hands it first to
 * PomniFinalSequenceManager.onDeleteCommand and then to CaineCutsceneServer.tryBegin.
 */
package net.mcreator.amazingdigitalcircusmod.network;

import java.util.function.Supplier;

import net.mcreator.amazingdigitalcircusmod.CaineCutsceneServer;
import net.mcreator.amazingdigitalcircusmod.PomniFinalSequenceManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class CaineTerminalDeletePacket {
	public CaineTerminalDeletePacket() {
	}

	/**
	 * Reads nothing, matching buffer, which writes nothing.
	 */
	public CaineTerminalDeletePacket(FriendlyByteBuf buffer) {
	}

	public static void buffer(CaineTerminalDeletePacket message, FriendlyByteBuf buffer) {
	}

	public static void handler(CaineTerminalDeletePacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer sender = context.getSender();
			// Stopping the distraction unfreezes Caine, so it must come before the cutscene freezes him.
			PomniFinalSequenceManager.onDeleteCommand(sender);
			CaineCutsceneServer.tryBegin(sender);
		});
		context.setPacketHandled(true);
	}
}
