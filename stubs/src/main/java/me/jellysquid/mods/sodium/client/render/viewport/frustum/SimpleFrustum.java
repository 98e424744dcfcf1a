// Stand-in for Sodium's SimpleFrustum.
package me.jellysquid.mods.sodium.client.render.viewport.frustum;

import org.joml.FrustumIntersection;

public record SimpleFrustum(FrustumIntersection intersection) implements Frustum {
    @Override
    public boolean testAab(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        return intersection.testAab(minX, minY, minZ, maxX, maxY, maxZ);
    }
}
