// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;

public record BlockState(Block m_60734_, SoundType m_60827_, boolean m_155947_, Set<TagKey<Block>> tags, Map<Class<?>, ?> values) {
    public boolean m_204336_(TagKey<Block> tag) {
        return tags.contains(tag);
    }

    public boolean m_61138_(Class<?> property) {
        return values.containsKey(property);
    }

    /**
     * A property the state lacks gives null in this stub, where Minecraft's states throw
     * IllegalArgumentException.
     */
    public <T> T m_61143_(Class<T> property) {
        return property.cast(values.get(property));
    }
}
