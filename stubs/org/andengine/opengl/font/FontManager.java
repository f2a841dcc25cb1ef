// Stand-in for AndEngine's FontManager: fonts are never rendered, so it holds nothing.
package org.andengine.opengl.font;

public class FontManager {
}
