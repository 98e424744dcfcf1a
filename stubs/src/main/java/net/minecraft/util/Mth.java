// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    public static long m_14130_(int x, int y, int z) {
        // The xor-shifts fold the high bits down, so every coordinate reaches the low bit.
        long h = x * 0x9E3779B97F4A7C15L + y * 0xC2B2AE3D27D4EB4FL + z * 0x165667B19E3779F9L;
        h = (h ^ (h >>> 31)) * 0xBF58476D1CE4E5B9L;
        return h ^ (h >>> 29);
    }
}
