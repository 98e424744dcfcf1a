// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.renderer.LevelRenderer;

public class Minecraft {
    /**
     * Built when the class loads, while Minecraft's own instance exists only once the client is
     * constructed.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public final LevelRenderer f_91060_ = new LevelRenderer();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
