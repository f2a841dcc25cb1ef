package com.torrelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.Layer.StopLayer;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;

import java.util.List;

import org.andengine.util.math.MathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Back during a game slides the pause layer in and halts the game; its Restart and Exit. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	/**
	 * Enemy x positions plus the water's y, so two snapshots are equal only if nothing has moved.
	 */
	private static float[] state() {
		final List<EnemySprite> enemies = GameDriver.field(EnemyManager.getInstance(), "mEnemys");
		final float[] state = new float[enemies.size() + 1];
		for (int i = 0; i < enemies.size(); i++) {
			state[i] = enemies.get(i).getX();
		}
		state[enemies.size()] = Registry.sGameScene.water.getY();
		return state;
	}

	@Test
	public void backPausesTheGameAndThePauseLayerRestartsOrExits() throws Exception {
		MathUtils.RANDOM.setSeed(10); // a first game with enemies, whose halt is checked below
		final GameDriver game = new GameDriver();
		game.play(0.1f);
		game.tap(240, 463);
		game.play(1f);
		final GameScene first = Registry.sGameScene;

		game.back();
		game.play(0.05f);
		// After 0.05 s the layer is still sliding down toward 400.
		assertTrue(StopLayer.getInstance().getY() > 400);
		game.play(0.2f);
		assertSame(StopLayer.getInstance(), SceneManager.getInstance().currentLayer);
		assertEquals(400, StopLayer.getInstance().getY(), 0);
		final float[] paused = state();
		// Longer than the water entry alone, so at least one enemy is compared.
		assertTrue(paused.length > 1);
		game.play(1f);
		// A further second of play changes nothing while paused.
		assertTrue(java.util.Arrays.equals(paused, state()));

		// Restart: the layer slides out and a new game runs from layer 0.
		game.tap(312, 400);
		game.play(0.3f);
		assertNotSame(first, Registry.sGameScene);
		assertEquals(0, Registry.sGameScene.getnLayer());
		assertEquals(880, StopLayer.getInstance().getY(), 0);
		final float water = Registry.sGameScene.water.getY();
		game.play(0.5f);
		// Rising water shows the new game is not left paused.
		assertTrue(Registry.sGameScene.water.getY() > water);

		// Exit: back to a new menu with the camera at the centre.
		game.back();
		game.play(0.3f);
		game.tap(168, 400);
		game.play(0.1f);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
		assertEquals(400, game.activity.getEngine().getCamera().getCenterY(), 0);

		// In the next game the pause layer slides in again.
		game.tap(240, 463);
		game.play(0.5f);
		game.back();
		game.play(0.05f);
		assertTrue(StopLayer.getInstance().getY() > 400);
	}
}
