/*
 * Builds one test frame: a frustum with its camera at (8, 70, 8), five 16-block sections in a row
 * along z plus a small box, and the given hidden centres. It then runs one applyFrustum pass,
 * whose drawn list and counters callers inspect. main loads the config as the mod does and prints
 * each box with whether it was drawn, then the counts.
 */
package wellevo.brute_force_culling_revived;

import java.util.List;

import wellevo.brute_force_culling_revived.api.CullingStateManager;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

import org.joml.Matrix4f;

public class Example {
    // The camera at (8, 70, 8) looks towards -z over a row of sections, the last one behind it,
    // and a box 4 wide around (8, 72, -24).
    static LevelRenderer frame(BlockPos... hidden) {
        // An identity pose with JOML's perspective projection faces -z; 1.6 is the vertical field
        // of view in radians, 16 / 9 the aspect, and 0.05 and 512 the near and far planes.
        Frustum frustum = new Frustum(new Matrix4f(), new Matrix4f().perspective(1.6f, 16 / 9f, 0.05f, 512));
        frustum.prepare(8, 70, 8);
        LevelRenderer levelRenderer = new LevelRenderer();
        // z runs -48, -32, -16, 0, 16, giving sections 0 to 4; section 4 spans z 16 to 32, behind
        // the camera at z 8, and section 1 is centred on (8, 72, -24).
        for (int z = -48; z <= 16; z += 16)
            levelRenderer.sections.add(new AABB(0, 64, z, 16, 80, z + 16));
        // Box 5, 4 blocks wide, has the same centre as section 1.
        levelRenderer.sections.add(new AABB(6, 70, -26, 10, 74, -22));
        // The hidden set has to be in place before applyFrustum, which is when culling reads it.
        CullingStateManager.setHiddenSections(List.of(hidden));
        levelRenderer.applyFrustum(frustum);
        return levelRenderer;
    }

    public static void main(String[] args) throws Exception {
        // The constructor loads config/brute_force_culling_revived.properties from the working
        // directory; without that file, the defaults apply.
        new BruteForceCullingRevived();
        LevelRenderer levelRenderer = frame(new BlockPos(8, 72, -24));
        for (AABB box : levelRenderer.sections)
            System.out.printf("%.0f wide, z %.0f to %.0f, drawn: %s%n", box.f_82291_ - box.f_82288_, box.f_82290_, box.f_82293_, levelRenderer.drawn.contains(box));
        System.out.println(CullingStateManager.checkedChunks + " sections tested, " + CullingStateManager.culledChunks + " culled");
    }
}
