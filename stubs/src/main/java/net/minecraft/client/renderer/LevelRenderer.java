// Stand-in for Minecraft's LevelRenderer: section boxes and the frustum pass over them.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    public final List<AABB> sections = new ArrayList<>();
    public final List<AABB> drawn = new ArrayList<>();
    private Frustum frustum;

    public void applyFrustum(Frustum frustum) {
        this.frustum = frustum;
        drawn.clear();
        sections.stream().filter(frustum::isVisible).forEach(drawn::add);
    }

    public Frustum getFrustum() {
        return frustum;
    }
}
