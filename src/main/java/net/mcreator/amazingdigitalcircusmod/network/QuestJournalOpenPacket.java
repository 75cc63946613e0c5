/*
 * Carries a snapshot of one player's quest journal from server to client so the client can show
 * it. The constructor copies the eight values of a PomniQuestManager.QuestState. buffer writes
 * them as a boolean, a string and six ints, and the buffer constructor reads them back in the same
 * order. handler passes them to QuestJournalClient.open on the main thread.
 * QuestJournalRequestPacket and QuestJournalActionPacket both send one of these as their reply.
 */
package net.mcreator.amazingdigitalcircusmod.network;

import java.util.function.Supplier;

import net.mcreator.amazingdigitalcircusmod.PomniQuestManager;
import net.mcreator.amazingdigitalcircusmod.client.QuestJournalClient;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class QuestJournalOpenPacket {
	private final boolean active;
	private final String itemId;
	private final int required;
	private final int have;
	private final int status;
	private final int reputation;
	private final int questReward;
	private final int lastGained;

	public QuestJournalOpenPacket(PomniQuestManager.QuestState state) {
		this.active = state.active();
		this.itemId = state.itemId();
		this.required = state.required();
		this.have = state.have();
		this.status = state.status();
		this.reputation = state.reputation();
		this.questReward = state.questReward();
		this.lastGained = state.lastGained();
	}

	public QuestJournalOpenPacket(FriendlyByteBuf buffer) {
		this.active = buffer.readBoolean();
		// m_130277_ reads the length-prefixed string that m_130070_ writes in buffer. It comes
		// second in both orders, so moving it on one side breaks every int after it.
		this.itemId = buffer.m_130277_();
		this.required = buffer.readInt();
		this.have = buffer.readInt();
		this.status = buffer.readInt();
		this.reputation = buffer.readInt();
		this.questReward = buffer.readInt();
		this.lastGained = buffer.readInt();
	}

	public static void buffer(QuestJournalOpenPacket message, FriendlyByteBuf buffer) {
		buffer.writeBoolean(message.active);
		buffer.m_130070_(message.itemId);
		buffer.writeInt(message.required);
		buffer.writeInt(message.have);
		buffer.writeInt(message.status);
		buffer.writeInt(message.reputation);
		buffer.writeInt(message.questReward);
		buffer.writeInt(message.lastGained);
	}

	public static void handler(QuestJournalOpenPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> QuestJournalClient.open(message.active, message.itemId, message.required, message.have,
				message.status, message.reputation, message.questReward, message.lastGained));
		context.setPacketHandled(true);
	}
}
