// Stand-in for Minecraft 1.20.1: the client's view of a level (it sees the server level's blocks and entities).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	private final DimensionSpecialEffects effects;
	/** Sounds this client played. */
	public final List<SoundEvent> playedSounds = new ArrayList<>();

	public ClientLevel(ServerLevel source, DimensionSpecialEffects effects) {
		super(source.m_46472_(), true, source.m_141937_(), source.m_151558_() - source.m_141937_(), source);
		this.effects = effects;
	}

	public DimensionSpecialEffects m_104583_() {
		return effects;
	}

	@Override
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		playedSounds.add(sound);
	}
}
