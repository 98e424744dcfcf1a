/*
 * Mixin accessor for BlockBehaviour's protected hasCollision field: casting a block to this
 * interface reads whether it has collision.
 */
package wellevo.brute_force_culling_revived.mixin;

import net.minecraft.world.level.block.state.BlockBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BlockBehaviour.class)
public interface AccessorBlockBehaviour {
    @Accessor("hasCollision")
    boolean bruteForceRenderingRevived$hasCollision();
}
