/*
 * Shows the level-goal panel when a level starts: it builds the goals for the current chapter and
 * mode, then slides the panel in from the left. Touch swapping is turned off while the panel is
 * up. A touch anywhere on the panel, or a click on the play button, sets the game state to ongoing
 * and slides the panel back out. Once it is out, the shared `end` action removes the panel, turns
 * swapping back on and, for some chapter-1 levels, opens a guide dialog.
 */
package com.game.dialog;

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
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Frames2;
import com.me.mygdxgame.GameScreen;

public class Dialog_Start extends Group {

	/**
	 * Always the same object as `this`, set in the constructor; the actions use it to move and
	 * remove the panel.
	 */
	Group gp ;
	Image txt_collect;
	
	/**
	 * Indexed by position in G.USER_FRUIT_TARGET, with three entries, so only positions 0 to 2 can
	 * have an icon.
	 */
	String fruitRes[] = {
			PkRes.fruit0,
			PkRes.fruit1,
			PkRes.fruit2,
	};
	
	/**
	 * Built when the field is initialised but runs only after the slide-out, when gp is already
	 * set. Chapter 1 levels 1 to 6 open guide1 to guide6, and level 8 opens guide7; any other
	 * level opens no guide.
	 */
	Action end = Actions.run(new Runnable() {
		public void run() {
			try {
				gp.remove();
			} catch (Exception e) {
				e.printStackTrace();
			}
			G.FLAG_TOUCH_SWAP_EN = true;
			
			if(G.GAMECHP == 1 && G.GAMELEVEL == 1){
				Dialog_Guide.make(GameScreen.stage, PkRes.guide1, true);
			}else if(G.GAMECHP == 1 && G.GAMELEVEL == 2){
				Dialog_Guide.make(GameScreen.stage, PkRes.guide2, true);
			}else if(G.GAMECHP == 1 && G.GAMELEVEL == 3){
				Dialog_Guide.make(GameScreen.stage, PkRes.guide3, true);
			}else if(G.GAMECHP == 1 && G.GAMELEVEL == 4){
				Dialog_Guide.make(GameScreen.stage, PkRes.guide4, true);
			}else if(G.GAMECHP == 1 && G.GAMELEVEL == 5){
				Dialog_Guide.make(GameScreen.stage, PkRes.guide5, true);
			}else if(G.GAMECHP == 1 && G.GAMELEVEL == 6){
				Dialog_Guide.make(GameScreen.stage, PkRes.guide6, true);
			}else if(G.GAMECHP == 1 && G.GAMELEVEL == 8){
				Dialog_Guide.make(GameScreen.stage, PkRes.guide7, true);
			}
		}
	});
	
	/**
	 * Starts at x = -480, just off the left edge, and adds itself to GameScreen.stage, so make
	 * only needs to construct it.
	 */
	public Dialog_Start() {
		
		setSize(480, 800);
		setPosition(-480, 0);
		GameScreen.stage.addActor(this);
		
		gp = this;
		Image img=GameImage.make(this, AtlasCandy.atlas_game, PkRes.goalplate, GSize.make(441, 482),Gpoint.make(480/2, 800/2));
		float ww=img.getWidth();
		float hh=img.getHeight();
		
		GSize sizeNum = GSize.make(33, 33);
		int xx = 100,yy;
		// For chapters up to 3 there are three goal rows, with markers at x = 100 and y 506, 456
		// and 406: score target, then brick or fruit target, then the move or time limit.
		if(G.GAMECHP <=3){
			xx = 100;
			yy = 506;
			GameImage.make(this, Frames2.frames_num7[0], sizeNum, Gpoint.make(xx, yy));
			GameImage.make(this, Frames2.frames_num7[1], sizeNum, Gpoint.make(xx, 456));
			GameImage.make(this, Frames2.frames_num7[2], sizeNum, Gpoint.make(xx, 406));
			
			GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.getpoints, GSize.make(254, 63), Gpoint.make(125,501));
			LabelImage.make(this, Frames2.frames_num1, Gpoint.make(227, 502), G.USER_SCORES_TARGET, 1);
			
			if(G.FLAG_MODE_BRICK_FRUIT == G.MODE_BRICK){
				GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.eliminate, GSize.make(254, 63), Gpoint.make(125,454));
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.brick1, GSize.make(30, 30), Gpoint.make(280,454));
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.cheng, GSize.make(18, 18), Gpoint.make(310,452));
				LabelImage.make(this, Frames2.frames_num1, Gpoint.make(340, 452), G.USER_BRICK_TARGET, 1);
			}else{
				GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.collect, GSize.make(106, 63), Gpoint.make(125,454));
				// Each of the three cheng images has a count label 14 px to its right (259→273,
				// 314→328, 369→383), drawn at 0.7 scale.
				GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.fruitlabel, GSize.make(174.40001f, 23.2f), Gpoint.make(230,456));
				
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.cheng, GSize.make(10, 10), Gpoint.make(259,455));
				
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.cheng, GSize.make(10, 10), Gpoint.make(314,455));
				
				GameImage.make(this, AtlasCandy.atlas_game, PkRes.cheng, GSize.make(10, 10), Gpoint.make(369,455));
				LabelImage.make(this, Frames2.frames_num1, Gpoint.make(273, 455), G.USER_FRUIT0_TARGET, 0.7f);
				LabelImage.make(this, Frames2.frames_num1, Gpoint.make(328, 455), G.USER_FRUIT1_TARGET, 0.7f);
				LabelImage.make(this, Frames2.frames_num1, Gpoint.make(383, 455), G.USER_FRUIT2_TARGET, 0.7f);
			}

			
			// Only the caption changes between the two modes; the number shown is G.USER_MOVE_TIME
			// either way.
			if(G.FLAG_MODE_MOVE_TIME != G.MODE_MOVE){
				GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.completesec, GSize.make(254, 63), Gpoint.make(125,389));
			}else{
				GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.completemove, GSize.make(254, 63), Gpoint.make(125,389));
			}
			LabelImage.make(this, Frames2.frames_num1, Gpoint.make(180, 371), G.USER_MOVE_TIME, 1);
			
		}else if(G.GAMECHP >=4){
			xx = 100;
			yy = 476;
			int dd = 70;
			final Image img_1 = GameImage.make(this, Frames2.frames_num7[0], sizeNum, Gpoint.make(xx, yy));
			final Image img_2 = GameImage.make(this, Frames2.frames_num7[1], sizeNum, Gpoint.make(xx, 406));
			
			// ShowWhat: 0 = scores only, 1 = brick target, 2 = fruit target
			if(G.ShowWhat == G.Tag_Scores)img_2.setVisible(false);
			if(G.ShowWhat == G.Tag_Scores)img_1.setVisible(false);
			
			if(G.ShowWhat == G.Tag_Scores)yy = 446;
			GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.getpoints, GSize.make(254, 63), Gpoint.make(125,yy-5));
			LabelImage.make(this, Frames2.frames_num1, Gpoint.make(227, yy), G.USER_SCORES_TARGET, 1);
			
				txt_collect = GameImage.makeByLeftCenter(this, AtlasCandy.atlas_game, PkRes.txtcollect, GSize.make(108, 63), Gpoint.make(125,yy-dd));
				if(G.ShowWhat==G.Tag_Scores)txt_collect.setVisible(false);
			switch (G.ShowWhat) {
			case G.Tag_Brick:
				{
					System.out.println("Tag_Brick");
					GameImage.make(this, AtlasCandy.atlas_game, PkRes.brick1, GSize.make(30, 30), Gpoint.make(280,yy-dd-2));
					GameImage.make(this, AtlasCandy.atlas_game, PkRes.cheng, GSize.make(18, 18), Gpoint.make(310,yy-dd-4));
					LabelImage.make(this, Frames2.frames_num1, Gpoint.make(340, yy-dd-4), G.USER_BRICK_TARGET, 1);
				}
				break;
			case G.Tag_Fruit:
				{
					System.out.println("Tag_Fruit");
					int d = 40;
					int iconCount = 0;
					// Icons are packed by a counter, so zero targets leave no gap. For example,
					// targets [0, 5, 3] put fruit1 at x 260 and fruit2 at x 300.
					for (int i = 0; i < G.USER_FRUIT_TARGET.size(); i++) {
						int n = G.USER_FRUIT_TARGET.get(i);
						if(n>0){
							GameImage.make(this, AtlasCandy.atlas_game, fruitRes[i], GSize.make(30, 30), Gpoint.make(260+iconCount*d,yy-dd-2));
							iconCount++;
						}
					}
					
				}
				break;
			default:
				break;
			}
			
		}
		
		
		// Swapping stays off until `end` runs after the slide-out.
		gp.addAction(move());
		G.FLAG_TOUCH_SWAP_EN = false;
		System.out.println("G.GAME_STATE--~~~【"+G.GAME_STATE);
		
		// The listener is on the whole group, so any touch on the panel starts the slide-out. It
		// sets the state to ongoing at once, while the play button waits out its 0.2 s pulse.
		this.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				try {
					gp.addAction(moveBack(end));
				} catch (Exception e) {
					e.printStackTrace();
				}
				G.GAME_STATE = G.STATE_ONGOING;
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		float btnScale = 1.1f;
		final Image play = GameImage.make(this, AtlasCandy.atlas_game, PkRes.playx, GSize.make(136*btnScale, 55*btnScale), Gpoint.make(480/2, 252));
		play.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				float scale = 1.1f;
				ScaleToAction s1 = Actions.scaleTo(scale, scale, 0.1f);
				ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);

				Action endAction = Actions.run(new Runnable() {
					public void run() {
						try {
							gp.addAction(moveBack(end));
						} catch (Exception e) {
							e.printStackTrace();
						}
						G.GAME_STATE = G.STATE_ONGOING;
					}
				});

				SequenceAction seq = Actions.sequence(s1, s2, endAction);

				play.addAction(seq);
				
			}
		});
		
	}
	
	public static void make(){
		new Dialog_Start();
	}
	
	/**
	 * Moves the panel 480 px over 0.3 s (from -480 to 0), then -20 and +20 at 0.1 s each as a
	 * bounce, about 0.5 s in all, ending at x = 0. The sound plays when this method is called.
	 */
	public static Action move(){
		GameMusic.play(GameMusic.SND_DIALOG_MOVE);
		MoveByAction byAction = Actions.moveBy(480, 0, 0.3f);
		MoveByAction by1 = Actions.moveBy(-20, 0, 0.1f);
		MoveByAction by2 = Actions.moveBy(20, 0, 0.1f);
		Action end = Actions.run(new Runnable() {
			public void run() {
				
			}
		});

		SequenceAction seq = Actions.sequence(byAction,by1,by2,end);
		return seq;
	}
	
	/**
	 * Moves the panel -480 px in 0.1 s, back off screen, then runs the given action.
	 */
	public static Action moveBack(Action end){
		MoveByAction byAction = Actions.moveBy(-480, 0, 0.1f);

		SequenceAction seq = Actions.sequence(byAction,end);
		return seq;
	}
	
}
