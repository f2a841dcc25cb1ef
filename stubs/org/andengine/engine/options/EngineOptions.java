// Stand-in for AndEngine's EngineOptions: the camera and the settings the game gives the engine.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	public static class AudioOptions {
		private boolean mNeedsMusic, mNeedsSound;

		/**
		 * The flag is only stored here: this stub's Engine always makes its music and sound
		 * managers, while AndEngine's Engine makes each one only when these options ask for it.
		 */
		public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
			this.mNeedsMusic = pNeedsMusic;
			return this;
		}

		public AudioOptions setNeedsSound(final boolean pNeedsSound) {
			this.mNeedsSound = pNeedsSound;
			return this;
		}
	}

	public static class ConfigChooserOptions {
		private boolean mRequestedMultiSampling;

		public void setRequestedMultiSampling(final boolean pRequestedMultiSampling) { this.mRequestedMultiSampling = pRequestedMultiSampling; }
	}

	public static class RenderOptions {
		private final ConfigChooserOptions mConfigChooserOptions = new ConfigChooserOptions();

		public ConfigChooserOptions getConfigChooserOptions() { return this.mConfigChooserOptions; }
	}

	public static class TouchOptions {
		private boolean mNeedsMultiTouch;

		public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) { this.mNeedsMultiTouch = pNeedsMultiTouch; }
	}

	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final FillResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();
	private WakeLockOptions mWakeLockOptions;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mFullscreen = pFullscreen;
		this.mScreenOrientation = pScreenOrientation;
		this.mResolutionPolicy = pResolutionPolicy;
		this.mCamera = pCamera;
	}

	public Camera getCamera() { return this.mCamera; }

	public AudioOptions getAudioOptions() { return this.mAudioOptions; }

	public RenderOptions getRenderOptions() { return this.mRenderOptions; }

	public TouchOptions getTouchOptions() { return this.mTouchOptions; }

	public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions) { this.mWakeLockOptions = pWakeLockOptions; }
}
