/*
 * Zoom camera subclass that stores a hero entity reference and two local coordinates. Its update
 * and chase methods only call the parent implementations.
 */
package com.welnetia.GameWorld;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.Entity;

public class MyCamera extends ZoomCamera {
    private Entity heroEntity;
    /**
     * Default coordinates that setHeroEntity restores when it is given null.
     */
    float local_x = 240;
    float local_y = 400;

    public MyCamera(float pX, float pY, float pWidth, float pHeight,
                    float smoothTime) {
        super(pX, pY, pWidth, pHeight);
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
    }


    public Entity getHeroEntity() {
        return heroEntity;
    }

    public void setHeroEntity(Entity heroSprite) {
        // A non-null entity is stored without changing local_x or local_y.
        this.heroEntity = heroSprite;
        if(heroSprite==null) {
            local_y = 400;
            local_x = 240;
        }
    }

    @Override
    public void updateChaseEntity() {

        super.updateChaseEntity();
    }

}
