/*
 * Drives the hero, level and enemy managers as one engine update handler. The constructor
 * initialises each manager singleton, and every frame onUpdate passes the elapsed seconds to each
 * of them in a fixed order. ResourcesManager must already be prepared, because the field
 * initialisers copy its engine, vbom and camera.
 */
package com.torrelin.activity;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Hero.HeroManager;
import com.welnetia.GameWorld.Level.LevelManager;
import com.welnetia.GameWorld.MyCamera;
import com.welnetia.manager.ResourcesManager;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameWorld implements IUpdateHandler {
	
	protected ResourcesManager resourceManager = ResourcesManager.getInstance();
	protected Engine engine = resourceManager.engine;
	protected VertexBufferObjectManager vbom = resourceManager.vbom;
	protected MyCamera camera = resourceManager.camera;
	
	private HeroManager 	heroManager = HeroManager.getInstance();
	private EnemyManager 	enemyManager 	;
	private LevelManager	levelManager	;
	
	
	public GameWorld(){
		heroManager.Init();
		enemyManager = EnemyManager.getInstance();
		enemyManager.Init();
		levelManager = LevelManager.getInstance();
		levelManager.Init();
	}
	
	@Override
	public void onUpdate(float v) {
		// Each frame updates the hero first, then the level, then the enemies.
		if (heroManager != null){
			heroManager.Update(v);
		}
		if (levelManager != null){
			levelManager.Update(v);
		}
		if (enemyManager != null){
			enemyManager.Update(v);
		}
	}

	@Override
	public void reset() {
		
	}

	public HeroManager getHeroManager(){
		return heroManager;
	}

}
