/*
 * Contract for a condition that an achievement entry checks through isSatisfied.
 */
package com.welnetia.GameWorld.Archive;

public interface IPlayerAchievementPrerequisite {
	// ===========================================================
	// Methods
	// ===========================================================

	public boolean isSatisfied();

}
