/*
 * Carries a journal action from client to server as an int mode and answers with the updated
 * journal. On the server thread, the handler applies the mode for the sending player through
 * PomniQuestManager.applyAction. It then sends the QuestState that call returns straight back to
 * that player inside a QuestJournalOpenPacket, so each action message yields exactly one reply.
 */
package net.mcreator.amazingdigitalcircusmod.network;

import java.util.function.Supplier;

import net.mcreator.amazingdigitalcircusmod.AmazingDigitalCircusModMod;
import net.mcreator.amazingdigitalcircusmod.PomniQuestManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class QuestJournalActionPacket {
	private final int mode;

	public QuestJournalActionPacket(int mode) {
		this.mode = mode;
	}

	public QuestJournalActionPacket(FriendlyByteBuf buffer) {
		this.mode = buffer.readInt();
	}

	public static void buffer(QuestJournalActionPacket message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.mode);
	}

	public static void handler(QuestJournalActionPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer sender = context.getSender();
			AmazingDigitalCircusModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> sender),
					new QuestJournalOpenPacket(PomniQuestManager.applyAction(sender, message.mode)));
		});
		context.setPacketHandled(true);
	}
}
