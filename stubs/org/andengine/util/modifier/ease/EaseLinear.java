// Stand-in for AndEngine's EaseLinear: the change in step with time.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
	private static final EaseLinear INSTANCE = new EaseLinear();

	public static EaseLinear getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		// A zero or negative duration gives t = 1 here; AndEngine divides by it unchecked.
		final float t = pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
		return t;
	}
}
