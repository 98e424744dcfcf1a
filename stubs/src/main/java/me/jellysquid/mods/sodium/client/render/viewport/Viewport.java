// Stand-in for Sodium's Viewport.
package me.jellysquid.mods.sodium.client.render.viewport;

import me.jellysquid.mods.sodium.client.render.viewport.frustum.Frustum;

import org.joml.Vector3d;

public class Viewport {
    /**
     * Unused here; Sodium's Viewport tests boxes against it.
     */
    private final Frustum frustum;
    private final CameraTransform transform;

    public Viewport(Frustum frustum, Vector3d position) {
        this.frustum = frustum;
        this.transform = new CameraTransform(position.x, position.y, position.z);
    }

    public CameraTransform getTransform() {
        return transform;
    }
}
