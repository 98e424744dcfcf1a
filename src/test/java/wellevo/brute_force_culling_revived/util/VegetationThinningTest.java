/*
 * Tests VegetationThinning through its static members. update reports whether the camera position
 * and the configured range moved since the last call, and isVegetation accepts plant-like block
 * states. isHidden thins plants in a pattern that hides about half, while giving both halves of a
 * double plant the same verdict.
 */
package wellevo.brute_force_culling_revived.util;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61401_;
import static org.junit.jupiter.api.Assertions.*;
import static wellevo.brute_force_culling_revived.util.VegetationThinning.*;

import java.nio.file.*;
import java.util.*;

import wellevo.brute_force_culling_revived.api.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VegetationThinningTest {
    @Test
    void updateTellsHowCameraAndRangeChanged(@TempDir Path dir) throws Exception {
        // A range of 8 against render distance 12 gives min(8, 12) = 8 for the first five calls.
        Config.load(Files.writeString(dir.resolve("on"), "vegetationThinningRange=8"));
        // First, again, one step, a diagonal step, two steps, then a render distance under the range.
        assertArrayEquals(new int[] {FULL, UNCHANGED, STEP, STEP, FULL, FULL},
                new int[] {update(0, 0, 12), update(0, 0, 12), update(1, 0, 12), update(2, 1, 12), update(4, 1, 12), update(4, 1, 6)});
        // The last call's render distance 6 cut the range to min(8, 6) = 6, which is why it
        // reported FULL without the camera moving.
        assertEquals(6, range());
        // With the camera at (4, 1) and range 6, x 10 is 6 away and within range, while x 11 is 7
        // away and so far.
        assertFalse(isFar(10, 1));
        assertTrue(isFar(11, 1));
        // A missing file resets the range to -1, so even the unmoved camera at (4, 1) gets FULL,
        // as does the following step; with a negative range, nothing is far.
        Config.load(dir.resolve("missing"));
        assertArrayEquals(new int[] {FULL, FULL}, new int[] {update(4, 1, 12), update(5, 1, 12)});
        assertEquals(-1, range());
        assertFalse(isFar(100, 100));
    }

    @SafeVarargs
    static boolean vegetation(Block block, boolean blockEntity, TagKey<Block>... tags) {
        // Sound type f_56740_ and an empty property map are the same for every case, so each
        // verdict turns on block class, collision, tags and the block-entity flag.
        return isVegetation(new BlockState(block, SoundType.f_56740_, blockEntity, Set.of(tags), Map.of()));
    }

    @Test
    void vegetationIsPlantsWithoutCollisionOrBlockEntity() {
        // Either tag admits a block with collision, and a plain Block without collision counts.
        // CropBlock fails though it extends BushBlock, VineBlock fails though it lacks collision,
        // and a block entity rules a block out.
        assertEquals(List.of(true, true, true, true, false, false, false, false), List.of(vegetation(new BushBlock(), false),
                vegetation(new Block(true), false, BlockTags.f_13037_), vegetation(new Block(true), false, BlockTags.f_13040_),
                vegetation(new Block(), false), vegetation(new CropBlock(), false), vegetation(new VineBlock(), false),
                vegetation(new Block(true), false), vegetation(new Block(), true)));
    }

    @Test
    void hiddenIsACheckerboardThatKeepsDoublePlantsWhole() {
        // Block and sound are null, so the two states differ only in their half.
        var lower = new BlockState(null, null, false, Set.of(), Map.of(f_61401_, DoubleBlockHalf.LOWER));
        var upper = new BlockState(null, null, false, Set.of(), Map.of(f_61401_, DoubleBlockHalf.UPPER));
        int hidden = 0;
        // i covers a 32 by 32 square, with x = i % 32 and z = i / 32, and each upper half sits one
        // block above its lower half.
        for (int i = 0; i < 1024; i++) {
            boolean lowerHidden = isHidden(lower, new BlockPos(i % 32, 64, i / 32));
            // Both halves must get the same verdict, so a double plant is never cut in two.
            assertEquals(lowerHidden, isHidden(upper, new BlockPos(i % 32, 65, i / 32)));
            hidden += lowerHidden ? 1 : 0;
        }
        // 401 to 623 hidden out of 1024 means 512 give or take 111, roughly half.
        assertTrue(hidden > 400 && hidden < 624);
    }
}
