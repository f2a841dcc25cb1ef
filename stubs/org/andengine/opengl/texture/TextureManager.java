// Stand-in for AndEngine's TextureManager: textures are never uploaded, so it holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
