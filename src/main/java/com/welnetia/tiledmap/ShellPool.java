/*
 * Pools sprites that share one texture on the game scene's zeroLayer, so sprites are reused
 * instead of created for each use. Each sprite is attached once, when allocated. Recycling hides
 * it, parks it at (-50, -50) and stops its updates; ObtainSprite undoes all three at a new
 * position.
 */
package com.welnetia.tiledmap;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class ShellPool extends GenericPool<Sprite> {
	
	private ITextureRegion mTextureRegion;
	protected final GameScene mScene;

	public ShellPool(final ITextureRegion pTextureRegion,GameScene pScene) {
		// A null texture is rejected here rather than at the first allocation.
		if (pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
		mTextureRegion = pTextureRegion;
		mScene = pScene;
	}

	@Override
    public synchronized Sprite obtainPoolItem() {
        final Sprite sprite = super.obtainPoolItem();
        sprite.reset();
        return sprite;
    }

	@Override
	public synchronized void recyclePoolItem(final Sprite sprite) {
		sprite.setVisible(false);
		sprite.setPosition(-50f, -50f);
		sprite.setIgnoreUpdate(true);
		super.recyclePoolItem(sprite);
	}

	@Override
	protected Sprite onAllocatePoolItem() {
		final Sprite sprite = new Sprite(0f, 0f,mTextureRegion,ResourcesManager.getInstance().engine.getVertexBufferObjectManager());      
		sprite.setCullingEnabled(true);
		// Attached only once, so the sprite stays in the layer while it sits in the pool.
		mScene.zeroLayer.attachChild(sprite);
		return sprite;
	}
    
	public Sprite ObtainSprite(final float pX,final float pY){     
		final Sprite sprite = this.obtainPoolItem();       
		sprite.setIgnoreUpdate(false);
		sprite.setVisible(true);		
		sprite.setPosition(pX,pY);		
        return sprite;
    }
}
