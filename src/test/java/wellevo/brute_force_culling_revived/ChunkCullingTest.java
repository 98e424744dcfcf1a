/*
 * Runs Example frames through the frustum pass to check hidden-section culling. By default the
 * section centred on a hidden position is dropped though in view, and the in-view sections are
 * counted. cullChunk=false draws all five in-view boxes and counts none, and with no hidden
 * positions nothing is culled.
 */
package wellevo.brute_force_culling_revived;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import wellevo.brute_force_culling_revived.api.Config;
import wellevo.brute_force_culling_revived.api.CullingStateManager;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChunkCullingTest {
    @Test
    void frustumPassCullsHiddenSections(@TempDir Path dir) throws Exception {
        Path missing = dir.resolve("missing");
        // Config is static, so loading a missing file first restores the defaults, whatever an
        // earlier test set.
        Config.load(missing);
        LevelRenderer levelRenderer = Example.frame(new BlockPos(8, 72, -24));
        List<AABB> boxes = levelRenderer.sections;
        // Of boxes 0 to 5, box 4 lies behind the camera and box 1 is culled; box 5, the small box
        // sharing box 1's centre, is still drawn.
        assertEquals(List.of(boxes.get(0), boxes.get(2), boxes.get(3), boxes.get(5)), levelRenderer.drawn);
        // The four checks are sections 0 to 3; the small box is not counted, and only section 1 is
        // culled.
        assertEquals(4, CullingStateManager.checkedChunks.get());
        assertEquals(1, CullingStateManager.culledChunks.get());
        // Section 1 is inside the frustum, so the hidden set, not the frustum, removed it.
        assertTrue(levelRenderer.getFrustum().isVisible(boxes.get(1)));

        Config.load(Files.writeString(dir.resolve("off"), "cullChunk=false"));
        levelRenderer = Example.frame(new BlockPos(8, 72, -24));
        assertEquals(5, levelRenderer.drawn.size());
        // The counters were zeroed when the pass began, and with culling off nothing is counted.
        assertEquals(0, CullingStateManager.checkedChunks.get());

        Config.load(missing);
        // With the default config and no hidden centres, every box in view is drawn.
        assertEquals(5, Example.frame().drawn.size());
    }
}
