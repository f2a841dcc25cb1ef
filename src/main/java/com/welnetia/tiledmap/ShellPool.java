package com.welnetia.tiledmap;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of sprites attached once to the scene's zero layer on allocation; recycled sprites stay
 * attached and are only hidden.
 */
public class ShellPool extends GenericPool<Sprite> {
	
	private ITextureRegion mTextureRegion;
	protected final GameScene mpScene;

	public ShellPool(final ITextureRegion pTextureRegion,GameScene pScene) {
		if (pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
		mTextureRegion = pTextureRegion;
		mpScene = pScene;
	}

	@Override
    public synchronized Sprite obtainPoolItem() {
        final Sprite bullet = super.obtainPoolItem();
        // reset() clears state left from the sprite's previous use before the caller positions it.
        bullet.reset();
        return bullet;
    }

	@Override
	public synchronized void recyclePoolItem(final Sprite bullet) {
		bullet.setVisible(false);
		// Parked off screen at -50,-50 and excluded from updates so an idle sprite costs nothing
		// per frame.
		bullet.setPosition(-50f, -50f);
		bullet.setIgnoreUpdate(true);
		super.recyclePoolItem(bullet);
	}

	@Override
	protected Sprite onAllocatePoolItem() {
		final Sprite bullet = new Sprite(0f, 0f,mTextureRegion,ResourcesManager.getInstance().engine.getVertexBufferObjectManager());      
		// Culling skips drawing sprites that fall outside the camera.
		bullet.setCullingEnabled(true);
		mpScene.zeroLayer.attachChild(bullet);
		return bullet;
	}
    
	/**
	 * Use this rather than obtainPoolItem so the sprite is made visible, updated and placed in one
	 * step.
	 */
	public Sprite obtainNinjaSprite(final float pX,final float pY){     
		final Sprite mBullet = this.obtainPoolItem();       
		mBullet.setIgnoreUpdate(false);
		mBullet.setVisible(true);		
		mBullet.setPosition(pX,pY);		
        return mBullet;
    }
}
