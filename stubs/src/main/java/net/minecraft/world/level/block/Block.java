// Stand-in for Minecraft's Block; new Block() has no collision, as plants.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Block extends BlockBehaviour {
    public Block() {
        this(false);
    }

    public Block(boolean hasCollision) {
        super(hasCollision);
    }
}
