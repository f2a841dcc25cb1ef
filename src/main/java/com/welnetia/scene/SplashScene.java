/*
 * Builds the splash scene from one sprite on the resource manager's splash region. Its teardown
 * detaches and disposes the sprite before it disposes the scene.
 */
package com.welnetia.scene;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows the splash image at the screen's centre until the menu is built.
 */
public class SplashScene extends BaseScene {

	private Sprite splash;

	@Override
	public void createScene() {
		// (240, 400) is the centre of the 480 x 800 camera.
		splash = new Sprite(240, 400, resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		splash.detachSelf();
		splash.dispose();
		detachChildren();
		dispose();
	}
}
