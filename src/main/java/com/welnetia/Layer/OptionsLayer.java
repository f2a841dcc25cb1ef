/*
 * Singleton game-over overlay: a translucent black panel holding a game-over icon, a score board
 * with the current layer count and the best score, and exit and restart buttons. onShowLayer
 * places it 480 above center in y and registers SlideIn, which moves it toward center at 3600 per
 * second and refreshes the scores each frame until it arrives. onHideLayer registers SlideOut,
 * which moves it back to the +480 offset. On arrival SlideOut hides the layer through SceneManager
 * and reloads the game scene if restart was pressed. isReset carries that choice from the restart
 * tap to the end of SlideOut.
 */
package com.welnetia.Layer;

import com.welnetia.base.GameData;
import com.welnetia.base.ManagedLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.torrelin.activity.Registry;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class OptionsLayer extends ManagedLayer
{
    private static final OptionsLayer INSTANCE = new OptionsLayer();
    private Sprite GameOverIcon, boardSprite;
    /**
     * Set by the restart button; read and cleared only when SlideOut finishes.
     */
    private boolean isReset;

    public static OptionsLayer getInstance()
    {
        return INSTANCE;
    }

    private Text CurrentScoreText;
    private Text BestScoreText;

    @Override
    public void onLoadLayer()
    {

        // Covers the whole camera; its touch override returns true for every event it receives.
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
        // Black at 77% opacity, so the game stays faintly visible behind it.
        background.setColor(0, 0, 0, 0.77f);
        attachChild(background);

        // Children of background are placed relative to it: the icon at 70% of its height and the
        // board at 48%.
        GameOverIcon = new Sprite(240, background.getHeight() * 0.7f,
                ResourcesManager.getInstance().gameOverRegion,
                ResourcesManager.getInstance().vbom);
        background.attachChild(GameOverIcon);

        boardSprite = new Sprite(240, background.getHeight() * 0.48f,
                ResourcesManager.getInstance().scoreBoardRegion,
                ResourcesManager.getInstance().vbom);
        background.attachChild(boardSprite);

        // Centered on the board at heights 128 and 50; the 20 is the text's maximum character
        // count.
        CurrentScoreText = new Text(boardSprite.getWidth() * 0.5f, 128,
                ResourcesManager.getInstance().font, "",
                20, ResourcesManager.getInstance().vbom);
        CurrentScoreText.setHorizontalAlign(HorizontalAlign.CENTER);
        CurrentScoreText.setColor(Color.BLACK);
        boardSprite.attachChild(CurrentScoreText);

        BestScoreText = new Text(boardSprite.getWidth() * 0.5f, 50,
                ResourcesManager.getInstance().font, "", 20,
                ResourcesManager.getInstance().vbom);
        BestScoreText.setHorizontalAlign(HorizontalAlign.CENTER);
        BestScoreText.setColor(Color.BLACK);
        boardSprite.attachChild(BestScoreText);

        // Grows to 1.1 on press and returns to 1 on release. On release it plays the click and
        // leaves the game scene straight away, without sliding the layer out.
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
        exitMenu.setPosition(background.getWidth() * 0.35f,
                background.getHeight() * 0.25f);
        // registerTouchArea lets the layer deliver taps to the button, and attachChild makes it
        // draw as part of background.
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
                    // Starts the slide-out first; SlideOut reads the flag set next only when it
                    // reaches the offset on a later frame.
                    onHideLayer();
                    isReset = true;

                }
                return true;
            };
        };
        // Shares the exit button's row at 25% height, mirrored to 65% of the width.
        restartMenu.setPosition(background.getWidth() * 0.65f,
                background.getHeight() * 0.25f);
        registerTouchArea(restartMenu);
        background.attachChild(restartMenu);

        // start hidden below the screen
        setPosition(ResourcesManager.CAMERA_WIDTH / 2f,
                ResourcesManager.CAMERA_HEIGHT / 2f + 480f);
    }

    @Override
    public void onShowLayer()
    {
        // Moves back to the +480 offset in case an earlier slide left the layer elsewhere.
        setPosition(ResourcesManager.CAMERA_WIDTH / 2f, ResourcesManager.CAMERA_HEIGHT / 2f + 480f);
        registerUpdateHandler(SlideIn);
    }

    @Override
    public void onHideLayer()
    {
        // Only starts the slide; hiding the layer and any restart wait until SlideOut ends.
        registerUpdateHandler(SlideOut);
    }

    @Override
    public void onUnloadLayer() {

    }

    /**
     * The step is 2000 × 1.8 = 3600 per second; at 60 frames a second that is 60 per frame, so the
     * 480 distance takes 8 frames.
     */
    IUpdateHandler SlideIn = new IUpdateHandler() {
        @Override
        public void reset() {

        }

        @Override
        public void onUpdate(float pSecondsElapsed) {
            if (OptionsLayer.getInstance().getY() > ResourcesManager.CAMERA_HEIGHT / 2f) {
                // Math.max clamps the last step to exactly center, so the next frame takes the
                // else branch.
                OptionsLayer.getInstance().setPosition(
                        OptionsLayer.getInstance().getX(),
                        Math.max(OptionsLayer.getInstance().getY() - 2000f
                                * 1.8f * pSecondsElapsed, ResourcesManager.CAMERA_HEIGHT / 2f));
                // Scores refresh only while the layer is sliding; onShowLayer starts every show
                // below the screen, so each show slides and refreshes them.
                refreshData();
            } else {
                // Unregisters itself once centered, so it stops running each frame.
                OptionsLayer.getInstance().unregisterUpdateHandler(this);
            }
        }
    };

    IUpdateHandler SlideOut = new IUpdateHandler() {
        @Override
        public void reset() {

        }

        @Override
        public void onUpdate(float pSecondsElapsed) {
            // Mirror of SlideIn, with Math.min clamping the last step to exactly the +480 offset.
            if (OptionsLayer.getInstance().getY() < ResourcesManager.CAMERA_HEIGHT / 2f + 480f) {
                OptionsLayer.getInstance().setPosition(
                        OptionsLayer.getInstance().getX(),
                        Math.min(OptionsLayer.getInstance().getY() + 2000f
                                * 1.8f * pSecondsElapsed, ResourcesManager.CAMERA_HEIGHT / 2f + 480f));
            } else {
                OptionsLayer.getInstance().unregisterUpdateHandler(this);
                // The layer is hidden only after the slide has fully finished, so the whole slide
                // stays visible.
                SceneManager.getInstance().hideLayer();
                if (isReset) {
                    // Cleared before loading, so a later hide without a restart tap does not
                    // reload.
                    isReset = false;
                    // loadToothScene is given the engine held by ResourcesManager.
                    SceneManager.getInstance().loadToothScene(
                            ResourcesManager.getInstance().engine);
                }
            }
        }
    };

    public void refreshData() {
        // The current score is the scene's layer count; the best score comes from GameData.
        CurrentScoreText
                .setText(String.valueOf(Registry.sGameScene.getnLayer()));
        BestScoreText.setText(String.valueOf(GameData.getInstance()
                .getBestscore()));
    }
}
