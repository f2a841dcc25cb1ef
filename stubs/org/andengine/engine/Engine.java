// Stand-in for AndEngine's Engine: runs frames on the main Looper while started (queued runnables, update
// handlers, the scene, then the camera), and turns touches on its view into scene touches. Nothing is drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private static final int FRAMES_PER_SECOND_DEFAULT = 60;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;
	private boolean mRunning;
	private long mStartTime, mFrameCount;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			// Each frame passes a fixed 1/fps seconds (1/60 s by default), whereas AndEngine's
			// Engine passes the real time since its last tick.
			Engine.this.onUpdate(1f / Engine.this.getFramesPerSecond());
			Engine.this.scheduleNextFrame();
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
	}

	protected int getFramesPerSecond() { return FRAMES_PER_SECOND_DEFAULT; }

	public Camera getCamera() { return this.mCamera; }

	public Scene getScene() { return this.mScene; }

	public void setScene(final Scene pScene) { this.mScene = pScene; }

	public MusicManager getMusicManager() { return this.mMusicManager; }

	public SoundManager getSoundManager() { return this.mSoundManager; }

	public TextureManager getTextureManager() { return this.mTextureManager; }

	public FontManager getFontManager() { return this.mFontManager; }

	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mStartTime = SystemClock.uptimeMillis();
			this.mFrameCount = 0;
			this.scheduleNextFrame();
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}

	/** Frame n runs n / fps seconds after start, so game time keeps step with the Looper's clock. */
	private void scheduleNextFrame() {
		if (this.mRunning) {
			this.mFrameCount++;
			this.mHandler.postAtTime(this.mFrame, this.mStartTime + this.mFrameCount * 1000 / this.getFramesPerSecond());
		}
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.add(pUpdateHandler); }

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.remove(pUpdateHandler); }

	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables;
		synchronized (this.mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
			this.mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	/** View pixels become camera coordinates (the camera stretched over the view, y up); the HUD gets them
	 * first, then the scene in world coordinates. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final int action = pMotionEvent.getActionMasked();
		final float x = pMotionEvent.getX() / pView.getWidth() * this.mCamera.getWidth();
		final float y = (1 - pMotionEvent.getY() / pView.getHeight()) * this.mCamera.getHeight();
		// Touches reach the HUD and the scene at once, on the calling thread; AndEngine's Engine
		// queues them and hands them out during its next update.
		if (this.mCamera.hasHUD() && this.mCamera.getHUD().onSceneTouchEvent(new TouchEvent(action, x, y, pMotionEvent))) {
			return true;
		}
		if (this.mScene != null) {
			this.mScene.onSceneTouchEvent(new TouchEvent(action, x + this.mCamera.getXMin(), y + this.mCamera.getYMin(), pMotionEvent));
		}
		return true;
	}
}
