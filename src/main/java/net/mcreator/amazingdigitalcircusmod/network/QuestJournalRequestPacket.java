/*
 * A client's request to see its quest journal, with no payload. On the server thread, handler
 * reads the sender's state through PomniQuestManager.getState, passing 0 as given, and sends it
 * back to that player only in a QuestJournalOpenPacket. Unlike QuestJournalActionPacket, it
 * applies no action first.
 */
package net.mcreator.amazingdigitalcircusmod.network;

import java.util.function.Supplier;

import net.mcreator.amazingdigitalcircusmod.AmazingDigitalCircusModMod;
import net.mcreator.amazingdigitalcircusmod.PomniQuestManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class QuestJournalRequestPacket {
	public QuestJournalRequestPacket() {
	}

	public QuestJournalRequestPacket(FriendlyByteBuf buffer) {
	}

	public static void buffer(QuestJournalRequestPacket message, FriendlyByteBuf buffer) {
	}

	public static void handler(QuestJournalRequestPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer sender = context.getSender();
			AmazingDigitalCircusModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> sender),
					new QuestJournalOpenPacket(PomniQuestManager.getState(sender, 0)));
		});
		context.setPacketHandled(true);
	}
}
