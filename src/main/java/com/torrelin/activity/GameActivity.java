/*
 * Hosts the game on AndEngine and lays a banner ad over its render surface. The engine drives
 * setup in order: onCreateEngineOptions builds the camera, and onCreateResources hands that camera
 * and the engine to ResourcesManager. Next, onCreateScene shows the splash scene and builds the
 * interstitial ad, and onPopulateScene queues the menu scene shortly afterward. Ad methods called
 * from game code are posted to the UI thread. Pause and resume stop and restart the music and the
 * acceleration sensor.
 */
package com.torrelin.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welnetia.GameWorld.MyCamera;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements IAccelerationListener {
	
	public boolean DEBUG = false;
	public boolean mMotionStreaking = false;
	public static final String MYPREFS = "GAME_knight";
	public Vector2 gravity;
	
	/**
	 * Kept from onCreateScene so reset can rebuild the scene with the same callback.
	 */
	private IGameInterface.OnCreateSceneCallback onCreateSceneCallback;
	
	private static final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private static final String FULL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	/**
	 * Static, and assigned only in onSetContentView, so the show and hide methods need that to
	 * have run first.
	 */
	public static AdView adView ;
	/**
	 * Created in onCreateScene, so showInterstitialAds and loadInterstitialAds need that to have
	 * run first.
	 */
	private InterstitialAd interstitialAd ;
	private MyCamera camera;
	
	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {

	}
	

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		gravity = Vector2Pool.obtain(pAccelerationData.getX(), pAccelerationData.getY());
		Vector2Pool.recycle(gravity);
	}
	
	public void showBannerAds() {
		// Views may only be changed on the UI thread, so the change is posted there and this
		// method can be called from the engine thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(View.VISIBLE);
			}
		});
	}
	
	public void hideBannerAds() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	public void showInterstitialAds() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// While no ad has finished loading, nothing is shown and the flag is left
				// unchanged.
				if( interstitialAd.isLoaded()) {
					interstitialAd.show();
					// Records in shared game data that a full-screen ad was shown.
					GameData.getInstance().isfulladshowed = true;
				}
			}
		});
	}
	
	public void loadInterstitialAds() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
	}
	
	@Override
    protected void onSetContentView() {
        // The frame stacks children in the order they are added, so the render surface added first
        // sits below the banner added second.
        final FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                        FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);

        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.SMART_BANNER);
        this.adView.setAdUnitId(BANNER_AD_UNIT_ID);
        this.adView.refreshDrawableState();
        this.adView.setVisibility( View.VISIBLE );

        final AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        // A transparent background lets the game show through any gap around the banner.
        this.adView.setBackgroundColor(Color.TRANSPARENT);

        // The banner spans the full width, takes only its own height and is pinned to the top.
        final FrameLayout.LayoutParams adViewLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);

        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);

        final FrameLayout.LayoutParams surfaceViewLayoutParams =
                new FrameLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());

        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        frameLayout.addView(this.adView, adViewLayoutParams);

        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }
			
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	 
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps the engine at 60 updates per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	public EngineOptions onCreateEngineOptions() {
		camera = new MyCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, 100);
		
		// true requests full screen. PORTRAIT_SENSOR keeps portrait while following the sensor.
		// FillResolutionPolicy stretches the camera view over the whole surface.
		EngineOptions engineOptions= new EngineOptions(
                true,
                ScreenOrientation.PORTRAIT_SENSOR,
                new FillResolutionPolicy(),
                camera);
		
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		if (MultiTouch.isSupported(this))
        {
			if (MultiTouch.isSupportedDistinct(this))
			{
			}
        }
		
		return engineOptions;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Preferences are saved before the back key is handed to whichever scene SceneManager
			// holds as current. The method returns false for every key, the back key included, so
			// the event is reported as not consumed.
			savePreferences();
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		}
		return false;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {
		// Must run before any scene is built, because GameWorld and the pools read the engine,
		// camera and vbom from ResourcesManager.
		ResourcesManager.prepareManager(mEngine, this, camera, this,getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {
		// The callback goes to SceneManager, which is left to report the scene as created.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
		
		SFXManager.playMusic();
		this.onCreateSceneCallback = pOnCreateSceneCallback;
		
		// A new interstitial is built on each call, so reset replaces the previous one.
		this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(FULL_AD_UNIT_ID);
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loading the next ad as soon as one closes keeps an ad ready for the next show
                // call.
                GameActivity.this.interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
		
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		 // One-shot timer: it unregisters itself when it first fires, 0.1 seconds after
		 // registration, and then builds the menu scene.
		 mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
         {
         public void onTimePassed(final TimerHandler pTimerHandler) 
         {
         mEngine.unregisterUpdateHandler(pTimerHandler);
         {
            SceneManager.getInstance().createMenuScene();
         }
         }
         }));
         // Called at once, so population finishes before the menu scene exists.
         pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// State is saved only after a full load. System.exit then ends the whole process, so
		// static singletons and Registry fields are not carried into a later launch.
		if (this.isGameLoaded())
		{
			savePreferences();
			System.exit(0);
		}
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		this.loadPreferences();
		// Preferences load on every resume, and music resumes only after the game has loaded. The
		// sensor is re-enabled with this activity as listener, which undoes onPauseGame.
		if (this.isGameLoaded()) {
			SFXManager.resumeMusic();
		}
		this.enableAccelerationSensor(this);
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		// Mirrors onResumeGame: it saves preferences, pauses music if the game is loaded and stops
		// sensor updates.
		this.savePreferences();
		if (this.isGameLoaded()) {
			SFXManager.pauseMusic();
		}
		this.disableAccelerationSensor();
	}
	
	public void savePreferences()
	{
	}
	
	public void loadPreferences()
	{
	}
	

	public void reset() throws IOException
	{
		// Rebuilds from the splash scene with the stored callback, which also restarts music and
		// creates a new interstitial. If called before onCreateScene, it passes null.
		onCreateScene(onCreateSceneCallback);
	}

}
