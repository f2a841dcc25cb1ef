package com.welnetia.GameWorld.Enemy;

import com.welnetia.scene.GameScene;
import com.torrelin.activity.GameActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class EnemyPool extends GenericPool<EnemySprite> {

	protected final GameActivity mParent;
	private GameScene mScene;
	private ITiledTextureRegion pTiled;

	public EnemyPool(final GameActivity pParent, ITiledTextureRegion mTiled,
					 GameScene toothscene) {
		this.mParent = pParent;
		this.mScene = toothscene;
		this.pTiled = mTiled;
	}

	/**
	 * reset clears the state left from the sprite's previous use before it is handed out again.
	 */
	@Override
	public synchronized EnemySprite obtainPoolItem() {
		final EnemySprite mBullet = super.obtainPoolItem();
		mBullet.reset();
		return mBullet;
	}

	@Override
	public synchronized void recyclePoolItem(final EnemySprite mBullet) {
		// A recycled sprite is hidden, parked at y 9000 and frozen, so it stops moving and
		// colliding while it waits in the pool.
		mBullet.setVisible(false);
		mBullet.setPosition(0, 9000f);
		mBullet.setIgnoreUpdate(true);
		super.recyclePoolItem(mBullet);

	}

	@Override
	protected EnemySprite onAllocatePoolItem() {
		// A new sprite is attached to lastlayer once and stays attached while pooled. Recycling
		// only hides it.
		final EnemySprite mBullet = new EnemySprite(1000f, 1000f,pTiled);
		this.mScene.lastlayer.attachChild(mBullet);
		mBullet.setVisible(true);
		return mBullet;
	}

	public EnemySprite ObtainSprite(float px, float py) {
		EnemySprite mBullet = obtainPoolItem();
		// Undoes the freeze that recyclePoolItem applied.
		mBullet.setIgnoreUpdate(false);
		mBullet.setVisible(true);
		mBullet.setPosition(px, py);
		return mBullet;
	}

}
