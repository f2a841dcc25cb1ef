/*
 * Singleton pause overlay: a translucent black panel with exit and restart buttons on one row at
 * half height, and no score board. It slides toward center from 480 above center in y when shown,
 * and back to that offset when hidden. When the slide-out ends, it hides the layer through
 * SceneManager and reloads the game scene if restart was tapped. Exit leaves the game scene
 * immediately.
 */
package com.welnetia.Layer;

import com.welnetia.base.ManagedLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.torrelin.activity.Registry;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class StopLayer extends ManagedLayer
{
    private static final StopLayer INSTANCE = new StopLayer();

    public static StopLayer getInstance()
    {
        return INSTANCE;
    }

    
    /**
     * Set by the restart tap; consumed and cleared when SlideOut reaches the offset.
     */
    private boolean isReset;

    @Override
    public void onLoadLayer()
    {

        // Full-camera backdrop; its touch override returns true for every event it receives.
        Rectangle background = new Rectangle(0, 0, ResourcesManager.CAMERA_WIDTH,
                ResourcesManager.CAMERA_HEIGHT, ResourcesManager.getInstance().engine
                        .getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionUp()) {
                    if (pTouchAreaLocalX < getWidth() && pTouchAreaLocalX > 0
                            && pTouchAreaLocalY < getHeight()
                            && pTouchAreaLocalY > 0) {
                    }
                }
                return true;
            }
        };
        background.setColor(0, 0, 0, 0.77f);
        attachChild(background);



        // Press scales the button to 1.1. Release restores 1, plays the click and calls
        // exitGameScene without sliding the layer out.
        Sprite exitMenu = new Sprite(0f, 0f,
                ResourcesManager.getInstance().mExitMenu,
                ResourcesManager.getInstance().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    setScale(1.1f);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    setScale(1f);
                    SFXManager.playClick(1, 0.5f);
                    Registry.sGameScene.exitGameScene();
                }
                return true;
            };
        };
        // Placed at half height and 35% across; restart sits at 65%, so both buttons share one
        // row.
        exitMenu.setPosition(background.getWidth() * 0.35f,
                background.getHeight() * 0.5f);
        registerTouchArea(exitMenu);
        background.attachChild(exitMenu);

        Sprite restartMenu = new Sprite(0f, 0f,
                ResourcesManager.getInstance().mRestartMenu,
                ResourcesManager.getInstance().vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    setScale(1.1f);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    setScale(1f);
                    SFXManager.playClick(1, 0.5f);
                    // Registers SlideOut before setting the flag; SlideOut reads the flag only
                    // when it reaches the offset on a later frame.
                    onHideLayer();
                    isReset = true;

                }
                return true;
            };
        };
        restartMenu.setPosition(background.getWidth() * 0.65f,
                background.getHeight() * 0.5f);
        registerTouchArea(restartMenu);
        background.attachChild(restartMenu);

        // start hidden below the screen
        setPosition(ResourcesManager.CAMERA_WIDTH / 2f,
                ResourcesManager.CAMERA_HEIGHT / 2f + 480f);
    }

    @Override
    public void onShowLayer()
    {
        // Always restarts from the +480 offset, so each show slides the full distance.
        setPosition(ResourcesManager.CAMERA_WIDTH / 2f, ResourcesManager.CAMERA_HEIGHT / 2f + 480f);
        registerUpdateHandler(SlideIn);
    }

    @Override
    public void onHideLayer()
    {
        // Only starts the slide; hiding the layer and any restart wait for SlideOut to finish.
        registerUpdateHandler(SlideOut);
    }

    @Override
    public void onUnloadLayer() {

    }

    /**
     * Moves 2000 × 1.8 = 3600 per second; at 60 frames a second that is 60 per frame, so 480 takes
     * 8 frames.
     */
    IUpdateHandler SlideIn = new IUpdateHandler() {
        @Override
        public void reset() {

        }

        @Override
        public void onUpdate(float pSecondsElapsed) {
            if (StopLayer.getInstance().getY() > ResourcesManager.CAMERA_HEIGHT / 2f) {
                // Math.max stops the last step exactly at center, so the next frame takes the else
                // branch.
                StopLayer.getInstance().setPosition(
                        StopLayer.getInstance().getX(),
                        Math.max(StopLayer.getInstance().getY() - 2000f
                                * 1.8f * pSecondsElapsed, ResourcesManager.CAMERA_HEIGHT / 2f));
            } else {
                // Removes itself once centered.
                StopLayer.getInstance().unregisterUpdateHandler(this);
            }
        }
    };

    IUpdateHandler SlideOut = new IUpdateHandler() {
        @Override
        public void reset() {

        }

        @Override
        public void onUpdate(float pSecondsElapsed) {
            if (StopLayer.getInstance().getY() < ResourcesManager.CAMERA_HEIGHT / 2f + 480f) {
                // Math.min stops exactly at the offset, so the slide ends on the next frame.
                StopLayer.getInstance().setPosition(
                        StopLayer.getInstance().getX(),
                        Math.min(StopLayer.getInstance().getY() + 2000f
                                * 1.8f * pSecondsElapsed, ResourcesManager.CAMERA_HEIGHT / 2f + 480f));
            } else {
                StopLayer.getInstance().unregisterUpdateHandler(this);
                // Hidden only once the slide has fully finished.
                SceneManager.getInstance().hideLayer();
                if (isReset) {
                    // Cleared before the reload, so a later plain hide does not restart the game.
                    isReset = false;
                    SceneManager.getInstance().loadToothScene(
                            ResourcesManager.getInstance().engine);
                }
            }
        }
    };


}
