package com.welnetia.base;

import org.andengine.entity.scene.CameraScene;

/**
 * A layer that SceneManager sets as the camera HUD's child scene. It is loaded the first time it is
 * shown; the layers draw their own dim background, so the scene's own background is off.
 */
public abstract class ManagedLayer extends CameraScene {

	private boolean mIsLoaded = false;

	public ManagedLayer() {
		this.setBackgroundEnabled(false);
	}

	public void onShowManagedLayer() {
		// onLoadLayer runs only on the first show; every later show goes straight to onShowLayer.
		if (!mIsLoaded) {
			mIsLoaded = true;
			onLoadLayer();
		}
		onShowLayer();
	}

	public abstract void onLoadLayer();

	public abstract void onShowLayer();

	public abstract void onHideLayer();

	public abstract void onUnloadLayer();
}
