/*
 * Builds replacement Sodium viewports for culling tests. widen estimates how fast the look vector
 * is changing between calls and pads every box test by a margin that grows with that speed. exact
 * substitutes vanilla's frustum when it was built at the same camera position. wide wraps the
 * viewport's own frustum. The speed estimate lives in static fields shared by all callers.
 */
package wellevo.brute_force_culling_revived.util;

import me.jellysquid.mods.sodium.client.render.viewport.CameraTransform;
import me.jellysquid.mods.sodium.client.render.viewport.Viewport;
import me.jellysquid.mods.sodium.client.render.viewport.frustum.Frustum;
import me.jellysquid.mods.sodium.client.render.viewport.frustum.SimpleFrustum;

import wellevo.brute_force_culling_revived.mixin.AccessorFrustum;
import wellevo.brute_force_culling_revived.mixin.sodium.AccessorViewport;

import net.minecraft.client.Minecraft;

import org.joml.Vector3d;
import org.joml.Vector3f;

final class TurnMargin {
	private static final float SEARCH_SECONDS = 0.02f;
	private static final float SMALLEST = 0.15f;
	private static final float LARGEST = 0.8f;
	private static final Vector3f LAST_LOOK = new Vector3f();
	private static long lastNanos;
	private static float turnSpeed;
	private TurnMargin() {
	}
	static Viewport widen(Viewport viewport, Vector3f look) {
		long now = System.nanoTime();
		// Elapsed time is capped at 0.25 s so a long pause can't push the 2*seconds term past 0.5,
		// and a non-positive gap becomes 1 ms so the division below stays finite.
		float seconds = Math.min((now - lastNanos) / 1_000_000_000.0f, 0.25f);
		lastNanos = now;
		if (seconds <= 0f) {
			seconds = 0.001f;
		}
		// LAST_LOOK starts as a zero vector, so the first call counts as no turn.
		float turned = LAST_LOOK.lengthSquared() < 0.5f ? 0f : LAST_LOOK.distance(look);
		LAST_LOOK.set(look);
		// Keeps the larger of the fresh rate and the old rate decayed by exp(-12*seconds), so
		// padding fades over a short time after a turn stops.
		turnSpeed = Math.max(turned / seconds, turnSpeed * (float) Math.exp(-seconds * 12.0f));
		// For turnSpeed 2 and 0.05 s frames: 0.15 + 2*(0.02 + 0.1) = 0.39, and the result is
		// capped at 0.8.
		float margin = Math.min(LARGEST, SMALLEST + turnSpeed * (SEARCH_SECONDS + 2.0f * seconds));
		return wide(viewport, margin, 0f);
	}
	static Viewport exact(Viewport viewport) {
		AccessorFrustum frustum = (AccessorFrustum) Minecraft.m_91087_().f_91060_.getFrustum();
		CameraTransform camera = viewport.getTransform();
		// Keeps the given viewport unless vanilla's frustum exists and was set up at exactly this
		// camera position.
		if (frustum == null || !(frustum.camX() == camera.x && frustum.camY() == camera.y && frustum.camZ() == camera.z)) {
			return viewport;
		}
		return new Viewport(new SimpleFrustum(frustum.frustumIntersection()), position(viewport));
	}
	static Viewport wide(Viewport viewport, float margin, float blocks) {
		return new Viewport(new Wide(((AccessorViewport) viewport).bruteForceRenderingRevived$frustum(), margin, blocks), position(viewport));
	}
	static Vector3d position(Viewport viewport) {
		CameraTransform camera = viewport.getTransform();
		return new Vector3d(camera.x, camera.y, camera.z);
	}
	private record Wide(Frustum frustum, float margin, float blocks) implements Frustum {
		@Override
		public boolean testAab(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
			float x = minX + maxX;
			float y = minY + maxY;
			float z = minZ + maxZ;
			// Padding is half the length of (min+max), i.e. the distance of the box centre from
			// the origin, times margin, plus blocks. For example, a centre 10 blocks away with
			// margin 0.3 grows 3 blocks on every side.
			float extra = (float) Math.sqrt(x * x + y * y + z * z) * 0.5f * margin + blocks;
			return frustum.testAab(minX - extra, minY - extra, minZ - extra, maxX + extra, maxY + extra, maxZ + extra);
		}
	}
}
