// Stand-in for AndEngine's ITexture: a sized texture that can be marked loaded or unloaded.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();

	boolean isLoaded();

	int getWidth();

	int getHeight();
}
