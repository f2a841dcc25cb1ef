package com.torrelin.activity;

import static org.junit.Assert.assertEquals;

import com.welnetia.Layer.OptionsLayer;
import com.welnetia.base.GameData;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Next launch: the best score a former launch saved is read back and shown; a lower count keeps it. */
@RunWith(RobolectricTestRunner.class)
public class BestScoreTest {
	@Test
	public void savedBestIsReadAtLaunchAndKeptByALowerCount() throws Exception {
		// Robolectric gives each test empty preferences: here is what the former launch saved.
		RuntimeEnvironment.getApplication().getSharedPreferences(GameData.MYPREFS, 0).edit().putInt("highbest", 7).commit();
		// The driver starts the activity after the record is written, so the launch reads 7.
		final GameDriver game = new GameDriver();
		game.play(0.1f);
		// The tap at 240, 463 starts a game, as in the other tests.
		game.tap(240, 463);
		assertEquals(7, Registry.sGameScene.getmBestScore());

		game.play(6.7f);
		// After 6.7 s the hero has met the water, about 5.1 s in, and the layer has slid in to y
		// 400.
		assertEquals(400, OptionsLayer.getInstance().getY(), 0);
		assertEquals("7", ((Text) GameDriver.field(OptionsLayer.getInstance(), "BestScoreText")).getText());
		// The count of 0 is below 7, so the stored best is left as it was.
		assertEquals(7, game.activity.getSharedPreferences(GameData.MYPREFS, 0).getInt("highbest", 0));
	}
}
