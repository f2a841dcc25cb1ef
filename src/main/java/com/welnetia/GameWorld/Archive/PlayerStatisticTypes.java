package com.welnetia.GameWorld.Archive;

/**
 * Player statistics that achievements are measured against; each holds its stored name.
 */
public enum PlayerStatisticTypes {

	/**
	 * The string given to each constant becomes its mName; the constant's own name is not used for
	 * it.
	 */
	MONEY_HIGHEST_("money_highest"),
	KILL_HIGHEST_("kill_highest");

	// ===========================================================
	// Fields
	// ===========================================================

	public final String mName;

	// ===========================================================
	// Constructors
	// ===========================================================

	PlayerStatisticTypes(final String pName) {
		this.mName = pName;
	}

}
