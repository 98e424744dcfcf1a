/*
 * Constructing the mod loads its settings from config/brute_force_culling_revived.properties under
 * the working directory, before anything reads Config; a file that exists but can't be read throws
 * IOException from the constructor.
 */
package wellevo.brute_force_culling_revived;

import java.io.IOException;
import java.nio.file.Path;

import wellevo.brute_force_culling_revived.api.Config;

import net.minecraftforge.fml.common.Mod;

@Mod("brute_force_culling_revived")
public class BruteForceCullingRevived {
    public BruteForceCullingRevived() throws IOException {
        // The game runs in the game directory.
        Config.load(Path.of("config", "brute_force_culling_revived.properties"));
    }
}
