// Stand-in for AndEngine's Entity (anchor-center API): a node with a centre position, size, scale,
// rotation, colour, children, modifiers and update handlers. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

/**
 * Nothing here draws or builds a transform matrix. Position, size, scale and scale centre are
 * plain fields. The scene-coordinate and bounds methods apply only translation and scale along the
 * parent chain and ignore mRotation. AndEngine's Entity applies rotation around its rotation
 * centre as well.
 */
public class Entity implements IEntity, ITouchArea {
	protected float mX, mY, mWidth, mHeight;
	protected float mRotation;
	protected float mScaleX = 1, mScaleY = 1;
	protected float mScaleCenterX = 0.5f, mScaleCenterY = 0.5f;
	protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	protected boolean mVisible = true;
	protected boolean mIgnoreUpdate;
	protected boolean mDisposed;
	protected int mZIndex;
	protected IEntity mParent;
	protected final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this(pX, pY, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() { return this.mX; }

	public float getY() { return this.mY; }

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() { return this.mWidth; }

	public float getHeight() { return this.mHeight; }

	public void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getRotation() { return this.mRotation; }

	public void setRotation(final float pRotation) { this.mRotation = pRotation; }

	public float getScaleX() { return this.mScaleX; }

	public float getScaleY() { return this.mScaleY; }

	public void setScale(final float pScale) { this.setScale(pScale, pScale); }

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	/** The point that scaling keeps in place, as a share of the size (0.5, 0 is the bottom centre). */
	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	public float getAlpha() { return this.mAlpha; }

	public void setAlpha(final float pAlpha) { this.mAlpha = pAlpha; }

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	public void setColor(final Color pColor) {
		this.setColor(pColor.mRed, pColor.mGreen, pColor.mBlue, pColor.mAlpha);
	}

	public boolean isVisible() { return this.mVisible; }

	public void setVisible(final boolean pVisible) { this.mVisible = pVisible; }

	public boolean isIgnoreUpdate() { return this.mIgnoreUpdate; }

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { this.mIgnoreUpdate = pIgnoreUpdate; }

	public void setZIndex(final int pZIndex) { this.mZIndex = pZIndex; }

	public int getZIndex() { return this.mZIndex; }

	public IEntity getParent() { return this.mParent; }

	public void setParent(final IEntity pParent) { this.mParent = pParent; }

	public void dispose() { this.mDisposed = true; }

	// ===== Children =====

	public void attachChild(final IEntity pEntity) {
		if (pEntity.getParent() != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
		// onAttached runs here only for Entity subclasses. AndEngine calls onAttached on any
		// attached IEntity.
		if (pEntity instanceof Entity) {
			((Entity) pEntity).onAttached();
		}
	}

	public void onAttached() {
	}

	/**
	 * Neither detachChild nor detachChildren calls onDetached on the removed child, unlike
	 * AndEngine, which does.
	 */
	public boolean detachChild(final IEntity pEntity) {
		if (this.mChildren.remove(pEntity)) {
			pEntity.setParent(null);
			return true;
		}
		return false;
	}

	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	public void detachChildren() {
		for (final IEntity child : this.mChildren) {
			child.setParent(null);
		}
		this.mChildren.clear();
	}

	public int getChildCount() { return this.mChildren.size(); }

	public IEntity getChildByIndex(final int pIndex) { return this.mChildren.get(pIndex); }

	public IEntity getFirstChild() { return this.mChildren.isEmpty() ? null : this.mChildren.get(0); }

	/** Orders the children by z-index; children with equal z-index keep their order. */
	public void sortChildren() {
		java.util.Collections.sort(this.mChildren, (a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
	}

	// ===== Modifiers and update handlers =====

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() { this.mEntityModifiers.clear(); }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() { this.mUpdateHandlers.clear(); }

	/** Puts a pooled entity back to its first state: shown, updated, unscaled, with no modifiers or handlers. */
	public void reset() {
		this.mVisible = true;
		this.mIgnoreUpdate = false;
		this.mRotation = 0;
		this.mScaleX = this.mScaleY = 1;
		this.setColor(1, 1, 1, 1);
		this.clearEntityModifiers();
		this.clearUpdateHandlers();
	}

	public final void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			if (this.mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					this.mEntityModifiers.remove(modifier);
				}
			}
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			if (this.mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final IEntity child : new ArrayList<IEntity>(this.mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	// ===== Geometry: y grows upward, the position is the centre =====

	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
		final float centerX = this.mScaleCenterX * this.mWidth, centerY = this.mScaleCenterY * this.mHeight;
		final float x = this.mX - this.mWidth * 0.5f + centerX + (pX - centerX) * this.mScaleX;
		final float y = this.mY - this.mHeight * 0.5f + centerY + (pY - centerY) * this.mScaleY;
		return this.mParent == null ? new float[] { x, y } : this.mParent.convertLocalCoordinatesToSceneCoordinates(x, y);
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = this.mParent == null ? new float[] { pX, pY } : this.mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		final float centerX = this.mScaleCenterX * this.mWidth, centerY = this.mScaleCenterY * this.mHeight;
		return new float[] { (parent[0] - this.mX + this.mWidth * 0.5f - centerX) / this.mScaleX + centerX,
				(parent[1] - this.mY + this.mHeight * 0.5f - centerY) / this.mScaleY + centerY };
	}

	public float[] getSceneCenterCoordinates() {
		return this.convertLocalCoordinatesToSceneCoordinates(this.mWidth * 0.5f, this.mHeight * 0.5f);
	}

	/** The scene-space rectangle: left, bottom, right, top. */
	protected float[] getSceneBounds() {
		final float[] a = this.convertLocalCoordinatesToSceneCoordinates(0, 0);
		final float[] b = this.convertLocalCoordinatesToSceneCoordinates(this.mWidth, this.mHeight);
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}

	/**
	 * This test compares unrotated scene boxes. Turned entities can therefore be reported as
	 * overlapping, or not, where AndEngine's shapes, which test their rotated corners, would say
	 * otherwise.
	 */
	public boolean collidesWith(final Entity pOther) {
		final float[] a = this.getSceneBounds(), b = pOther.getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	public boolean contains(final float pX, final float pY) {
		final float[] bounds = this.getSceneBounds();
		return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
