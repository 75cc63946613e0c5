/*
 * Carries one cutscene step from the server to a single player's client: a phase byte, the id of
 * the camera entity, and an optional request to play the requiem sound after a delay. buffer
 * writes the four fields and the FriendlyByteBuf constructor reads them back in the same order.
 * handler then passes the rebuilt message to CircusCutsceneClient.handlePacket on the client's
 * main thread. The sendTo overloads build the message and send it through PACKET_HANDLER to the
 * given player only.
 */
package net.mcreator.amazingdigitalcircusmod.network;

import java.util.function.Supplier;

import net.mcreator.amazingdigitalcircusmod.AmazingDigitalCircusModMod;
import net.mcreator.amazingdigitalcircusmod.client.CircusCutsceneClient;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class CaineCutsceneClientPacket {
	public byte phase;
	public int cameraEntityId;
	public boolean scheduleRequiemSound;
	public int requiemSoundDelayMsAfterPacket;

	public CaineCutsceneClientPacket(byte phase, int cameraEntityId, boolean scheduleRequiemSound, int requiemSoundDelayMsAfterPacket) {
		this.phase = phase;
		this.cameraEntityId = cameraEntityId;
		this.scheduleRequiemSound = scheduleRequiemSound;
		this.requiemSoundDelayMsAfterPacket = requiemSoundDelayMsAfterPacket;
	}

	/**
	 * The read order must match buffer exactly (byte, int, boolean, int); reordering either side
	 * shifts every later field.
	 */
	public CaineCutsceneClientPacket(FriendlyByteBuf buffer) {
		this.phase = buffer.readByte();
		this.cameraEntityId = buffer.readInt();
		this.scheduleRequiemSound = buffer.readBoolean();
		this.requiemSoundDelayMsAfterPacket = buffer.readInt();
	}

	public static void buffer(CaineCutsceneClientPacket message, FriendlyByteBuf buffer) {
		buffer.writeByte(message.phase);
		buffer.writeInt(message.cameraEntityId);
		buffer.writeBoolean(message.scheduleRequiemSound);
		buffer.writeInt(message.requiemSoundDelayMsAfterPacket);
	}

	public static void handler(CaineCutsceneClientPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> CircusCutsceneClient.handlePacket(message));
		context.setPacketHandled(true);
	}

	public static void sendTo(ServerPlayer player, byte phase, int cameraEntityId) {
		// A plain phase change: no sound is scheduled and the delay is 0.
		sendTo(player, phase, cameraEntityId, false, 0);
	}

	public static void sendTo(ServerPlayer player, byte phase, int cameraEntityId, boolean scheduleRequiemSound, int requiemSoundDelayMsAfterPacket) {
		AmazingDigitalCircusModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player),
				new CaineCutsceneClientPacket(phase, cameraEntityId, scheduleRequiemSound, requiemSoundDelayMsAfterPacket));
	}
}
