// Stand-in for AndEngine's IRendererListener: the one told about the render surface (nothing to tell here).
package org.andengine.opengl.view;

/**
 * No methods here; AndEngine's is told when the surface is created and changed.
 */
public interface IRendererListener {
}
