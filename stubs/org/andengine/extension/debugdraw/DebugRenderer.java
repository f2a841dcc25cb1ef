// Stand-in for AndEngine's DebugRenderer: a plain entity that keeps the physics world it would draw.
package org.andengine.extension.debugdraw;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DebugRenderer extends Entity {
	private final PhysicsWorld mPhysicsWorld;

	public DebugRenderer(final PhysicsWorld pPhysicsWorld, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mPhysicsWorld = pPhysicsWorld;
	}
}
