/*
 * Reusable x, y, z holder filled by set; centre returns a new BlockPos with those values, which
 * CullingStateManager compares against its hidden set.
 */
package wellevo.brute_force_culling_revived.util;

import net.minecraft.core.BlockPos;

public class DummySection {
    private int x, y, z;

    public void set(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos centre() {
        return new BlockPos(x, y, z);
    }
}
