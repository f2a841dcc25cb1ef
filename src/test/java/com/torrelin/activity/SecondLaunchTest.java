/*
 * Saves both sound switches as false before the activity exists, then drives one GameDriver
 * through exit, reset and play in turn. Each step relies on the state the step before left: exit
 * sets the full-ad flag, reset makes a new splash, menu and interstitial, and play is checked on
 * the menu that reset made. Private fields of the activity and the scene are read by name through
 * GameDriver.field.
 */
package com.torrelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.welnetia.GameWorld.Hero.HeroManager;
import com.welnetia.base.GameData;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

import java.util.TreeSet;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A launch with the sound switch saved off, then Exit, reset and Play in turn. */
@RunWith(RobolectricTestRunner.class)
public class SecondLaunchTest {
	private GameDriver game;

	@Test
	public void savedSwitchExitResetPlay() throws Exception {
		// Written with commit() before the driver is made, so the saved values are already there
		// when the launch reads its switches.
		RuntimeEnvironment.getApplication().getSharedPreferences(GameData.MYPREFS, 0).edit()
				.putBoolean("musicswitch", false).putBoolean("soundswitch", false).commit();
		game = new GameDriver();
		game.play(0.1f);
		assertEquals(1, menu().soundMenu.getCurrentTileIndex());
		assertFalse(GameDriver.music().isPlaying());

		exitShowsAdBoard();
		reset();
		play();
	}

	/**
	 * Read again on each call, because reset replaces the menu scene.
	 */
	private MainMenuScene menu() {
		return (MainMenuScene) SceneManager.getInstance().getCurrentScene();
	}

	private void exitShowsAdBoard() {
		final IEntity board = game.activity.getEngine().getCamera().getHUD().getChildByIndex(0);
		// The exit tap; after 0.6 s of play the first HUD child is expected at y 64, with the
		// full-ad flag set.
		game.tap(240, 365);
		game.play(0.6f);
		assertEquals(64, board.getY(), 0.01f);
		assertTrue(GameData.getInstance().isfulladshowed);
	}

	private void reset() throws Exception {
		final MainMenuScene oldMenu = menu();
		// Kept so the identity checks after reset can show that new objects were made.
		final InterstitialAd oldAd = interstitial();
		game.activity.reset();
		assertTrue(game.activity.getEngine().getScene() instanceof SplashScene);
		// Reset is expected to leave the music playing, while the menu it leads to still shows the
		// saved switch as off (tile 1).
		assertTrue(GameDriver.music().isPlaying());
		assertNotSame(oldAd, interstitial());

		game.play(0.1f);
		assertNotSame(oldMenu, menu());
		assertSame(menu(), game.activity.getEngine().getScene());
		assertEquals(1, menu().soundMenu.getCurrentTileIndex());
	}

	private void play() {
		// Runs before the Play tap, so the VISIBLE state checked below is reached after this call.
		game.activity.hideBannerAds();
		// The InterstitialAd class used here turns isLoaded true only in loadAd and false again in
		// show. A true value after the tap therefore means the tap made a load request on the new
		// interstitial.
		assertFalse(interstitial().isLoaded());
		game.tap(240, 463);
		game.play(0.05f);
		assertTrue(interstitial().isLoaded());
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
		final GameScene scene = (GameScene) game.activity.getEngine().getScene();
		assertSame(Registry.sGameScene, scene);
		assertEquals("0", ((Text) GameDriver.field(scene, "LayerText")).getText().toString());
		final Sprite hero = HeroManager.getInstance().getHeroSprite();
		assertEquals(240, hero.getX(), 0.01f);
		assertEquals(183, hero.getY(), 0.01f);
		// A sorted set of y values merges sprites that share a row. Its size counts the distinct
		// rows, and first and last give the lowest and highest row.
		final TreeSet<Float> rows = new TreeSet<Float>();
		for (int i = 0; i < scene.firstlayer.getChildCount(); i++) {
			rows.add(scene.firstlayer.getChildByIndex(i).getY());
		}
		assertEquals(10, rows.size());
		assertEquals(150, rows.first(), 0.01f);
		assertEquals(780, rows.last(), 0.01f);
	}

	private InterstitialAd interstitial() {
		// Read from the activity's field on each call, because reset replaces the interstitial.
		return GameDriver.field(game.activity, "interstitialAd");
	}
}
