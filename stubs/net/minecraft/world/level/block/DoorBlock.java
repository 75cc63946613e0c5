// Stand-in for Minecraft 1.20.1: a door and its state properties.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DoorBlock extends Block {
	public static final DirectionProperty f_52726_ = new DirectionProperty("facing");
	public static final BooleanProperty f_52727_ = new BooleanProperty("open");
	public static final EnumProperty<DoorHingeSide> f_52728_ = new EnumProperty<>("hinge", DoorHingeSide.LEFT);
	public static final BooleanProperty f_52729_ = new BooleanProperty("powered");
	public static final EnumProperty<DoubleBlockHalf> f_52730_ = new EnumProperty<>("half", DoubleBlockHalf.LOWER);

	public DoorBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
