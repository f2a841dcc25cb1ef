// Stand-in for AndEngine's WakeLockOptions.
package org.andengine.engine.options;

public enum WakeLockOptions {
	BRIGHT, SCREEN_ON, SCREEN_DIM, SCREEN_OFF
}
