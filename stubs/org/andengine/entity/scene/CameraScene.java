// Stand-in for AndEngine's CameraScene: a scene laid out in camera coordinates rather than world ones.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/**
 * Touches reach this scene unconverted here; AndEngine's CameraScene maps them into camera
 * coordinates first.
 */
public class CameraScene extends Scene {
	protected Camera mCamera;

	public CameraScene() {
		this(null);
	}

	public CameraScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() { return this.mCamera; }

	public void setCamera(final Camera pCamera) { this.mCamera = pCamera; }
}
