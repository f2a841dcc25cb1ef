/*
 * Turns tiled-map objects into static Box2D bodies. addEntity records the map size, builds a body
 * according to the type and tags the body with that type in its user data. Only the wall type
 * builds anything; other types leave body null and get no user data.
 */
package com.welnetia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.torrelin.activity.GameActivity;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsFactory;

public class Entities {

	private static HashMap<String, String> userData;
	private static Body body;
	public static final Object LEVEL_TYPE_WALL = "wall";

	private static float mapW = 0;
	private static float mapH = 0;

	public static void addEntity(GameActivity pRoot, GameScene pScene, int pX, int pY, int pW, int pH, String pType, Float w, Float h, HashMap<String, String> pProperties) {
		// An empty type is skipped. A null type, w or h throws NullPointerException, since w and h
		// are unboxed.
		if (!pType.equals("")) {
			mapH = h;
			mapW = w;
			// Cleared so that a body from an earlier call is never tagged with this call's type.
			body = null;
			userData = new HashMap<String, String>();

			if (pType.equals(LEVEL_TYPE_WALL)) {
				addWall(pScene, pX, pY, pW, pH, pProperties);
			
			}
			if (body != null) {
				userData.put("type", pType);
				body.setUserData(userData);

			}
		}

	}

	// Converts a top-left based map position to a centered, bottom-up scene position
	private static void TransferPosition(Entity entity) {
		// A 40 by 30 wall at (10, 20) ends up at (30, CAMERA_HEIGHT - 35).
		entity.setPosition(entity.getX() + entity.getWidth() * 0.5f,
				ResourcesManager.CAMERA_HEIGHT - entity.getY() - entity.getHeight() * 0.5f);
	}

	private static void addWall(GameScene pScene, int pX, int pY, int pW, int pH,HashMap<String, String> properties) {
		
		Rectangle wall = new Rectangle(pX, pY, pW, pH,ResourcesManager.getInstance().vbom);
		TransferPosition(wall);
		// Hidden, because it serves only to size and place the body.
		wall.setVisible(false);
		body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall,BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		pScene.getFirstChild().attachChild(wall);

	}
	

}
