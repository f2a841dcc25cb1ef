/*
 * Eagerly created singleton that holds the engine, activity, camera, vertex buffer manager and
 * context set by prepareManager, and the texture regions and fonts that scenes read directly.
 * Resources load in groups: the splash image, the menu (graphics, then fonts) and the game
 * graphics. Each graphics loader sets the region factory's asset base path, adds images to
 * atlases, then packs and uploads them. prepareManager must run before any loader, since every
 * loader reads activity. The unload methods release a group's atlases, and the menu background can
 * be reloaded without being rebuilt.
 */
package com.welnetia.manager;

import android.content.Context;
import android.graphics.Color;

import com.welnetia.GameWorld.MyCamera;
import com.torrelin.activity.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Loads and holds the game's textures and fonts.
 */
public class ResourcesManager {
    public static final int CAMERA_WIDTH = 480;
    public static final int CAMERA_HEIGHT = 800;
    /**
     * Created when the class loads, so getInstance never returns null. Its fields stay null until
     * prepareManager sets them.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();
    public Engine engine;
    public GameActivity activity;
    public MyCamera camera;
    public VertexBufferObjectManager vbom;
    public Font font;
    public Font fontArchive;

    public ITextureRegion splash_region;
    public ITextureRegion menu_background_region;

    /**
     * Both factors start at 1.0, and nothing in this class changes them.
     */
    public float cameraScaleFactorX = 1.0f;
    public float cameraScaleFactorY = 1.0f;

    public Context context;

    private BitmapTextureAtlas splashTextureAtlas;
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    private BuildableBitmapTextureAtlas menuOtherAtlas;

    public ITextureRegion ShakeBKRegion;

    public ITextureRegion mPlayButtonRegion;
    public ITiledTextureRegion soundMenuRegion;
    public ITextureRegion mExitButtonRegion;
    public ITextureRegion mShareButtonRegion;
    public ITextureRegion mGameBackgroundRegion;

    public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
    public BuildableBitmapTextureAtlas EnemyTextureAtlas;
    public BuildableBitmapTextureAtlas GameMenuTextureAtlas;
    public ITextureRegion talkRegion;
    public ITextureRegion topRegion;
    public ITiledTextureRegion PlayerTextureRegion;
    public ITiledTextureRegion EnemyTextureRegion;
    public ITiledTextureRegion Enemy2TextureRegion;
    public ITiledTextureRegion Enemy3TextureRegion;
    public ITiledTextureRegion Enemy4TextureRegion;
    public ITextureRegion PlatTextureRegion;
    public ITextureRegion ArrowTextureRegion;
    public ITextureRegion waterTextureRegion;
    public ITextureRegion JumpButtonRegion;
    public ITextureRegion scoreBoardRegion;
    public ITextureRegion gameOverRegion;

    public ITextureRegion mExitMenu;
    public ITextureRegion mRestartMenu;
    public ITextureRegion waterPlatTextureRegion;
    public ITextureRegion mudTextureRegion;

    public ITextureRegion BoundTextureRegion;

    /**
     * This must run before any loader and before any BaseScene is built, because BaseScene copies
     * these fields when it is constructed.
     */
    public static void prepareManager(Engine engine, GameActivity activity, MyCamera camera, Context context, VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
        getInstance().context = context;
    }

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }

    public void loadMenuResources() {
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }

    public void loadToothResources() {
        loadNewGameGraphics();
        loadGameFonts();
    }

    /**
     * Menu graphics
     */
    private void loadMenuGraphics() {
        // The base path is static state in the factory, so each loader sets its own before
        // creating regions. Here "menu_background.png" resolves to gfx/menu/menu_background.png.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "menu_background.png");


        menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ShakeBKRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuOtherAtlas, activity, "logo.png");
        mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuOtherAtlas, activity, "play.png");
        // Splits the image into 2 columns by 1 row of equal tiles. For example, a 200-pixel-wide
        // image gives two 100-pixel frames, with indexes 0 and 1.
        soundMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.menuOtherAtlas, activity, "menu_sound.png", 2, 1);
        mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuOtherAtlas, activity, "exit.png");
        mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuOtherAtlas, activity, "share.png");


        try {
            // Builders are created with border spacing 0, source spacing 0 and padding 1 around
            // each image. A buildable atlas only places its regions during build, so build must
            // come before load.
            this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            this.menuTextureAtlas.load();
            this.menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            this.menuOtherAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Menu audio
     */
    private void loadMenuAudio() {

    }

    /**
     * Menu fonts
     */
    private void loadMenuFonts() {
        // Main font
        FontFactory.setAssetBasePath("font/");
        // Each font gets its own 1024x1024 atlas.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Creates a 36-pixel antialiased font from font.ttf with a white fill and a 2-pixel black
        // stroke.
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 36, true, Color.WHITE, 2, Color.BLACK);
        font.load();

        // Small font
        final ITexture archiveFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The same font file at 14 pixels, with a red fill and a 1-pixel black stroke.
        fontArchive = FontFactory.createStrokeFromAsset(activity.getFontManager(), archiveFontTexture, activity.getAssets(), "font.ttf", 14, true, Color.RED, 1, Color.BLACK);
        fontArchive.load();
    }

    /**
     * Game graphics
     */
    private void loadNewGameGraphics() {
        // Game images resolve under gfx/main/, so "hero/player.png" becomes
        // gfx/main/hero/player.png.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
        GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GameBackgroundTextureAtlas, activity, "back.png");

        EnemyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // A 1x1 grid gives a tiled region with a single frame covering the whole image.
        PlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.EnemyTextureAtlas, activity, "hero/player.png", 1, 1);
        // The 2x1 grids for these four images each yield two side-by-side frames.
        EnemyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.EnemyTextureAtlas, activity, "fire.png", 2, 1);
        Enemy2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.EnemyTextureAtlas, activity, "zombie.png", 2, 1);
        Enemy3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.EnemyTextureAtlas, activity, "fish.png", 2, 1);
        Enemy4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.EnemyTextureAtlas, activity, "knight.png", 2, 1);
        waterPlatTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.EnemyTextureAtlas, activity, "light.png");
        mudTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.EnemyTextureAtlas, activity, "mud.png");
        BoundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.EnemyTextureAtlas, activity, "bound.png");
        PlatTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.EnemyTextureAtlas, activity, "plat.png");
        ArrowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.EnemyTextureAtlas, activity, "arrow1.png");
        JumpButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.EnemyTextureAtlas, activity, "long.png");

        GameMenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        talkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GameMenuTextureAtlas, activity, "talk.png");
        gameOverRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GameMenuTextureAtlas, activity, "gameover.png");
        waterTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GameMenuTextureAtlas, activity, "water.png");
        mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GameMenuTextureAtlas, activity, "menu_exit.png");
        mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GameMenuTextureAtlas, activity, "menu_reset.png");
        scoreBoardRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GameMenuTextureAtlas, activity, "board.png");
        topRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GameMenuTextureAtlas, activity, "top.png");

        try {
            // The background atlas is built with 0 padding, while the other two use 1 pixel per
            // image.
            this.GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            this.EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            this.GameMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));

            // All loads come after all three builds, so one failed build leaves every game atlas
            // unloaded.
            this.GameBackgroundTextureAtlas.load();
            this.EnemyTextureAtlas.load();
            this.GameMenuTextureAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Game fonts
     */
    private void loadGameFonts() {

    }

    /**
     * Loads the splash image
     */
    public void loadSplashScreen() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // A plain atlas, not a buildable one: the splash image is placed at 0,0 by hand and must
        // fit within 256x256. It uses BILINEAR filtering without premultiplied alpha, unlike the
        // other atlases.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }

    /**
     * Unloads the splash image
     */
    public void unloadSplashScreen() {
        // Requires loadSplashScreen to have run first, since splashTextureAtlas is only assigned
        // there.
        splashTextureAtlas.unload();
        // Only the region reference is cleared; the atlas object remains, now unloaded.
        splash_region = null;
    }

    public void unloadToothTextures() {
        this.GameBackgroundTextureAtlas.unload();
        this.EnemyTextureAtlas.unload();
        this.GameMenuTextureAtlas.unload();
        // System.gc only asks the VM to collect; it does not force a collection.
        System.gc();
    }

    public void unloadMenuTextures() {
        // Unloads only the background atlas. menuOtherAtlas and both fonts stay loaded.
        this.menuTextureAtlas.unload();
    }

    public void loadMenuTextures() {
        // Reloads the atlas already built by loadMenuGraphics, so loadMenuGraphics must have run
        // first.
        this.menuTextureAtlas.load();
    }

}
