// Stand-in for AndEngine's IUpdateHandler: something called once a frame with the seconds passed.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
