// Stand-in for AndEngine's AnimatedSprite: a sprite showing one tile of a tiled region; animate steps
// the tiles as game time passes.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private long mFrameDurationMs;
	private boolean mLoop, mAnimationRunning;
	private float mFrameSeconds;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() { return this.mCurrentTileIndex; }

	/**
	 * Only stores the index; nothing is drawn, whereas in AndEngine the index picks which tile the
	 * sprite shows.
	 */
	public void setCurrentTileIndex(final int pCurrentTileIndex) { this.mCurrentTileIndex = pCurrentTileIndex; }

	public void animate(final long pFrameDurationEachMs, final boolean pLoop) {
		this.mFrameDurationMs = pFrameDurationEachMs;
		this.mLoop = pLoop;
		this.mFrameSeconds = 0;
		this.mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning && this.mFrameDurationMs > 0) {
			final int tileCount = ((ITiledTextureRegion) this.mTextureRegion).getTileCount();
			this.mFrameSeconds += pSecondsElapsed;
			while (this.mAnimationRunning && this.mFrameSeconds * 1000 >= this.mFrameDurationMs) {
				this.mFrameSeconds -= this.mFrameDurationMs / 1000f;
				if (this.mCurrentTileIndex + 1 < tileCount) {
					this.mCurrentTileIndex++;
				} else if (this.mLoop) {
					this.mCurrentTileIndex = 0;
				} else {
					this.mAnimationRunning = false;
				}
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
