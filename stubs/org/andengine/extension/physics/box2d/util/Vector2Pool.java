// Stand-in for AndEngine's Vector2Pool: lends and takes back libgdx Vector2s.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;
import java.util.ArrayDeque;

public final class Vector2Pool {
	private static final ArrayDeque<Vector2> POOL = new ArrayDeque<Vector2>();

	private Vector2Pool() {
	}

	public static synchronized Vector2 obtain() {
		final Vector2 v = POOL.poll();
		return v == null ? new Vector2() : v.setZero();
	}

	public static Vector2 obtain(final Vector2 pCopyFrom) {
		return obtain().set(pCopyFrom);
	}

	public static Vector2 obtain(final float pX, final float pY) {
		return obtain().set(pX, pY);
	}

	public static synchronized void recycle(final Vector2 pVector2) {
		POOL.push(pVector2);
	}
}
