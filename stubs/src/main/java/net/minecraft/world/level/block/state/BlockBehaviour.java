// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final boolean hasCollision;

    /**
     * Minecraft takes Properties instead.
     */
    protected BlockBehaviour(boolean hasCollision) {
        this.hasCollision = hasCollision;
    }
}
