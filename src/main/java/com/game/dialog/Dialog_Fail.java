/*
 * Builds the level-failed panel, adds it to GameScreen.stageX and slides it onto the screen. The
 * background, score label, level title and tick or cross marks depend on whether G.GAMECHP is 3 or
 * less. Below them sit a menu button and a retry button. Each press plays a short pulse and then
 * switches screens. Both buttons are hidden and kept in the shared static imgList. The entry slide
 * from move() ends by setting G.flag_set_visible_button_fail.
 */
package com.game.dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.config.G;
import com.game.label.LabelImage;
import com.game.label.LabelImage_Brick_fail;
import com.game.label.LabelImage_Level;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Frames2;
import com.me.mygdxgame.GameScreen;
import com.me.mygdxgame.MyGame;
import com.me.mygdxgame.SelectScreen;

import java.util.ArrayList;

public class Dialog_Fail extends Group{
	public String []resId={PkRes.gou,PkRes.cha};
	public static ArrayList<Image> imgList = new ArrayList<Image>();
	public static int step=0;
	public static int index=0;
	public static Dialog_Fail make(){
		return new Dialog_Fail();
	}
	public Dialog_Fail(){
		this.setSize(480, 800);
		// The panel starts one full width left of the screen, at x = -480; move() shifts it by
		// +480, so it ends at x = 0 and covers the 480-wide stage.
		this.setPosition(-480, 0);
		GameScreen.stageX.addActor(this);
		// gp must be set before AddGouCha runs, because its first mark is made with gp as parent.
		gp = this;
		this.toFront();
		String failBG[]={
				PkRes.bgfailed,
				PkRes.bgfailed1
		};
		Image img=null;
		// The background is picked from failBG by G.FLAG_MODE_BRICK_FRUIT, so that value must be 0
		// or 1 here, or the array access throws. From chapter 4 on, one shared background is used
		// instead.
		if(G.GAMECHP<=3){
	    img = GameImage.make(this, AtlasCandy.atlas_game,failBG[G.FLAG_MODE_BRICK_FRUIT], GSize.make(442, 482), Gpoint.make(240,400));
		}
		else if(G.GAMECHP >=4){
			img = GameImage.make(this,AtlasCandy.atlas_game, PkRes.dialogfail, GSize.make(442, 482), Gpoint.make(240,400));
		}
	    img.getWidth();
	    img.getHeight();
	    Gpoint p_target = Gpoint.make(195,460);
	    // Chapters up to 3 show the target score; later chapters show the player's own score,
	    // lower down at (240, 390).
	    if(G.GAMECHP<=3){
	    LabelImage.make(this, Frames2.frames_num1, p_target, G.USER_SCORES_TARGET, 1);
	    }
	    else{
	    	Gpoint p_score = Gpoint.make(240, 390);
		    LabelImage.make(this, Frames2.frames_num9,p_score, G.USER_SCORES, 1);
	    }
	    if(G.GAMECHP<=3)AddGouCha();
	    float scale = 1;
		int btn_width = 102;
		Gpoint p_menu=Gpoint.make(132, 98);
		// The button position is given relative to the background image and converted to the
		// dialog's coordinates. The level title below is placed from this converted value.
		p_menu = Gpoint.localToParent(img, p_menu);
		final Image img_menu = GameImage.make(this, AtlasCandy.atlas_game, PkRes.menu, GSize.make(btn_width*scale,50*scale),p_menu);
		img_menu.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
				// The handler queues three steps: scale up to 1.1 over 0.1 s, scale back to 1 over
				// 0.1 s, then run the screen change. So the switch happens about 0.2 s after the
				// touch.
				GameScreen.GiveProcessorToStage(true);
				GameMusic.play(GameMusic.SND_BTN);
				float time = 0.1f;
		    	float scale_small=1.1f;
		    	ScaleToAction s1 = Actions.scaleTo(scale_small, scale_small, time);
		    	ScaleToAction s2 = Actions.scaleTo(1, 1, time);
				Action end = Actions.run(new Runnable(){
					@Override
					public void run() {
						// Returning to the menu frees the game state, raises G.flag_game_2_menu
						// and loads loadScreen. The ad call is skipped while
						// SelectScreen.flag_test is set.
						G.GAME_STATE = G.STATE_FREE;
						G.flag_game_2_menu = true;
						MyGame.game.setScreen(MyGame.game.loadScreen);
						System.out.println("menu");
						if(!SelectScreen.flag_test)MyGame.game.androidUtils.ResumePopAd();
					}
				});
				SequenceAction seq = Actions.sequence(s1,s2,end);
				img_menu.addAction(seq);
				return super.touchDown(event, x, y, pointer, button);
			}			
		});

		// The title sits 334 units above the converted menu button's y, so moving that button also
		// moves the title.
		Gpoint p_levelTitle=Gpoint.make(292, p_menu.y+330+4);
		if(G.GAMECHP<=3)LabelImage_Level.make(this, Frames2.frames_num3, p_levelTitle, G.GAMECHP, G.GAMELEVEL, 1);

		Gpoint p_retry=Gpoint.make(320, 98);
		p_retry = Gpoint.localToParent(img, p_retry);
		final Image img_retry = GameImage.make(this, AtlasCandy.atlas_game, PkRes.retry, GSize.make(btn_width*scale,50*scale),p_retry);
		img_retry.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
				GameScreen.GiveProcessorToStage(true);
				GameMusic.play(GameMusic.SND_BTN);
				float time = 0.1f;
		    	float scale_small=1.1f;
		    	ScaleToAction s1 = Actions.scaleTo(scale_small, scale_small, time);
		    	ScaleToAction s2 = Actions.scaleTo(1, 1, time);
				Action end = Actions.run(new Runnable(){
					@Override
					public void run() {
						System.out.println("retry");
						// Retry raises G.flag_game_2_retry and loads loadScreen2 rather than
						// loadScreen. It uses the same ad rule as the menu button.
						G.flag_game_2_retry=true;
						MyGame.game.setScreen(MyGame.game.loadScreen2);
						if(!SelectScreen.flag_test)MyGame.game.androidUtils.ResumePopAd();
					}
				});
				SequenceAction seq = Actions.sequence(s1,s2,end);
				img_retry.addAction(seq);
				return super.touchDown(event, x, y, pointer, button);
			}			
		});

		// imgList is static, so each new dialog clears out the previous dialog's buttons and
		// stores only its own two.
		imgList.clear();
		imgList.add(img_menu);
		imgList.add(img_retry);
		
  for(int i=0;i<imgList.size();i++){
	imgList.get(i).setVisible(false);
   }
 this.addAction(Dialog_Fail.move());	
  
		
	}
	/**
	 * The returned sequence moves the actor by (480, 0) over 0.5 s, then sets
	 * G.flag_set_visible_button_fail.
	 */
	public static Action move(){
		MoveByAction byAction = Actions.moveBy(480, 0,0.5f);
		Action end = Actions.run(new Runnable(){
			@Override
			public void run() {
			G.flag_set_visible_button_fail=true;
			}
		});
		SequenceAction seqAction = Actions.sequence(byAction,end);
		// The fail sound plays when move() is called, not when the action starts running on the
		// actor.
		GameMusic.playSound(GameMusic.SND_FAIL);
		return seqAction;
	}
	Group gp;
	GSize size_brick = GSize.make(30, 30/G.MY_SCALE);
	/**
	 * The first row at y = 460 shows a tick (gou) when the score has reached the target, else a
	 * cross (cha). The second row at y = 413 does the same for bricks or fruits, depending on
	 * G.FLAG_MODE_BRICK_FRUIT.
	 */
	public void AddGouCha () {
		Gpoint p_yes = Gpoint.make(370, 460);
		if(G.USER_SCORES >= G.USER_SCORES_TARGET){
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.gou, GSize.make(34, 30), p_yes);
		}else{
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.cha, GSize.make(34, 30), p_yes);
		}
		
		 p_yes = Gpoint.make(370, 413);
		 if(G.FLAG_MODE_BRICK_FRUIT == G.MODE_BRICK){
			// In brick mode only an exact match gives a tick: 5 against a target of 5 passes.
			if(G.USER_BRICK == G.USER_BRICK_TARGET){
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.gou, GSize.make(34, 30), p_yes);
			}else{
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.cha, GSize.make(34, 30), p_yes);
			}
			int x = 260;
			int y = 360;
			LabelImage_Brick_fail.make(this, Gpoint.make(x,y), G.USER_BRICK, G.USER_BRICK_TARGET, Frames2.frames_num1);
		 }else{
			// Only the totals are compared, as GameSuccessFail does. For example, counts 2,1,0
			// against targets 1,1,1 give 3 >= 3 and show a tick.
			int fruits = (G.USER_FRUIT0+G.USER_FRUIT1+G.USER_FRUIT2);
			int fruits_target =   (G.USER_FRUIT0_TARGET+G.USER_FRUIT1_TARGET+G.USER_FRUIT2_TARGET);
			if(fruits >= fruits_target){
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.gou, GSize.make(34, 30), p_yes);
			}else{
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.cha, GSize.make(34, 30), p_yes);
			}
			float scale_fruit = 0.5f;
			// The fruit strip is drawn at half size, 436 x 58 scaled to 218 x 29.
			GSize size_fruit = GSize.make(436*scale_fruit,58*scale_fruit);
			Gpoint p_fruit_start = Gpoint.make(260, 360);
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.fruitlabel,size_fruit, p_fruit_start, 0.5f,0.5f);
			float scale_diag = 0.6f;
			// Three separators sit 70 units apart, at x = 196, 266 and 336, one per fruit kind.
			p_fruit_start = Gpoint.make(196, 360);
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.diagonal1, GSize.make(14*scale_diag,23*scale_diag), p_fruit_start);
			p_fruit_start = Gpoint.make(266, 360);
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.diagonal1, GSize.make(14*scale_diag,23*scale_diag), p_fruit_start);
			p_fruit_start = Gpoint.make(336, 360);
			GameImage.make(this, AtlasCandy.atlas_game, PkRes.diagonal1, GSize.make(14*scale_diag,23*scale_diag), p_fruit_start);
			
				// Each count is used directly as an index into frames_num1, so every count and
				// target must be a valid frame index. Each digit is the first frame's size times
				// 0.8. In each column the current count sits 12 left of its separator and the
				// target 12 right of it: for the first fruit, 184, then 196, then 208.
				TextureRegion numframes[] = Frames2.frames_num1;
				float scale = 0.8f;
				GSize size = GSize.make(numframes[0].getRegionWidth()*scale,numframes[0].getRegionHeight()*scale);
				p_fruit_start = Gpoint.make(208, 360);
				GameImage.make(this, 	numframes[G.USER_FRUIT0_TARGET],size, p_fruit_start);
				p_fruit_start = Gpoint.make(278, 360);
				GameImage.make(this, 	numframes[G.USER_FRUIT1_TARGET],size, p_fruit_start);
				p_fruit_start = Gpoint.make(348, 360);
				GameImage.make(this, 	numframes[G.USER_FRUIT2_TARGET],size, p_fruit_start);
				p_fruit_start = Gpoint.make(184, 360);
				GameImage.make(this, 	numframes[G.USER_FRUIT0],size, p_fruit_start);
				p_fruit_start = Gpoint.make(254, 360);
				GameImage.make(this, 	numframes[G.USER_FRUIT1],size, p_fruit_start);
				p_fruit_start = Gpoint.make(324, 360);
				GameImage.make(this, 	numframes[G.USER_FRUIT2],size, p_fruit_start);
		 }
		
	}
}
