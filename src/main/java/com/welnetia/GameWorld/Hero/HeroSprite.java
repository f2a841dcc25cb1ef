/*
 * Animated player sprite that plays an endless breathing loop; Init sets it up once at creation,
 * and idle re-adds the same loop after HeroManager clears the sprite's modifiers for a jump.
 */
package com.welnetia.GameWorld.Hero;

import com.welnetia.manager.ResourcesManager;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.modifier.ease.EaseSineIn;
import org.andengine.util.modifier.ease.EaseSineOut;

public class HeroSprite extends AnimatedSprite {

    public HeroSprite(float pX, float pY) {
        super(pX, pY, ResourcesManager.getInstance().PlayerTextureRegion,
                ResourcesManager.getInstance().vbom);

    }

    public void Init() {
        // Scales around the horizontal middle and the bottom edge, so squashes shrink the sprite
        // toward its base.
        setScaleCenter(0.5f, 0);
        // A loop count of -1 repeats forever; each 2 s cycle eases scale X from 1 to 0.98 and Y
        // from 1 to 0.9, then back.
        registerEntityModifier(new LoopEntityModifier(null, -1, null,
                new SequenceEntityModifier(new ScaleModifier(1, 1, 0.98f, 1,
                        0.9f, EaseSineOut.getInstance()), new ScaleModifier(1,
                        0.98f, 1, 0.9f, 1, EaseSineIn.getInstance()))));
        this.sortChildren();
    }

    /**
     * Adds the loop without removing existing modifiers; HeroManager calls it only after
     * heroJump's clearEntityModifiers has run.
     */
    public void idle() {
        registerEntityModifier(new LoopEntityModifier(null, -1, null,
                new SequenceEntityModifier(new ScaleModifier(1, 1, 0.98f, 1,
                        0.9f, EaseSineOut.getInstance()), new ScaleModifier(1,
                        0.98f, 1, 0.9f, 1, EaseSineIn.getInstance()))));
    }

}
