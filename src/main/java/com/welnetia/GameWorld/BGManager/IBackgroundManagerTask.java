/*
 * Contract for tasks driven by a manager: a per-update callback and a hook for when the task is
 * due.
 */
package com.welnetia.GameWorld.BGManager;

public interface IBackgroundManagerTask {
	// ===========================================================
	// Methods
	// ===========================================================

	public void onManagerUpdate(final float pSecondsElapsed);

	public void onTaskDue(final float pSecondsElapsed);

}
