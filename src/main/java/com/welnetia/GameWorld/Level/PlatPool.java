/*
 * GenericPool of platform sprites that are attached to the scene's firstlayer once, when
 * allocated, and never detached. Recycling hides a sprite, parks it at y -20000 and stops its
 * updates; ObtainSprite undoes all three and positions the sprite for reuse.
 */
package com.welnetia.GameWorld.Level;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.torrelin.activity.GameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class PlatPool extends GenericPool<Sprite>{

	private  ITextureRegion mTextureRegion;
	protected final  GameActivity mParent;
	
	private GameScene mScene;
	
	public PlatPool(final ITextureRegion pTextureRegion, final GameActivity pParent, GameScene toothscene){	
        this.mTextureRegion=pTextureRegion;
        this.mParent = pParent;
        this.mScene = toothscene;
	}
	
	
	@Override
	public synchronized Sprite obtainPoolItem()
	{
		Sprite sprite = super.obtainPoolItem();
		// reset() returns the reused sprite to entity defaults before ObtainSprite sets its state.
		sprite.reset();
		return sprite;
	}
	
	@Override
	public synchronized void recyclePoolItem(Sprite pItem)
	{
		pItem.setVisible(false);
		// Parked at y -20000, far from the playing area, while it waits in the pool.
		pItem.setPosition(0f, -20000f);
		pItem.setIgnoreUpdate(true);
		super.recyclePoolItem(pItem);
	}
	
	@Override
	protected Sprite onAllocatePoolItem() {
		// Starts at (1000, 1000) until ObtainSprite moves it.
		Sprite sprite = new Sprite(1000, 1000, mTextureRegion,
                ResourcesManager.getInstance().vbom);
		 
		// Attached only here, so each sprite joins the scene once, however often it is recycled.
		mScene.firstlayer.attachChild(sprite);

		sprite.setZIndex(1);
		sprite.setVisible(true);

        return sprite;
	}
	
	public Sprite ObtainSprite(float px,float py){
		final Sprite sprite = obtainPoolItem();
		sprite.setIgnoreUpdate(false);
		sprite.setVisible(true);
		sprite.setPosition(px, py);
		return sprite;
	}

}
