// Stand-in for Forge 47: a player's right-click, fired on one logical side.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.LogicalSide;

public class PlayerInteractEvent extends PlayerEvent {
	private final Level level;
	private final InteractionHand hand;
	private final BlockPos pos;
	private final ItemStack stack;
	private InteractionResult cancellationResult = InteractionResult.PASS;

	public PlayerInteractEvent(Player player, Level level, InteractionHand hand, BlockPos pos, ItemStack stack) {
		super(player);
		this.level = level;
		this.hand = hand;
		this.pos = pos;
		this.stack = stack;
	}

	public Level getLevel() {
		return level;
	}

	public InteractionHand getHand() {
		return hand;
	}

	public BlockPos getPos() {
		return pos;
	}

	/**
	 * Returns the stack given at construction; Forge reads the player's hand on each call.
	 */
	public ItemStack getItemStack() {
		return stack;
	}

	public LogicalSide getSide() {
		return level.m_5776_() ? LogicalSide.CLIENT : LogicalSide.SERVER;
	}

	public InteractionResult getCancellationResult() {
		return cancellationResult;
	}

	public void setCancellationResult(InteractionResult result) {
		cancellationResult = result;
	}

	/**
	 * Forge's version also holds the hit result, face and useBlock/useItem results, absent here.
	 */
	public static class RightClickBlock extends PlayerInteractEvent {
		public RightClickBlock(Player player, Level level, InteractionHand hand, BlockPos pos, ItemStack stack) {
			super(player, level, hand, pos, stack);
		}
	}

	public static class RightClickItem extends PlayerInteractEvent {
		public RightClickItem(Player player, Level level, InteractionHand hand, ItemStack stack) {
			super(player, level, hand, player.m_20183_(), stack);
		}
	}
}
