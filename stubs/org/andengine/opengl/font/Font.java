// Stand-in for AndEngine's Font: keeps its typeface, size, colours and texture; load/unload only mark it.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final Typeface mTypeface;
	private final float mSize, mStrokeWidth;
	private final boolean mAntiAlias;
	private final int mColor, mStrokeColor;
	private boolean mLoaded;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		this.mFontManager = pFontManager;
		this.mTexture = pTexture;
		this.mTypeface = pTypeface;
		this.mSize = pSize;
		this.mAntiAlias = pAntiAlias;
		this.mColor = pColor;
		this.mStrokeWidth = pStrokeWidth;
		this.mStrokeColor = pStrokeColor;
	}

	/**
	 * Loads the texture and sets a flag; no glyphs are rendered into it, as AndEngine's Font does
	 * for requested letters.
	 */
	public void load() {
		this.mTexture.load();
		this.mLoaded = true;
	}

	public void unload() {
		this.mTexture.unload();
		this.mLoaded = false;
	}

	public boolean isLoaded() { return this.mLoaded; }

	public FontManager getFontManager() { return this.mFontManager; }

	public ITexture getTexture() { return this.mTexture; }
}
