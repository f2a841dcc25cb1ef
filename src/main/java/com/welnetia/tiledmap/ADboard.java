package com.welnetia.tiledmap;

import com.welnetia.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * The place to put ads: a board parked below the screen on the menu HUD that slides up into view
 * when shown, together with the full-screen ad.
 */
public class ADboard extends Rectangle {

	public ADboard(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager vbom) {
		super(pX, pY, pWidth, pHeight, vbom);
	}

	public void init(HUD hud) {
		// A dark board, so it shows against the menu.
		setColor(0.15f, 0.15f, 0.2f, 0.9f);
	}

	public void show() {
		// Slides up until its bottom edge sits on the screen's bottom edge.
		clearEntityModifiers();
		// Clearing first stops an unfinished slide from fighting this one. x stays as it is; a
		// board 100 high ends centred at y 50.
		registerEntityModifier(new MoveModifier(0.5f, getX(), getY(), getX(), getHeight() * 0.5f, EaseStrongOut.getInstance()));
		// The load comes first because the interstitial shows only once loaded.
		ResourcesManager.getInstance().activity.loadInterstitialAds();
		ResourcesManager.getInstance().activity.showInterstitialAds();
	}
}
