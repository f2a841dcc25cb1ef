package com.torrelin.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives GameActivity as its host and a user do: starts it, plays game time on the main looper,
 * touches its render view at camera positions (480 x 800, y up) and presses back.
 */
public class GameDriver {
	/**
	 * setup() runs create, start and resume, so the engine is running when the test begins.
	 */
	public final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
	public final GameActivity activity = controller.get();

	public void play(final float pSeconds) {
		// Moves the main looper's clock and runs what falls due; the time is rounded to whole
		// milliseconds, so 1/60 s becomes 17 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	public void touch(final int pAction, final float pX, final float pY) {
		final View view = activity.getRenderSurfaceView();
		final long now = SystemClock.uptimeMillis();
		// Camera y points up and view y points down. On an 800-high view, pY 65 becomes 735.
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, pX / 480f * view.getWidth(), (1 - pY / 800f) * view.getHeight(), 0);
		view.dispatchTouchEvent(event);
		// The event goes back to the platform's pool once dispatched.
		event.recycle();
	}

	public void tap(final float pX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		// Each half takes its own timestamp, so a tap is two separate events at one spot.
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	/** Reads a private field the game keeps; pOwner is the object, or the class for a static field. */
	public static <T> T field(final Object pOwner, final String pName) {
		// For a static field the owner is the Class; field.get then ignores the object passed.
		final Class<?> type = pOwner instanceof Class ? (Class<?>) pOwner : pOwner.getClass();
		try {
			final java.lang.reflect.Field field = type.getDeclaredField(pName);
			field.setAccessible(true);
			// The cast is unchecked: a wrong T fails where the caller uses the value.
			return (T) field.get(pOwner);
		} catch (final ReflectiveOperationException e) {
			// A missing field fails the test rather than returning null.
			throw new AssertionError(e);
		}
	}

	/** SFXManager keeps its music and sounds private; tests read them. */
	public static <T> T sfx(final String pField) {
		return field(com.welnetia.manager.SFXManager.class, pField);
	}

	public static org.andengine.audio.music.Music music() {
		return sfx("mMusic");
	}

	public void back() {
		// Only the key-down is sent; no key-up follows.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
