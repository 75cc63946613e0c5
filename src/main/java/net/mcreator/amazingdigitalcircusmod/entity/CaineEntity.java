/*
 * Runs a server-side teleport cycle for a GeckoLib-animated mob and shows it to clients through a
 * synced animation key. On the server, m_8107_ counts down a random 200–600 tick cooldown.
 * beginTeleportDeparture then plays tp1, and when tp1 ends the entity waits in AWAITING_MOVE until
 * finishDepartureAndArrive moves it and plays tp2. When tp2 ends, a new cooldown is drawn.
 * Cutscene freezes suspend this cycle and hold a wait or requiem loop until unfreezeAfterCutscene.
 * Moves on a server level also force-load the entity's current chunk, and that chunk is released
 * when the entity is removed from the world.
 */
package net.mcreator.amazingdigitalcircusmod.entity;

import java.util.UUID;

import net.mcreator.amazingdigitalcircusmod.CaineAnimationDurations;
import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CaineEntity extends Monster implements GeoEntity {
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(CaineEntity.class,
			EntityDataSerializers.f_135035_);
	/**
	 * Name of the current procedure animation; "undefined" means none, and the two animation
	 * predicates read it on every frame.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(CaineEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(CaineEntity.class,
			EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * Procedure animation named locally for the "procedure" controller; "empty" means none and
	 * lets the movement controller run idle or walk.
	 */
	public String animationprocedure = "empty";
	private static final int TELEPORT_MIN_DELAY_TICKS = 200;
	/** Upper bound (ticks) of the random delay between teleports — total range 200..600 ticks. */
	private static final int TELEPORT_MAX_DELAY_TICKS = 600;
	/**
	 * Drawn once per instance; every finished arrival, safe teleport and unfreeze draws a fresh
	 * value.
	 */
	private int teleportCooldownTicks = getRandomTeleportDelay();
	/** Ticks until the current teleport animation should advance to the next phase. */
	private int teleportAnimTicksLeft = -1;
	/** Target player of a summon teleport; cleared by {@link #consumeSummonTeleportTarget}. */
	private UUID summonTeleportTargetUuid;
	/** Phases: tp1 play → waiting for server to move Caine → tp2 play → ready for AI. */
	private enum TeleportPhase {
		NONE,
		DEPARTURE,
		/** Caine waits until {@link #finishDepartureAndArrive} is called. */
		AWAITING_MOVE,
		ARRIVAL
	}
	/**
	 * NONE is the only phase in which random teleports count down and the normal AI tick
	 * continues.
	 */
	private TeleportPhase teleportPhase = TeleportPhase.NONE;
	/**
	 * Chunk this entity has currently forced, or null when it holds none; it is compared against
	 * the current chunk to know what to release.
	 */
	private ChunkPos circusForcedChunk;
	/** When true, Caine stays frozen (used for requiem / cutscenes). */
	private boolean cutsceneFrozen;
	/**
	 * Synced key seen on the previous procedurePredicate call, or null before the first call; a
	 * change triggers a controller reset.
	 */
	private transient String lastProcedureSyncedAnimKey;

	/**
	 * Ignores the packet's contents and builds the entity from the registered CAINE type.
	 */
	public CaineEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AmazingDigitalCircusModModEntities.CAINE.get(), world);
	}

	public CaineEntity(EntityType<CaineEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_21530_();
	}

	@Override
	protected void m_8097_() {
		// Gives SHOOT, TEXTURE and ANIMATION their starting values: false, "stable_caine" and
		// "undefined", which the predicates treat as no procedure.
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "stable_caine");
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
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
		super.m_8099_();
		// Registers three goals at priorities 5, 6 and 7: strolling at speed 0.9, looking at
		// players within 8 blocks, and random looking around.
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.9));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8f));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		// Looks up the generic sound by registry name on every call rather than caching it.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Each listed source is refused by returning false before super is reached; any other
		// source goes to the superclass with the same amount.
		if (source.m_276093_(DamageTypes.f_268631_))
			return false;
		if (source.m_7640_() instanceof AbstractArrow)
			return false;
		if (source.m_7640_() instanceof Player)
			return false;
		if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud)
			return false;
		if (source.m_276093_(DamageTypes.f_268671_))
			return false;
		if (source.m_276093_(DamageTypes.f_268585_))
			return false;
		if (source.m_276093_(DamageTypes.f_268722_))
			return false;
		if (source.m_276093_(DamageTypes.f_268450_))
			return false;
		if (source.m_276093_(DamageTypes.f_268565_))
			return false;
		if (source.m_276093_(DamageTypes.f_268714_))
			return false;
		if (source.m_276093_(DamageTypes.f_268526_))
			return false;
		if (source.m_276093_(DamageTypes.f_268482_))
			return false;
		if (source.m_276093_(DamageTypes.f_268493_))
			return false;
		if (source.m_276093_(DamageTypes.f_268641_))
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Only overwrites TEXTURE when the tag has the key, so a tag without it keeps the default
		// "stable_caine".
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		this.m_6210_();
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// The cycle below runs only where f_46443_ is false; elsewhere only the superclass step
		// runs.
		if (m_9236_().f_46443_) {
			return;
		}
		if (cutsceneFrozen) {
			// While frozen, motion is zeroed every tick and nothing below runs, so neither
			// teleports nor cooldowns advance.
			m_20256_(Vec3.f_82478_);
			return;
		}
		// A leftover wait loop is cleared once the cutscene freeze has ended.
		if (!isTeleportSequenceActive() && "wait".equals(animationprocedure)) {
			animationprocedure = "empty";
			setAnimation("undefined");
		}
		// A true result means the sequence used this tick, so the random cooldown is not touched.
		if (tickTeleportSequence()) {
			return;
		}
		if (teleportCooldownTicks > 0) {
			teleportCooldownTicks--;
		}
		// At zero a random teleport starts with no summon target, which also overwrites any stored
		// target with null.
		if (teleportCooldownTicks <= 0) {
			beginTeleportDeparture(null);
		}
	}

	/**
	 * Advances the phase machine once per tick. With N from tp1Ticks, DEPARTURE returns true for N
	 * ticks, then on tick N+1 switches to AWAITING_MOVE. That phase keeps returning true with the
	 * counter at 0 until finishDepartureAndArrive runs. After tp2's ticks, ARRIVAL returns false
	 * so the same tick goes on into the cooldown countdown.
	 */
	private boolean tickTeleportSequence() {
		if (teleportPhase == TeleportPhase.NONE) {
			return false;
		}
		if (teleportAnimTicksLeft > 0) {
			teleportAnimTicksLeft--;
			return true;
		}
		if (teleportPhase == TeleportPhase.DEPARTURE) {
			// tp1 finished — hold until the server moves him
			teleportPhase = TeleportPhase.AWAITING_MOVE;
			setAnimation("undefined");
			animationprocedure = "empty";
			return true;
		}
		if (teleportPhase == TeleportPhase.ARRIVAL) {
			teleportPhase = TeleportPhase.NONE;
			setAnimation("undefined");
			animationprocedure = "empty";
			teleportCooldownTicks = getRandomTeleportDelay();
			return false;
		}
		// Reached only in AWAITING_MOVE, which holds the entity until it is moved.
		return true;
	}

	/**
	 * Summon teleports pass a player UUID and random teleports pass null. Both set the tp1 key on
	 * the synced entry and on animationprocedure so both animation predicates see it.
	 */
	private void beginTeleportDeparture(UUID summonTarget) {
		this.summonTeleportTargetUuid = summonTarget;
		this.teleportPhase = TeleportPhase.DEPARTURE;
		this.teleportAnimTicksLeft = CaineAnimationDurations.tp1Ticks();
		this.m_21573_().m_26573_();
		setAnimation("tp1");
		this.animationprocedure = "tp1";
	}

	/**
	 * Moves Caine to the target position and starts the tp2 arrival animation.
	 */
	public void finishDepartureAndArrive(double x, double y, double z) {
		// Calls in any other phase, including during tp1 or tp2, are ignored, so the move can only
		// happen once per departure.
		if (this.teleportPhase != TeleportPhase.AWAITING_MOVE) {
			return;
		}
		if (!m_9236_().m_5776_() && m_9236_() instanceof ServerLevel sl) {
			this.m_20324_(x, y, z);
			// Re-forcing after the move ensures the chunk at the new position is loaded, and the
			// chunk left behind is released.
			maintainCircusForcedChunk(sl);
		} else {
			this.m_6021_(x, y, z);
		}
		this.m_21573_().m_26573_();
		this.teleportPhase = TeleportPhase.ARRIVAL;
		// tp2Ticks sets how long ARRIVAL lasts before tickTeleportSequence returns control to the
		// normal cooldown.
		this.teleportAnimTicksLeft = CaineAnimationDurations.tp2Ticks();
		setAnimation("tp2");
		this.animationprocedure = "tp2";
	}

	public boolean isAwaitingTeleportMove() {
		return this.teleportPhase == TeleportPhase.AWAITING_MOVE;
	}

	public boolean isTeleportSequenceActive() {
		return this.teleportPhase != TeleportPhase.NONE;
	}

	/** Alias of {@link #isAwaitingTeleportMove}. */
	public boolean isTeleportReady() {
		return this.isAwaitingTeleportMove();
	}

	/** Alias of {@link #isAwaitingTeleportMove}. */
	public boolean isTeleportPending() {
		return this.isAwaitingTeleportMove();
	}

	/** Starts a teleport toward {@code player} (uses tp1/tp2 animations). */
	public void startSummonTeleportTo(ServerPlayer player) {
		// Refused on the client side, for a null player, or while any phase other than NONE is
		// active, so a summon never interrupts a running sequence.
		if (m_9236_().f_46443_ || player == null || isTeleportSequenceActive()) {
			return;
		}
		beginTeleportDeparture(player.m_20148_());
	}

	/** Returns the pending summon teleport target UUID without clearing it. */
	public UUID peekSummonTeleportTarget() {
		return this.summonTeleportTargetUuid;
	}

	/**
	 * Returns the stored target and clears it, so a second call returns null until another summon
	 * starts.
	 */
	public UUID consumeSummonTeleportTarget() {
		UUID id = this.summonTeleportTargetUuid;
		this.summonTeleportTargetUuid = null;
		return id;
	}

	/**
	 * Instantly moves Caine to the given position and cancels any running
	 * teleport sequence.
	 */
	public void teleportToSafePosition(double x, double y, double z) {
		if (!m_9236_().m_5776_() && m_9236_() instanceof ServerLevel) {
			this.m_20324_(x, y, z);
		} else {
			this.m_6021_(x, y, z);
		}
		this.m_21573_().m_26573_();
		// Cancel any active sequence
		if (this.teleportPhase != TeleportPhase.NONE) {
			setAnimation("undefined");
			this.animationprocedure = "empty";
		}
		this.teleportPhase = TeleportPhase.NONE;
		this.teleportAnimTicksLeft = -1;
		this.teleportCooldownTicks = getRandomTeleportDelay();
		// Forced after the move so the ticket follows the entity's new chunk.
		if (!m_9236_().m_5776_() && m_9236_() instanceof ServerLevel sl) {
			maintainCircusForcedChunk(sl);
		}
	}

	/**
	 * Freeze Caine for cutscenes: stays non-invulnerable, runs the {@code wait} loop,
	 * and blocks random teleports until {@link #unfreezeAfterCutscene()}.
	 */
	public void freezeForCutscene() {
		freezeForCutsceneLoop("wait");
	}

	/** Requiem-only freeze: same as cutscene freeze but plays and holds the {@code requiem} animation. */
	public void freezeForRequiemCutscene() {
		freezeForCutsceneLoop("requiem");
	}

	/** Shared cutscene freeze — {@code loopAnim} is played on the procedure controller. */
	private void freezeForCutsceneLoop(String loopAnim) {
		this.cutsceneFrozen = true;
		this.m_21557_(true);
		this.m_20242_(true);
		this.m_20256_(Vec3.f_82478_);
		// Integer.MAX_VALUE keeps the cooldown from reaching zero, and m_8107_ also returns early
		// while frozen; unfreezeAfterCutscene redraws a normal delay.
		this.teleportCooldownTicks = Integer.MAX_VALUE;
		this.teleportAnimTicksLeft = -1;
		this.teleportPhase = TeleportPhase.NONE;
		// Dropping the target abandons any pending summon, since the phase is reset to NONE at the
		// same time.
		this.summonTeleportTargetUuid = null;
		this.m_21573_().m_26573_();
		this.animationprocedure = loopAnim;
		setAnimation(loopAnim);
	}

	/** Instantly rotates Caine to face {@code point} (yaw + head + body). */
	public void facePoint(Vec3 point) {
		// Direction from m_146892_ to the point; if they nearly coincide (squared length under
		// 1.0e-6), atan2 would give arbitrary angles, so the call does nothing.
		Vec3 look = point.m_82546_(this.m_146892_());
		if (look.m_82556_() < 1.0e-6) {
			return;
		}
		double horizontal = Math.sqrt(look.f_82479_ * look.f_82479_ + look.f_82481_ * look.f_82481_);
		// Yaw is atan2(-x, z): a point straight along +z gives 0°, and along +x gives -90°.
		float yaw = (float) Math.toDegrees(Math.atan2(-look.f_82479_, look.f_82481_));
		// Pitch is negated, so a target above the entity (positive y) yields a negative pitch;
		// e.g. 1 up and 1 ahead gives -45°.
		float pitch = (float) Math.toDegrees(-Math.atan2(look.f_82480_, horizontal));
		this.m_146922_(yaw);
		this.m_146926_(pitch);
		// The same angles are written to these extra fields and setters so head, body and look all
		// match at once.
		this.f_19859_ = yaw;
		this.f_19860_ = pitch;
		this.m_5616_(yaw);
		this.f_20886_ = yaw;
		this.m_5618_(yaw);
		this.f_20884_ = yaw;
	}

	public boolean isCutsceneFrozen() {
		return this.cutsceneFrozen;
	}

	/**
	 * Unfreezes after a cutscene. Does not move him —
	 * caller should {@link #teleportToSafePosition} if a position reset is needed.
	 */
	public void unfreezeAfterCutscene() {
		this.cutsceneFrozen = false;
		this.m_21557_(false);
		this.m_20242_(false);
		this.m_20256_(Vec3.f_82478_);
		this.m_21573_().m_26573_();
		// The new cooldown starts counting only once m_8107_ runs again without the freeze.
		this.teleportCooldownTicks = getRandomTeleportDelay();
		this.animationprocedure = "empty";
		setAnimation("undefined");
	}

	/**
	 * Keeps the chunk under Caine force-loaded while walking/teleporting so he keeps
	 * being simulated when players are far away.
	 */
	public void maintainCircusForcedChunk(ServerLevel level) {
		ChunkPos now = this.m_146902_();
		// A previously forced chunk is released only when the entity has left it; if the chunk is
		// unchanged, the same chunk is simply forced again.
		if (circusForcedChunk != null && (circusForcedChunk.f_45578_ != now.f_45578_ || circusForcedChunk.f_45579_ != now.f_45579_)) {
			ForgeChunkManager.forceChunk(level, "amazing_digital_circus_mod", this, circusForcedChunk.f_45578_, circusForcedChunk.f_45579_, false, true);
		}
		ForgeChunkManager.forceChunk(level, "amazing_digital_circus_mod", this, now.f_45578_, now.f_45579_, true, true);
		circusForcedChunk = now;
	}

	public void releaseCircusForcedChunk(ServerLevel level) {
		// Nothing to release when no chunk is recorded, so repeated calls are harmless.
		if (circusForcedChunk == null) {
			return;
		}
		ForgeChunkManager.forceChunk(level, "amazing_digital_circus_mod", this, circusForcedChunk.f_45578_, circusForcedChunk.f_45579_, false, true);
		circusForcedChunk = null;
	}

	@Override
	public void onRemovedFromWorld() {
		// Releases the ticket on a server level before the superclass removal runs, so no chunk
		// stays forced by a removed entity.
		if (!m_9236_().m_5776_() && m_9236_() instanceof ServerLevel sl) {
			releaseCircusForcedChunk(sl);
		}
		super.onRemovedFromWorld();
	}

	private int getRandomTeleportDelay() {
		// The bound is 600 - 200 + 1 = 401, so an exclusive-bound draw of 0..400 gives a delay of
		// 200..600 ticks.
		return TELEPORT_MIN_DELAY_TICKS + this.f_19796_.m_188503_(TELEPORT_MAX_DELAY_TICKS - TELEPORT_MIN_DELAY_TICKS + 1);
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Scaling by 1 returns the superclass dimensions unchanged for every pose.
		return super.m_6972_(pose).m_20388_((float) 1);
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn) {
	}

	@Override
	protected void m_6138_() {
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	protected void m_6153_() {
		++this.f_20919_;
		// Equality means removal and m_21226_ happen once, on the 20th call, and not on later
		// calls.
		if (this.f_20919_ == 20) {
			this.m_142687_(CaineEntity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	public static void init() {
		// Loads the durations that beginTeleportDeparture and finishDepartureAndArrive read
		// through tp1Ticks and tp2Ticks.
		CaineAnimationDurations.load();
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob.m_21552_() and overrides five attribute values.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		String synced = getSyncedAnimation();
		// Procedure keys or a freeze stop this controller so the procedure controller alone drives
		// the model.
		if ("wait".equals(synced) || "requiem".equals(synced) || "tp1".equals(synced) || "tp2".equals(synced)) {
			return PlayState.STOP;
		}
		if (cutsceneFrozen) {
			return PlayState.STOP;
		}
		if (this.animationprocedure.equals("empty")) {
			// Idle plays only when not moving and the limb swing amount is strictly between -0.15
			// and 0.15; otherwise walk loops.
			if (!event.isMoving() && (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
		}
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState event) {
		String synced = getSyncedAnimation();
		// The first call only records the key. Each later change forces a reset so the new
		// animation starts from its first frame even if the controller was mid-play.
		if (this.lastProcedureSyncedAnimKey == null) {
			this.lastProcedureSyncedAnimKey = synced;
		} else if (!synced.equals(this.lastProcedureSyncedAnimKey)) {
			this.lastProcedureSyncedAnimKey = synced;
			event.getController().forceAnimationReset();
		}
		if ("wait".equals(synced)) {
			return event.setAndContinue(RawAnimation.begin().thenLoop("wait"));
		}
		if ("requiem".equals(synced)) {
			// Started only from STOPPED and then left CONTINUE, so the held animation is not
			// restarted every frame.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("requiem"));
			}
			return PlayState.CONTINUE;
		}
		// tp1: one-shot departure — hold last frame until server moves Caine
		if ("tp1".equals(synced)) {
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("tp1"));
			}
			return PlayState.CONTINUE;
		}
		// tp2: one-shot arrival to idle
		if ("tp2".equals(synced)) {
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				// Plays once without hold; tickTeleportSequence clears the key after tp2Ticks.
				return event.setAndContinue(RawAnimation.begin().thenPlay("tp2"));
			}
			return PlayState.CONTINUE;
		}
		if (!this.animationprocedure.equals("empty")) {
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
				// If the controller is still STOPPED right after the animation is set, the
				// procedure is cleared to "empty" and reset, so it is not retried every frame.
				if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
					this.animationprocedure = "empty";
					event.getController().forceAnimationReset();
				}
			}
		} else if (this.animationprocedure.equals("empty")) {
			return PlayState.STOP;
		}
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Two controllers are registered, each with 4 passed as its transition value: "movement"
		// for idle and walk, and "procedure" for procedure animations.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
