/*
 * Starts a game, waits until the physics world holds a body, then inspects the Box2D world
 * directly. It checks the static bodies' user data, centres and half sizes, the hidden 800-high
 * rectangles in zeroLayer, and the contacts between static and non-static bodies.
 */
package com.torrelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.welnetia.scene.GameScene;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Level1.tmx's two wall objects (map x 0 and 421, 57 and 59 wide, 800 high, from the top
 * left) become invisible static boxes typed "wall" at their centres, and the outer water plats
 * touch them.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {
	@Test
	public void mapWallsBecomeInvisibleStaticBoxesThatPlatsTouch() {
		final GameDriver game = new GameDriver();
		game.play(0.1f);
		game.tap(240, 463);
		final GameScene scene = Registry.sGameScene;
		final List<PhysicsConnector> connectors = scene.mPhysicsWorld.getPhysicsConnectorManager();
		// Steps up to 6 s of 1/60 s frames and stops as soon as a connector exists. The first
		// connector's body then gives access to the World.
		for (int frame = 0; frame < 6 * 60 && connectors.isEmpty(); frame++) {
			game.play(1 / 60f);
		}
		final World world = connectors.get(0).getBody().getWorld();

		final Array<Body> bodies = new Array<Body>();
		world.getBodies(bodies);
		final List<String> walls = new ArrayList<String>(); // centre, then half size, in pixels
		for (final Body body : bodies) {
			// Each static body is taken as a wall and must carry the user data map {type=wall}.
			if (body.getType() == BodyDef.BodyType.StaticBody) {
				assertEquals(Collections.singletonMap("type", "wall"), body.getUserData());
				// For an unrotated box made with setAsBox, vertex 2 is the (+half width, +half
				// height) corner relative to the centre, so it gives the half size.
				final Vector2 corner = new Vector2();
				((PolygonShape) body.getFixtureList().get(0).getShape()).getVertex(2, corner);
				// Multiplying by 32 turns metres into pixels. For example, the 57-wide wall at map
				// x 0 has its centre at 0 + 57/2 = 28.5 and a half width of 28.5, and 800 high
				// gives y 400. The other wall gives 421 + 59/2 = 450.5.
				walls.add(String.format(Locale.ROOT, "%.1f,%.1f %.1fx%.1f", body.getPosition().x * 32, body.getPosition().y * 32, corner.x * 32, corner.y * 32));
			}
		}
		// Sorting makes the check independent of the order of bodies in the world.
		Collections.sort(walls);
		assertEquals(Arrays.asList("28.5,400.0 28.5x400.0", "450.5,400.0 29.5x400.0"), walls);
		int rectangles = 0;
		for (int i = 0; i < scene.zeroLayer.getChildCount(); i++) {
			final IEntity child = scene.zeroLayer.getChildByIndex(i);
			// Height 800 picks the wall rectangles out of zeroLayer's other children.
			if (child instanceof Rectangle && child.getHeight() == 800) {
				assertFalse(child.isVisible());
				rectangles++;
			}
		}
		assertEquals(2, rectangles);

		// The row's outer plats (x 70 and 408, radius 13) touch the walls.
		int touching = 0;
		// The plats meet the walls exactly at the edges: 70 - 13 = 57 is the left wall's right
		// edge, and 408 + 13 = 421 is the right wall's left edge.
		for (final Contact contact : world.getContactList()) {
			final boolean a = contact.getFixtureA().getBody().getType() == BodyDef.BodyType.StaticBody;
			final boolean b = contact.getFixtureB().getBody().getType() == BodyDef.BodyType.StaticBody;
			// a != b counts only contacts between one static and one non-static body. isTouching
			// leaves out contacts whose bounding boxes merely overlap.
			if (contact.isTouching() && a != b) {
				touching++;
			}
		}
		assertEquals(2, touching);
	}
}
