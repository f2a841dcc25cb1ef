/*
 * Runs one JUnit test under Robolectric that drives a single GameDriver through the menu checks in
 * a fixed order. Each helper works on the state the one before it left. The menu scene is read
 * once, after a tenth of a second of play, and kept in a field for every helper.
 */
package com.torrelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.welnetia.base.GameData;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.MainMenuScene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One launch, the menu's actions in turn: sound switch, share, back before the full ad, and a
 * switch to the loading type, which has no scene, keeps the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * One driver for the whole test, so each helper sees the game exactly as the previous helper
	 * left it.
	 */
	private final GameDriver game = new GameDriver();
	/**
	 * Set in menuActions before any helper runs, and every helper dereferences it.
	 */
	private MainMenuScene menu;

	@Test
	public void menuActions() {
		game.play(0.1f);
		// The cast needs the menu to be the current scene after that first play; any other scene
		// fails the test here.
		menu = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
		soundSwitch();
		share();
		backShowsAdBoard();
		loadingTypeKeepsMenu();
	}

	private void soundSwitch() {
		final Sound click = GameDriver.sfx("mClick");
		// The first tap on this point turns both sound and music off. The getBoolean defaults
		// below are true, so a switch that was never saved fails the check instead of passing.
		game.tap(443, 37);
		assertEquals(1, menu.soundMenu.getCurrentTileIndex());
		assertTrue(SFXManager.isSoundMuted());
		assertTrue(SFXManager.isMusicMuted());
		assertFalse(GameDriver.music().isPlaying());
		final SharedPreferences saved = game.activity.getSharedPreferences(GameData.MYPREFS, 0);
		assertFalse(saved.getBoolean("soundswitch", true));
		assertFalse(saved.getBoolean("musicswitch", true));

		// Counted while muted, so the single extra play after the next tap shows that the tap
		// which turns sound back on also plays the click.
		final int clicks = click.getPlayCount();
		game.tap(443, 37);
		assertEquals(0, menu.soundMenu.getCurrentTileIndex());
		assertFalse(SFXManager.isSoundMuted());
		assertTrue(GameDriver.music().isPlaying());
		assertEquals(clicks + 1, click.getPlayCount());
	}

	private void share() {
		// Set before the tap, so the shared text must carry 12 as the best score.
		GameData.getInstance().bestscore = 12;
		game.tap(53, 37);
		final Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Jump Tower SHARE", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("SHARE FUNNY GAME", send.getStringExtra(Intent.EXTRA_SUBJECT));
		final String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// The text is passed as the failure message, so a mismatch prints the whole shared text.
		assertTrue(text, text.startsWith("I get to 12 Layer!"));
		assertTrue(text, text.endsWith("details?id=com.torrelin.activity"));
	}

	private void backShowsAdBoard() {
		final IEntity board = game.activity.getEngine().getCamera().getHUD().getChildByIndex(0);
		// This must run before any step that shows a full ad, because the flag is expected to
		// still be false here.
		assertEquals(-164, board.getY(), 0.01f);
		assertFalse(GameData.getInstance().isfulladshowed);
		game.back();
		game.play(0.6f);
		assertEquals(64, board.getY(), 0.01f);
		assertTrue(GameData.getInstance().isfulladshowed);
	}

	private void loadingTypeKeepsMenu() {
		// Compared with the menu read at launch, so this also checks that the menu object is
		// unchanged since then.
		SceneManager.getInstance().setScene(SceneManager.SceneType.SCENE_LOADING);
		assertEquals(menu, game.activity.getEngine().getScene());
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
	}
}
