/*
 * Builds and runs one playing level: it creates three stacked entity layers, a HUD with a layer
 * counter, screen bounds and touch buttons, a rising red water sprite, a Box2D fixed-step physics
 * world and a mud particle system, then loads a TMX map and passes each map object to
 * Entities.addEntity. Shared state goes through Registry statics: sGameScene and SceneNo on load,
 * and sGameWorld, which the button handlers use to reach the hero. A scene update handler culls
 * floating water plats every 2 s. After HeroDead sets isPS, the same handler emits mud for about
 * 0.4 s and then opens the options layer one second later.
 */
package com.welnetia.scene;

import android.opengl.GLES20;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welnetia.GameWorld.Archive.PlayerAchievements;
import com.welnetia.GameWorld.Archive.PlayerStorageConnector;
import com.welnetia.GameWorld.BGManager.BackgroundManager;
import com.welnetia.GameWorld.BGManager.BackgroundManagerIntervalTask;
import com.welnetia.GameWorld.Hero.HeroManager;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.Entities;
import com.welnetia.tiledmap.ShellPool;
import com.torrelin.activity.GameWorld;
import com.torrelin.activity.Registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXObjectGroupProperty;
import org.andengine.extension.tmx.TMXObjectProperty;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseCircularOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class GameScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener {

    /**
     * Holds the layer counter, bound sprites, top sprite and buttons, so they stay fixed on screen
     * while the camera moves; exitGameScene parks it off screen instead of removing it.
     */
    private HUD hud;

    /**
     * Starts at 0 and changes only through updateLayer; besides being displayed, it sets how fast
     * the water rises in createWater.
     */
    private int nLayer;
    /**
     * Attached before firstlayer and lastlayer, so at equal zIndex it draws beneath them; it holds
     * the camera target and the water sprite.
     */
    public Entity zeroLayer;
    public Entity lastlayer;
    public Entity firstlayer;
    /**
     * Set back to 150 by init on every createScene.
     */
    public float currentLevelY;
    private Text LayerText;

    /**
     * The camera centre as it was before the scene began chasing cameraR; exitGameScene restores
     * it.
     */
    private float camcenterX;
    private float camcenterY;
    private Rectangle cameraR;
    private Text archiveText;
    private AnimatedSprite archiveIcon;
    public Sprite archiveFrame;
    private Sprite JumpButton;
    private Sprite LeftMove;
    private Sprite RightMove;
    public Sprite water;
    private Sprite[] CloudSprites;
    private ArrayList<Sprite> mPlatWater;
    public FixedStepPhysicsWorld mPhysicsWorld;

    private ParallaxBackground2d mBackground;
    private int mLevel = 0;
    private int mChapter = 0;
    private float mudTime = 0.01f;
    /**
     * Mud-effect state: HeroDead sets psX, psY and isPS, and the scene update handler adds time to
     * psdistime until it passes 0.4 s.
     */
    private float psX = -100, psY = -100;
    private boolean isPS = false;
    private float pstime = 0;
    private float psdistime = 0;
    private TMXTiledMap mTMXTiledMap;
    /**
     * Wall-clock milliseconds taken when createScene finishes building the scene.
     */
    private long mTime;
    private int mBestScore;
    private GameWorld mMyGameWorld;
    /**
     * Supplies the plat sprites for addWaterPlat; mPlatWater lists the live ones so cleanWater can
     * find them.
     */
    private ShellPool platWaterpool;
    private Random random;
    private PointParticleEmitter ppe;
    private SpriteParticleSystem particleSystem;
    private ContactListener mContactListener;
    /**
     * Box2D collision bits: two fixtures touch only if each one's mask shares a bit with the
     * other's category. WALL=1 and OBJECT=2 with MASK=3 lets walls and objects collide with both,
     * e.g. 1 & 3 = 1, which is non-zero.
     */
    private static final short WALL = 1;
    private static final short OBJECT = 2;
    private static final short MASK = 1 | 2;
    /**
     * Arguments are density, elasticity, friction, sensor flag, category, mask and group; walls
     * are five times as dense as objects (10 against 2).
     */
    public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10, 0.4f, 0.3f, false, WALL, MASK, (short) 0);
    public static final FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2.0f, 0.4f, 0.3f, false, OBJECT, MASK, (short) 0);
    /**
     * PLAT_FIXTURE_DEF has no category or mask of its own, unlike the wall and object fixtures
     * above.
     */
    private static final FixtureDef PLAT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);

    /**
     * Must run first in createScene: addWaterPlat needs platWaterpool and mPlatWater, and HeroDead
     * needs random. The best score is read once here and not refreshed afterwards.
     */
    private void init() {
        currentLevelY = 150;
        mBestScore = GameData.getInstance().getBestscore();

        platWaterpool = new ShellPool(resourcesManager.waterPlatTextureRegion, this);
        mPlatWater = new ArrayList<Sprite>();
        random = new Random();
    }

    @Override
    public SceneManager.SceneType getSceneType() {

        return null;
    }

    @Override
    public void disposeScene() {
        // The world is removed from the engine and the scene before dispose, so no step runs on a
        // disposed world. Because the field is then set to null, a second call skips this block.
        if (this.mPhysicsWorld != null) {
            this.resourcesManager.engine.unregisterUpdateHandler(this.mPhysicsWorld);
            this.unregisterUpdateHandler(this.mPhysicsWorld);
            this.mPhysicsWorld.clearPhysicsConnectors();
            this.mPhysicsWorld.dispose();
            this.mPhysicsWorld = null;
        }
        // Clears the marker that loadRegistryInfo sets to 1 while this scene is live.
        Registry.SceneNo = 0;
        this.detachChildren();
        this.clearEntityModifiers();
        this.clearUpdateHandlers();
        this.clearTouchAreas();

        // Runs only after children, modifiers, handlers and touch areas have been cleared off this
        // scene.
        this.dispose();
        System.gc();
    }

    @Override
    public void onBackKeyPressed() {
        SFXManager.getInstance();
        SFXManager.playClick(1.0f, 1.0f);
        // return to stop Layer
        SceneManager.getInstance().showStopLayer(true);
    }

    /**
     * Saves preferences, hides the HUD, releases the camera from cameraR and puts it back at the
     * centre captured in createScene, then switches to the menu.
     */
    public void exitGameScene() {
        ResourcesManager.getInstance().activity.savePreferences();

        this.hud.setPosition(-1000, -1000);

        // reset camera
        resourcesManager.camera.setChaseEntity(null);
        resourcesManager.camera.setCenter(camcenterX, camcenterY);

        SceneManager.getInstance().createMenuFromToothScene(engine);

    }

    /**
     * Builds the "Layer:" label at x 220 with the count at x 296 beside it. The placeholder "111"
     * sizes the Text for three characters, since AndEngine's Text takes its capacity from the
     * initial string; it is replaced at once by nLayer.
     */
    private void createHUD() {
        hud = new HUD();

        Text Title = new Text(220, 50, resourcesManager.font, "Layer: ", vbom);
        Title.setHorizontalAlign(HorizontalAlign.CENTER);
        hud.attachChild(Title);

        LayerText = new Text(296, 50, resourcesManager.font, "111", vbom);
        LayerText.setHorizontalAlign(HorizontalAlign.CENTER);
        LayerText.setText(String.valueOf(nLayer));
        hud.attachChild(LayerText);
        resourcesManager.camera.setHUD(hud);

    }

    @Override
    public void createScene() {
        init();
        //set blank layer
        zeroLayer = new Entity();
        this.attachChild(zeroLayer);
        firstlayer = new Entity();
        this.attachChild(firstlayer);
        lastlayer = new Entity();
        this.attachChild(lastlayer);

        camcenterX = resourcesManager.camera.getCenterX();
        camcenterY = resourcesManager.camera.getCenterY();

        // createHUD must come before createBackground, which attaches its sprites and buttons to
        // hud.
        createHUD();
        createBackground();

        // 60 fixed steps per second, sleeping disabled, 8 velocity and 3 position iterations.
        // Gravity is twice the standard 9.80665 and points to negative y, which is downward in
        // AndEngine's y-up coordinates.
        mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -19.6133f), false, 8, 3);
        mContactListener = new WorldContact(resourcesManager.activity);
        mPhysicsWorld.setContactListener(this.mContactListener);

        //add camerar, this entity follow hero's x-axis
        cameraR = new Rectangle(240, 400, 0, 0, vbom);
        zeroLayer.attachChild(cameraR);
        camera.setChaseEntity(cameraR);

        //init mudparticle system
        initMUDPSystem();
        // The physics world already exists when the map objects go to Entities.addEntity together
        // with this scene.
        LoadTMX();

        loadRegistryInfo();
        // Registered before the physics world below; update handlers run in registration order, so
        // each frame GameWorld updates before the physics step.
        mMyGameWorld = new GameWorld();
        this.registerUpdateHandler(mMyGameWorld);
        Registry.sGameWorld = mMyGameWorld;

        //load scene listener
        this.setOnSceneTouchListener(this);
        this.setOnAreaTouchListener(this);

        this.registerUpdateHandler(this.mPhysicsWorld);
        if (resourcesManager.activity.DEBUG) {
            DebugRenderer debugdraw = new DebugRenderer(this.mPhysicsWorld, vbom);
            this.attachChild(debugdraw);
        }
        mTime = System.currentTimeMillis();
        // cleanTime counts up to 2 s, e.g. 125 frames of 0.016 s, then triggers cleanWater and
        // resets to 0, dropping any overshoot.
        this.registerUpdateHandler(new IUpdateHandler() {
            float cleanTime = 0;

            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(float pSecondsElapsed) {
                cleanTime += pSecondsElapsed;
                if (cleanTime >= 2f) {
                    cleanWater();
                    cleanTime = 0;
                }

                // While isPS is set, the emitter is re-centred and spawning kept on every frame.
                // Once psdistime passes 0.4 s, both flags reset, so the effect runs once per
                // HeroDead, and the options layer appears about 1.4 s after the death.
                if (isPS) {
                    psdistime += pSecondsElapsed;
                    showMUDParticle(psX, psY);
                    // stop emiting mud
                    if (psdistime > 0.4f) {
                        psdistime = 0;
                        isPS = false;
                        particleSystem.setParticlesSpawnEnabled(false);
                        //display options Layer
                        GameScene.this.registerEntityModifier(new DelayModifier(1, new IEntityModifier.IEntityModifierListener() {
                            @Override
                            public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {

                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                                SceneManager.getInstance().showOptionsLayer(true);
                            }
                        }));

                    }
                }
            }

        });
    }

    /**
     * Returning false leaves area touches on this scene unconsumed; onSceneTouchEvent below
     * consumes every scene touch.
     */
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

        return true;
    }

    /**
     * The mirrored bounds at x 25 and 455 and the top sprite at y 743 go on the HUD so they stay
     * fixed on screen. sortChildren runs last so the zIndex values set on HUD children while the
     * buttons and water are created take effect.
     */
    private void createBackground() {

        SpriteBackground spbg = new SpriteBackground(new Sprite(240, 400, resourcesManager.mGameBackgroundRegion, vbom));
        setBackground(spbg);

        Sprite Leftbound = new Sprite(25, 400, resourcesManager.BoundTextureRegion, vbom);
        Leftbound.setFlippedHorizontal(true);
        hud.attachChild(Leftbound);

        Sprite Rightbound = new Sprite(455, 400, resourcesManager.BoundTextureRegion, vbom);
        hud.attachChild(Rightbound);

        Sprite topSprite = new Sprite(240, 743, ResourcesManager.getInstance().topRegion, vbom);
        hud.attachChild(topSprite);
        createButtons();
        createWater();
        hud.sortChildren();
    }

    /**
     * Adds paddingLayer, which may be negative, and refreshes the displayed count.
     */
    public void updateLayer(int paddingLayer) {
        nLayer += paddingLayer;
        LayerText.setText(String.valueOf(nLayer));
    }

    /**
     * Always loads chapter 1, level 1, i.e. the asset "tmx/Chapter1/Level1.tmx".
     */
    public void LoadTMX() {
        mChapter = 1;        //set default chapter 1 level 1
        mLevel = 1;

        try {                              //load TMX file
            final TMXLoader tmxLoader = new TMXLoader(this.activity.getAssets(), this.engine.getTextureManager(), this.vbom);
            this.mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter" + mChapter + "/Level" + mLevel + ".tmx");
        } catch (final TMXLoadException e) {

        }

        // The terrain size comes from the first layer whose width or height is non-zero. That size
        // is passed with every object to Entities.addEntity.
        float terrainHeight = 0, terrainWidth = 0;
        for (final TMXLayer tmxLayer : this.mTMXTiledMap.getTMXLayers()) {
            if (terrainHeight == 0 && terrainWidth == 0) {
                terrainWidth = tmxLayer.getWidth();
                terrainHeight = tmxLayer.getHeight();
            }

            // Each layer is moved from the map onto this scene with zIndex 8.
            tmxLayer.detachSelf();
            GameScene.this.attachChild(tmxLayer);
            tmxLayer.setZIndex(8);
        }
        for (TMXObjectGroup group : this.mTMXTiledMap.getTMXObjectGroups()) {
            for (TMXObject object : group.getTMXObjects()) {
                String label = "";
                // An object's label is the value of its group's first property, unless the object
                // has its own "type" property, which wins.
                if (group.getTMXObjectGroupProperties().size() > 0) {
                    label = group.getTMXObjectGroupProperties().get(0).getValue();
                }
                HashMap<String, String> properties = new HashMap<String, String>();
                // For duplicate property names the last value put into the map wins.
                for (int i = 0, size = object.getTMXObjectProperties().size(); i < size; i++) {
                    properties.put(object.getTMXObjectProperties().get(i).getName(), object.getTMXObjectProperties().get(i).getValue());
                }
                if (properties.containsKey("type")) {
                    label = properties.get("type");
                }

                Entities.addEntity(ResourcesManager.getInstance().activity, this, object.getX(), object.getY(), object.getWidth(), object.getHeight(), label, terrainWidth, terrainHeight, properties);
            }
        }

    }

    /**
     * Emits 30 to 35 mud particles per second, at most 100 alive, with random rotation, speeds of
     * ±80 on each axis and lifetimes of 1.4 to 1.9 s. Spawning is not switched off here, so the
     * emitter is parked at (-1000, -1000), out of view, until showMUDParticle moves it.
     */
    private void initMUDPSystem() {

        ppe = new PointParticleEmitter(400, 240);
        particleSystem = new SpriteParticleSystem(this.ppe, 30, 35, 100, resourcesManager.mudTextureRegion, vbom);
        particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA));
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-80, 80, -80, 80));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
        particleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(1));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.4f, 1.9f));
        // Particles fade from fully opaque to clear between 0.7 s and 0.9 s of their life.
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.7f, 0.9f, 1.0f, 0.0f));
        // Between 0.4 s and 0.8 s of a particle's life its scale shrinks from 0.8 to 0.
        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0.4f, 0.8f, 0.8f, 0.0f));
        particleSystem.setZIndex(999);

        attachChild(particleSystem);
        ppe.setCenter(-1000, -1000);
    }

    /**
     * Called on every frame of the mud effect, so the emitter follows psX and psY and spawning
     * stays on until the scene update handler turns it off.
     */
    private void showMUDParticle(float x, float y) {
        mudTime = 0.2f;

        particleSystem.setParticlesSpawnEnabled(true);

        ppe.setCenter(x, y);

    }

    /**
     * Publishes this scene through Registry; disposeScene sets SceneNo back to 0.
     */
    private void loadRegistryInfo() {
        Registry.sGameScene = this;
        Registry.SceneNo = 1;
    }

    /**
     * Every 2 s the background task saves Registry.sPlayerAchievements, so loadArchiveManager must
     * have created it before start.
     */
    private void loadBackgroundManager() {
        Registry.sBackgroundManager = new BackgroundManager();
        Registry.sBackgroundManager.addTask(new BackgroundManagerIntervalTask(2) {
            @Override
            public void onTaskDue(float pSecondsElapsed) {
                Registry.sPlayerAchievements.save();
            }
        });
        Registry.sBackgroundManager.start();
    }

    /**
     * Replaces the achievements object on each call but keeps any existing storage connector, then
     * syncs.
     */
    private void loadArchiveManager() {
        Registry.sPlayerAchievements = new PlayerAchievements();
        if (Registry.sPlayerStorageConnector == null) Registry.sPlayerStorageConnector = new PlayerStorageConnector(resourcesManager.activity);
        Registry.sPlayerAchievements.sync();
    }

    public void UseSystemNotification() {
        String text = "Achievement unlocked \"God Like\" congratulations!! Additional 10  GamePoints earned!!";
        userNotifyShort(text);

    }

    /**
     * Toasts must be shown on Android's UI thread, not on the engine's update thread, so the call
     * is posted there.
     */
    public void userNotifyShort(final String text) {
        resourcesManager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(resourcesManager.activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void InitArchiveWindow() {
    }

    /**
     * Expects archiveIcon, archiveText and archiveFrame to be set. The frame turns opaque in 0.01
     * s, slides along y 380 from x -200 to 140 in 0.5 s, holds 2.3 s, slides to x -300 in 0.4 s
     * and jumps to (1000, 1000), about 3.2 s in all; clearing modifiers first makes a new call
     * restart the sequence.
     */
    public void showArchive(int archiveType, String text) {
        archiveIcon.setCurrentTileIndex(archiveType);
        archiveText.setText(text);

        // slide in, stay, slide out
        archiveFrame.clearEntityModifiers();
        archiveFrame.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.01f, 1.0f, 1), new MoveModifier(0.5f, -200, 380, 140, 380, EaseStrongOut.getInstance()), new DelayModifier(2.3f), new MoveModifier(0.4f, 140, 380, -300, 380, EaseCircularOut.getInstance()), new MoveModifier(0.01f, 1000, 1000, 1000, 1000)));
    }

    /**
     * Starts at y -290 and rises every frame. While the camera centre is less than 810 above the
     * water it climbs at 10 + 0.7 × nLayer per second, otherwise at 25 + 2 × nLayer; at layer 10
     * that is 17 or 45 units per second, so the water catches up when far behind.
     */
    public void createWater() {
        water = new Sprite(240, -290, resourcesManager.waterTextureRegion, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                //increase at slow rate
                if (resourcesManager.camera.getCenterY() - water.getY() < 810) {
                    setPosition(240.0f, this.getY() + (10 + nLayer * 0.7f) * pSecondsElapsed);
                } else {
                    //increase  at high rate speedup
                    setPosition(240.0f, this.getY() + (25 + nLayer * 2.0f) * pSecondsElapsed);
                }
            }
        };
        // Alpha blending with colour (1, 0, 0, 0.66) draws the water as a red, partly transparent
        // layer; zIndex -99 orders it within zeroLayer.
        water.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        water.setColor(1, 0.0f, 0.0f, 0.66f);
        water.setZIndex(-99);
        zeroLayer.attachChild(water);
    }

    /**
     * Each button sprite gets a hidden rectangle child as its touch area, sized 80×220 for the
     * arrows and 150×150 for jump. Child coordinates are local to the sprite, so 0.3 and 0.7 of
     * the width shift the arrow areas left and right of centre.
     */
    private void createButtons() {

        LeftMove = new Sprite(50, 65, resourcesManager.ArrowTextureRegion, vbom);
        hud.attachChild(LeftMove);
        final Rectangle leftR = new Rectangle(LeftMove.getWidth() * 0.3f, LeftMove.getHeight() * 0.5f, 80, 220, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean result = false;
                // Action down starts the move and shrinks the arrow slightly; only action up,
                // which stops the hero, returns true.
                if (pSceneTouchEvent.isActionDown()) {
                    //Hero move to Left
                    Registry.sGameWorld.getHeroManager().heroMove(false);
                    LeftMove.setScale(0.98f);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    LeftMove.setScale(1f);
                    Registry.sGameWorld.getHeroManager().heroStop();
                    result = true;
                }
                return result;
            }
        };
        LeftMove.attachChild(leftR);
        hud.registerTouchArea(leftR);

        RightMove = new Sprite(115, 65, resourcesManager.ArrowTextureRegion, vbom);
        RightMove.setFlippedHorizontal(true);
        hud.attachChild(RightMove);
        final Rectangle RightR = new Rectangle(RightMove.getWidth() * 0.7f, RightMove.getHeight() * 0.5f, 80, 220, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // result ends true only when the event is action up, so this handler consumes the
                // same events as the left one.
                boolean result = true;
                if (pSceneTouchEvent.isActionDown()) {
                    //Hero move to Right
                    Registry.sGameWorld.getHeroManager().heroMove(true);
                    RightMove.setScale(0.98f);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    RightMove.setScale(1f);
                    Registry.sGameWorld.getHeroManager().heroStop();
                } else {
                    result = false;
                }
                return result;
            }
        };
        RightMove.attachChild(RightR);
        hud.registerTouchArea(RightR);

        JumpButton = new Sprite(410, 65, resourcesManager.JumpButtonRegion, vbom);
        hud.attachChild(JumpButton);
        final Rectangle jumpR = new Rectangle(0.5f * JumpButton.getWidth(), 0.5f * JumpButton.getHeight(), 150, 150, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionDown()) {
                    JumpButton.setScale(0.98f);
                }
                // The jump fires on release and only when the hero manager allows it; the handler
                // returns true for every event it receives.
                if (pSceneTouchEvent.isActionUp()) {
                    JumpButton.setScale(1f);
                    //Is could jump
                    if (mMyGameWorld.getHeroManager().isCouldJump()) {
                        //hero jump
                        mMyGameWorld.getHeroManager().heroJump();
                    }
                }
                return true;
            }
        };
        JumpButton.attachChild(jumpR);
        hud.registerTouchArea(jumpR);

        // touch areas stay invisible
        leftR.setAlpha(0.5f);
        RightR.setAlpha(0.5f);
        leftR.setVisible(false);
        RightR.setVisible(false);
        jumpR.setVisible(false);
    }

    // return Layer
    public int getnLayer() {
        return nLayer;
    }

    // spawn a floating water plat with a physics body

    public void addWaterPlat(final float pX, final float pY) {

        final Sprite plat = platWaterpool.ObtainSprite(pX, pY);
        plat.setZIndex(-9999);
        mPlatWater.add(plat);
        final Body body = PhysicsFactory.createCircleBody(mPhysicsWorld, plat, BodyDef.BodyType.DynamicBody, PLAT_FIXTURE_DEF);
        plat.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                // buoyancy while inside the water
                if (plat.collidesWith(water) && plat.getY() > water.getY() - 60 && plat.getY() < water.getY() + 396) {
                    {
                        // gravity.y is -19.6133, so the force is +29.42 × mass; against gravity
                        // the net upward pull is half of gravity, and the damping keeps the plat
                        // from bouncing.
                        final Vector2 force = Vector2Pool.obtain(0, -mPhysicsWorld.getGravity().y * body.getMass() * 1.5f);
                        body.applyForce(force, body.getWorldCenter(), true);
                        // The pooled vector is returned right after use, which avoids allocating a
                        // vector on every frame.
                        Vector2Pool.recycle(force);
                        body.setLinearDamping(2.5f);
                        body.setAngularDamping(0.9f);
                    }
                }

            }

            @Override
            public void reset() {
            }
        });

        // The two true flags make the sprite follow both the body's position and its rotation.
        final PhysicsConnector platPhysicsConnector = new PhysicsConnector(plat, body, true, true);

        mPhysicsWorld.registerPhysicsConnector(platPhysicsConnector);

        zeroLayer.sortChildren();

    }

    /**
     * Places 14 plats in a row at height y, 26 apart, from x 70 to 70 + 13 × 26 = 408.
     */
    public void createWaterPlats(float y) {
        float x = 70;
        for (int i = 0; i < 14; i++) {
            this.addWaterPlat(x, y);
            x += 26;
        }
    }

    /**
     * Runs on the update thread so bodies are destroyed outside a physics step.
     * MathUtils.random(0, 10) includes both ends, so each plat is picked with chance 6 in 11; a
     * picked plat loses its body and touch area, leaves mPlatWater and returns to the pool, but
     * only when its connector is found.
     */
    public void cleanWater() {
        this.resourcesManager.engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mPlatWater.size(); i++) {
                    int rnd = MathUtils.random(0, 10);
                    if (rnd <= 5) {
                        Sprite plat = mPlatWater.get(i);
                        PhysicsConnector platPhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(plat);
                        if (platPhysicsConnector != null) {
                            mPhysicsWorld.unregisterPhysicsConnector(platPhysicsConnector);
                            mPhysicsWorld.destroyBody(platPhysicsConnector.getBody());

                            unregisterTouchArea(plat);

                            mPlatWater.remove(plat);
                            platWaterpool.recyclePoolItem(plat);
                        }
                    }
                }
            }
        });

    }

    /**
     * Moving this rectangle steers the camera, which chases it.
     */
    public Rectangle getCameraR() {
        return cameraR;
    }

    /**
     * Pooled floating texts, created off screen with room for 20 characters.
     */
    GenericPool<Text> MoneyTextPool = new GenericPool<Text>() {
        @Override
        protected Text onAllocatePoolItem() {
            return new Text(1000, -1000, resourcesManager.font, "", 20, vbom) {
                // Captures the Text, because inside the Runnable below this would refer to the
                // Runnable.
                Text thisText = this;

                @Override
                public void onAttached() {
                    // Each attach resets the look left by an earlier use: visible, opaque, scale
                    // 1.5 and a random tilt of up to 15 degrees either way.
                    setVisible(true);
                    setAlpha(1);
                    setScale(1.5f);
                    setRotation(MathUtils.random(-15f, 15f));
                }

                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {

                    super.onManagedUpdate(pSecondsElapsed);

                    // Alpha and scale each fall by 1 per second and the tilt decays toward 0.
                    // Alpha reaches 0.1 after about 0.9 s, when scale is about 0.6; the text is
                    // then hidden and detached and recycled on the update thread, outside the
                    // parent's child iteration.
                    setAlpha(this.getAlpha() - pSecondsElapsed);
                    setScale(this.getScaleX() - pSecondsElapsed);
                    setRotation(this.getRotation() - this.getRotation() * pSecondsElapsed);

                    if (this.getAlpha() <= 0.1f) {

                        setVisible(false);

                        GameScene.this.engine.runOnUpdateThread(new Runnable() {
                            @Override
                            public void run() {
                                thisText.detachSelf();
                                MoneyTextPool.recyclePoolItem(thisText);

                            }
                        });
                    }
                }
            };
        }
    };

    /**
     * Starts the mud effect at (x - 3, y + 5) and hides the hero. After 0.8 s random.nextInt(10)
     * <= 3 matches 0 to 3 of 0 to 9, so an interstitial ad is shown with chance 4 in 10.
     */
    public void HeroDead(float x, float y) {
        psX = x - 3;
        psY = y + 5;
        isPS = true;

        HeroManager.getInstance().getHeroSprite().setVisible(false);
        // Moving the hero sprite far off screen keeps it out of view and away from collisions with
        // on-screen objects while the death effect plays; its modifiers are cleared first, so a
        // jump under way does not carry it back.
        HeroManager.getInstance().getHeroSprite().clearEntityModifiers();
        // Clearing the modifiers before the move keeps a jump in progress from carrying the sprite
        // back into view.
        HeroManager.getInstance().getHeroSprite().setPosition(1000, -1000);

        // Get ads when lost

        GameScene.this.registerEntityModifier(new DelayModifier(0.8f, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> iEntityIModifier, IEntity iEntity) {
                if (random.nextInt(10) <= 3) {
                    ResourcesManager.getInstance().activity.showInterstitialAds();
                }
            }
        }));

    }

    /**
     * The best score as read from GameData in init.
     */
    public int getmBestScore() {
        return mBestScore;
    }
}
