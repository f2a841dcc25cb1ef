/*
 * Singleton that loads looping music and four sound effects from sfx/ assets, using the engine and
 * activity held by ResourcesManager, so prepareManager must have run before this class is first
 * used. It initializes GameData to read the saved switches, and every mute change is written back
 * as a switch that is the negation of the mute flag. Effects go through playSound, which does
 * nothing while sounds are muted. Music methods act on the shared music object, and only
 * resumeMusic checks the mute flag.
 */
package com.welnetia.manager;

import com.welnetia.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager {
    // ===========================================================
    // Fields
    // ===========================================================
    private static final SFXManager INSTANCE = new SFXManager();
    /**
     * These true defaults are overwritten in the constructor from the saved switches.
     */
    public boolean mSoundsMuted = true;
    public boolean mMusicMuted = true;

    /**
     * Static handles shared across calls; they are assigned only in the constructor.
     */
    private static Music mMusic;
    private static Sound mClick, mJump, mFire, mDead;

    // ===========================================================
    // Methods
    // ===========================================================

    public static SFXManager getInstance() {
        return INSTANCE;
    }

    public SFXManager() {
        // Music
        MusicFactory.setAssetBasePath("sfx/");
        try {
            mMusic = MusicFactory.createMusicFromAsset(ResourcesManager
                            .getInstance().engine.getMusicManager(),
                    ResourcesManager.getInstance().activity, "music.mp3");
            mMusic.setLooping(true);
        } catch (final IOException e) {
            Debug.e(e);
        }

        // Sounds
        final SoundManager soundManager = ResourcesManager.getInstance().engine.getSoundManager();
        SoundFactory.setAssetBasePath("sfx/");
        try {
            mClick = SoundFactory.createSoundFromAsset(soundManager,
                    ResourcesManager.getInstance().activity, "click.ogg");
            mJump = SoundFactory.createSoundFromAsset(soundManager,
                    ResourcesManager.getInstance().activity, "jump.ogg");
            mFire = SoundFactory.createSoundFromAsset(soundManager,
                    ResourcesManager.getInstance().activity, "fire.ogg");
            mDead = SoundFactory.createSoundFromAsset(soundManager,
                    ResourcesManager.getInstance().activity, "dead.ogg");
        } catch (final IOException e) {
            // The failure is only logged. The failing sound and any created after it remain null.
            Debug.e(e);
        }

        // Saved music and sound switches
        GameData.getInstance().init(ResourcesManager.getInstance().context);
        // A switch value of true means the sound is on, so the muted flag is its negation: a saved
        // music switch of false gives mMusicMuted true.
        if (GameData.getInstance().getmMusicSwitch()) {
            mMusicMuted = false;
        } else
            mMusicMuted = true;
        if (GameData.getInstance().getmSoundSwitch()) {
            mSoundsMuted = false;
        } else
            mSoundsMuted = true;

    }

    /**
     * Sets all four effects to 0 or 1. playSound later overwrites a sound's volume with its own
     * argument whenever it plays.
     */
    private static void setVolumeForAllSounds(final float pVolume) {
        mClick.setVolume(pVolume);
        mJump.setVolume(pVolume);
        mFire.setVolume(pVolume);
        mDead.setVolume(pVolume);
    }

    public static boolean isSoundMuted() {
        return getInstance().mSoundsMuted;
    }

    public static void setSoundMuted(final boolean pMuted) {
        getInstance().mSoundsMuted = pMuted;
        setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
        // Saves the switch as the inverse of the flag: muting stores false.
        GameData.getInstance().setmSoundSwitch(!pMuted);
    }

    public static boolean toggleSoundMuted() {
        getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
        setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
        GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted);
        // Returns the new state, so toggling from unmuted returns true.
        return getInstance().mSoundsMuted;
    }

    public static boolean isMusicMuted() {
        return getInstance().mMusicMuted;
    }

    public static void setMusicMuted(final boolean pMuted) {
        getInstance().mMusicMuted = pMuted;
        if (getInstance().mMusicMuted) {
            // Muting pauses the music, and unmuting calls play.
            mMusic.pause();
        } else {
            mMusic.play();
        }
        GameData.getInstance().setmMusicSwitch(!pMuted);
    }

    public static boolean toggleMusicMuted() {
        getInstance().mMusicMuted = !getInstance().mMusicMuted;
        if (getInstance().mMusicMuted) {
            mMusic.pause();
        } else {
            mMusic.play();
        }
        GameData.getInstance().setmMusicSwitch(!getInstance().mMusicMuted);
        return getInstance().mMusicMuted;
    }

    public static void playMusic() {
        // Plays whatever the mute flag says, unlike resumeMusic below.
        mMusic.play();
    }

    public static void pauseMusic() {
        mMusic.pause();
    }

    public static void resumeMusic() {
        // The music resumes only while it is not muted.
        if (!isMusicMuted()) {
            mMusic.resume();
        }
    }

    public static float getMusicVolume() {
        return mMusic.getVolume();
    }

    public static void setMusicVolume(final float pVolume) {
        mMusic.setVolume(pVolume);
    }

    public static void playClick(final float pRate, final float pVolume) {
        playSound(mClick, pRate, pVolume);
    }

    public static void playJump(final float pRate, final float pVolume) {
        playSound(mJump, pRate, pVolume);
    }

    public static void playFire(final float pRate, final float pVolume) {
        playSound(mFire, pRate, pVolume);
    }

    public static void playDead(final float pRate, final float pVolume) {
        playSound(mDead, pRate, pVolume);
    }

    private static void playSound(Sound pSound, final float pRate,
                                  final float pVolume) {
        if (!isSoundMuted()) {
            // Rate and volume are set on the shared Sound object before each play, so the values
            // persist until the next call.
            pSound.setRate(pRate);
            pSound.setVolume(pVolume);
            pSound.play();
        }
    }
}
