// Stand-in for AndEngine's IModifier: a change applied to an item over a duration.
package org.andengine.util.modifier;

public interface IModifier<T> {
	float getDuration();

	boolean isFinished();

	/** Applies the time given and returns the part of it that this modifier used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	void reset();
}
