/*
 * Holds two settings in static fields with getters. load overwrites both, so a later call, even on
 * a missing file, returns every key the file lacks to its default instead of keeping the earlier
 * value.
 */
package wellevo.brute_force_culling_revived.api;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public final class Config {
    private static boolean cullChunk = true;
    private static int vegetationThinningRange = -1;

    /** A missing file or key keeps its default. */
    public static void load(Path file) throws IOException {
        Properties properties = new Properties();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                properties.load(reader);
            }
        }
        // parseBoolean gives true only for "true" in any letter case, so any other value, e.g.
        // "yes", turns chunk culling off.
        cullChunk = Boolean.parseBoolean(properties.getProperty("cullChunk", "true"));
        // A non-integer value throws NumberFormatException here, after cullChunk has already been
        // replaced.
        vegetationThinningRange = Integer.parseInt(properties.getProperty("vegetationThinningRange", "-1"));
    }

    public static boolean shouldCullChunk() {
        return cullChunk;
    }

    // In sections: 16 at render distance 12 gives 12, and a negative setting (off) stays negative.
    public static int getVegetationThinningRange(int renderDistance) {
        return Math.min(vegetationThinningRange, renderDistance);
    }
}
