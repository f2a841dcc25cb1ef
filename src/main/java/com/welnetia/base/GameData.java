/*
 * Lazily created singleton that caches the sound flags, the music switch and the best score from
 * the shared preferences file named MYPREFS, plus an in-memory score. init must run before any
 * setter, because every setter writes through the static editor, which stays null until init. Each
 * setter updates its field and then commits right away.
 */
package com.welnetia.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData {
    // ===========================================================
    // Constants
    // ===========================================================
    public static final String MYPREFS = "GAMETT";
    private static final String BESTSCORE = "highbest";
    private static final String SOUND_KEY = "soundKey";
    private static final String SOUND_SWITCH = "soundswitch";
    private static final String MUSIC_SWITCH = "musicswitch";

    // ===========================================================
    // Fields
    // ===========================================================
    private static GameData INSTANCE;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences gamePreferences;

    private boolean mSoundEnabled;
    private boolean mSoundSwitch = true;
    private boolean mMusicSwitch = true;
    public boolean isfulladshowed;

    public int bestscore;
    public int score;

    // ===========================================================
    // Code
    // ===========================================================
    public static synchronized GameData getInstance() {
        // The method is synchronized, so two threads cannot each create an instance.
        if (INSTANCE == null)
            INSTANCE = new GameData();
        return INSTANCE;
    }

    public synchronized void init(Context pContext) {
        // This guard makes repeat calls do nothing. Later calls keep the first preferences and do
        // not reset score or isfulladshowed.
        if (gamePreferences == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            gamePreferences = pContext.getSharedPreferences(MYPREFS, 0);
            editor = gamePreferences.edit();
            mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
            mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
            mMusicSwitch = gamePreferences.getBoolean(MUSIC_SWITCH, true);
            bestscore = gamePreferences.getInt(BESTSCORE, 0);
            score = 0;
            isfulladshowed = false;
        }
    }

    /**
     * Returns the flag stored under SOUND_KEY as-is. It is true when nothing was ever saved.
     */
    public synchronized boolean isSoundMuted() {
        return this.mSoundEnabled;
    }

    public synchronized boolean getmSoundSwitch() {
        return this.mSoundSwitch;
    }

    public synchronized boolean getmMusicSwitch() {
        return this.mMusicSwitch;
    }

    public synchronized int getBestscore() {
        return this.bestscore;
    }

    public synchronized void setSoundMuted(boolean pEnableSound) {
        this.mSoundEnabled = pEnableSound;
        editor.putBoolean(SOUND_KEY, this.mSoundEnabled);
        // commit writes to storage synchronously on the calling thread. Each setter below does the
        // same.
        editor.commit();
    }

    public synchronized void setmSoundSwitch(boolean sound) {
        this.mSoundSwitch = sound;
        editor.putBoolean(SOUND_SWITCH, this.mSoundSwitch);
        editor.commit();
    }

    public synchronized void setmMusicSwitch(boolean music) {
        this.mMusicSwitch = music;
        editor.putBoolean(MUSIC_SWITCH, this.mMusicSwitch);
        editor.commit();
    }

    public synchronized void setBestscore(int pBest) {
        this.bestscore = pBest;
        editor.putInt(BESTSCORE, this.bestscore);
        editor.commit();
    }

}
