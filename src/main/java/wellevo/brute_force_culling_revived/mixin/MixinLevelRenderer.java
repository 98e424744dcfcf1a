/*
 * Wraps LevelRenderer.applyFrustum. On entry it zeroes both CullingStateManager counters and
 * raises the applyFrustum flag, and on return it lowers the flag. Code reached during the pass can
 * therefore tell it is inside one, and the counts cover that pass alone.
 */
package wellevo.brute_force_culling_revived.mixin;

import wellevo.brute_force_culling_revived.api.CullingStateManager;

import net.minecraft.client.renderer.LevelRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public abstract class MixinLevelRenderer {
    @Inject(method = "applyFrustum", at = @At("HEAD"))
    private void bfr$beginFrustum(CallbackInfo ci) {
        CullingStateManager.checkedChunks.set(0);
        CullingStateManager.culledChunks.set(0);
        CullingStateManager.applyFrustum = true;
    }

    /**
     * RETURN targets each return instruction; if applyFrustum throws, this does not run and the
     * flag stays true.
     */
    @Inject(method = "applyFrustum", at = @At("RETURN"))
    private void bfr$endFrustum(CallbackInfo ci) {
        CullingStateManager.applyFrustum = false;
    }
}
