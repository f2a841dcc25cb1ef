/*
 * Animated enemy that walks back and forth along x, kills the hero on contact and now and then
 * shows a random speech bubble. Init must be called each time the sprite comes from the pool,
 * because it sets the speed, direction and type and hides the bubble. onManagedUpdate then runs
 * the collisions, the movement and the bubble timer every frame.
 */
package com.welnetia.GameWorld.Enemy;

import com.welnetia.GameWorld.Hero.HeroManager;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.torrelin.activity.Registry;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.math.MathUtils;

public class EnemySprite extends AnimatedSprite {

    private float eMoveSpeed;
    private boolean isMoveToRight;
    private int mEnemyType;
    private Sprite talkbg;
    private Text talkText;
    private boolean isShowTalk;
    private float showTalkTime;

    /**
     * Instantiates a new enemy sprite.
     *
     * @param pX             the x
     * @param pY             the y
     * @param pTiled         the texture Region to be used
     */
    public EnemySprite(final float pX, final float pY,
                       final ITiledTextureRegion pTiled) {
        super(pX, pY, pTiled,
                ResourcesManager.getInstance().vbom);
        // The speech bubble is a child sprite, so its position (70, 60) is relative to the enemy
        // and it moves with it.
        talkbg = new Sprite(70, 60,ResourcesManager.getInstance().talkRegion,ResourcesManager.getInstance().vbom);
        attachChild(talkbg);
        // The text sits at 50 % of the bubble's width and 55 % of its height and holds up to 200
        // characters, wrapped by word at width 50.
        talkText = new Text(talkbg.getWidth() * 0.5f, talkbg.getHeight() * 0.55f,
                ResourcesManager.getInstance().fontArchive, "", 200,
                ResourcesManager.getInstance().vbom);
        talkText.setHorizontalAlign(HorizontalAlign.CENTER);
        talkText.setScaleCenter(0.5f, 0);
        talkText.setAutoWrap(AutoWrap.WORDS);
        talkText.setAutoWrapWidth(50);
        talkbg.attachChild(talkText);
        // The inclusive range 0 to 8 covers the nine EnemyTalk constants; this bound must change
        // if the enum grows or shrinks.
        String talk = EnemyTalk.values()[MathUtils.random(0, 8)].mDescription;
        talkText.setText(talk);
        isShowTalk = false;
        talkbg.setVisible(false);
        showTalkTime = 0;


    }

    /**
     * Clears the bubble state left over from the sprite's earlier use in the pool.
     */
    public void Init(float setEMoveSpeed, boolean isRight,int mEnemyType) {
        this.setmEnemyType(mEnemyType);
        eMoveSpeed = setEMoveSpeed;
        isMoveToRight = isRight;
        // Loops through the animation frames at 100 ms each.
        animate(100, true);
        HideTalk();
        isShowTalk = false;
        showTalkTime = 0;

    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // The check runs every frame, so HeroDead is called again on each frame the enemy and the
        // hero overlap.
        if (HeroManager.getInstance() != null && collidesWith(HeroManager.getInstance().getHeroSprite())) {
            SFXManager.getInstance();
            SFXManager.playDead(1, 1);
            Registry.sGameScene.HeroDead(HeroManager.getInstance().getHeroSprite().getX(), HeroManager.getInstance().getHeroSprite().getY());
        }
        if (collidesWith(Registry.sGameScene.water)) {
            // Touching water only hides the enemy; it keeps moving and can still collide with the
            // hero.
            setVisible(false);
        }
        if (isMoveToRight) {
            // Only type 2 is flipped to face the direction it walks.
            if (getmEnemyType() == 2) {
                if (isFlippedHorizontal()) {
                    setFlippedHorizontal(false);
                }
            }
            // The enemy moves eMoveSpeed units per frame, not per second, so its speed depends on
            // the frame rate.
            setPosition(getX() + eMoveSpeed, getY());
            // The enemy patrols between x = -20 and x = 500, turning back once it passes either
            // end.
            if (getX() >= 500) {
                isMoveToRight = false;
            }
        } else {
            if (getmEnemyType() == 2) {
                if (!isFlippedHorizontal()) {
                    setFlippedHorizontal(true);
                }
            }

            setPosition(getX() - eMoveSpeed, getY());
            if (getX() <= -20) {
                isMoveToRight = true;
            }
        }
        showTalkTime +=pSecondsElapsed;
        // A new threshold is drawn every frame, so the bubble toggles on the first frame where the
        // timer reaches the drawn value: never before 5.1 s, and always by 6.6 s.
        if(showTalkTime>= MathUtils.random(5.1f,6.6f))
        {
            if(isShowTalk())
            {
                HideTalk();
                isShowTalk =false;
            }else {
                // Values 78 to 100 pass, which is 23 of the 101 possible values, so a hidden
                // bubble appears about 23 % of the times the timer comes due.
                if(MathUtils.random(0,100)>77){
                    showTalkNow();
                    isShowTalk = true;
                }

            }
            // The timer restarts whether or not the bubble changed.
            showTalkTime = 0;
        }

    }

    public void showTalkNow() {
        String talk = EnemyTalk.values()[MathUtils.random(0, 8)].mDescription;
        talkText.setText(talk);
        talkbg.setVisible(true);
    }

    public void HideTalk() {
        talkbg.setVisible(false);
    }

    public int getmEnemyType() {
        return mEnemyType;
    }

    public void setmEnemyType(int mEnemyType) {
        this.mEnemyType = mEnemyType;
    }

    public boolean isShowTalk() {
        return isShowTalk;
    }

    public void setShowTalk(boolean isShowTalk) {
        this.isShowTalk = isShowTalk;
    }
}
