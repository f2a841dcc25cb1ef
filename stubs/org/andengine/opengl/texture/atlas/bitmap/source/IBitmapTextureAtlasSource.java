// Stand-in for AndEngine's IBitmapTextureAtlasSource: an image's size and the place a builder gives it in its atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getTextureWidth();

	int getTextureHeight();

	void setTexturePosition(int pTextureX, int pTextureY);
}
