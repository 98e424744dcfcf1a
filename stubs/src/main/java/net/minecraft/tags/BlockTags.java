// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public final class BlockTags {
    /**
     * Unnamed here, unlike Minecraft's.
     */
    public static final TagKey<Block> f_13037_ = new TagKey<>();
    public static final TagKey<Block> f_13040_ = new TagKey<>();
}
