// Stand-in for AndEngine's EaseSineIn: starts slowly along a quarter sine.
package org.andengine.util.modifier.ease;

public class EaseSineIn implements IEaseFunction {
	private static final EaseSineIn INSTANCE = new EaseSineIn();

	public static EaseSineIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		// A zero or negative duration gives t = 1 here; AndEngine divides by it unchecked.
		final float t = pDuration <= 0 ? 1 : pSecondsElapsed / pDuration;
		return (float) (1 - Math.cos(t * Math.PI / 2));
	}
}
