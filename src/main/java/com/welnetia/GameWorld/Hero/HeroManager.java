/*
 * Singleton that owns the player's sprite and drives its per-frame movement, death check and jump.
 * Init builds the sprite through createHero, which attaches it to Registry.sGameScene's lastlayer,
 * so the scene must exist first. Update dereferences the sprite, so Init must run before any
 * Update. heroMove and heroStop only set flags that Update reads each frame. heroJump replaces the
 * sprite's modifiers with a squash-and-jump sequence whose finish re-enables jumping, advances the
 * scene's layer count, pans the camera every fifth layer and restarts the idle loop.
 */
package com.welnetia.GameWorld.Hero;

import com.welnetia.manager.SFXManager;
import com.torrelin.activity.Registry;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.JumpModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.andengine.util.modifier.ease.EaseSineOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class HeroManager implements IHeroManager {

    /**
     * Created eagerly when the class loads; every caller shares this one instance and its flags.
     */
    private static final HeroManager INSTANCE = new HeroManager();

    public static HeroManager getInstance() {

        return INSTANCE;
    }

    private HeroSprite heroSprite;

    /**
     * Set by heroMove and cleared by heroStop; isMoveToRight only matters while isMove is true.
     */
    private boolean isMove;
    private boolean isMoveToRight;

    /**
     * Cleared when a jump starts and set again when its modifier sequence finishes; other code
     * reads it only through isCouldJump.
     */
    private boolean couldJump;

    @Override
    public void Init() {
        // Spawns at (240, 185), which createHero lowers by 2 to y 183.
        createHero(240f,
                90 * 2 + 5);
        isMove = false;
        couldJump = true;
    }

    @Override
    public void Update(float pSeconds) {

        if (isMove) {
            if (isMoveToRight) {
                // The bound is checked before stepping, so the sprite can overshoot once: at x 440
                // it moves to 441.8 and then stays. The step is a fixed 1.8 per call, not scaled
                // by pSeconds.
                if (heroSprite.getX() <= 440f) {
                    heroSprite.setPosition(heroSprite.getX() + 1.8f,
                            heroSprite.getY());

                    // A horizontally flipped sprite faces right; the flag is only changed when it
                    // differs.
                    if (!heroSprite.isFlippedHorizontal())
                        heroSprite.setFlippedHorizontal(true);
                }
            } else {
                // The same one-step overshoot happens on the left: x 40 becomes 38.2 and then
                // stops.
                if (heroSprite.getX() >= 40) {
                    heroSprite.setPosition(heroSprite.getX() - 1.8f,
                            heroSprite.getY());

                    if (heroSprite.isFlippedHorizontal())
                        heroSprite.setFlippedHorizontal(false);
                }

            }
        }

        // Runs every frame whether or not the hero is moving.
        if (heroSprite.collidesWith(Registry.sGameScene.water)) {
            SFXManager.getInstance().playFire(1, 1);
            Registry.sGameScene.HeroDead(
                    HeroManager.getInstance().getHeroSprite().getX(),
                    HeroManager.getInstance().getHeroSprite().getY());
        }

    }

    @Override
    public void createHero(float pX, float pY) {
        heroSprite = new HeroSprite(pX, pY - 2);
        heroSprite.Init();
        // A negative z index puts the hero behind the other children of lastlayer; it takes effect
        // only when that layer sorts its children.
        heroSprite.setZIndex(-1000);
        Registry.sGameScene.lastlayer.attachChild(heroSprite);
    }

    public void heroMove(boolean pisMoveToRight) {
        isMove = true;
        isMoveToRight = pisMoveToRight;
    }

    public void heroStop() {
        isMove = false;
    }

    /**
     * Does not check couldJump itself; the flag is cleared here and restored by the listener
     * below.
     */
    public void heroJump() {
        setCouldJump(false);
        // Removes the idle breathing loop and any jump still running, so sequences never overlap;
        // onModifierFinished calls idle to bring the loop back.
        heroSprite.clearEntityModifiers();

        // The sequence squashes scale Y from 1 to 0.3 over 0.15 s. It then runs a 0.37 s jump from
        // the current y to y + 70 with arc value -60, in parallel with a 0.3 s stretch of scale Y
        // back to 1. The start and end positions are captured when heroJump is called.
        heroSprite.registerEntityModifier(new SequenceEntityModifier(

        new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier,
                    IEntity pItem) {
                // Fires once, when the whole sequence starts at the beginning of the squash.
                SFXManager.getInstance().playJump(1, 1);
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier,
                    IEntity pItem) {
                setCouldJump(true);
                // Called once per finished jump.
                Registry.sGameScene.updateLayer(1);

                // every fifth layer the camera moves up
                if (Registry.sGameScene.getnLayer() % 5 == 0) {
                    // Each jump climbs 70, the same spacing LevelManager uses between platforms.
                    // Five layers are therefore 5 × 70 = 350, so the camera pans 350 over 1 second
                    // with x fixed at 240.
                    Registry.sGameScene.getCameraR().registerEntityModifier(
                            new MoveModifier(
                                    1,
                                    240f,
                                    Registry.sGameScene.getCameraR().getY(),
                                    240f,
                                    350
                                            + Registry.sGameScene.getCameraR()
                                            .getY(), EaseLinear
                                    .getInstance()));

                }
                // Restarts the breathing loop that heroJump cleared.
                heroSprite.idle();
            }

        }, new ScaleModifier(0.15f, 1, 1, 1, 0.3f, EaseStrongOut
                .getInstance()),

        new ParallelEntityModifier(new JumpModifier(0.37f, heroSprite.getX(),
                heroSprite.getX(), heroSprite.getY(),
                heroSprite.getY() + 70, -60, EaseSineInOut.getInstance()),
                new ScaleModifier(0.3f, 1, 1, 0.3f, 1, EaseSineOut
                        .getInstance()))

                ));

    }

    public boolean isCouldJump() {
        return couldJump;
    }

    public void setCouldJump(boolean couldJump) {
        this.couldJump = couldJump;
    }

    public HeroSprite getHeroSprite() {
        return heroSprite;
    }

}
