// Stand-in for AndEngine's TiledTextureRegion: a region split into columns x rows equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pTextureWidth, final float pTextureHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTextureX, pTextureY, pTextureWidth, pTextureHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileColumns() { return this.mTileColumns; }

	public int getTileRows() { return this.mTileRows; }

	@Override public int getTileCount() { return this.mTileColumns * this.mTileRows; }

	@Override public float getWidth() { return this.mTextureWidth / this.mTileColumns; }

	@Override public float getHeight() { return this.mTextureHeight / this.mTileRows; }
}
