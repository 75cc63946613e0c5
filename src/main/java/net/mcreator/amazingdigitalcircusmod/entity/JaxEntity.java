/*
 * A passive mob that gives each player a named key and the coordinates of a door. The server side
 * handles main-hand interaction: it renames the player's keys, asks JaxRandomDoorHandler for a
 * door, then either reports the door or the cooldown, or gives a key and starts a per-player
 * cooldown in persistent data. It also keeps its current chunk force-loaded, with the ticket
 * following it until removal, and switches between walk and idle animations.
 */
package net.mcreator.amazingdigitalcircusmod.entity;

import java.util.Locale;

import net.mcreator.amazingdigitalcircusmod.JaxRandomDoorHandler;
import net.mcreator.amazingdigitalcircusmod.ModItems;
import net.mcreator.amazingdigitalcircusmod.init.JaxEntityRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.world.ForgeChunkManager;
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

public class JaxEntity extends PathfinderMob implements GeoEntity {
	/**
	 * formatRemainingTime divides by 20 ticks per second, so 6000 ticks is five minutes between
	 * keys.
	 */
	private static final long KEY_COOLDOWN_TICKS = 6000L;
	/**
	 * Key in each player's persistent data that holds the level time from which the next key may
	 * be given.
	 */
	private static final String NEXT_KEY_TIME_TAG = "adc.jax.next_key_time";
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private boolean walkingAnimation;
	/**
	 * The chunk currently forced for this entity, or null when none is forced.
	 */
	private ChunkPos circusForcedChunk;

	public JaxEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(JaxEntityRegistry.JAX.get(), world);
	}

	public JaxEntity(EntityType<JaxEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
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

	/**
	 * Returns false for every source and amount without calling super.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	/**
	 * Stops navigation and moves the entity to the centre of the block. For example, feet (10, 64,
	 * -3) gives (10.5, 64, -2.5). The player's yaw goes through both rotation setters.
	 */
	public void answerCallAt(BlockPos feet, float playerYaw) {
		m_21573_().m_26573_();
		m_6021_(feet.m_123341_() + 0.5, feet.m_123342_(), feet.m_123343_() + 0.5);
		m_146922_(playerYaw);
		m_5616_(playerYaw);
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		if (hand != InteractionHand.MAIN_HAND)
			return InteractionResult.PASS;
		// No key logic runs on the client; the server decides what is given and said.
		if (m_9236_().m_5776_()) {
			return InteractionResult.m_19078_(m_9236_().m_5776_());
		} else if(player instanceof ServerPlayer sp && m_9236_() instanceof ServerLevel level) {
			// Renaming first lets keys named in the other language match the localized name
			// checked below.
			renameJaxKeys(sp);
			BlockPos door = JaxRandomDoorHandler.ensureDoor(level);
			// With no door yet, the player gets a message but no key, and no cooldown starts.
			if (door == null) {
				sp.m_213846_(Component.m_237113_(isRussian(sp)
					? "<Джекс> Я ещё ищу подходящее место для двери."
					: "<Jax> I'm still looking for a suitable place for the door."));
				return InteractionResult.SUCCESS;
			}

			String coordinates = "X " + door.m_123341_() + ", Y " + door.m_123342_() + ", Z " + door.m_123343_();
			// A player who already holds a key with their language's name gets the coordinates
			// again, with no new key and no cooldown.
			if (sp.m_150109_().m_36063_(new ItemStack(ModItems.JAX_KEY.get()).m_41714_(jaxKeyName(sp)))) {
				sp.m_213846_(Component.m_237113_(isRussian(sp)
					? "<Джекс> Ключ уже у тебя. Дверь: " + coordinates + "."
					: "<Jax> You already have the key. Door: " + coordinates + "."));
				return InteractionResult.SUCCESS;
			}

			// This is positive only while the stored deadline is still ahead of the current level
			// time.
			long remainingTicks = sp.getPersistentData().m_128454_(NEXT_KEY_TIME_TAG) - level.m_46467_();
			if (remainingTicks > 0L) {
				String remaining = formatRemainingTime(remainingTicks);
				sp.m_213846_(Component.m_237113_(isRussian(sp)
					? "<Джекс> За следующим ключом приходи через " + remaining + "."
					: "<Jax> Come back for the next key in " + remaining + "."));
				return InteractionResult.SUCCESS;
			}

			ItemStack key = new ItemStack(ModItems.JAX_KEY.get());
			key.m_41714_(jaxKeyName(sp));
			// When the inventory cannot take the stack, it is passed to m_36176_ instead.
			if (!sp.m_150109_().m_36054_(key))
				sp.m_36176_(key, false);

			// The deadline is set to now plus 6000 ticks, and only after a key has been handed
			// over.
			sp.getPersistentData().m_128356_(NEXT_KEY_TIME_TAG, level.m_46467_() + KEY_COOLDOWN_TICKS);
			sp.m_213846_(Component.m_237113_(isRussian(sp)
				? "<Джекс> Держи ключ. Дверь: " + coordinates + "."
				: "<Jax> Take this key. Door: " + coordinates + "."));
			return InteractionResult.SUCCESS;
		} else {
			return InteractionResult.m_19078_(m_9236_().m_5776_());
		}
	}

	private static boolean isRussian(ServerPlayer player) {
		String language = player.getLanguage();
		// A null language, or any code not starting with ru, falls back to English.
		return language != null && language.toLowerCase(Locale.ROOT).startsWith("ru");
	}

	/**
	 * Gives each Jax key in two of the inventory's stack lists the name for the player's current
	 * language.
	 */
	private static void renameJaxKeys(ServerPlayer player) {
		for (ItemStack stack : player.m_150109_().f_35974_) {
			if (stack.m_150930_(ModItems.JAX_KEY.get()))
				stack.m_41714_(jaxKeyName(player));
		}
		for (ItemStack stack : player.m_150109_().f_35976_) {
			if (stack.m_150930_(ModItems.JAX_KEY.get()))
				stack.m_41714_(jaxKeyName(player));
		}
	}

	private static Component jaxKeyName(ServerPlayer player) {
		return Component.m_237113_(isRussian(player) ? "Ключ Джекса" : "Jax's Key");
	}

	private static String formatRemainingTime(long ticks) {
		// Rounds up to whole seconds and shows at least one. For example, 6000 ticks gives 6019 /
		// 20 = 300 s, shown as 5:00, and 21 ticks gives 40 / 20 = 2 s, shown as 0:02.
		long seconds = Math.max(1L, (ticks + 19L) / 20L);
		return String.format(Locale.ROOT, "%d:%02d", seconds / 60L, seconds % 60L);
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
	 * Call this repeatedly. If the entity has left the recorded chunk, for example moving from (3,
	 * 4) to (4, 4), the old chunk is unforced first. The current chunk is then forced and
	 * recorded, so at most one chunk stays forced for this entity.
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
	 * Does nothing when no chunk is recorded, so a second call is harmless.
	 */
	public void releaseCircusForcedChunk(ServerLevel level) {
		if (circusForcedChunk == null)
			return;
		ForgeChunkManager.forceChunk(level, "amazing_digital_circus_mod", this, circusForcedChunk.f_45578_, circusForcedChunk.f_45579_, false, true);
		circusForcedChunk = null;
	}

	@Override
	public void onRemovedFromWorld() {
		// Releasing the chunk here on the server keeps a removed entity from leaving its chunk
		// forced.
		if (!m_9236_().m_5776_() && m_9236_() instanceof ServerLevel level)
			releaseCircusForcedChunk(level);
		super.onRemovedFromWorld();
	}

	private PlayState movementPredicate(AnimationState<JaxEntity> event) {
		// For example, a value of 1e-7 keeps whichever state was current, because it lies between
		// the stop threshold (6e-9) and the start threshold (4e-7).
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
		// A single controller named movement, with a 5-tick transition, driven by
		// movementPredicate.
		data.add(new AnimationController<>(this, "movement", 5, this::movementPredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
