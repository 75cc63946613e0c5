/*
 * A stationary door mob drawn with GeckoLib. Damage is refused, despawning is refused, and pushing
 * is disabled. Right-clicking it runs ExitdoorRightClickedOnEntityProcedure, and its first spawn
 * setup runs ExitdoorOnInitialEntitySpawnProcedure. Animations come from two sources: the synced
 * ANIMATION string, which is shared with clients, or the local animationprocedure field.
 * procedurePredicate plays whichever one is set and clears it once the controller stops. The
 * TEXTURE string is synced and saved under the "Texture" key.
 */
package net.mcreator.amazingdigitalcircusmod.entity;

import javax.annotation.Nullable;

import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModEntities;
import net.mcreator.amazingdigitalcircusmod.procedures.ExitdoorOnInitialEntitySpawnProcedure;
import net.mcreator.amazingdigitalcircusmod.procedures.ExitdoorRightClickedOnEntityProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ExitdoorEntity extends Monster implements GeoEntity {
	/**
	 * The value "undefined" means no synced animation is set; procedurePredicate then falls back
	 * to animationprocedure.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(ExitdoorEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(ExitdoorEntity.class,
			EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * This field is local to each side and is not synced. The value "empty" means there is nothing
	 * to play.
	 */
	public String animationprocedure = "empty";

	/**
	 * Used when a client receives the spawn packet; it builds the door with the registered
	 * EXITDOOR type.
	 */
	public ExitdoorEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AmazingDigitalCircusModModEntities.EXITDOOR.get(), world);
	}

	public ExitdoorEntity(EntityType<ExitdoorEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_21530_();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// These defaults are what a new door starts with before any save data or setter changes
		// them.
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "exitdoor");
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	/**
	 * The Forge spawn packet is used so the client can rebuild the entity through the packet
	 * constructor above.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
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
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// The texture is overwritten only when the key exists, so a tag without it keeps the
		// default "exitdoor".
		if (compound.m_128441_("Texture"))
			this.f_19804_.m_135381_(TEXTURE, compound.m_128461_("Texture"));
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		// The procedure runs on both client and server with the same level, door and player.
		ExitdoorRightClickedOnEntityProcedure.execute(this.m_9236_(), this, player);
		// The result is built from the level's m_5776_ flag, so the two sides can return different
		// results.
		return InteractionResult.m_19078_(this.m_9236_().m_5776_());
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The base setup runs first and its result is returned unchanged; the procedure runs after
		// it.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		ExitdoorOnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	public static void init() {
	}

	/**
	 * Starts from Mob.m_21552_ and sets two attributes to 0 and 10.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}

	/**
	 * If ANIMATION holds a name other than "undefined", that name is played; otherwise
	 * animationprocedure is used, and "empty" stops the controller. A new animation is set only
	 * while the controller is STOPPED. If it is still STOPPED right after setAnimation, the name's
	 * source is cleared (back to "undefined" or "empty") and the controller is reset, so the same
	 * name is not retried on every frame.
	 */
	private PlayState procedurePredicate(AnimationState<ExitdoorEntity> event) {
		boolean synced = !"undefined".equals(getSyncedAnimation());
		String name = synced ? getSyncedAnimation() : this.animationprocedure;
		if (!synced && name.equals("empty"))
			return PlayState.STOP;
		if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().setAnimation(RawAnimation.begin().thenPlay(name));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				if (synced)
					setAnimation("undefined");
				else
					this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		}
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// One controller, named "procedure", with a transition length of 4 drives all of this
		// door's animations.
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
