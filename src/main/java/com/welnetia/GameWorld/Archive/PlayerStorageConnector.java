/*
 * Stores one boolean per achievement title, under the title with a fixed prefix, in the activity's
 * private preferences. PlayerAchievements reaches it through Registry.sPlayerStorageConnector.
 */
package com.welnetia.GameWorld.Archive;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrelin.activity.GameActivity;

/**
 * Keeps the player's records in the activity's GameActivity.MYPREFS preferences; writes are
 * committed at once.
 */
public class PlayerStorageConnector {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final String ACHIEVEMENT_PREFIX = "achievement_";

	// ===========================================================
	// Fields
	// ===========================================================

	private final SharedPreferences mPreferences;

	// ===========================================================
	// Constructors
	// ===========================================================

	public PlayerStorageConnector(final GameActivity pActivity) {
		this.mPreferences = pActivity.getSharedPreferences(GameActivity.MYPREFS, Context.MODE_PRIVATE);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public boolean isAchievementEarned(final String pTitle) {
		// A title that was never stored reads as false, so an unsaved achievement counts as not
		// earned.
		return this.mPreferences.getBoolean(ACHIEVEMENT_PREFIX + pTitle, false);
	}

	public void setAchievementEarned(final String pTitle, final boolean pEarned) {
		// commit() writes before it returns, so a connector opened on the same preferences right
		// after sees the value. Setting false stores false under the key and does not remove it.
		this.mPreferences.edit().putBoolean(ACHIEVEMENT_PREFIX + pTitle, pEarned).commit();
	}

}
