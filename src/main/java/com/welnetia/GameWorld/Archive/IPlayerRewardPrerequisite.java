/*
 * Contract for a named reward condition, exposing its name and whether it is met.
 */
package com.welnetia.GameWorld.Archive;

public interface IPlayerRewardPrerequisite {
	// ===========================================================
	// Methods
	// ===========================================================

	public String getName();

	public boolean isSatisfied();
}
