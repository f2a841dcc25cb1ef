/*
 * Pool of EnemySprite objects that all share one tiled texture and one scene. Each new sprite is
 * attached to the scene's lastlayer once, when it is allocated, and stays attached. After that,
 * recycling only hides it, moves it off-screen and stops its updates. ObtainSprite reverses those
 * three steps for the next use.
 */
package com.welnetia.GameWorld.Enemy;

import com.welnetia.scene.GameScene;
import com.torrelin.activity.GameActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class EnemyPool extends GenericPool<EnemySprite> {

	protected final GameActivity mParent;
	private GameScene mScene;
	private ITiledTextureRegion mTiled;

	public EnemyPool(final GameActivity pParent, ITiledTextureRegion pTiled,
					 GameScene toothscene) {
		this.mParent = pParent;
		this.mScene = toothscene;
		this.mTiled = pTiled;
	}

	@Override
	public synchronized EnemySprite obtainPoolItem() {
		final EnemySprite enemySprite = super.obtainPoolItem();
		// Resets the entity state of every reused sprite before ObtainSprite sets its position and
		// visibility.
		enemySprite.reset();
		return enemySprite;
	}

	@Override
	public synchronized void recyclePoolItem(final EnemySprite enemySprite) {
		enemySprite.setVisible(false);
		// Parks the sprite at y = 9000 with updates turned off, so it can neither move nor collide
		// while it waits in the pool.
		enemySprite.setPosition(0, 9000f);
		enemySprite.setIgnoreUpdate(true);
		super.recyclePoolItem(enemySprite);

	}

	@Override
	protected EnemySprite onAllocatePoolItem() {
		final EnemySprite enemySprite = new EnemySprite(1000f, 1000f,mTiled);
		// The sprite is attached here, once, and is never detached by this pool.
		this.mScene.lastlayer.attachChild(enemySprite);
		enemySprite.setVisible(true);
		return enemySprite;
	}

	public EnemySprite ObtainSprite(float px, float py) {
		EnemySprite enemySprite = obtainPoolItem();
		// Turns updates back on after recycling switched them off; without this the sprite would
		// not move or animate.
		enemySprite.setIgnoreUpdate(false);
		enemySprite.setVisible(true);
		enemySprite.setPosition(px, py);
		return enemySprite;
	}

}
