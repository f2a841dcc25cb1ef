package com.welnetia.GameWorld.Archive;

import com.torrelin.activity.Registry;

import java.util.EnumSet;

/**
 * Which achievements the player has earned. sync() loads them from Registry.sPlayerStorageConnector
 * and adds those whose prerequisites are all satisfied; save() writes the earned ones back. Called
 * from the engine and the background thread, so the methods are synchronized.
 */
public class PlayerAchievements {
	// ===========================================================
	// Fields
	// ===========================================================

	private final EnumSet<PlayerAchievementTypes> mEarned = EnumSet.noneOf(PlayerAchievementTypes.class);

	// ===========================================================
	// Methods
	// ===========================================================

	public synchronized boolean isEarned(final PlayerAchievementTypes pType) {
		return this.mEarned.contains(pType);
	}

	public synchronized void sync() {
		for (PlayerAchievementTypes t : PlayerAchievementTypes.values()) {
			// A type counts as earned if its record is stored or its prerequisites all hold now.
			// sync only ever adds, so a type already in the set stays earned.
			if (Registry.sPlayerStorageConnector.isAchievementEarned(t.mTitle) || arePrerequisitesSatisfied(t)) {
				this.mEarned.add(t);
			}
		}
	}

	public synchronized void save() {
		// Writes only true, so save never clears a stored record; it only adds back the ones this
		// set holds.
		for (PlayerAchievementTypes t : this.mEarned) {
			Registry.sPlayerStorageConnector.setAchievementEarned(t.mTitle, true);
		}
	}

	private static boolean arePrerequisitesSatisfied(final PlayerAchievementTypes pType) {
		for (IPlayerAchievementPrerequisite p : pType.mPlayerAchievementPrerequisites) {
			if (!p.isSatisfied()) {
				return false;
			}
		}
		// An empty prerequisite list lands here, so such a type is earned on every sync.
		return true;
	}

}
