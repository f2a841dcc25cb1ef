/*
 * Abstract AndEngine scene that copies the shared engine, activity, vertex buffer manager and
 * camera out of the ResourcesManager singleton, then builds itself through createScene from its
 * constructor. Subclasses supply content in createScene and answer the back-key, scene-type and
 * disposal hooks.
 */
package com.welnetia.base;

import android.app.Activity;

import com.welnetia.GameWorld.MyCamera;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
    // ---------------------------------
    // VARIABLES
    // ---------------------------------

    protected ResourcesManager resourcesManager;
    protected Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected MyCamera camera;

    // ---------------------------------
    // CONSTRUCTOR
    // ---------------------------------

    public BaseScene() {
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // Runs from the superclass constructor, so it sees the fields assigned just above. A
        // subclass's own field initializers have not run yet at this point, so any field it sets
        // in a declaration still holds its default here.
        createScene();
    }

    // ---------------------------------
    // ABSTRACTION
    // ---------------------------------

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void disposeScene();

}
