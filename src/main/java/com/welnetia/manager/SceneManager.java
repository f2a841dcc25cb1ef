package com.welnetia.manager;

import com.welnetia.Layer.OptionsLayer;
import com.welnetia.Layer.StopLayer;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.base.ManagedLayer;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;
import com.torrelin.activity.Registry;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

/**
 * Single shared instance. The engine field is read from ResourcesManager when this class loads, so
 * ResourcesManager's engine must be set before the first getInstance() call.
 */
public class SceneManager {
	// ---------------------------------------------
	// SCENES
	// ---------------------------------------------

	private BaseScene splashScene;
	private BaseScene loadingScene;
	private BaseScene menuScene;
	private BaseScene toothScene;
	public ManagedLayer currentLayer;

	private Scene mPlaceholderModalScene;
	private boolean mCameraHadHud = false;

	public boolean isLayerShown = false;

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private static final SceneManager INSTANCE = new SceneManager();

	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	private BaseScene currentScene;

	private Engine engine = ResourcesManager.getInstance().engine;

	public enum SceneType {
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
		SCENE_LOADING,
		SCENE_STORE,
		SCENE_ACCOMPLISH,
		SCENE_TOOTH
	}

	// ---------------------------------------------
	// GETTERS AND SETTERS
	// ---------------------------------------------

	public void setScene(BaseScene scene) {
		// A type whose scene was never made or is disposed (loading, or splash after the menu)
		// gives null here and leaves the current scene unchanged.
		if (scene == null)
			return;
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}

	/**
	 * Only menu, splash, loading and tooth map to a stored scene, and only one that exists is shown.
	 * SCENE_GAME, SCENE_STORE and SCENE_ACCOMPLISH fall to default and leave the current scene
	 * unchanged.
	 */
	public void setScene(SceneType sceneType) {
		switch (sceneType) {
		case SCENE_MENU:
			setScene(menuScene);
			break;
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_LOADING:
			setScene(loadingScene);
			break;
		case SCENE_TOOTH:
			setScene(toothScene);
			break;
		default:
			break;
		}
	}

	// ---------------------------------------------
	// SCENES CREATION
	// ---------------------------------------------

	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		ResourcesManager.getInstance().loadToothResources();

		menuScene = new MainMenuScene();

		SceneManager.getInstance().setScene(menuScene);
		// The splash is disposed only after the menu is showing. splashScene is null afterwards,
		// so this path runs once per splash.
		disposeSplashScene();
	}

	public void createMenuFromToothScene(final Engine mEngine) {
		ResourcesManager.getInstance().loadMenuResources();

		menuScene = new MainMenuScene();
		setScene(menuScene);

	}

	public void createSplashScene(
			IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// The engine receives the splash through the callback, not setScene, so currentSceneType
		// keeps its initial SCENE_SPLASH value.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	private void disposeSplashScene() {
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}

	public void loadToothScene(final Engine mEngine) {
		// Any previous game scene is disposed first, so each play starts from a new GameScene.
		if (toothScene != null) {
			toothScene.disposeScene();
			toothScene = null;
		}
		toothScene = new GameScene();
		setScene(toothScene);

	}

	public void showOptionsLayer(boolean pSuspendCurrentSceneUpdates) {

		// Registry.sGameScene must be set here. The best score is raised only when the current
		// layer count is strictly higher.
		if (Registry.sGameScene.getnLayer() > GameData.getInstance()
				.getBestscore()) {
			GameData.getInstance().setBestscore(
					Registry.sGameScene.getnLayer());
		}

		showLayer(OptionsLayer.getInstance(), false,
				pSuspendCurrentSceneUpdates, true);

	}

	public void showStopLayer(boolean pSuspendCurrentSceneUpdates) {
		showLayer(StopLayer.getInstance(), false, pSuspendCurrentSceneUpdates,
				true);
	}

	public void showLayer(final ManagedLayer pLayer,
			boolean pSuspendSceneDrawing, boolean pSuspendSceneUpdates,
			boolean pSuspendSceneTouchEvents) {
		// Check if the camera already has a HUD and use that
		// If no HUD exists, create a dummy placeholder so we don't have to deal
		// with
		// nulls for
		// resetting things when the layer disappears.
		if (ResourcesManager.getInstance().engine.getCamera().hasHUD()) {
			// This records whether the HUD existed before, so hideLayer removes only a placeholder
			// HUD it created itself.
			mCameraHadHud = true;
		} else {
			mCameraHadHud = false;
			HUD placeholderHud = new HUD();
			ResourcesManager.getInstance().engine.getCamera().setHUD(
					placeholderHud);
		}

		if (pSuspendSceneDrawing || pSuspendSceneUpdates
				|| pSuspendSceneTouchEvents) {

			ResourcesManager
					.getInstance()
					.engine
					.getCamera()
					.getHUD()
					.setChildScene(pLayer, pSuspendSceneDrawing,
							pSuspendSceneUpdates, pSuspendSceneTouchEvents);

			// One empty, transparent scene is reused as the modal child, so the current scene is
			// suspended while the layer draws on the HUD.
			if (mPlaceholderModalScene == null) {
				mPlaceholderModalScene = new Scene();
				mPlaceholderModalScene.setBackgroundEnabled(false);
			}

			// This acts on the scene current at show time. hideLayer clears it only if the
			// placeholder is still its child.
			currentScene.setChildScene(mPlaceholderModalScene,
					pSuspendSceneDrawing, pSuspendSceneUpdates,
					pSuspendSceneTouchEvents);

		} else {

			// just show the pLayer by setting it as a child layer to the HUD.
			ResourcesManager.getInstance().engine.getCamera().getHUD()
					.setChildScene(pLayer);

		}

		// Make sure to apply the scale!
		pLayer.setCamera(ResourcesManager.getInstance().engine.getCamera());
		// The layer lives on the HUD, so it gets the camera scale factors to match the scene's
		// scaling.
		pLayer.setScale(ResourcesManager.getInstance().cameraScaleFactorX,
				ResourcesManager.getInstance().cameraScaleFactorY);
		pLayer.onShowManagedLayer();
		isLayerShown = true;
		currentLayer = pLayer;
	}

	public void hideLayer() {
		// Calling hideLayer without a shown layer does nothing.
		if (!isLayerShown)
			return;
		ResourcesManager.getInstance().engine.getCamera().getHUD()
				.clearChildScene();

		// If the current scene has a modal placeholder, clear it.
		if (currentScene.hasChildScene()
				&& (currentScene.getChildScene() == mPlaceholderModalScene))
			currentScene.clearChildScene();

		// Clean up the camera too
		if (!mCameraHadHud)
			ResourcesManager.getInstance().engine.getCamera().setHUD(null);
		isLayerShown = false;
		currentLayer = null;
	}

	// ---------------------------------------------
	// OTHERS
	// ---------------------------------------------

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}
}
