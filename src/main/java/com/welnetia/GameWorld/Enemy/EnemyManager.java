/*
 * Singleton that creates enemies from four type-specific sprite pools and periodically recycles
 * the ones that have fallen behind the camera. Init must run first, after ResourcesManager and
 * Registry.sGameScene are ready, because it builds the pools and the active list. createEnemy
 * takes a sprite from the pool matching enemyType (1 to 4), records it in mEnemys and re-sorts the
 * scene layers. Update adds up elapsed time and, about once a second, schedules cleanEnemy. That
 * method removes off-screen enemies from the list and returns each one to the pool for its stored
 * type.
 */
package com.welnetia.GameWorld.Enemy;

import com.welnetia.manager.ResourcesManager;
import com.torrelin.activity.Registry;

import java.util.ArrayList;

public class EnemyManager implements EnemyOperations {

    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final EnemyManager INSTANCE = new EnemyManager();

    private ArrayList<EnemySprite> mEnemys;
    /**
     * Seconds collected since the last cleanup; Update resets it to zero once it reaches 1.
     */
    private float cleanTime;

    private EnemyPool enemyPool;
    private EnemyPool enemy2Pool;
    private EnemyPool enemy3Pool;
    private EnemyPool enemy4Pool;


    public static EnemyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Writes through getInstance(), so the shared singleton's fields are set. It replaces any
     * earlier pools and the active list, which drops track of enemies created before the call.
     */
    public void Init() {
        getInstance().enemyPool = new EnemyPool(ResourcesManager.getInstance().activity, ResourcesManager.getInstance().EnemyTextureRegion, Registry.sGameScene);
        getInstance().enemy2Pool = new EnemyPool(ResourcesManager.getInstance().activity, ResourcesManager.getInstance().Enemy2TextureRegion, Registry.sGameScene);
        getInstance().enemy3Pool = new EnemyPool(ResourcesManager.getInstance().activity, ResourcesManager.getInstance().Enemy3TextureRegion, Registry.sGameScene);
        getInstance().enemy4Pool = new EnemyPool(ResourcesManager.getInstance().activity, ResourcesManager.getInstance().Enemy4TextureRegion, Registry.sGameScene);
        getInstance().mEnemys = new ArrayList<EnemySprite>();
    }

    @Override
    public void Update(float pSecond) {

        cleanTime += pSecond;
        // The leftover past one second is thrown away: frames of 0.6 s give a total of 1.2,
        // trigger a cleanup, and reset to 0 rather than 0.2.
        if (cleanTime >= 1) {
            cleanEnemy();
            cleanTime = 0;
        }

    }

    @Override
    public void createEnemy(float px, float py, float uheight, float setEMoveSpeed, boolean isRight, int enemyType) {
        switch (enemyType) {
            case 1:
                // The sprite is placed 5 units below the requested py; uheight is not used here.
                EnemySprite enemySprite = getInstance().enemyPool.ObtainSprite(px, py - 5);
                enemySprite.Init(setEMoveSpeed, isRight, enemyType);
                enemySprite.setVisible(true);
                mEnemys.add(enemySprite);
                // Depth ordering by height: y = 300 gives z-index 699 and y = 400 gives 599, so a
                // sprite with a smaller y is drawn above one with a larger y once the layer is
                // sorted.
                enemySprite.setZIndex(999 - (int) enemySprite.getY());
                // The new z-index only takes effect after the layer is sorted again.
                Registry.sGameScene.lastlayer.sortChildren();
                break;
            case 2:
                EnemySprite enemySprite2 = getInstance().enemy2Pool.ObtainSprite(px, py - 5);
                enemySprite2.Init(setEMoveSpeed, isRight,enemyType);
                enemySprite2.setVisible(true);
                mEnemys.add(enemySprite2);
                enemySprite2.setZIndex(999 - (int) enemySprite2.getY());
                Registry.sGameScene.lastlayer.sortChildren();
                break;
            case 3:
                EnemySprite enemySprite3 = getInstance().enemy3Pool.ObtainSprite(px, py - 5);
                enemySprite3.Init(setEMoveSpeed, isRight,enemyType);
                enemySprite3.setVisible(true);
                mEnemys.add(enemySprite3);
                enemySprite3.setZIndex(999 - (int) enemySprite3.getY());
                Registry.sGameScene.lastlayer.sortChildren();
                break;
            case 4:
                EnemySprite enemySprite4 = getInstance().enemy4Pool.ObtainSprite(px, py - 5);
                enemySprite4.Init(setEMoveSpeed, isRight,enemyType);
                enemySprite4.setVisible(true);
                mEnemys.add(enemySprite4);
                enemySprite4.setZIndex(999 - (int) enemySprite4.getY());
                Registry.sGameScene.lastlayer.sortChildren();
                break;

        }
        // Runs for every enemyType, including values other than 1 to 4, which create nothing.
        Registry.sGameScene.firstlayer.sortChildren();

    }

    public void cleanEnemy() {
        // The list change and recycling run on the engine update thread, so they do not overlap
        // the scene's own entity updates.
        ResourcesManager.getInstance().engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mEnemys.size(); i++) {
                    EnemySprite sprite = mEnemys.get(i);
                    // Removes an enemy once it sits more than 500 units below the camera centre:
                    // with centerY = 1200, an enemy at y = 650 gives 1150 < 1200 and is removed.
                    if (sprite.getY() + 500 < ResourcesManager.getInstance().camera.getCenterY()) {
                        mEnemys.remove(sprite);
                        // The next enemy has moved into slot i, so it is checked next.
                        i--;
                        // The enemy goes back to the pool matching the type set in Init, which is
                        // the pool createEnemy took it from.
                        switch (sprite.getmEnemyType()) {

                            case 1:
                                enemyPool.recyclePoolItem(sprite);
                                break;
                            case 2:
                                enemy2Pool.recyclePoolItem(sprite);
                                break;
                            case 3:
                                enemy3Pool.recyclePoolItem(sprite);
                                break;
                            case 4:
                                enemy4Pool.recyclePoolItem(sprite);
                                break;
                        }

                    }
                }

            }
        });

    }
}
