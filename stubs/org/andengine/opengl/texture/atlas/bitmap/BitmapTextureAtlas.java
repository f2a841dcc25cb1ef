// Stand-in for AndEngine's BitmapTextureAtlas: keeps its size and options; load/unload only mark it.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;
	private boolean mLoaded;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	public TextureManager getTextureManager() { return this.mTextureManager; }

	/**
	 * Only sets a flag; AndEngine instead has its TextureManager upload or free the texture on the
	 * GL thread.
	 */
	@Override public void load() { this.mLoaded = true; }

	@Override public void unload() { this.mLoaded = false; }

	@Override public boolean isLoaded() { return this.mLoaded; }

	@Override public int getWidth() { return this.mWidth; }

	@Override public int getHeight() { return this.mHeight; }
}
