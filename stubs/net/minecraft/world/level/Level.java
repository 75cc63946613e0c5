// Stand-in for Minecraft 1.20.1: block states by position, entities, loaded chunks, game time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	public final boolean f_46443_;
	private final ResourceKey<Level> dimension;
	private final int minY;
	private final int height;
	/** Shared with the client's view of the same dimension. */
	protected final Map<BlockPos, BlockState> blocks;
	protected final List<Entity> entities;
	protected final Set<ChunkPos> loadedChunks;
	protected long gameTime;

	protected Level(ResourceKey<Level> dimension, boolean clientSide, int minY, int height, Level sharedWith) {
		this.dimension = dimension;
		this.f_46443_ = clientSide;
		this.minY = minY;
		this.height = height;
		// Client and server levels built with sharedWith use one block map, entity list and chunk
		// set, so a change shows on both sides at once, whereas in Minecraft each side keeps its
		// own copy, synced by packets.
		this.blocks = sharedWith == null ? new HashMap<>() : sharedWith.blocks;
		this.entities = sharedWith == null ? new ArrayList<>() : sharedWith.entities;
		this.loadedChunks = sharedWith == null ? new HashSet<>() : sharedWith.loadedChunks;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	public MinecraftServer m_7654_() {
		return null;
	}

	public long m_46467_() {
		return gameTime;
	}

	public int m_141937_() {
		return minY;
	}

	public int m_151558_() {
		return minY + height;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		// Outside the height range this still gives plain air, whereas Minecraft gives void air
		// there.
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	/**
	 * The flags are ignored, so no neighbors are updated, and setting a block to its current state
	 * still returns true, whereas Minecraft returns false then.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (pos.m_123342_() < minY || pos.m_123342_() >= m_151558_())
			return false;
		m_46745_(pos);
		if (state.m_60795_())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		return true;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	public boolean m_46961_(BlockPos pos, boolean dropBlock) {
		return !m_8055_(pos).m_60795_() && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	public LevelChunk m_46745_(BlockPos pos) {
		ChunkPos chunk = new ChunkPos(pos);
		loadedChunks.add(chunk);
		return new LevelChunk();
	}

	public ChunkAccess m_6325_(int chunkX, int chunkZ) {
		return m_46745_(new BlockPos(chunkX << 4, 0, chunkZ << 4));
	}

	public boolean m_46749_(BlockPos pos) {
		return loadedChunks.contains(new ChunkPos(pos));
	}

	/** One above the highest non-air block of the column, or the bottom of the level. */
	public int m_6924_(Heightmap.Types type, int x, int z) {
		for (int y = m_151558_() - 1; y >= minY; y--) {
			if (!m_8055_(new BlockPos(x, y, z)).m_60795_())
				return y + 1;
		}
		return minY;
	}

	/** Walks the blocks along the ray and stops at the first that is not air. */
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.from;
		Vec3 delta = context.to.m_82546_(from);
		double length = delta.m_82553_();
		int steps = Math.max(1, (int) Math.ceil(length * 16));
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			Vec3 at = from.m_82549_(delta.m_82490_((double) i / steps));
			BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
			if (pos.equals(last))
				continue;
			last = pos;
			if (!m_8055_(pos).m_60795_())
				return new BlockHitResult(at, pos, false);
		}
		return new BlockHitResult(context.to, BlockPos.m_274561_(context.to.f_82479_, context.to.f_82480_, context.to.f_82481_), true);
	}

	public boolean m_7967_(Entity entity) {
		entities.add(entity);
		entity.onAddedToWorld();
		return true;
	}

	/** Drops a removed entity from the level. */
	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		List<T> out = new ArrayList<>();
		for (Entity e : entities) {
			if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box))
				out.add(type.cast(e));
		}
		return out;
	}

	public List<? extends Player> m_6907_() {
		List<Player> out = new ArrayList<>();
		for (Entity e : entities) {
			if (e instanceof Player p)
				out.add(p);
		}
		return out;
	}

	public Entity m_6815_(int id) {
		for (Entity e : entities) {
			if (e.m_19879_() == id)
				return e;
		}
		return null;
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}
}
