package wellevo.brute_force_culling_revived.util;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import wellevo.brute_force_culling_revived.api.Config;
import wellevo.brute_force_culling_revived.mixin.AccessorBlockBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.GrowingPlantBlock;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

/**
 * Shared decisions for the vegetation thinning feature: which blocks count as vegetation, which
 * sections are far from the camera, and which vegetation blocks a checkerboard pattern hides.
 */
public final class VegetationThinning {
    /**
     * A rangeSq of -1 means thinning is disabled.
     */
    private record State(int cameraX, int cameraZ, int rangeSq) {}

    private static final Set<SoundType> PLANT_SOUNDS = Set.of(
            SoundType.f_56740_, SoundType.f_56752_, SoundType.f_56757_,
            SoundType.f_56711_, SoundType.f_56712_, SoundType.f_56722_,
            SoundType.f_271137_
    );

    /** Camera section and thinning range, published atomically as one value. */
    private static volatile State state = new State(0, 0, -1);

    /** Per-state vegetation classification, keyed by block state. */
    private static final ConcurrentHashMap<BlockState, Boolean> VEGETATION = new ConcurrentHashMap<>();

    /** Returned by {@link #update} when the camera and range did not change. */
    public static final int UNCHANGED = 0;
    /** Returned by {@link #update} when the range is unchanged and enabled and the camera moved by at most one section. */
    public static final int STEP = 1;
    /** Returned by {@link #update} for any other change. */
    public static final int FULL = 2;

    private VegetationThinning() {
    }

    /**
     * Publishes the camera section and the thinning range configured for the render distance.
     *
     * @return how the published state changed — {@link #UNCHANGED}, {@link #STEP} or {@link #FULL}
     */
    public static int update(int cameraSectionX, int cameraSectionZ, int renderDistance) {
        int range = Config.getVegetationThinningRange(renderDistance);
        // A negative configured range disables thinning and is stored as -1; otherwise the range
        // is squared so isFar needs no square root, e.g. range 8 gives rangeSq 64.
        State next = new State(cameraSectionX, cameraSectionZ, range < 0 ? -1 : range * range);
        // The volatile field is read once, so the equality test and the step test compare against
        // the same snapshot.
        State previous = state;

        if (next.equals(previous))
            return UNCHANGED;

        state = next;
        // A step needs the same enabled range and a move of at most one section on each axis,
        // diagonals included. Moving while disabled, or any range change, is FULL.
        boolean step = next.rangeSq == previous.rangeSq
                && next.rangeSq >= 0
                && Math.abs(next.cameraX - previous.cameraX) <= 1
                && Math.abs(next.cameraZ - previous.cameraZ) <= 1;
        return step ? STEP : FULL;
    }

    public static int range() {
        State s = state;
        // This recovers the range from its square, e.g. 64 gives 8, and returns -1 while disabled.
        return s.rangeSq < 0 ? -1 : (int) Math.ceil(Math.sqrt(s.rangeSq));
    }

    /** Whether a section at the given coordinates is beyond the thinning range of the camera. */
    public static boolean isFar(int sectionX, int sectionZ) {
        State s = state;
        // When thinning is disabled, no section is far.
        if (s.rangeSq < 0)
            return false;
        int dx = sectionX - s.cameraX;
        int dz = sectionZ - s.cameraZ;
        // The comparison is strict, so a section exactly at the range is near: with range 8, dx 8
        // and dz 0 give 64, which is not far.
        return dx * dx + dz * dz > s.rangeSq;
    }

    /** Drops the classification cache. */
    public static void forgetVegetation() {
        VEGETATION.clear();
    }

    /**
     * Whether the block is part of the vegetation that this feature may remove at distance.
     * <p>
     * Crops, stems, saplings, nether wart, sugar cane, growing plants, vines and multiface blocks
     * never qualify. Other bushes and blocks with either of two block tags do; anything else
     * qualifies by having no block entity, a plant sound and no collision.
     */
    public static boolean isVegetation(BlockState blockState) {
        // The lookup and the put are separate steps, so concurrent callers may both classify the
        // same state; the later put wins.
        Boolean known = VEGETATION.get(blockState);
        if (known != null)
            return known;
        boolean vegetation = classify(blockState);
        VEGETATION.put(blockState, vegetation);
        return vegetation;
    }

    private static boolean classify(BlockState blockState) {
        Block block = blockState.m_60734_();
        // Excluded before the bush check, since several of these are bushes too
        if (block instanceof CropBlock ||
                block instanceof StemBlock ||
                block instanceof SaplingBlock ||
                block instanceof NetherWartBlock ||
                block instanceof SugarCaneBlock ||
                block instanceof GrowingPlantBlock ||
                block instanceof VineBlock ||
                block instanceof MultifaceBlock)
            return false;

        if (block instanceof BushBlock ||
                blockState.m_204336_(BlockTags.f_13037_) ||
                blockState.m_204336_(BlockTags.f_13040_))
            return true;

        return !blockState.m_155947_() &&
                PLANT_SOUNDS.contains(blockState.m_60827_()) &&
                !((AccessorBlockBehaviour) block).bruteForceRenderingRevived$hasCollision();
    }

    /**
     * Whether a vegetation block at the given position should be hidden.
     * <p>
     * A double plant's upper half is keyed to the lower half's position, so both halves of one
     * plant are always hidden or drawn together.
     */
    public static boolean isHidden(BlockState blockState, BlockPos pos) {
        int y = pos.m_123342_();
        // The property is tested before it is read, so blocks without it keep their own y.
        if (blockState.m_61138_(BlockStateProperties.f_61401_) &&
                blockState.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.UPPER)
            y--;

        // A block is hidden when the low bit of this positional value is zero.
        return (Mth.m_14130_(pos.m_123341_(), y, pos.m_123343_()) & 1L) == 0L;
    }
}
