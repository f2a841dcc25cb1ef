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
		final PlayerStorageConnector connector = Registry.sPlayerStorageConnector;
		for (PlayerAchievementTypes t : PlayerAchievementTypes.values()) {
			if ((connector != null && connector.isAchievementEarned(t.mTitle)) || arePrerequisitesSatisfied(t)) {
				this.mEarned.add(t);
			}
		}
	}

	public synchronized void save() {
		final PlayerStorageConnector connector = Registry.sPlayerStorageConnector;
		if (connector == null) {
			return;
		}
		// Only entries not yet stored are written, so a periodic save costs no disk writes.
		for (PlayerAchievementTypes t : this.mEarned) {
			if (!connector.isAchievementEarned(t.mTitle)) {
				connector.setAchievementEarned(t.mTitle, true);
			}
		}
	}

	private static boolean arePrerequisitesSatisfied(final PlayerAchievementTypes pType) {
		for (IPlayerAchievementPrerequisite p : pType.mPlayerAchievementPrerequisites) {
			if (!p.isSatisfied()) {
				return false;
			}
		}
		return true;
	}

}
