// Stand-in for AndEngine's LimitedFPSEngine: an engine that runs its frames at the given rate.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	private final int mFramesPerSecond;

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		this.mFramesPerSecond = pFramesPerSecond;
	}

	/**
	 * Sets the step size, unlike AndEngine, which only caps the rate.
	 */
	@Override
	protected int getFramesPerSecond() { return this.mFramesPerSecond; }
}
