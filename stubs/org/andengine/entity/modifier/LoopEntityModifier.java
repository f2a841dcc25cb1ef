// Stand-in for AndEngine's LoopEntityModifier: repeats a modifier a number of times, -1 for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * The loop listener is dropped and its interface is empty. AndEngine tells it as each loop starts
 * and ends.
 */
public class LoopEntityModifier extends EntityModifier {
	public interface ILoopEntityModifierListener {
	}

	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(final IEntityModifierListener pListener, final int pLoopCount, final ILoopEntityModifierListener pLoopListener, final IEntityModifier pModifier) {
		super(pLoopCount < 0 ? Float.POSITIVE_INFINITY : pModifier.getDuration() * pLoopCount, pListener, null);
		this.mModifier = pModifier;
		this.mLoopCount = pLoopCount;
	}

	@Override
	protected float onStep(final float pSecondsElapsed, final IEntity pItem) {
		float left = pSecondsElapsed;
		while (left > 0 && !this.mFinished) {
			left -= this.mModifier.onUpdate(left, pItem);
			if (this.mModifier.isFinished()) {
				this.mLoop++;
				this.mFinished = this.mLoopCount >= 0 && this.mLoop >= this.mLoopCount;
				this.mModifier.reset();
			} else {
				break;
			}
		}
		return pSecondsElapsed - left;
	}

	@Override
	public void reset() {
		super.reset();
		this.mLoop = 0;
		this.mModifier.reset();
	}
}
