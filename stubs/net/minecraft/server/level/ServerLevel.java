// Stand-in for Minecraft 1.20.1: a server level: entities join through EntityJoinLevelEvent, saved data, forced chunks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final Map<ChunkPos, Set<UUID>> forcedChunks = new HashMap<>();
	private final String effects;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int minY, int height, String effects) {
		super(dimension, false, minY, height, null);
		this.server = server;
		this.effects = effects;
	}

	/** The id of the sky effects its dimension type names. */
	public String effects() {
		return effects;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	public Iterable<Entity> m_8583_() {
		return new ArrayList<>(entities);
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	/**
	 * Always 0, 64, 0 here; Minecraft returns the spawn point stored in the level data.
	 */
	public BlockPos m_220360_() {
		return new BlockPos(0, 64, 0);
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		List<ServerPlayer> out = new ArrayList<>();
		for (Entity e : entities) {
			if (e instanceof ServerPlayer p)
				out.add(p);
		}
		return out;
	}

	@Override
	public boolean m_7967_(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		return super.m_7967_(entity);
	}

	@Override
	public boolean m_46749_(BlockPos pos) {
		return super.m_46749_(pos) || forcedChunks.containsKey(new ChunkPos(pos));
	}

	public boolean setChunkForced(ChunkPos chunk, UUID owner, boolean add) {
		Set<UUID> owners = forcedChunks.computeIfAbsent(chunk, c -> new HashSet<>());
		boolean changed = add ? owners.add(owner) : owners.remove(owner);
		if (owners.isEmpty())
			forcedChunks.remove(chunk);
		return changed;
	}

	public Set<ChunkPos> getForcedChunks() {
		return forcedChunks.keySet();
	}

	/** One game tick: every entity still in the level ticks, then the clock moves on. */
	public void tick() {
		for (Entity e : new ArrayList<>(entities)) {
			if (!e.m_213877_())
				e.m_8119_();
		}
		// Time advances after entities tick here; Minecraft advances it before ticking entities,
		// so entity code reads a game time one lower in this stub.
		gameTime++;
	}
}
