/*
 * Builds the main menu: a background, a sound toggle, a share button, a rocking logo, play and
 * exit buttons, and a HUD that holds an ADboard. Each button is an anonymous Sprite subclass that
 * handles its own touches once passed to registerTouchArea. GameData is initialised before the
 * sound toggle reads its music switch. createHUD runs at the end of createScene and sets mADboard,
 * which the exit button and the back key both use.
 */
package com.welnetia.scene;

import android.content.Intent;

import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.ADboard;
import com.torrelin.activity.Registry;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	// The place to put ads
	private ADboard mADboard;
	public Sprite logo;
	public Sprite playbutton;
	public Sprite exitbutton;
	public Sprite sharebutton;
	public AnimatedSprite soundMenu;
	private HUD hud;
	

	// ---------------------------------------------
	// METHODS FROM SUPERCLASS
	// ---------------------------------------------

	@Override
	public void createScene() {
		resourcesManager.camera.setCenter(240, 400);
		
		//初始化資訊
		GameData.getInstance().init(ResourcesManager.getInstance().context);


		createBackground();

		// 聲音按鈕
		soundMenu = new AnimatedSprite(0, 0,
				ResourcesManager.getInstance().soundMenuRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Tile 0 means sound on and tile 1 means muted; each release flips the tile and
				// the mute flags together, so the icon always matches the SFXManager state.
				if (pSceneTouchEvent.isActionUp()) {
					if (this.getCurrentTileIndex() == 0) {
						this.setCurrentTileIndex(1);
						SFXManager.pauseMusic();
						SFXManager.setSoundMuted(true);
						SFXManager.setMusicMuted(true);				
						
					} else {
						this.setCurrentTileIndex(0);
						SFXManager.setSoundMuted(false);
						SFXManager.setMusicMuted(false);
						SFXManager.playMusic();
						// The click plays only after unmuting, so turning sound off is silent.
						SFXManager.getInstance().playClick(1,1);
					}
				}
				return true;
			}
		};
		// Places the centre so the right edge sits 5 units in from CAMERA_WIDTH and the lower edge
		// 5 units above y 0.
		soundMenu.setPosition(ResourcesManager.CAMERA_WIDTH - soundMenu.getWidth() * 0.5f - 5,
				soundMenu.getHeight() * 0.5f + 5);

		registerTouchArea(soundMenu);
		attachChild(soundMenu);

		// check sound setting, set mappedtexture
		if (!GameData.getInstance().getmMusicSwitch()) {
			soundMenu.setCurrentTileIndex(1);
			SFXManager.pauseMusic();
		} else {
			soundMenu.setCurrentTileIndex(0);
		}
		
		sharebutton = new Sprite(soundMenu.getX() - soundMenu.getWidth() - 10,
				ResourcesManager.CAMERA_HEIGHT - soundMenu.getHeight() * 0.5f,
				ResourcesManager.getInstance().mShareButtonRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					SFXManager.getInstance().playClick(1,1);
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, "SHARE FUNNY GAME");
					// The message reads the bestscore field directly, so it shows whatever
					// GameData holds at the moment of release.
					intent.putExtra(Intent.EXTRA_TEXT, "I get to " + String.valueOf(GameData
							.getInstance().bestscore)
							+ " Layer! " + " #Jump! 1000 Tower!# " + "\n"
							+ "Coming to challenge me!\n"
							+ "https://play.google.com/store/apps/details?id="
							+ resourcesManager.activity
									.getApplicationContext().getPackageName());
					// Needed so that startActivity can open the share chooser from outside an
					// activity's own task stack.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					resourcesManager.activity.startActivity(Intent.createChooser(
							intent, resourcesManager.activity.getTitle() + " SHARE"));
				}
				return true;
			}
		};
		// Moves the share button to the lower-left corner, mirroring the sound button's 5-unit
		// margin.
		sharebutton.setPosition(sharebutton.getWidth() * 0.5f + 5,
				sharebutton.getHeight() * 0.5f + 5);

		registerTouchArea(sharebutton);
		attachChild(sharebutton);

		// 工頭
		logo = new Sprite(240, 530 + ResourcesManager.getInstance().ShakeBKRegion
				.getHeight() / 2, ResourcesManager.getInstance()
				.ShakeBKRegion, vbom);
		// A loop count of -1 repeats forever; each cycle swings from -2 to 2 degrees and back in
		// 0.9 seconds per half, 1.8 seconds in all.
		logo.registerEntityModifier(new LoopEntityModifier(null, -1, null,
				new SequenceEntityModifier(new RotationModifier(0.9f, -2, 2),
						new RotationModifier(0.9f, 2, -2))));
		// The sortChildren call below runs once, so it orders only the children attached so far;
		// the play and exit buttons, attached later, are not re-sorted by it.
		logo.setZIndex(9);
		attachChild(logo);

		// 播放按鈕
		sortChildren();
		playbutton = new Sprite(240, 463,
				ResourcesManager.getInstance().mPlayButtonRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					SFXManager.getInstance().playClick(1,1);
					
					// load ad
					ResourcesManager.getInstance().activity.loadInterstitialAds();
					// show ad
					ResourcesManager.getInstance().activity.showBannerAds();
					// Builds a new GameScene and shows it, disposing any earlier one first; the
					// menu scene itself is not disposed here.
					SceneManager.getInstance().loadToothScene(engine);
				}

				return true;
			}
		};

		registerTouchArea(playbutton);
		attachChild(playbutton);

		// 離開按鈕
		exitbutton = new Sprite(240, 365,
				ResourcesManager.getInstance().mExitButtonRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					SFXManager.getInstance().playClick(1,1);
					// The exit button does not end the app; it only shows the ad board.
					mADboard.show();
				}

				return true;
			}
		};
		registerTouchArea(exitbutton);
		attachChild(exitbutton);

		// 建ＨＵＤ
		createHUD();
		Registry.SceneNo = 0;

	}

	private void createHUD() {
		hud = new HUD();
		// Spans the full camera width and is 128 tall; its centre starts at y -164 (-64 - 100), so
		// its top edge lies at y -100.
		mADboard = new ADboard(0, 0, ResourcesManager.CAMERA_WIDTH, 128, vbom);
		mADboard.setPosition(240, -mADboard.getHeight() * 0.5f - 100);
		mADboard.init(hud);
		hud.attachChild(mADboard);
		// Because the camera now has a HUD, SceneManager.showLayer reuses it and hideLayer leaves
		// it in place.
		ResourcesManager.getInstance().camera.setHUD(hud);

	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		// Returning false leaves the event unconsumed.
		return false;
	}

	@Override
	public void onBackKeyPressed() {
		// The process exits only once isfulladshowed is set; until then the back key shows the ad
		// board instead.
		if (GameData.getInstance().isfulladshowed) {
			System.exit(0);
		} else {
			mADboard.show();
		}

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		// Detaches the children and clears modifiers, update handlers and touch areas before
		// dispose() releases the scene.
		detachChildren();
		clearEntityModifiers();
		clearUpdateHandlers();
		clearTouchAreas();
		dispose();
		System.gc();
	}

	private void createBackground() {
		// Attached first, at the camera centre, so it is drawn beneath the later children.
		attachChild(new Sprite(240, 400,
				resourcesManager.menu_background_region, vbom));
	}

	
}
