/*
 * Launches the activity through GameDriver and checks the scene sequence, the music, and where the
 * banner sits in the view tree.
 */
package com.torrelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.welnetia.manager.SceneManager;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash scene, then the menu with the music playing and the banner over the render view. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchShowsSplashThenMenuWithMusic() {
		final GameDriver game = new GameDriver();
		// Right after setup, the splash is the engine's scene. The menu replaces it once 100 ms of
		// main-looper time has run.
		assertTrue(game.activity.getEngine().getScene() instanceof SplashScene);

		game.play(0.1f);

		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
		assertSame(game.activity.getEngine().getScene(), SceneManager.getInstance().getCurrentScene());
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		assertTrue(GameDriver.music().isPlaying());
		// Later children of a ViewGroup draw above earlier ones, so the banner at index 1 sits
		// above what comes before it.
		final ViewGroup content = (ViewGroup) game.activity.getRenderSurfaceView().getParent();
		assertSame(GameActivity.adView, content.getChildAt(1));
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
	}
}
