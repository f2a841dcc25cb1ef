/*
 * Runs registered tasks on a single daemon thread that wakes about every 100 ms and passes each
 * task the measured elapsed seconds. Tasks may be added from any thread, before or after start(),
 * because the list is copy-on-write.
 */
package com.welnetia.GameWorld.BGManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs its tasks on one daemon thread, off the engine's thread, passing each tick the seconds since
 * the last one.
 */
public class BackgroundManager {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final long TICK_MILLIS = 100;

	// ===========================================================
	// Fields
	// ===========================================================

	private final CopyOnWriteArrayList<IBackgroundManagerTask> mTasks = new CopyOnWriteArrayList<IBackgroundManagerTask>();
	private Thread mThread;

	// ===========================================================
	// Methods
	// ===========================================================

	public void addTask(final IBackgroundManagerTask pTask) {
		this.mTasks.add(pTask);
	}

	public void start() {
		this.mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				long last = System.nanoTime();
				while (!Thread.currentThread().isInterrupted()) {
					try {
						// Catching the InterruptedException clears the interrupt flag that the
						// while condition checks, so the thread must return here or it would loop
						// forever.
						Thread.sleep(TICK_MILLIS);
					} catch (final InterruptedException e) {
						return;
					}
					final long now = System.nanoTime();
					// Elapsed time is measured rather than assumed, because sleep can overrun; for
					// example, a 112 ms gap gives 0.112 s, not 0.1.
					final float seconds = (now - last) / 1e9f;
					last = now;
					// Tasks run in the order they were added, over a snapshot of the list, so a
					// task added meanwhile first runs on the next tick. An exception thrown by a
					// task ends the thread.
					for (IBackgroundManagerTask task : BackgroundManager.this.mTasks) {
						task.onManagerUpdate(seconds);
					}
				}
			}
		}, "BackgroundManager");
		// As a daemon, this thread does not keep the JVM alive.
		this.mThread.setDaemon(true);
		this.mThread.start();
	}

}
