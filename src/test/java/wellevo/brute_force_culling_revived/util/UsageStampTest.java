/*
 * Checks that an Entity and a BlockEntity, seen through UsageStamp, store usage and refresh stamps
 * separately: the stamp set on each reads back, and an unset stamp reads Integer.MIN_VALUE.
 */
package wellevo.brute_force_culling_revived.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.junit.jupiter.api.Test;

class UsageStampTest {
    @Test
    void entitiesAndBlockEntitiesKeepTheirOwnStamps() {
        // Neither class declares UsageStamp, so these casts pass only when the interface is added
        // to them as they load.
        var entity = (UsageStamp) new Entity();
        var blockEntity = (UsageStamp) new BlockEntity();
        entity.bfr$usageStamp(5);
        blockEntity.bfr$refreshStamp(7);
        assertEquals(5, entity.bfr$usageStamp());
        assertEquals(Integer.MIN_VALUE, entity.bfr$refreshStamp());
        assertEquals(Integer.MIN_VALUE, blockEntity.bfr$usageStamp());
        assertEquals(7, blockEntity.bfr$refreshStamp());
    }
}
