// Stand-in for Forge 47: a message channel: each message is encoded, decoded and handled on the other side.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final Map<Class<?>, Message<?>> messages = new HashMap<>();

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		// The index is ignored in this stub, while Forge uses it as the message's discriminator on
		// the wire.
		if (messages.put(type, new Message<>(encoder, decoder, handler)) != null)
			throw new IllegalArgumentException("Message registered twice: " + type);
	}

	public <M> void sendToServer(M message) {
		ServerPlayer sender = Minecraft.m_91087_().serverPlayer;
		if (sender != null)
			NetworkRegistry.queue(true, transfer(message, sender));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		// Only a target whose player is the local client's server player gets the message, unlike
		// Forge, which delivers to whatever players the distributor names.
		if (target.player() != null && target.player() == Minecraft.m_91087_().serverPlayer)
			NetworkRegistry.queue(false, transfer(message, null));
	}

	@SuppressWarnings("unchecked")
	private <M> Runnable transfer(M message, ServerPlayer sender) {
		Message<M> registered = (Message<M>) messages.get(message.getClass());
		if (registered == null)
			throw new IllegalArgumentException("Message not registered: " + message.getClass());
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		registered.encoder.accept(message, buffer);
		return () -> {
			NetworkEvent.Context context = new NetworkEvent.Context(sender);
			registered.handler.accept(registered.decoder.apply(buffer), () -> context);
		};
	}
}
