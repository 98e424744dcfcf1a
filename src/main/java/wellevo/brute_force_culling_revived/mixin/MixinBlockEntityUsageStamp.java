/*
 * Mixes UsageStamp into every BlockEntity, adding two per-instance ints (a usage stamp and a
 * refresh stamp) whose getters and setters store whatever tick callers pass.
 */
package wellevo.brute_force_culling_revived.mixin;

import wellevo.brute_force_culling_revived.util.UsageStamp;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(BlockEntity.class)
public abstract class MixinBlockEntityUsageStamp implements UsageStamp {
    /**
     * Both stamps start at Integer.MIN_VALUE, so an unstamped block entity compares lower than any
     * tick a caller records.
     */
    @Unique
    private int bfr$usageStamp = Integer.MIN_VALUE;
    @Unique
    private int bfr$refreshStamp = Integer.MIN_VALUE;

    @Override
    public int bfr$usageStamp() {
        return bfr$usageStamp;
    }

    @Override
    public void bfr$usageStamp(int tick) {
        bfr$usageStamp = tick;
    }

    @Override
    public int bfr$refreshStamp() {
        return bfr$refreshStamp;
    }

    @Override
    public void bfr$refreshStamp(int tick) {
        bfr$refreshStamp = tick;
    }
}
