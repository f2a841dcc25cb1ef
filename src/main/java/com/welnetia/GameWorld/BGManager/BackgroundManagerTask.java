/*
 * Task base whose per-update hook forwards straight to onTaskDue, so subclasses only need to
 * implement that one method.
 */
package com.welnetia.GameWorld.BGManager;

public abstract class BackgroundManagerTask implements IBackgroundManagerTask {
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onManagerUpdate(final float pSecondsElapsed) {
		// Passes on the same elapsed time, which makes the task due on every update.
		this.onTaskDue(pSecondsElapsed);
	}

}
