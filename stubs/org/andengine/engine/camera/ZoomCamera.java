// Stand-in for AndEngine's ZoomCamera: the game uses it as a plain camera (zoom stays 1).
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
