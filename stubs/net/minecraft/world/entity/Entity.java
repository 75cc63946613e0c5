// Stand-in for Minecraft 1.20.1: an entity: id, UUID, position, rotation, motion, synched and persistent data, ticking.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	protected final RandomSource f_19796_ = RandomSource.m_216327_();
	protected final SynchedEntityData f_19804_;
	public float f_19859_;
	public float f_19860_;
	public int f_19797_;
	private final EntityType<?> type;
	private Level level;
	private final int id = ENTITY_COUNTER.incrementAndGet();
	private final UUID uuid = UUID.randomUUID();
	private Vec3 position = Vec3.f_82478_;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private float yRot;
	private float xRot;
	private RemovalReason removalReason;
	private boolean invulnerable;
	private final CompoundTag persistentData = new CompoundTag();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.f_19804_ = new SynchedEntityData(this);
		m_8097_();
	}

	protected void m_8097_() {
	}

	protected void m_7378_(CompoundTag tag) {
	}

	protected void m_7380_(CompoundTag tag) {
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	/** Moves the entity into another level (used by teleports across levels). */
	protected void setLevel(Level level) {
		this.level = level;
	}

	public MinecraftServer m_20194_() {
		return level.m_7654_();
	}

	public int m_19879_() {
		return id;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public void m_8119_() {
		f_19859_ = yRot;
		f_19860_ = xRot;
		m_6075_();
		// Raised after m_6075_ here; Minecraft's level raises it before the entity ticks, so
		// m_6075_ reads one less in this stub.
		f_19797_++;
	}

	public void m_6075_() {
	}

	public final Vec3 m_20182_() {
		return position;
	}

	public final double m_20185_() {
		return position.f_82479_;
	}

	public final double m_20186_() {
		return position.f_82480_;
	}

	public final double m_20189_() {
		return position.f_82481_;
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
	}

	public ChunkPos m_146902_() {
		return new ChunkPos(m_20183_());
	}

	public void m_6034_(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		m_146922_(yRot);
		m_146926_(xRot);
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	public void m_6021_(double x, double y, double z) {
		if (level instanceof ServerLevel)
			m_6034_(x, y, z);
	}

	/**
	 * Loads the chunk but adds no ticket here; Minecraft also adds a short-lived post-teleport
	 * ticket on it.
	 */
	public final void m_20324_(double x, double y, double z) {
		if (level instanceof ServerLevel sl) {
			sl.m_46745_(BlockPos.m_274561_(x, y, z));
			m_6021_(x, y, z);
		}
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	public void m_5616_(float yHeadRot) {
	}

	public void m_5618_(float yBodyRot) {
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		deltaMovement = motion;
	}

	public void m_20334_(double x, double y, double z) {
		m_20256_(new Vec3(x, y, z));
	}

	public EntityDimensions m_6972_(Pose pose) {
		return type.m_20680_();
	}

	public void m_6210_() {
	}

	public final float m_20206_() {
		return m_6972_(Pose.STANDING).f_20378_;
	}

	public AABB m_20191_() {
		EntityDimensions d = m_6972_(Pose.STANDING);
		return new AABB(m_20185_() - d.f_20377_ / 2, m_20186_(), m_20189_() - d.f_20377_ / 2, m_20185_() + d.f_20377_ / 2, m_20186_() + d.f_20378_,
				m_20189_() + d.f_20377_ / 2);
	}

	protected float eyeHeight() {
		return m_20206_() * 0.85F;
	}

	public final Vec3 m_146892_() {
		return position.m_82520_(0, eyeHeight(), 0);
	}

	/**
	 * Ignores partialTick here; Minecraft interpolates between the previous and current position.
	 */
	public final Vec3 m_20299_(float partialTick) {
		return m_146892_();
	}

	/**
	 * Uses the current rotation whatever partialTick is; Minecraft interpolates from the previous
	 * rotation unless partialTick is 1.
	 */
	public final Vec3 m_20252_(float partialTick) {
		float pitch = xRot * ((float) Math.PI / 180F);
		float yaw = -yRot * ((float) Math.PI / 180F);
		double h = Math.cos(pitch);
		return new Vec3(Math.sin(yaw) * h, -Math.sin(pitch), Math.cos(yaw) * h);
	}

	public boolean m_6084_() {
		return removalReason == null;
	}

	public boolean m_213877_() {
		return removalReason != null;
	}

	public final void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	public void m_142687_(RemovalReason reason) {
		if (removalReason != null)
			return;
		removalReason = reason;
		level.removeEntity(this);
		onRemovedFromWorld();
	}

	public void onAddedToWorld() {
	}

	public void onRemovedFromWorld() {
	}

	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/**
	 * True for a vulnerable entity here; Minecraft's base entity returns false either way.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		return !invulnerable;
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
	}

	public void m_213846_(Component message) {
	}

	public void m_6842_(boolean invisible) {
	}

	public void m_20242_(boolean noGravity) {
	}

	public void m_20331_(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public void m_20225_(boolean silent) {
	}

	public boolean m_6094_() {
		return false;
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return null;
	}

	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
	}
}
