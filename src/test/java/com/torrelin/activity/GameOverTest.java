package com.torrelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Hero.HeroManager;
import com.welnetia.Layer.OptionsLayer;
import com.welnetia.base.GameData;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deaths, the game-over layer, its Restart and Exit, and a new game after Exit. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	private static String board(final String pText) {
		return ((Text) GameDriver.field(OptionsLayer.getInstance(), pText)).getText().toString();
	}

	private static int plays(final String pSound) {
		return ((Sound) GameDriver.sfx(pSound)).getPlayCount();
	}

	@Test
	public void deathShowsTheGameOverLayerWhoseButtonsRestartAndExit() throws Exception {
		final GameDriver game = new GameDriver();
		game.play(0.1f);
		// The tap at 240, 463 starts the first game.
		game.tap(240, 463);
		final GameScene first = Registry.sGameScene;
		final Sprite hero = HeroManager.getInstance().getHeroSprite();

		// Water: standing on the first row, the hero meets the water after 5 s.
		game.play(5f);
		// At 5.1 s the hero is still shown; 0.1 s later it has gone.
		assertTrue(hero.isVisible());
		game.play(0.1f);
		assertEquals(1, plays("mFire"));
		assertFalse(hero.isVisible());
		// The hero is parked at y -1000 rather than removed.
		assertEquals(-1000, hero.getY(), 0);
		final SpriteParticleSystem mud = GameDriver.field(first, "particleSystem");
		final PointParticleEmitter emitter = GameDriver.field(first, "ppe");
		assertTrue(mud.isParticlesSpawnEnabled());
		assertEquals(237, emitter.getCenterX(), 0);
		assertEquals(188, emitter.getCenterY(), 0);
		game.play(0.4f);
		// Within 0.4 s the mud stops spawning, but no layer is shown yet.
		assertFalse(mud.isParticlesSpawnEnabled());
		assertNull(SceneManager.getInstance().currentLayer);
		game.play(1.2f);
		// Counting from the death, the layer is shown and centred at 400 within 1.7 s.
		assertSame(OptionsLayer.getInstance(), SceneManager.getInstance().currentLayer);
		assertEquals(400, OptionsLayer.getInstance().getY(), 0);
		assertEquals("0", board("CurrentScoreText"));
		assertEquals("0", board("BestScoreText"));

		// Restart: the layer slides out and a new game starts at layer 0.
		MathUtils.RANDOM.setSeed(38); // an enemy meets the hero in its sixth jump
		// The tap at 312, 200 is the layer's Restart.
		game.tap(312, 200);
		game.play(0.3f);
		final GameScene second = Registry.sGameScene;
		assertNotSame(first, second);
		// At y 880 its centre is above the top of the 800-high screen.
		assertEquals(880, OptionsLayer.getInstance().getY(), 0);
		assertEquals("0", ((Text) GameDriver.field(second, "LayerText")).getText());

		// Enemy: killed once in its jump, the hero stays away; the beaten best is saved.
		for (int i = 0; i < 6; i++) {
			game.tap(410, 65);
			// Each 0.55 s covers a squash and a jump, as in GamePlayTest.
			game.play(0.55f);
		}
		game.play(2f);
		assertEquals(1, plays("mDead"));
		// mFire stays at 1, so this death came from the enemy, not the water.
		assertEquals(1, plays("mFire"));
		assertEquals(-1000, HeroManager.getInstance().getHeroSprite().getY(), 0);
		// Five layers were counted before the sixth jump met the enemy.
		assertEquals(5, second.getnLayer());
		assertEquals("5", board("CurrentScoreText"));
		assertEquals("5", board("BestScoreText"));
		assertEquals(5, game.activity.getSharedPreferences(GameData.MYPREFS, 0).getInt("highbest", 0));
		// The camera stays at 750, where it rose on the fifth layer.
		assertEquals(750, game.activity.getEngine().getCamera().getCenterY(), 0);

		// Exit: a new menu with the camera back at the centre.
		game.tap(168, 200);
		game.play(0.1f);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
		// Exit puts the camera centre back at 400.
		assertEquals(400, game.activity.getEngine().getCamera().getCenterY(), 0);

		// Play again and die: the layer slides in with the new game's figures.
		game.tap(240, 463);
		game.play(6.7f);
		assertEquals(400, OptionsLayer.getInstance().getY(), 0);
		assertEquals("0", board("CurrentScoreText"));
		// The best of 5 from the game before is kept; the new game scores 0.
		assertEquals("5", board("BestScoreText"));
	}
}
