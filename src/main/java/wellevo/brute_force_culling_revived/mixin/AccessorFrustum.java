/*
 * Mixin accessor exposing a game Frustum's camera position and its JOML FrustumIntersection, so
 * other code can test boxes against the game's own planes relative to its camera.
 */
package wellevo.brute_force_culling_revived.mixin;

import net.minecraft.client.renderer.culling.Frustum;

import org.joml.FrustumIntersection;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Frustum.class)
public interface AccessorFrustum {
    @Accessor("camX")
    double camX();

    @Accessor("camY")
    double camY();

    @Accessor("camZ")
    double camZ();

    @Accessor("intersection")
    FrustumIntersection frustumIntersection();
}
