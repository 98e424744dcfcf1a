// Stand-in for Minecraft's Frustum, tested with JOML relative to the camera.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

import org.joml.FrustumIntersection;
import org.joml.Matrix4f;

public class Frustum {
    private final FrustumIntersection intersection;
    private double camX, camY, camZ;

    public Frustum(Matrix4f pose, Matrix4f projection) {
        intersection = new FrustumIntersection(projection.mul(pose, new Matrix4f()));
    }

    public void prepare(double camX, double camY, double camZ) {
        this.camX = camX;
        this.camY = camY;
        this.camZ = camZ;
    }

    public boolean isVisible(AABB aabb) {
        return intersection.testAab((float) (aabb.f_82288_ - camX), (float) (aabb.f_82289_ - camY), (float) (aabb.f_82290_ - camZ),
                (float) (aabb.f_82291_ - camX), (float) (aabb.f_82292_ - camY), (float) (aabb.f_82293_ - camZ));
    }
}
