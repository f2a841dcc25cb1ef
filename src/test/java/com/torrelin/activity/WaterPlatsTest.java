package com.torrelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The water reaches the first row, which turns into 14 round Box2D plats that float up with
 * the water; every 2 s about half are removed; a restart disposes the world and the next game
 * makes its plats in a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterPlatsTest {
	@Test
	public void waterTurnsRowIntoFloatingPlatsThatAreCleanedAndRestartDisposesWorld() {
		MathUtils.RANDOM.setSeed(10); // cleanWater's draws: some plats go, some stay
		final GameDriver game = new GameDriver();
		game.play(0.1f);
		game.tap(240, 463);
		final GameScene scene = Registry.sGameScene;
		final List<PhysicsConnector> connectors = scene.mPhysicsWorld.getPhysicsConnectorManager();
		// The connector list is live, so the wait sees plats as they are added and later checks
		// see them removed.
		waitForPlats(game, connectors);

		// The first row, at y 150, hides once it has turned into plats.
		assertFalse(row(scene, 150).isVisible());
		assertEquals(14, connectors.size());
		// Copied because the live list shrinks as plats are cleaned.
		final List<PhysicsConnector> plats = new ArrayList<PhysicsConnector>(connectors);
		for (int i = 0; i < 14; i++) {
			final PhysicsConnector plat = plats.get(i);
			assertEquals(BodyDef.BodyType.DynamicBody, plat.getBody().getType());
			// A 13 px radius at 32 px per metre: 13 / 32 = 0.40625 m.
			assertEquals(13 / 32f, plat.getBody().getFixtureList().get(0).getShape().getRadius(), 1e-4f);
			// Plats sit 26 px apart from x 70, so the 14th is at 70 + 26 * 13 = 408.
			assertEquals(70 + 26 * i, plat.getShape().getX(), 1);
			assertEquals(150, plat.getShape().getY(), 2);
		}
		final World world = plats.get(0).getBody().getWorld();

		// A clean has run: the removed plats' bodies are gone (the world keeps the two walls) and
		// their sprites are parked in the pool.
		game.play(1.5f);
		final int left = connectors.size();
		assertTrue(left > 0 && left < 14);
		assertEquals(left + 2, world.getBodyCount());
		for (final PhysicsConnector plat : plats) {
			if (!connectors.contains(plat)) {
				final Sprite sprite = (Sprite) plat.getShape();
				assertFalse(sprite.isVisible());
				assertTrue(sprite.isIgnoreUpdate());
				assertEquals(-50, sprite.getY(), 0);
			}
		}

		// The plats that are left ride the rising water's top.
		final float[] before = new float[left];
		for (int i = 0; i < left; i++) {
			before[i] = connectors.get(i).getShape().getY();
		}
		game.play(1.3f);
		assertEquals(left, connectors.size());
		final float top = scene.water.getY() + scene.water.getHeight() * 0.5f;
		for (int i = 0; i < left; i++) {
			final float y = connectors.get(i).getShape().getY();
			// Each remaining plat rose more than 5 px in 1.3 s and sits within 15 px of the
			// water's top, its centre y plus half its height.
			assertTrue(y > before[i] + 5);
			assertEquals(top, y, 15);
		}

		// The hero has drowned; Restart on the game-over layer disposes this game's world.
		game.play(1.5f);
		// The Restart on the game-over layer is at y 200, not at 400 as on the pause layer.
		game.tap(312, 200);
		game.play(0.5f);
		// The old scene's world reference is cleared on restart.
		assertNull(scene.mPhysicsWorld);
		assertNotSame(scene, Registry.sGameScene);
		waitForPlats(game, Registry.sGameScene.mPhysicsWorld.getPhysicsConnectorManager());
		assertFalse(row(Registry.sGameScene, 150).isVisible());
	}

	/** Plays frame by frame until the water has turned a row into plats. */
	private static void waitForPlats(final GameDriver pGame, final List<PhysicsConnector> pConnectors) {
		// Capped at 6 s of frames, so a row that never turns fails the size check instead of
		// hanging.
		for (int frame = 0; frame < 6 * 60 && pConnectors.isEmpty(); frame++) {
			pGame.play(1 / 60f);
		}
	}

	private static IEntity row(final GameScene pScene, final float pY) {
		for (int i = 0; i < pScene.firstlayer.getChildCount(); i++) {
			final IEntity child = pScene.firstlayer.getChildByIndex(i);
			// Rows are told apart from other children by the plat texture; y is compared exactly.
			if (((Sprite) child).getTextureRegion() == ResourcesManager.getInstance().PlatTextureRegion && child.getY() == pY) {
				return child;
			}
		}
		throw new AssertionError("no row at " + pY);
	}
}
