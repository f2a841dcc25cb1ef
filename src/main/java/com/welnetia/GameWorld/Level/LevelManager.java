/*
 * Singleton that builds an endless tower of platforms and enemies above the hero and retires
 * platforms left behind. Update runs each frame and adds ten more levels whenever the hero is
 * within 600 of Registry.sGameScene.currentLevelY, the height where the next platform goes. Once a
 * second it also hides platforms touching the water and recycles those far under the camera.
 * Platforms come from a PlatPool and are tracked in mPlats; Init creates both, so it must run
 * before Update or createlevel.
 */
package com.welnetia.GameWorld.Level;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Hero.HeroManager;
import com.welnetia.manager.ResourcesManager;
import com.torrelin.activity.Registry;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.math.MathUtils;

public class LevelManager implements LevelOperations {

    private static final LevelManager INSTANCE = new LevelManager();
    /**
     * Seconds accumulated from Update's pSecond, one counter for each of the two once-a-second
     * jobs.
     */
    private float cleanTime, updateTime;

    public static LevelManager getInstance() {

        return INSTANCE;
    }

    private PlatPool platPool;

    private ArrayList<Sprite> mPlats;

    public void Init() {
        // getInstance() is this same singleton, so these are plain field assignments.
        getInstance().platPool = new PlatPool(
                ResourcesManager.getInstance().PlatTextureRegion,
                ResourcesManager.getInstance().activity,
                Registry.sGameScene);
        getInstance().mPlats = new ArrayList<Sprite>();
    }

    @Override
    public void Update(float pSecond) {
        if (HeroManager.getInstance().getHeroSprite() != null) {
           // Example: with currentLevelY at 1000 and the hero at y 450, the gap is 550, which is
           // at most 600, so ten levels are added and currentLevelY becomes 1700.
           if (Registry.sGameScene.currentLevelY
                    - HeroManager.getInstance().getHeroSprite().getY() <= 600f) {
                createlevel(10);
            }
        }
        
        cleanTime += pSecond;
        // The counter is reset to 0 rather than reduced by 1, so leftover time is dropped. Cleanup
        // runs strictly after 1 s, while the water check runs at 1 s or more.
        if (cleanTime > 1) {
            cleanPlat();
            cleanTime = 0;

        }
        
        updateTime+=pSecond;
        if (updateTime >= 1){
        	updatePlat();
        	updateTime = 0;
        }
    }

    @Override
    public void createlevel(int nlevel) {
        int enemys;
        Sprite plat;
        for (int i = 0; i < nlevel; i++) {   	
        	// Every platform uses x 242 and the current level height.
        	plat = getInstance().platPool.ObtainSprite(242f, Registry.sGameScene.currentLevelY);
        	plat.setVisible(true);
        	mPlats.add(plat);
        	
            // Levels at or below 230 get no enemies.
            if (Registry.sGameScene.currentLevelY > 230f) {
            	// A roll above 5 takes this branch, which spawns nothing at or below 2000; any
            	// other roll spawns non-flying enemies.
            	if (MathUtils.random(0, 10) > 5) {
            		// flying enemies only appear higher up
            		if (Registry.sGameScene.currentLevelY > 2000f) {
            			// Spawns one or two enemies, each 37.5 above the platform at a random x
            			// from 10 to 400.
            			enemys = MathUtils.random(1, 2);
                        for (int j = 0; j < enemys; j++)
                            EnemyManager.getInstance().createEnemy(
                            		MathUtils.random(10, 400),
                                    Registry.sGameScene.currentLevelY
                                            + 37.5f,
                                            MathUtils.random(40, 80),
                                            MathUtils.random(0.8f, 1.6f), true,
                                            MathUtils.random(1, 4));
                    }
                } else {
                    enemys = MathUtils.random(1, 2);
                    for (int j = 0; j < enemys; j++)
                        EnemyManager.getInstance().createEnemy(
                        		MathUtils.random(10, 400),
                                Registry.sGameScene.currentLevelY
                                        + 37.5f,
                                        MathUtils.random(40, 80),
                                        MathUtils.random(0.8f, 1.6f), false,
                                        MathUtils.random(1, 4));
                }
            }
            
            // Levels are 70 apart; Update compares the hero against this shared height.
            Registry.sGameScene.currentLevelY += 70f;
        }
    }
    
    /**
     * Only visible platforms are checked, and each is hidden on its first water contact.
     * createWaterPlats is therefore called once per platform until the pool hands that sprite out
     * again as visible.
     */
    public void updatePlat()
    {
    	Sprite plat;
    	for (int i=0;i<mPlats.size();i++)
    	{
    		plat = mPlats.get(i);
    		if(plat.isVisible())
			{
				if(plat.collidesWith(Registry.sGameScene.water))
				{

					plat.setVisible(false);
					Registry.sGameScene.createWaterPlats(plat.getY());
				}
			}
    	}  	
    }

    public void cleanPlat() {

        // Posted to the engine's update thread, so removing from mPlats and recycling happen
        // there.
        ResourcesManager.getInstance().engine.runOnUpdateThread(new Runnable() {

            @Override
            public void run() {
            	Sprite plat;
                for (int i = 0; i < mPlats.size(); i++) {
                    plat = mPlats.get(i);
                    // A platform is dropped once it is more than 500 under the camera's center;
                    // with the center at 1200, platforms with y under 700 are retired.
                    if ((plat.getY() + 500f) < ResourcesManager.getInstance().camera.getCenterY()) {
                        mPlats.remove(plat);
                        platPool.recyclePoolItem(plat);
                    }
                }
                
            }
        });
    }
}
