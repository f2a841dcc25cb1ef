/*
 * Box2D contact listener for a GameActivity. isTouching checks whether two user-data strings match
 * a given pair in either order and whether the contact is touching. findUserData looks up a key in
 * body A's map, then in body B's map. beginContact reads both bodies' user data as string maps,
 * and the other callbacks do nothing.
 */
package com.welnetia.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.torrelin.activity.GameActivity;

import java.util.HashMap;

public class WorldContact implements ContactListener {
	protected final GameActivity mParent;

	public WorldContact(GameActivity pParent) {
		mParent = pParent;
	}

	/**
	 * Order-insensitive: A="x", B="y" matches both pFirst="x", pSecond="y" and pFirst="y",
	 * pSecond="x". A null string on either side gives false.
	 */
	public boolean isTouching(Contact pContact, String pUserDataA,
			String pFirst, String pUserDataB, String pSecond) {
		if (pUserDataA != null && pUserDataB != null) {
			if (((pUserDataB.equals(pFirst) && pUserDataA.equals(pSecond)) || (pUserDataA
					.equals(pFirst) && pUserDataB.equals(pSecond)))
					&& pContact.isTouching()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Body A's value wins when both maps hold the key. Returns null when neither does. Both maps
	 * must be non-null.
	 */
	public String findUserData(HashMap<String, String> pUserDataA,
			HashMap<String, String> pUserDataB, String pKey) {
		if (pUserDataA.containsKey(pKey))
			return pUserDataA.get(pKey);
		else if (pUserDataB.containsKey(pKey))
			return pUserDataB.get(pKey);

		return null;
	}

	@Override
	public void beginContact(Contact pContact) {
		// Body user data that is not a HashMap<String,String> makes this cast fail.
		HashMap<String, String> userDataA = (HashMap<String, String>) pContact
				.getFixtureA().getBody().getUserData();
		HashMap<String, String> userDataB = (HashMap<String, String>) pContact
				.getFixtureB().getBody().getUserData();
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
