// Stand-in for AndEngine's entity modifier base: runs for a duration along an ease curve and tells its
// listener once when it starts (first update) and once when it ends.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * A single listener is fixed at construction. AndEngine's modifiers instead hold a list of
 * listeners that addModifierListener can grow.
 */
public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration;
	private final IEaseFunction mEaseFunction;
	private final IEntityModifierListener mListener;
	protected float mSecondsElapsed;
	protected boolean mStarted, mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mListener = pListener;
		this.mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
	}

	public float getDuration() { return this.mDuration; }

	public boolean isFinished() { return this.mFinished; }

	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = this.mFinished = false;
	}

	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pItem);
			}
		}
		final float used = this.onStep(pSecondsElapsed, pItem);
		if (this.mFinished && this.mListener != null) {
			this.mListener.onModifierFinished(this, pItem);
		}
		return used;
	}

	/** Applies time to a plain modifier; composite modifiers override it. */
	protected float onStep(final float pSecondsElapsed, final IEntity pItem) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		this.onSetValue(pItem, this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration));
		this.mFinished = this.mSecondsElapsed >= this.mDuration;
		return used;
	}

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onSetValue(final IEntity pItem, final float pPercentage) {
	}

	protected static float between(final float pFrom, final float pTo, final float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}
}
