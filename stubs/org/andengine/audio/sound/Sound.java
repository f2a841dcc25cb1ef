// Stand-in for AndEngine's Sound: keeps its rate and volume and counts its plays; no sound is made.
package org.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private float mRate = 1, mVolume = 1;
	private int mPlayCount;

	public Sound(final SoundManager pSoundManager) {
		this.mSoundManager = pSoundManager;
	}

	public SoundManager getSoundManager() { return this.mSoundManager; }

	/**
	 * Only this stub counts plays.
	 */
	public void play() { this.mPlayCount++; }

	public int getPlayCount() { return this.mPlayCount; }

	public void setRate(final float pRate) { this.mRate = pRate; }

	public float getVolume() { return this.mVolume; }

	public void setVolume(final float pVolume) { this.mVolume = pVolume; }
}
