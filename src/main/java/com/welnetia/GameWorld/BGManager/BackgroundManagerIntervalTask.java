package com.welnetia.GameWorld.BGManager;

/**
 * Adds up the elapsed time and calls onTaskDue once for each full interval passed, keeping the
 * remainder.
 */
public abstract class BackgroundManagerIntervalTask implements IBackgroundManagerTask {
	// ===========================================================
	// Fields
	// ===========================================================

	private final float mInterval;
	private float mSecondsElapsed;

	// ===========================================================
	// Constructors
	// ===========================================================

	public BackgroundManagerIntervalTask(final float pInterval) {
		this.mInterval = pInterval;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onManagerUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsed += pSecondsElapsed;
		// pInterval must be above zero, or this loop never ends. With an interval of 1 and 2.25 s
		// gathered, it fires twice and keeps 0.25.
		while (this.mSecondsElapsed >= this.mInterval) {
			this.mSecondsElapsed -= this.mInterval;
			// Passes the interval, not the time actually gathered.
			this.onTaskDue(this.mInterval);
		}
	}

}
