package com.torrelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welnetia.base.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The banner follows show/hide; the interstitial shows only when loaded and loads again once closed. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void bannerAndInterstitialFollowTheCalls() {
		final GameDriver game = new GameDriver();
		// 0.1 s of play gets past the splash to the menu.
		game.play(0.1f);

		game.activity.hideBannerAds();
		assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
		game.activity.showBannerAds();
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());

		game.activity.showInterstitialAds();
		// Nothing has been loaded yet, so the show does nothing.
		assertFalse(GameData.getInstance().isfulladshowed);

		game.activity.loadInterstitialAds();
		game.activity.showInterstitialAds();
		assertTrue(GameData.getInstance().isfulladshowed);

		// Closing it loaded the next one, so a second show needs no load.
		GameData.getInstance().isfulladshowed = false;
		// The flag was reset above, so this assert is about the second show alone.
		game.activity.showInterstitialAds();
		assertTrue(GameData.getInstance().isfulladshowed);
	}
}
