/*
 * Checks the achievement table's lookups by title, that save writes earned achievements back for a
 * later sync to read, and the interval arithmetic of the background task. It also checks that the
 * manager calls tasks on its own thread.
 */
package com.torrelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Archive.PlayerAchievementTypes;
import com.welnetia.GameWorld.Archive.PlayerAchievements;
import com.welnetia.GameWorld.Archive.PlayerStorageConnector;
import com.welnetia.GameWorld.BGManager.BackgroundManager;
import com.welnetia.GameWorld.BGManager.BackgroundManagerIntervalTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The achievements table, and the rules of the archive and background-manager classes. No launch: the activities are only attached. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {
	@Test
	public void achievementsTableAnswersByTitle() {
		assertEquals(10, PlayerAchievementTypes.getAchievementGamePointsByTitle("Kill 50"));
		assertEquals("Kill 50 Monsters", PlayerAchievementTypes.getAchievementDescriptionByTitle("Kill 50"));
		assertEquals("Kill 5 Monsters", PlayerAchievementTypes.getAchievementDescriptionByTitle("Kill 5"));
		// An unknown title gives 0 points and a null description rather than an exception.
		assertEquals(0, PlayerAchievementTypes.getAchievementGamePointsByTitle("Kill 7"));
		assertNull(PlayerAchievementTypes.getAchievementDescriptionByTitle("Kill 7"));
	}

	@Test
	public void earnedAchievementSurvivesSaveAndLaterSync() {
		final PlayerStorageConnector storage = new PlayerStorageConnector(Robolectric.buildActivity(GameActivity.class).get());
		// sync reads through this static connector, so it must be set first.
		Registry.sPlayerStorageConnector = storage;
		storage.setAchievementEarned(PlayerAchievementTypes.KILL_5.mTitle, true);
		final PlayerAchievements achievements = new PlayerAchievements();
		// KILL_5 is added because storage records it. KILL_10 stays out because storage has no
		// record of it and its prerequisite is unsatisfied.
		achievements.sync();
		assertTrue(achievements.isEarned(PlayerAchievementTypes.KILL_5));
		assertFalse(achievements.isEarned(PlayerAchievementTypes.KILL_10)); // its prerequisite is not met

		// The stored record is lost; save writes the earned one back, and a next launch's sync reads it.
		storage.setAchievementEarned(PlayerAchievementTypes.KILL_5.mTitle, false);
		// save writes true for each earned title, which restores KILL_5's cleared record.
		achievements.save();
		// A fresh connector and a fresh PlayerAchievements stand for the next launch. Both
		// activities open the same Robolectric preferences, so they see what save wrote.
		Registry.sPlayerStorageConnector = new PlayerStorageConnector(Robolectric.buildActivity(GameActivity.class).get());
		final PlayerAchievements later = new PlayerAchievements();
		later.sync();
		assertTrue(later.isEarned(PlayerAchievementTypes.KILL_5));
		assertFalse(later.isEarned(PlayerAchievementTypes.KILL_10));
	}

	@Test
	public void intervalTaskFiresOncePerIntervalPassedOffTheCallingThread() throws InterruptedException {
		final List<Float> due = new ArrayList<Float>();
		final BackgroundManagerIntervalTask task = new BackgroundManagerIntervalTask(1) {
			@Override
			public void onTaskDue(final float pSecondsElapsed) {
				due.add(pSecondsElapsed);
			}
		};
		task.onManagerUpdate(0.5f);
		task.onManagerUpdate(0.25f);
		// 0.5 + 0.25 = 0.75, which is still below the interval of 1, so nothing is due yet.
		assertTrue(due.isEmpty());
		task.onManagerUpdate(0.5f); // 1.25: once, 0.25 kept
		task.onManagerUpdate(2f); // 2.25: twice
		// Each call passes the interval, 1, and not the accumulated time, hence three entries of
		// 1f.
		assertEquals(List.of(1f, 1f, 1f), due);

		// At 0.15 s, the first firing comes on the second 100 ms tick (0.2, leaving 0.05) and the
		// second on the third (0.15). The 5 s await makes a stuck thread fail the test instead of
		// hanging it.
		final CountDownLatch ticks = new CountDownLatch(2);
		// The one-element array lets the anonymous task record its thread, since locals it
		// captures must be effectively final.
		final Thread[] ran = new Thread[1];
		final BackgroundManager manager = new BackgroundManager();
		manager.addTask(new BackgroundManagerIntervalTask(0.15f) {
			@Override
			public void onTaskDue(final float pSecondsElapsed) {
				ran[0] = Thread.currentThread();
				ticks.countDown();
			}
		});
		manager.start();
		assertTrue(ticks.await(5, TimeUnit.SECONDS));
		// ran[0] is written before countDown, and await returning happens after countDown, so the
		// value is visible here.
		assertNotSame(Thread.currentThread(), ran[0]);
	}
}
