/*
 * Drives GameActivity's lifecycle by hand with a fake accelerometer. It checks that pause and
 * resume switch the music and the sensor listener, that a sensor event reaches the activity's
 * gravity, and that a mute holds across a resume.
 */
package com.torrelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.welnetia.manager.SFXManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Pause and resume the activity, tilt the phone; destroy would save and end the process. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
	@Test
	public void pauseResumeAndTiltReachTheGame() {
		final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
		final GameActivity activity = controller.get();
		final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		final ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
		// The sensor is added before setup so that it already exists when setup resumes the
		// activity and registers a listener for it.
		sensors.addSensor(accelerometer);
		controller.setup();
		// As in the launch test, the menu and its music are up after 100 ms of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		controller.pause();
		assertFalse(GameDriver.music().isPlaying());
		assertTrue(sensors.getListeners().isEmpty());

		controller.resume();
		assertTrue(GameDriver.music().isPlaying());
		assertEquals(1, sensors.getListeners().size());

		// The values are x, y and z. The activity copies x and y into gravity unchanged.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {2.5f, -9.5f, 1f}).setTimestamp(1).build());
		assertEquals(2.5f, activity.gravity.x, 0f);
		assertEquals(-9.5f, activity.gravity.y, 0f);

		// setMusicMuted is static, so the mute survives the pause and resume and the music stays
		// off.
		SFXManager.setMusicMuted(true);
		controller.pause().resume();
		assertFalse(GameDriver.music().isPlaying());
		assertTrue(activity.isGameLoaded()); // so destroy would save and call System.exit: stopped here
	}
}
