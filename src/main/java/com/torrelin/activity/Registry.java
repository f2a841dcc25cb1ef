/*
 * Static slots, shared across the program, for the current world, game scene, background manager,
 * achievements and storage connector, plus a scene number. Every field is null or 0 until
 * something sets it.
 */
package com.torrelin.activity;

import com.welnetia.GameWorld.Archive.PlayerAchievements;
import com.welnetia.GameWorld.Archive.PlayerStorageConnector;
import com.welnetia.GameWorld.BGManager.BackgroundManager;
import com.welnetia.scene.GameScene;

public final class Registry {
    public static GameWorld sGameWorld;
    public static GameScene sGameScene;
    public static BackgroundManager sBackgroundManager;
    public static PlayerAchievements sPlayerAchievements;
    public static PlayerStorageConnector sPlayerStorageConnector;
    public static int SceneNo;
}
