/*
 * Pools sprites that share one texture, attached to either the game scene or the main menu scene
 * depending on the constructor used. Each sprite is attached once, when the pool allocates it.
 * Recycling hides it at (0, 700) with updates off, and ObtainSprite shows it again at the given
 * position.
 */
package com.welnetia.tiledmap;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.torrelin.activity.GameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePool extends GenericPool<Sprite> {

	private ITextureRegion mTextureRegion;
	protected final GameActivity mParent;
	private BaseScene mScene;

	/**
	 * Nothing is checked here, so a null texture or scene fails only at the first allocation.
	 */
	public SpritePool(final ITextureRegion pTextureRegion, final GameActivity pParent, final GameScene toothscene) {
		mTextureRegion = pTextureRegion;
		mParent = pParent;
		mScene = toothscene;
	}

	public SpritePool(final ITextureRegion pTextureRegion, final GameActivity pParent, final MainMenuScene MainMenuScene) {
		mTextureRegion = pTextureRegion;
		mParent = pParent;
		mScene = MainMenuScene;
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
		sprite.setPosition(0, 700);
		sprite.setIgnoreUpdate(true);
		super.recyclePoolItem(sprite);
	}

	@Override
	protected Sprite onAllocatePoolItem() {

		// New sprites start visible at (0, 480), so a sprite allocated on demand by ObtainSprite
		// appears at once.
		final Sprite sprite = new Sprite(0, 480, mTextureRegion, ResourcesManager.getInstance().vbom);

		mScene.attachChild(sprite);
		
		// Z-index 1 places it above index-0 children only once the scene sorts its children.
		sprite.setZIndex(1);
		sprite.setVisible(true);

		return sprite;

	}

	public Sprite ObtainSprite(final float px, final float py) {
		final Sprite sprite = this.obtainPoolItem();
		sprite.setIgnoreUpdate(false);
		sprite.setVisible(true);
		sprite.setPosition(px, py);
		return sprite;
	}

}
