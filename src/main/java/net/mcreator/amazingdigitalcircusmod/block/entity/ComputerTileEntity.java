/*
 * Block entity for the computer that GeckoLib animates: its one controller, named controller with
 * no transition ticks, loops the idle clip, and the cache holds the animation state for each
 * block. The constructor takes its type from the mod's block entity registry, so that entry must
 * be registered before any instance is made.
 */
package net.mcreator.amazingdigitalcircusmod.block.entity;

import net.mcreator.amazingdigitalcircusmod.init.AmazingDigitalCircusModModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ComputerTileEntity extends BlockEntity implements GeoBlockEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public ComputerTileEntity(BlockPos pos, BlockState state) {
		super(AmazingDigitalCircusModModBlockEntities.COMPUTER.get(), pos, state);
	}

	private PlayState predicate(AnimationState event) {
		// setAndContinue sets the clip and returns the continue state, so the idle loop never
		// stops while the block entity exists.
		return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
