// Stand-in for AndEngine's PhysicsConstants: the pixels-per-metre scale between the scene and Box2D.
package org.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
	float PIXEL_TO_METER_RATIO_DEFAULT = 32;
}
