/*
 * Static state shared by the frustum hooks and the culling check. It holds a flag for the running
 * applyFrustum pass and two counters that the start of each pass resets. It also holds a hidden
 * set that setHiddenSections replaces and shouldRenderChunk reads.
 */
package wellevo.brute_force_culling_revived.api;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import wellevo.brute_force_culling_revived.util.DummySection;

import net.minecraft.core.BlockPos;

public final class CullingStateManager {
    /** Set while LevelRenderer.applyFrustum runs. */
    public static boolean applyFrustum;
    /** Sections tested and culled since applyFrustum last began. */
    public static final AtomicInteger checkedChunks = new AtomicInteger();
    public static final AtomicInteger culledChunks = new AtomicInteger();
    /** Replaced whole, so no thread sees half of a pass. */
    private static volatile Set<BlockPos> hiddenSections = Set.of();

    /** The GPU's culling pass hands in the centres of the sections it hid, e.g. (40, 72, 8). */
    public static void setHiddenSections(Collection<BlockPos> centres) {
        // Set.copyOf takes a snapshot, so later changes to the caller's collection are not seen; a
        // null centre throws NullPointerException, and duplicate centres are kept once.
        hiddenSections = Set.copyOf(centres);
    }

    public static boolean shouldRenderChunk(DummySection section, boolean cull) {
        // With cull false every section renders; otherwise only an exact centre match hides it, so
        // a section whose centre() is (8, 72, -24) is hidden by that entry, but one at (8, 72,
        // -23) is not.
        return !cull || !hiddenSections.contains(section.centre());
    }

    public static void countChunk(boolean culled) {
        // checkedChunks rises on every call and culledChunks only for culled sections, so once a
        // pass ends, culled never exceeds checked.
        checkedChunks.incrementAndGet();
        if (culled)
            culledChunks.incrementAndGet();
    }
}
