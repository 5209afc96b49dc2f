/*
 * Shows the in-game pause overlay: a full-screen grey backdrop, a paused panel, three buttons
 * (resume, retry, menu) and two on/off toggles for sound and music. Each button's touch hands
 * input back to the stage, re-enables the game and plays a click sound. It then runs a short
 * grow-and-shrink pulse, and only after that does it change game state or switch screens. The
 * toggles stack two images at one spot, so the image on top is the one seen and touched. Swapping
 * them also writes the setting through GameData and copies it back into G.
 */
package com.game.dialog;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.data.GameData;
import com.game.config.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

import java.util.ArrayList;

public class Dialog_Pause extends Group {

	
	/**
	 * Static, so it is shared by every pause dialog; make clears and refills it, so it holds only
	 * the latest dialog's three buttons.
	 */
	public static ArrayList<Image> imgList=new ArrayList<Image>();
	public static int step = 0;
	public static int index = 0;

	
	/**
	 * Each call adds a new group to the stage and returns it; nothing here removes an earlier one.
	 * `visible` only sets the group's starting visibility.
	 */
	public static  Dialog_Pause make(Stage stage, boolean visible){
		Dialog_Pause dialogo=new Dialog_Pause();
		stage.addActor(dialogo);
		
		
		dialogo.setPosition(0, 0);
		dialogo.setSize(480, 800);
		dialogo.setVisible(visible);
		// Backdrop covers the whole 480x800 area centred at (240, 400); the panel is added after
		// it, so it is drawn on top.
		GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.bggrey, GSize.make(480, 800), Gpoint.make(480/2, 800/2));
		Image img=GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.bgpaused, GSize.make(438, 482),Gpoint.make(480/2, 800/2));
		float ww=img.getWidth();
		float hh=img.getHeight();
		
		// Each button is 138*0.95 = 131.1 wide by 61*0.95 = 57.95 high, centred at x = 240, at y
		// 489, 402 and 319.
		float btnScale = 0.95f;
		int btn_width = 138;
		Gpoint p_resume = Gpoint.make(480/2, 489);
		final Image img_resume = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.resume, GSize.make(btn_width*btnScale, 61*btnScale), p_resume);
		img_resume.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Input, game enable and click sound take effect on the touch itself; the state
				// change waits for the pulse to finish.
				GameScreen.GiveProcessorToStage(true);
				System.out.println("resume touch down");
				G.flag_game_enable = true;
				
				GameMusic.play(GameMusic.SND_BTN);
				float scale = 1.1f;
				try {
					ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
					ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);

					// Runs after both 0.1 s scale steps, about 0.2 s after the touch; the ad call
					// is skipped when SelectScreen.flag_test is set.
					Action endAction = Actions.run(new Runnable() {
						public void run() {
							G.GAME_STATE = G.STATE_ONGOING;
							if (!SelectScreen.flag_test) {
								MyGame.game.androidUtils.ResumePopAd();
							}
						}
					});

					SequenceAction seq = Actions.sequence(s1, s2, endAction);

					img_resume.addAction(seq);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Returning ClickListener's own result lets it keep tracking this press as it does
				// for any click.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		
		Gpoint p_retry = Gpoint.make(480/2, 402);
		final Image img_retry = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.retry, GSize.make(btn_width*btnScale, 61*btnScale), p_retry);
		img_retry.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameScreen.GiveProcessorToStage(true);
				G.flag_game_enable = true;
				
				GameMusic.play(GameMusic.SND_BTN);
				float scale = 1.1f;
				try {
					ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
					ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);

					Action endAction = Actions.run(new Runnable() {
						public void run() {
							// Set before the screen change, so the flag is already true once
							// loadScreen2 becomes the current screen.
							G.flag_game_2_retry = true;
							
							MyGame.game.setScreen(MyGame.game.loadScreen2);
							
							if (!SelectScreen.flag_test) {
								MyGame.game.androidUtils.ResumePopAd();
							}
						}
					});

					SequenceAction seq = Actions.sequence(s1, s2, endAction);

					img_retry.addAction(seq);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				return super.touchDown(event, x, y, pointer, button);
			} 
		});
		
		Gpoint p_menu = Gpoint.make(480/2, 319);
		final Image img_menu = GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.menu, GSize.make(btn_width*btnScale, 61*btnScale), p_menu);
		img_menu.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameScreen.GiveProcessorToStage(true);
				G.flag_game_enable = true;
				
				GameMusic.play(GameMusic.SND_BTN);
				float scale = 1.1f;
				try {
					ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
					ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);

					Action endAction = Actions.run(new Runnable() {
						public void run() {
							// Same pattern as retry, but it sets the menu flag and switches to
							// loadScreen instead.
							G.flag_game_2_menu = true;

							MyGame.game.setScreen(MyGame.game.loadScreen);
							
							if (!SelectScreen.flag_test) {
								MyGame.game.androidUtils.ResumePopAd();
							}
							
						}
					});

					SequenceAction seq = Actions.sequence(s1, s2, endAction);

					img_menu.addAction(seq);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		
		// Clearing first stops buttons from an earlier call from piling up in the shared list.
		imgList.clear();
		imgList.add(img_resume);
		imgList.add(img_retry);
		imgList.add(img_menu);
	    
		// All three buttons start hidden; they stay reachable through imgList.
		for (int i = 0; i < imgList.size(); i++) {
			imgList.get(i).setVisible(false);
		}
		
				
		// sound on/off toggle: the image in front shows the current state
		int d = 57;
		// Sound toggle sits at x = 240 - 57 = 183 and music at 240 + 67 = 307, both at y = 232.
		int ax = 480/2 - d;
		int ay = 232;
		// Width is fixed at 60, while the height of 53 is divided by G.MY_SCALE.
		GSize size_sound = GSize.make(60, 53f/G.MY_SCALE);
		final Image img_sound1=GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.sound01, size_sound, Gpoint.make(ax, ay));
		final Image img_sound2=GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.sound02, size_sound, Gpoint.make(ax, ay));
		// img_sound2 was added last, so it is on top by default. toFront puts img_sound1 above it
		// when sound is on; toBack keeps img_sound2 on top when it is off.
		G.EN_SOUND = GameData.getSoundData();
		if(G.EN_SOUND){
			img_sound1.toFront();
		}
		else if(G.EN_SOUND == false){
			img_sound1.toBack();
		}
		img_sound1.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the top image can be seen and touched, so bringing the other forward flips
				// the shown state. G.EN_SOUND is re-read from GameData so it matches what was
				// stored.
				img_sound2.toFront();
				GameData.setSoundData(false);
				G.EN_SOUND = GameData.getSoundData();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		img_sound2.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				img_sound1.toFront();
				GameData.setSoundData(true);
				G.EN_SOUND = GameData.getSoundData();
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		
		// music on/off toggle
		int dx_music = d+10;
		ax = 480/2 + dx_music;
		final Image img_music1=GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.music01, size_sound, Gpoint.make(ax, ay));
		final Image img_music2=GameImage.make(dialogo, AtlasCandy.atlas_game, PkRes.music02, size_sound, Gpoint.make(ax, ay));
		// Same two-image scheme as the sound toggle, with img_music2 on top unless music is on.
		G.EN_MUSIC = GameData.getMusicData();
		if(G.EN_MUSIC){
			img_music1.toFront();
		}
		else if(G.EN_MUSIC == false){
			img_music1.toBack();
		}
		img_music1.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				img_music2.toFront();
				GameData.setMusicData(false);
				G.EN_MUSIC = GameData.getMusicData();
				// Called only after the new setting is stored and copied into G.EN_MUSIC.
				GameMusic.BgMusicPlayStop();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		img_music2.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				img_music1.toFront();
				GameData.setMusicData(true);
				G.EN_MUSIC = GameData.getMusicData();
				GameMusic.BgMusicPlayStop();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		

		return dialogo;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
}
