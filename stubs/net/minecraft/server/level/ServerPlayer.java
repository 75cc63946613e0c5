// Stand-in for Minecraft 1.20.1: a player on the server: connection, language, messages, teleports across levels.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
	private final String name;
	private String language = "en_us";
	/** Every system message this player was sent. */
	public final List<Component> messages = new ArrayList<>();
	/** Where this player's messages also go: its client's chat, once one is paired. */
	public java.util.function.Consumer<Component> messageSink = m -> {
	};

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, new Abilities(), new Inventory());
		this.f_8924_ = server;
		this.name = name;
	}

	public String name() {
		return name;
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * No packet is sent, unlike Minecraft; the message only goes to messages and messageSink.
	 */
	@Override
	public void m_213846_(Component message) {
		messages.add(message);
		messageSink.accept(message);
	}

	/**
	 * Unlike Minecraft, a level change sends the client no packets.
	 */
	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		Level from = m_9236_();
		if (from != level) {
			from.removeEntity(this);
			setLevel(level);
			level.m_7967_(this);
		}
		m_7678_(x, y, z, yRot, xRot);
		if (from != level)
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), level.m_46472_()));
	}
}
