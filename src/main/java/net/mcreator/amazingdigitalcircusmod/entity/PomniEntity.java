/*
 * A Pomni mob that wanders, looks at players and refuses damage and despawning. On a server-side
 * main-hand click, PomniFinalSequenceManager.handlePomniInteract is tried first; if it does not
 * take the click, a PomniDialogPacket with an index from 0 to 3 is sent to that player. The synced
 * ANGRY flag, set by startAngryDistract and stopAngryDistract, switches the animation to "angry".
 * maintainCircusForcedChunk keeps the chunk under the entity forced as it moves, and removal from
 * the world releases it.
 */
package net.mcreator.amazingdigitalcircusmod.entity;

import net.mcreator.amazingdigitalcircusmod.AmazingDigitalCircusModMod;
import net.mcreator.amazingdigitalcircusmod.PomniFinalSequenceManager;
import net.mcreator.amazingdigitalcircusmod.init.PomniEntityRegistry;
import net.mcreator.amazingdigitalcircusmod.network.PomniDialogPacket;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PomniEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Synced to clients, because movementPredicate reads it on the rendering side to choose the
	 * "angry" loop.
	 */
	public static final EntityDataAccessor<Boolean> ANGRY = SynchedEntityData.m_135353_(PomniEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(PomniEntity.class,
			EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Remembers whether the walk loop is playing, so the thresholds in movementPredicate can keep
	 * the current state between frames.
	 */
	private boolean walkingAnimation;
	/**
	 * The chunk last forced for this entity, or null when none is held; used to release the old
	 * chunk on a move and on removal.
	 */
	private ChunkPos circusForcedChunk;

	public PomniEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(PomniEntityRegistry.POMNI.get(), world);
	}

	public PomniEntity(EntityType<PomniEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21530_();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANGRY, false);
		this.f_19804_.m_135372_(TEXTURE, "pomni");
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		// Strolling has the lowest number of the three, so the goal selector favours it over the
		// two look goals.
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, (float) 8));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Texture"))
			this.f_19804_.m_135381_(TEXTURE, compound.m_128461_("Texture"));
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		// Only the main hand is handled, so one click produces at most one response.
		if (hand != InteractionHand.MAIN_HAND)
			return InteractionResult.PASS;
		// The client reports success without acting; the dialog or sequence is decided on the
		// server.
		if (m_9236_().m_5776_())
			return InteractionResult.m_19078_(true);
		// The dialog is sent only when handlePomniInteract returns false, and only to the clicking
		// player. The index comes from m_188503_(4).
		if (player instanceof ServerPlayer sp && !PomniFinalSequenceManager.handlePomniInteract(sp))
			AmazingDigitalCircusModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> sp),
					new PomniDialogPacket(this.f_19796_.m_188503_(4)));
		return InteractionResult.SUCCESS;
	}

	public void startAngryDistract() {
		this.f_19804_.m_135381_(ANGRY, true);
	}

	public void stopAngryDistract() {
		this.f_19804_.m_135381_(ANGRY, false);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = PathfinderMob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.26);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}

	/**
	 * Each call forces the current chunk and releases the previous one only if the entity has
	 * changed chunks. For example, moving from chunk (2, 5) to (3, 5) releases (2, 5) and forces
	 * (3, 5); staying in (2, 5) forces it again and releases nothing. The chunk follows the entity
	 * only as often as this is called.
	 */
	public void maintainCircusForcedChunk(ServerLevel level) {
		ChunkPos now = m_146902_();
		if (circusForcedChunk != null &&
			(circusForcedChunk.f_45578_ != now.f_45578_ || circusForcedChunk.f_45579_ != now.f_45579_)) {
			ForgeChunkManager.forceChunk(level, "amazing_digital_circus_mod", this, circusForcedChunk.f_45578_, circusForcedChunk.f_45579_, false, true);
		}
		ForgeChunkManager.forceChunk(level, "amazing_digital_circus_mod", this, now.f_45578_, now.f_45579_, true, true);
		circusForcedChunk = now;
	}

	/**
	 * Does nothing when no chunk is held, so calling it twice is harmless.
	 */
	public void releaseCircusForcedChunk(ServerLevel level) {
		if (circusForcedChunk == null)
			return;
		ForgeChunkManager.forceChunk(level, "amazing_digital_circus_mod", this, circusForcedChunk.f_45578_, circusForcedChunk.f_45579_, false, true);
		circusForcedChunk = null;
	}

	@Override
	public void onRemovedFromWorld() {
		// Chunk forcing exists only on the server level, so the release is skipped on the client.
		if (!m_9236_().m_5776_() && m_9236_() instanceof ServerLevel level)
			releaseCircusForcedChunk(level);
		// The chunk is released before the base removal runs.
		super.onRemovedFromWorld();
	}

	private PlayState movementPredicate(AnimationState<PomniEntity> event) {
		if (this.f_19804_.m_135370_(ANGRY))
			return event.setAndContinue(RawAnimation.begin().thenLoop("angry"));
		// Walking starts when speedSq goes above 0.0000004 or GeckoLib reports movement. It stops
		// only when speedSq falls below 0.000000006 and there is no movement. A value such as
		// 0.0000001 lies between the two thresholds, so the current state is kept.
		double speedSq = this.m_20184_().m_165925_();
		// Separate start and stop thresholds keep the walk animation from flickering
		if (this.walkingAnimation) {
			if (speedSq < 0.000000006 && !event.isMoving()) {
				this.walkingAnimation = false;
			}
		} else if (speedSq > 0.0000004 || event.isMoving()) {
			this.walkingAnimation = true;
		}
		return this.walkingAnimation
			? event.setAndContinue(RawAnimation.begin().thenLoop("walk"))
			: event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// One controller, named "movement", with a transition length of 5 handles the angry, walk
		// and idle loops.
		data.add(new AnimationController<>(this, "movement", 5, this::movementPredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
