/*
 * Post-filters vanilla frustum visibility. When a box already passes and chunk culling is on,
 * boxes about one section wide are re-tested through CullingStateManager. A placeholder section is
 * placed at the box centre, its render decision replaces the result, and each culled box is
 * counted.
 */
package wellevo.brute_force_culling_revived.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import wellevo.brute_force_culling_revived.api.Config;
import wellevo.brute_force_culling_revived.api.CullingStateManager;
import wellevo.brute_force_culling_revived.util.DummySection;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Frustum.class)
public abstract class MixinFrustum {
    /**
     * Each thread gets its own DummySection, so concurrent visibility checks don't overwrite each
     * other's coordinates.
     */
    @Unique
    private static final ThreadLocal<DummySection> DUMMY_SECTION = ThreadLocal.withInitial(DummySection::new);

    @ModifyReturnValue(method = "isVisible", at = @At("RETURN"))
    public boolean afterVisible(boolean visible, @NotNull AABB aabb) {
        if (!visible || !CullingStateManager.applyFrustum || !Config.shouldCullChunk())
            return visible;

        var xSize = aabb.f_82291_ - aabb.f_82288_; // maxX - minX

        // Only boxes 15 to 17 blocks wide (a 16-block section with slack) are re-tested, and any
        // other passing box stays visible.
        if (xSize < 15.0 || xSize > 17.0)
            return true;

        var section = DUMMY_SECTION.get();

        // Integer centre of the box, e.g. minX 32 and maxX 48 give 40.
        section.set(
                (int) ((aabb.f_82288_ + aabb.f_82291_) * 0.5), // (int) ((minX + maxX) * 0.5)
                (int) ((aabb.f_82289_ + aabb.f_82292_) * 0.5), // (int) ((minY + maxY) * 0.5)
                (int) ((aabb.f_82290_ + aabb.f_82293_) * 0.5)  // (int) ((minZ + maxZ) * 0.5)
        );

        visible = CullingStateManager.shouldRenderChunk(section, true);
        CullingStateManager.countChunk(!visible);

        return visible;
    }
}
