// Stand-in for AndEngine's FillResolutionPolicy: the render view fills the screen and the camera is stretched over it.
package org.andengine.engine.options.resolutionpolicy;

/**
 * Empty here; AndEngine's FillResolutionPolicy sets the measured size of the render view.
 */
public class FillResolutionPolicy {
}
