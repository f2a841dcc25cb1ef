// Stand-in for AndEngine's Music: keeps its playing, paused, looping and volume state; no sound is made.
package org.andengine.audio.music;

public class Music {
	private final MusicManager mMusicManager;
	private boolean mPlaying, mPaused, mLooping;
	private float mVolume = 1;

	public Music(final MusicManager pMusicManager) {
		this.mMusicManager = pMusicManager;
	}

	public MusicManager getMusicManager() { return this.mMusicManager; }

	public void play() {
		this.mPlaying = true;
		this.mPaused = false;
	}

	public void pause() {
		if (this.mPlaying) {
			this.mPlaying = false;
			this.mPaused = true;
		}
	}

	/**
	 * Acts only after pause(), unlike AndEngine, whose resume() starts the player from any ready
	 * state.
	 */
	public void resume() {
		if (this.mPaused) {
			this.play();
		}
	}

	public void stop() {
		this.mPlaying = false;
		this.mPaused = false;
	}

	public boolean isPlaying() { return this.mPlaying; }

	public void setLooping(final boolean pLooping) { this.mLooping = pLooping; }

	public float getVolume() { return this.mVolume; }

	public void setVolume(final float pVolume) { this.mVolume = pVolume; }
}
