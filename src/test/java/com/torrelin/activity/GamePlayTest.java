package com.torrelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.GameWorld.Hero.HeroManager;
import com.welnetia.GameWorld.Level.LevelManager;
import com.welnetia.scene.GameScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Walk, jump ten layers, and the level growing above and pooled below. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {
	@Test
	public void walkJumpAndClimbTheLevel() throws Exception {
		final GameDriver game = new GameDriver();
		game.play(0.1f);
		// Set before the tap, so the new level is built from this seed.
		MathUtils.RANDOM.setSeed(9); // a level whose enemies let the hero climb ten layers
		game.tap(240, 463);
		final GameScene scene = Registry.sGameScene;
		final Sprite hero = HeroManager.getInstance().getHeroSprite();
		final Camera camera = game.activity.getEngine().getCamera();
		final List<Sprite> plats = GameDriver.field(LevelManager.getInstance(), "mPlats");

		// Walk: 1.8 units a frame while held, facing its way, stopping near 40; release stops it.
		game.touch(MotionEvent.ACTION_DOWN, 50, 65);
		game.play(0.5f);
		// Copied now, because these rows are later taken out of mPlats and pooled.
		final List<Sprite> lowPlats = new ArrayList<Sprite>(plats.subList(0, 7)); // rows 150 to 570
		// 0.5 s at 60 frames a second is 30 steps: 240 - 54 = 186.
		assertEquals(240 - 30 * 1.8f, hero.getX(), 0.01f);
		assertFalse(hero.isFlippedHorizontal());
		game.play(2f);
		game.touch(MotionEvent.ACTION_UP, 50, 65);
		// 112 steps of 1.8 from 240 give 38.4; it steps only while above 40.
		assertEquals(38.4f, hero.getX(), 0.01f);
		game.touch(MotionEvent.ACTION_DOWN, 115, 65);
		game.play(0.5f);
		game.touch(MotionEvent.ACTION_UP, 115, 65);
		game.play(0.1f);
		assertEquals(38.4f + 30 * 1.8f, hero.getX(), 0.01f);
		assertTrue(hero.isFlippedHorizontal());

		// Jump: squash, a jump 70 up that counts a layer, a tap during the jump ignored, and the
		// camera's centre rising 350 over 1 s on the fifth layer.
		for (int i = 0; i < 10; i++) {
			game.tap(410, 65);
			game.play(0.1f);
			// The first 0.1 s squashes the hero; the second tap falls inside the jump and is
			// ignored.
			assertTrue(hero.getScaleY() < 0.5f);
			game.tap(410, 65);
			game.play(0.45f);
			// Each jump adds 70 to the starting 183; after the third it stands at 393.
			assertEquals(183 + 70 * (i + 1), hero.getY(), 0.01f);
			assertEquals(i + 1, scene.getnLayer());
			assertEquals(String.valueOf(i + 1), ((Text) GameDriver.field(scene, "LayerText")).getText());
			if (i == 4) {
				// The rise has just begun, so the check allows 15 either way; the midpoint is 575,
				// and it ends at 400 + 350.
				assertEquals(400, camera.getCenterY(), 15);
				game.play(0.5f);
				assertEquals(575, camera.getCenterY(), 15);
				game.play(0.5f);
				assertEquals(750, camera.getCenterY(), 0.01f);
			}
		}
		final List<EnemySprite> enemies = GameDriver.field(EnemyManager.getInstance(), "mEnemys");
		final List<EnemySprite> lowEnemies = new ArrayList<EnemySprite>();
		for (final EnemySprite enemy : enemies) {
			// Enemies low enough to be pooled later are noted before that happens.
			if (enemy.getY() < 600) {
				lowEnemies.add(enemy);
			}
		}
		game.play(3.1f);
		// The tenth layer raises the camera another 350: 750 + 350 = 1100.
		assertEquals(1100, camera.getCenterY(), 0.01f);
		assertTrue(hero.isVisible());

		// Level: rows made ten at a time, 70 apart, ahead of the hero.
		assertEquals(0, (scene.currentLevelY - 150) % 700, 0.01f);
		assertTrue(scene.currentLevelY - hero.getY() > 600);
		for (int i = 1; i < plats.size(); i++) {
			assertEquals(plats.get(i - 1).getY() + 70, plats.get(i).getY(), 0.01f);
		}
		// Rows above 230 carry enemies of types 1 to 4, patrolling between -20 and 500.
		for (final EnemySprite enemy : enemies) {
			final float row = enemy.getY() - 32.5f;
			// An enemy stands 32.5 above its row.
			assertTrue(row > 230 && (row - 150) % 70 == 0);
			assertTrue(enemy.getmEnemyType() >= 1 && enemy.getmEnemyType() <= 4);
			// This allows 1.6 past each end of the -20 to 500 patrol.
			assertTrue(enemy.getX() >= -21.6f && enemy.getX() <= 501.6f);
		}
		// Platforms and enemies more than 500 below the camera's centre are back in their pools.
		for (final Sprite plat : lowPlats) {
			assertFalse(plats.contains(plat));
			// Pooled platforms are parked at y -20000.
			assertEquals(-20000, plat.getY(), 0);
		}
		assertFalse(lowEnemies.isEmpty());
		for (final EnemySprite enemy : lowEnemies) {
			assertFalse(enemies.contains(enemy));
			// Pooled enemies are parked at y 9000.
			assertEquals(9000, enemy.getY(), 0);
		}
	}
}
