/*
 * Holds a statistic-based achievement condition: the name of a statistic, a required value and a
 * type code, all fixed at construction. PlayerAchievementTypes builds one of these for each
 * achievement, passing a statistic name from PlayerStatisticTypes.
 */
package com.welnetia.GameWorld.Archive;

public class PlayerAchievementStatisticPrerequisite implements
		IPlayerAchievementPrerequisite {
	// ===========================================================
	// Fields
	// ===========================================================

	final String mStatisticName;
	/**
	 * The threshold the achievement refers to, for example 105 for EARN_105 or 30 for KILL_30.
	 */
	final int mRequiredValue;
	/**
	 * Type code passed by PlayerAchievementTypes: 1 for the money entries and 2 for the kill
	 * entries.
	 */
	final int mRequiredType;

	// ===========================================================
	// Constructors
	// ===========================================================

	public PlayerAchievementStatisticPrerequisite(
			final String pStatisticName,
			final int pRequiredValue,
			final int pRequiredType) {
		this.mStatisticName = pStatisticName;
		this.mRequiredValue = pRequiredValue;
		this.mRequiredType = pRequiredType;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public boolean isSatisfied() {
		return false;
	}

}
