// Stand-in for Minecraft's BlockStateProperties; a property is known by its value type.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    public static final Class<DoubleBlockHalf> f_61401_ = DoubleBlockHalf.class;
}
