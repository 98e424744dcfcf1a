/*
 * Checks TurnMargin on a Sodium viewport at position (1, 2, 3) whose frustum comes from a 90
 * degree projection. wide and widen must return viewports that accept boxes the original rejects.
 * exact must keep returning the same viewport until the game frustum handed to the level renderer
 * is prepared at that position; after that it returns one that sees what the game frustum sees.
 */
package wellevo.brute_force_culling_revived.util;

import static org.junit.jupiter.api.Assertions.*;

import me.jellysquid.mods.sodium.client.render.viewport.Viewport;
import me.jellysquid.mods.sodium.client.render.viewport.frustum.SimpleFrustum;

import wellevo.brute_force_culling_revived.mixin.sodium.AccessorViewport;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.Frustum;

import org.joml.*;
import org.junit.jupiter.api.Test;

class TurnMarginTest {
    /**
     * 1.5708 radians with aspect 1 puts the side planes at 45 degrees, so a point is inside while
     * its |x| and |y| are at most -z.
     */
    static final Matrix4f PROJECTION = new Matrix4f().perspective(1.5708f, 1, 0.05f, 512);

    static Viewport sodium(Matrix4f pose) {
        // mul with a destination matrix leaves PROJECTION unchanged, so every viewport starts from
        // the same matrix.
        return new Viewport(new SimpleFrustum(new FrustumIntersection(PROJECTION.mul(pose, new Matrix4f()))), new Vector3d(1, 2, 3));
    }

    // The 90 degree view sees a unit box 10 ahead while its centre x stays under about 10.
    static boolean sees(Viewport viewport, float x) {
        // For the identity pose, the corner nearest the right plane is (x - 0.5, -10.5), which is
        // inside while x - 0.5 ≤ 10.5; so x = 11 is the limit and x = 13 lies outside.
        return ((AccessorViewport) viewport).bruteForceRenderingRevived$frustum().testAab(x - 0.5f, -0.5f, -10.5f, x + 0.5f, 0.5f, -9.5f);
    }

    @Test
    void wideAndWidenGrowBoxes() {
        Viewport viewport = sodium(new Matrix4f());
        assertFalse(sees(viewport, 13));
        assertTrue(sees(TurnMargin.wide(viewport, 0, 3), 13));
        // widen with (0, 0, -1) admits x = 13 but not 40, while (0, 0, 1) admits 40, so how far
        // the box test grows depends on the vector given.
        Viewport first = TurnMargin.widen(viewport, new Vector3f(0, 0, -1));
        assertTrue(sees(first, 13));
        assertFalse(sees(first, 40));
        assertTrue(sees(TurnMargin.widen(viewport, new Vector3f(0, 0, 1)), 40));
    }

    @Test
    void exactTakesTheGameFrustumAtTheSameCamera() {
        // Sodium looks towards +z, the game towards -z.
        Viewport viewport = sodium(new Matrix4f().rotateY(3.1416f));
        // Before any game frustum has been applied, exact returns its argument unchanged.
        assertSame(viewport, TurnMargin.exact(viewport));
        Frustum frustum = new Frustum(new Matrix4f(), PROJECTION);
        // This frustum keeps camera (0, 0, 0) until prepare, so exact still returns the viewport,
        // whose position is (1, 2, 3).
        Minecraft.m_91087_().f_91060_.applyFrustum(frustum);
        assertSame(viewport, TurnMargin.exact(viewport));
        frustum.prepare(1, 2, 3);
        assertFalse(sees(viewport, 0));
        // Once the game camera matches the viewport's (1, 2, 3), exact switches to the game
        // frustum, which takes in the box the viewport could not.
        assertTrue(sees(TurnMargin.exact(viewport), 0));
    }
}
