/*
 * Builds and runs one level of a grid-based candy matching game as a libGDX Screen. show() resets
 * the shared state in G and the static lists, then builds the board in a fixed order. It creates
 * two 480x800 stages, lays out cubes from grid points and hides cubes or adds borders per chapter
 * data. It then marks fruit cubes, fills candies, places barriers, reshuffles until
 * NoMoreMatch.check() passes, and sets the level targets. Each frame, render() acts and draws both
 * stages and calls update(). update() is a state machine on G.GAME_STATE whose ongoing state loops
 * crush check, fall and wait-for-motion through G.FLAG_CRUSH_CHECK_EN and G.FLAG_FALL_EN. Most
 * fields are static so other classes can reach the board and its groups.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.action.SwapCandy;
import com.game.barrier.Ice1;
import com.game.barrier.Ice2;
import com.game.barrier.Lock;
import com.game.barrier.Stone1;
import com.game.barrier.Stone2;
import com.game.data.DataChp1;
import com.game.data.DataChp2;
import com.game.data.DataChp3;
import com.game.data.GameData;
import com.game.dialog.Dialog_Fail;
import com.game.dialog.Dialog_Pause;
import com.game.dialog.Dialog_Start;
import com.game.dialog.Dialog_Success;
import com.game.fall.FallCheck_5;
import com.game.fall.FallUtils2;
import com.game.finaltrymovebonus.FinalTry;
import com.game.finaltrymovebonus.MoveBonus;
import com.game.config.G;
import com.game.listener.PlayListener;
import com.game.log.gLog;
import com.game.mapcolor.MapColor;
import com.game.match.CandyMatch;
import com.game.match.NoMoreMatch;
import com.game.music.GameMusic;
import com.game.praise.Praise;
import com.game.prog.Prog;
import com.game.read.ReadDataFromAsserts;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.set.GameSet;
import com.game.specialandking.SpecialAndKing;
import com.game.specialcrush.KingAndCommonCrush;
import com.game.swap.GameSwap;
import com.game.texture.GameTex;
import com.game.utils.CandyCheck;
import com.game.utils.GColor;
import com.game.utils.GSize;
import com.game.utils.GameAction;
import com.game.utils.GameBorder;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.GameLabelNew;
import com.game.utils.GamePoints;
import com.game.utils.Gpoint;
import com.game.utils.Print;
import com.game.utils2.FallSideHandle;
import com.game.widget.Brick;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.game.widget.Frames2;
import com.game.widget.Fruit;
import com.game.widget.GameSuccessFail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class GameScreen implements Screen{
	/**
	 * Board stage: it holds the background, cubes, candies and effects, and it gets input while
	 * play is running.
	 */
	public static Stage stage = null;
	/**
	 * Overlay stage for the pause dialog. It takes input while paused or when a result dialog is
	 * shown, through GiveProcessorToStage(false).
	 */
	public static Stage stageX = null;
	
	/**
	 * Board layers, each made on stage in show() in the order they are declared. gp_lock is
	 * assigned the same object as gp_candy, so locks share the candy layer.
	 */
	public static Group gp_bg = null;
	public static Group gp_cube_real = null;
	public static Group gp_cube = null;
	public static Group gp_brick = null;
	public static Group gp_ani_bottom = null;
	public static Group gp_candy = null;
	public static Group gp_lock = null;
	public static Group gp_ani = null;
	
	
	public static Group gp_start = null;
	public static Group gp_paused = null;
	
	
	/**
	 * Set elsewhere to ask for the same pause toggle as the Back key. render() handles it once
	 * after update() and then clears it.
	 */
	public static boolean FLAG_JUMP = false;
	public static String[] titleRes = { 
			PkRes.titlenewmove, PkRes.titlenewtime
	};


	/**
	 * Cell size: width G.Len and height G.Len / G.MY_SCALE. It is computed in show() and used to
	 * size the selection frame.
	 */
	public static GSize sizeCube = GSize.make(0, 0);

	/**
	 * Cubes in creation order, so a cube's index here is the index used by the level data files,
	 * setBarrier() and setFruitXXX().
	 */
	public static ArrayList<Cube> cubeArrayList = new ArrayList<Cube>();
	/**
	 * Every candy currently on the board. setLevelData() counts it to derive the score target, and
	 * the refill and shuffle methods edit it.
	 */
	public static ArrayList<Candy> candyArrayList = new ArrayList<Candy>();
	public static Image selImg = null;
	
	public static Image gang1 = null;
	public static Image gang2 = null;
	public static Image gang3 = null;
	
	public static Group dialogGp_Guide = null;
	public static Group dialogGp_SuccessFail = null;

	
	public static ArrayList<Integer> resIdList = new ArrayList<Integer>();
	

	
	/**
	 * Frame counter. It is reset when a fall starts and is used to throttle the "fall check ing"
	 * log to every 400 frames.
	 */
	public static int mStepCount = 0;
	public static int gameCountMakeSp = 0;
	public static int gameCountCrushSp = 0;
	/**
	 * Frames since the last crush check or fall step. It reaches 500 only when the player has been
	 * idle, which triggers the hint sway once.
	 */
	public static int touchCount = 0;
	
	/**
	 * Background per chapter, indexed by G.GAMECHP. Indices 0 and 1 both map to scene1, so
	 * chapters outside 0..7 would index past the end.
	 */
	public String[] bgRes = { 
			PkRes.scene1, PkRes.scene1, PkRes.scene2, PkRes.scene3, PkRes.scene4, PkRes.scene5,
			PkRes.scene6, PkRes.scene7
	};
	
	Label.LabelStyle style_levelTitle = null;
	Label.LabelStyle style_score = null;
	Label.LabelStyle style_timemove = null;
	
	/**
	 * Written nowhere in the shown code; the methods use local row and col variables.
	 */
	public int[] array = new int[8];
	public int row = 0;
	public int col = 0;
	
	/**
	 * The lists are static and outlive a GameScreen instance, so show() must clear them before
	 * building a new board or stale cubes and candies would be reused.
	 */
	public void resetData(){
		cubeArrayList.clear();
		candyArrayList.clear();
	}
	

	/**
	 * Routes all input to exactly one stage: true gives it to the board stage, false to the
	 * overlay stageX while a dialog is up.
	 */
	public static void GiveProcessorToStage(boolean flag){
		if(flag){
			Gdx.input.setInputProcessor(stage);
		}else{
			Gdx.input.setInputProcessor(stageX);
		}
	}
	
	@Override
	public void show() {
		gLog.error("@@@@@@GameScreen-----Show@@@@@---SelectTestFlag:"+SelectScreen.flag_test);
		// G.Reset() must run first because every later step reads chapter, level and flags from G.
		G.Reset();// 初始化所有数据 
		resetData();//重置数据
		
		
		// Both stages use a 480x800 virtual world stretched to the screen, so positions such as
		// (240, 400) are the center regardless of device size.
		stage = new Stage(new StretchViewport(480, 800));
		stageX = new Stage(new StretchViewport(480, 800));
		Gdx.input.setInputProcessor(stage);
		// Makes Android's Back key reach the keyDown listeners below instead of leaving the app.
		Gdx.input.setCatchBackKey(true);

		sizeCube = GSize.make(G.Len, G.Len / G.MY_SCALE);
		
		// Back toggles pause. ONGOING becomes PAUSED, and update() then shows the dialog and moves
		// to FREE. FREE with the pause dialog visible resumes play, re-enables stage acting and,
		// outside test mode, calls ResumePopAd(). Returning true consumes every key.
		stage.addListener(new ClickListener(){
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if(keycode==Keys.BACK){
					if(G.GAME_STATE==G.STATE_ONGOING){
						G.GAME_STATE=G.STATE_PAUSED;
					}else if(G.GAME_STATE==G.STATE_FREE && gp_paused.isVisible()){
						G.GAME_STATE=G.STATE_ONGOING;
						G.flag_game_enable=true;
						if(!SelectScreen.flag_test)
							MyGame.game.androidUtils.ResumePopAd();
					}
					GameMusic.play(GameMusic.SND_BTN);
					System.out.println("gameState:"+G.GAME_STATE);
					gLog.error("【【【【【【【【【【BacKBacKBacKBacKBacK】】】】】】】】】】】");
				}
				return true;
			}
		});
		
		// Same Back handling on the overlay stage. It is needed because input goes to stageX while
		// paused, so the board stage's listener would never see the key.
		stageX.addListener(new ClickListener(){
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if(keycode==Keys.BACK){
					if(G.GAME_STATE==G.STATE_ONGOING){
						G.GAME_STATE=G.STATE_PAUSED;
					}else if(G.GAME_STATE==G.STATE_FREE && gp_paused.isVisible()){
						G.GAME_STATE=G.STATE_ONGOING;
						G.flag_game_enable=true;
						if(!SelectScreen.flag_test)
							MyGame.game.androidUtils.ResumePopAd();
					}
					GameMusic.play(GameMusic.SND_BTN);
					System.out.println("gameState:"+G.GAME_STATE);
					gLog.error("【【【【【【【【【【BacKBacKBacKBacKBacK--stageX】】】】】】】】】】】");
				}
				return true;
			}
		});
		

		// PlayListener handles the player's touches and swaps on the board; its candyStart and
		// candyEnd are what update() swaps back when no crush happens.
		stage.addListener(new PlayListener());
	
		gp_bg = GameGroup.make(stage, 0, 0, 1, 1);
		gp_cube_real =  GameGroup.make(stage, 0, 0, 1, 1);
		gp_cube =  GameGroup.make(stage, 0, 0, 1, 1);
		gp_brick =  GameGroup.make(stage, 0, 0, 1, 1);
		gp_ani_bottom =  GameGroup.make(stage, 0, 0, 1, 1);
		gp_candy =  GameGroup.make(stage, 0, 0, 1, 1);
		gp_lock = gp_candy;
		gp_ani =  GameGroup.make(stage, 0, 0, 1, 1);
		
		gp_paused = Dialog_Pause.make(stageX, false);
		
		/**
		 * 帧动画创建	
		 */
		Frames2.make();

		// The background image is 480x800 centered at (240, 400), so it covers the whole virtual
		// world.
		GameImage.make(gp_bg, AtlasCandy.atlas_game, bgRes[G.GAMECHP], GSize.make(480, 800), Gpoint.make(240, 400));

		/**
		 * 选中框
		 * 
		 */
		GSize size_sel = GSize.make(sizeCube.x * 1.1f, sizeCube.y * 1.1f);
		// Selection frame, 10% larger than a cell so it surrounds the candy. It stays hidden until
		// something shows it over a selected cell.
		selImg = GameImage.make(gp_ani, AtlasCandy.atlas_game, PkRes.sframe, size_sel, Gpoint.make(480 / 2, 400));
		selImg.setVisible(false);
		
		
	
		
		/**
		 * 地图数据
		 */
		ArrayList<HashMap<String, Object>> gpoints = GamePoints.makeCubePoints(true);
		// Chapters 6 and up replace the default grid with the larger makeCubePoints_Plus() layout,
		// so their cube indices run higher.
		if(G.GAMECHP>=6){
			gpoints = GamePoints.makeCubePoints_Plus();
		}
		for (int i = 0; i < gpoints.size(); i++) {
			// Each point map carries "xy", the cell's screen position, and "rc", its row in x and
			// column in y. Cubes are appended in point order, so cube index equals i.
			HashMap<String, Object> gpoint = gpoints.get(i);
			Gpoint xy = (Gpoint) gpoint.get("xy");
		    Gpoint rc = (Gpoint) gpoint.get("rc");
			int row = (int) rc.x;
			int col = (int) rc.y;
			Cube cube = Cube.make(gp_cube_real, xy, row, col);
			cubeArrayList.add(cube);
			// In test mode each cell shows its cube index, which makes it easy to read the indices
			// used in the level files.
			if(SelectScreen.flag_test){
				GameLabelNew.make(gp_ani, xy, "SourceCodePro-Black.ttf", ""+(i), 15, GColor.make(0, 0, 0), 1);
			}
			
		}
		
		
		
		
		//根据关卡设置cube可见性
		gLog.error("game chp is : "+G.GAMECHP);
		// Chapters 1 to 3 hide cubes through code-side data classes; chapters 4 and up read the
		// hidden indices from text assets below.
		if(G.GAMECHP==1){
			DataChp1.setCubeInvisible(G.GAMELEVEL);
		}
		if(G.GAMECHP==2){
			DataChp2.setCubeInvisible(G.GAMELEVEL);
		}
		if(G.GAMECHP==3){
			DataChp3.setCubeInvisible(G.GAMELEVEL);
		}
		// Each value read for chapters 4 to 7 is a cube index to hide. A chapter above 7 leaves
		// the list empty, so nothing is hidden. An index beyond cubeArrayList throws
		// IndexOutOfBoundsException.
		if(G.GAMECHP>=4){
			ArrayList<Integer> list_levelData = new ArrayList<Integer>();
			if(G.GAMECHP==4 ){
				String chp_txt_4 = "chp4.txt";
				list_levelData = ReadDataFromAsserts.getChpData(chp_txt_4, G.GAMELEVEL);
			}
			if(G.GAMECHP==5 ){
				String chp_txt_5 = "chp5.txt";
				list_levelData = ReadDataFromAsserts.getChpData(chp_txt_5, G.GAMELEVEL);
			}
			if(G.GAMECHP==6 ){
				String chp_txt_6 = "chp6.txt";
				list_levelData = ReadDataFromAsserts.getChpData(chp_txt_6, G.GAMELEVEL);
			}
			if(G.GAMECHP==7){
				String chp_txt_7 = "chp7.txt";
				list_levelData = ReadDataFromAsserts.getChpData(chp_txt_7, G.GAMELEVEL);
			}
			for(int i=0;i<list_levelData.size();i++){
				int val = list_levelData.get(i);
				Cube cube = cubeArrayList.get(val);
				cube.setVisible(false);
			}
			
		}
		
		gLog.error("gamechp is :"+G.GAMECHP);
		ArrayList<Integer> list_BorderData = new ArrayList<Integer>();
		String borderFileName_4 = "border_chp4.txt";
		String borderFileName_5 = "border_chp5.txt";
		String borderFileName_6 = "border_chp6.txt";
		String borderFileName_7 = "border_chp7.txt";
		// Borders exist only for chapters 4 and up. Any chapter other than 5, 6 or 7 falls back to
		// the chapter 4 file.
		if(G.GAMECHP >=4){
			String borderfileName = borderFileName_4;
			if(G.GAMECHP==5 )
				borderfileName = borderFileName_5;
			if(G.GAMECHP==6 )
				borderfileName = borderFileName_6;
			if(G.GAMECHP==7 )
				borderfileName = borderFileName_7;
			// The file holds 16 border kinds, 0 to 15, per level. Each kind's list of cube indices
			// adds one GameBorder piece of that kind at each cube's row and column.
			for(int i=0;i<16;i++){
				list_BorderData = ReadDataFromAsserts.getBorderData(borderfileName,G.GAMELEVEL, i);
				for(int j=0;j<list_BorderData.size();j++){
					int cube_index = list_BorderData.get(j);
					Cube cube = cubeArrayList.get(cube_index);
					GameBorder.addNew(gp_cube, cube.row, cube.col, i);
				}
			}
		}
		
	
		/**
		 * 设置先掉的水果
		 */
		setFruitXXX();

		
		/**
		 * 补充地图
		 */
		System.out.println("--------FILL MAP CANDY--------");
		// Only chapter 5 level 41 forces both excluded colors to 0. This must happen before
		// fillMap(), which picks colors through CandyCheck.
		if(G.GAMECHP==5 && G.GAMELEVEL==41){
			G.ExcludeColor = 0;
			G.ExcludeColorX = 0;
		}
		// Fills before setBarrier(), so candies exist under ice, locks and stones when those are
		// placed.
		fillMap();
		
		/**
		 * Set Barrier
		 */
		if(G.GAMECHP>=4){
			// Chapters 4 and up place barriers from barrier files; chapters 1 to 3 only load the
			// textures through tileSomething().
			setBarrier();
		}
	
		/**
		 * tileSome Something
		 */
		if(G.GAMECHP<=3){
			tileSomething();
		}
		
	
		/**
		 * 无解检测
		 */
		while (!NoMoreMatch.check()) {
			// Runs while NoMoreMatch.check() fails. It removes every free candy from the stage and
			// the list, marks its cube empty and refills. Candies that are not free stay put, and
			// there is no cap on the number of retries.
			gLog.error("【【【【【【【【【【【【【【【【【【");
			gLog.error("######无解检测########");
			gLog.error("######无解检测########");
			gLog.error("【【【【【【【【【【【【【【【【【【");
			ArrayList<Candy> listFree = getFreeCandyList();
			for(int i=0;i<listFree.size();i++){
				Candy candy = listFree.get(i);
				Cube cube = candy.getCube();
				candy.remove();
				cube.HAS_WHAT = Cube.HASNOTHING;
			}
			// Removal from the list happens after the loop, so the list is not changed while it is
			// being iterated.
			candyArrayList.removeAll(listFree);
			
			fillMap();
		}
		
	
		
		/**
		 * 复制出来每列的最后一个
		 */
		for (int i = 0; i < 8; i++) {
			// For each of rows 0 to 7 from Cube.getCubeByRow, the last cube is added to
			// G.topCubeList. An empty list for an index is skipped rather than adding null.
			ArrayList<Cube> cubeList = Cube.getCubeByRow(i);
			if (cubeList.size() > 0) {
				G.topCubeList.add(cubeList.get(cubeList.size() - 1));
			}
		}	
		Print.ofCube(G.topCubeList);
		

		/**
		 * Progress
		 */
		float scaleX = 1f;
		float scaleY = 1f;
		// Progress bar track, anchored by its left-center point at x=240, 151 wide and 11 high.
		GameImage.makeByLeftCenter(gp_bg, AtlasCandy.atlas_game, PkRes.prog1, GSize.make(151 * scaleX, 11 * scaleY), Gpoint.make(240, 681));
		Prog.make();
		//STAR
		gang1 = GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.prog3, GSize.make(8, 15), Gpoint.make(287, 680));
		gang2 = GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.prog3, GSize.make(8, 15), Gpoint.make(332, 680));
		gang3 = GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.prog3, GSize.make(8, 15), Gpoint.make(377, 680));
			
		GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.astar1, GSize.make(23, 23), Gpoint.make(287, 662));
		GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.astar1, GSize.make(23, 23), Gpoint.make(332, 662));
		GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.astar1, GSize.make(23, 23), Gpoint.make(377, 662));
		


		/**
		 *  Some Data Reset
		 */
		GameMusic.BgMusicPlayStop();
		
		// Starts the idle counter from zero so the hint sway does not fire early on a new level.
		touchCount=0;
		
		// setLevelData() must come after fillMap() and setBarrier(). The score target is derived
		// from candyArrayList.size(), and the brick target from gp_brick's children or
		// Brick.whitenumber, which only exist once those steps have run.
		gLog.error("[@gamescreen:]G.GAMELEVEL----->"+G.GAMELEVEL);
		gLog.error("[1]G.FLAG_MODE_BRICK_FRUIT------>"+G.FLAG_MODE_BRICK_FRUIT);
		gLog.error("[@G.GAME_STATE:]G.GAME_STATE----->"+G.GAME_STATE);
		/**
		 * 设置关卡特殊数据
		 */
		setLevelData();
		
		gLog.heap("@GameScreen Show");
		
		System.out.println("【x1】G.FLAG_MODE_BRICK_FRUIT : "+G.FLAG_MODE_BRICK_FRUIT);
		new GameMusic();
		
	}
	
	
	public ArrayList<Candy> getFreeCandyList(){
		// Collects candies whose cube passes Cube.hasCandy_Weak. It returns a new list, empty when
		// none qualify, so callers may remove its members from candyArrayList without touching the
		// list they loop over.
		ArrayList<Candy> freeCandyList = new ArrayList<Candy>();
		for (int i = 0; i < candyArrayList.size(); i++) {
			Candy candy_i = candyArrayList.get(i);
			if (Cube.hasCandy_Weak(candy_i.getCube())) {
				freeCandyList.add(candy_i);
			}
		}
		return freeCandyList;
	}
	
	public void tileSomething(){
		// Loads the same barrier textures as setBarrier() but places nothing, for chapters 1 to 3.
		// It sets flag_flush_barrier the same way.
		G.flag_flush_barrier = true;
		Brick.tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);
		Brick.tex_brick_new = GameTex.make(AtlasCandy.atlas_game, PkRes.brick2);
		Ice1.tex_ice1 = GameTex.make(AtlasCandy.atlas_game, PkRes.ice1);
		Ice2.tex_ice2 = GameTex.make(AtlasCandy.atlas_game, PkRes.ice2);
		Stone1.tex_stone1 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone1);
		Stone2.tex_stone2 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone2);
		Lock.tex_lock = GameTex.make(AtlasCandy.atlas_game, PkRes.lock);
	}
	
	/**
	 * 不同关卡 设置的数据不同
	 */
	public void setLevelData(){
		
		// Chapters 4 on read their targets from files (chapters other than 5 from chapter 4's);
		// chapters 1 to 3 use the computed values below.
		if(G.GAMECHP>=4){
			System.out.println("set data for chp >= 4");
			setLevelData_Chp4_Chp5();
		}else{
			System.out.println("set data for chp <=3");
			// Sets dead cubes before counting, then uses move mode for every chapter from 1 to 3.
			FallSideHandle.setDeadCube();
			System.out.println("-------SET LEVEL DATA-------level:"+G.GAMELEVEL);
			
			// Moves are half the visible cells, floored, plus 10. Ice or stone adds 10 and locks
			// add 5. Example: 64 visible cells give 32+10=42 moves, and with ice and a lock
			// 42+10+5=57.
			int sum = Cube.getVisibleSum();
			G.FLAG_MODE_MOVE_TIME = G.MODE_MOVE;	
			if (G.GAMECHP == 1) {
				G.USER_MOVE_TIME = (int)(sum/2.0f)+10;
			}
			if (G.GAMECHP == 2) {
				G.USER_MOVE_TIME = (int)(sum/2.0f)+10;
			}
			if (G.GAMECHP == 3) {
				G.USER_MOVE_TIME = (int)(sum/2.0f)+10;
			}
			if(G.HAVE_ICE || G.HAVE_STONE){
				G.USER_MOVE_TIME=G.USER_MOVE_TIME+10;
			}
			if(G.HAVE_LOCK){
				G.USER_MOVE_TIME=G.USER_MOVE_TIME+5;
			}
			System.out.println("G.FLAG_USER_MOVE_TIME : "+G.USER_MOVE_TIME);
			
			// Score target is 60 per candy, or 30 for chapter 1 levels 1 to 6. Example: 64 candies
			// give 3840, or 1920 on those early levels. USER_SCORES_PROG takes the same value.
			G.USER_SCORES_TARGET = candyArrayList.size() * 60;
			if(G.GAMECHP==1 && G.GAMELEVEL<7){
				G.USER_SCORES_TARGET = candyArrayList.size() * 30;
			}
			
			G.USER_SCORES_PROG = G.USER_SCORES_TARGET;
			System.out.println("points : " + G.USER_SCORES_TARGET);
			
			
		
			// Chapters 1 to 3 always start in brick mode. The brick target is the number of actors
			// in gp_brick, which is 0 when no bricks were added.
			G.FLAG_MODE_BRICK_FRUIT = G.MODE_BRICK;//default
			G.USER_BRICK_TARGET = gp_brick.getChildren().size;
			System.out.println("bricks : " + G.USER_BRICK_TARGET);
			
	
			// These flags make the label code redraw the bricks, fruit, moves and score labels
			// with the new values.
			G.FLAG_UPDATE_LABEL_BRICK = true;
			G.FLAG_UPDATE_LABEL_FRUIT = true;
			G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
			G.FLAG_UPDATE_LABEL_USER_SCORE = true;
			
			gLog.error("[3]G.FLAG_MODE_BRICK_FRUIT------>"+G.FLAG_MODE_BRICK_FRUIT);
				
		}
		

	}
		
		
	
	
	/*
	 * 根据数据设置
	 */
	public void setLevelData_Chp4_Chp5(){
		// The target list is rebuilt from scratch each load. Entries appended here are compared in
		// order by GameSuccessFail.check().
		GameSuccessFail.list_target.clear();
		GameSuccessFail.list_user.clear();
		
		
		String setlevel_chp4 = "setlevel_chp4.txt";
		String setlevel_chp5 = "setlevel_chp5.txt";
		// Columns in the level settings file: 0 is the move-or-time mode, 4 is the move or time
		// budget, and 2 is the list of fruit targets.
		String filename = setlevel_chp4;
		
		if(G.GAMECHP==5 )//--chp5
			filename = setlevel_chp5;
		
		/**
		 * 设置 MOVE/TIME 模式
		 */
		G.FLAG_MODE_MOVE_TIME = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 0).get(0);
		
		/**
		 * 设置 MOVETIME
		 */
		G.USER_MOVE_TIME = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 4).get(0);
		// Keeps the starting budget, because USER_MOVE_TIME itself is decremented as moves are
		// used.
		G.USER_MOVE_TIME_ALL = G.USER_MOVE_TIME; 
		
		/**
		 * 设置积分的目标数字
		 */
		G.USER_SCORES_TARGET = candyArrayList.size() * 60;
		// The score view is the default. Fruit and bricks below may replace it, with bricks
		// applied last, so bricks win over fruit.
		G.ShowWhat = G.Tag_Scores;
		// USER_SCORES_PROG is set before the fixed overrides below, so on those levels it keeps
		// the 60-per-candy value while the target changes.
		G.USER_SCORES_PROG = G.USER_SCORES_TARGET;
		//chp4
		if(G.GAMECHP==4){
			if(G.GAMELEVEL==13||G.GAMELEVEL==29||G.GAMELEVEL==47||G.GAMELEVEL==48){
				G.USER_SCORES_TARGET=25000;
			}
		}
		//chp5
		if(G.GAMECHP==5){
			// Level 19 ends at 25000. Levels 30, 36 and 46 match both checks, so the second one
			// leaves them at 30000.
			if(G.GAMELEVEL==19||G.GAMELEVEL==30||G.GAMELEVEL==36||G.GAMELEVEL==46){
				G.USER_SCORES_TARGET=25000;
			}
			if(G.GAMELEVEL==30||G.GAMELEVEL==36||G.GAMELEVEL==46){
				G.USER_SCORES_TARGET=30000;
			}
		}
		
			
		
		/**
		 * 设置水果等的指标
		 */
		G.USER_FRUIT.clear();
		// Collected fruit starts as three zero counters, and the fruit targets are the first entry
		// added to list_target.
		G.USER_FRUIT.add(0);
		G.USER_FRUIT.add(0);
		G.USER_FRUIT.add(0);
		G.USER_FRUIT_TARGET = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 2);
		GameSuccessFail.list_target.add(G.USER_FRUIT_TARGET);
		// Any positive sum switches to fruit mode. Example: targets [3, 0, 2] sum to 5, so the
		// level shows fruit. [0, 0, 0] keeps brick mode.
		int sum_fruit = getSumOfList(G.USER_FRUIT_TARGET);
		if (sum_fruit > 0) {
			G.FLAG_MODE_BRICK_FRUIT = G.MODE_FRUIT;
			G.ShowWhat = G.Tag_Fruit;
			System.out.println("！！！！！水果模式");
		} else {
			G.FLAG_MODE_BRICK_FRUIT = G.MODE_BRICK;
			System.out.println("！！！！！不是水果模式");
		}

		gLog.error("[x2]G.FLAG_MODE_BRICK_FRUIT------>"+G.FLAG_MODE_BRICK_FRUIT);

		if (G.FLAG_MODE_BRICK_FRUIT == G.MODE_FRUIT) {
			G.fruits = Fruit.getAllFruits();
			System.out.println("fruits :" + G.fruits);
		}
		
		gLog.error("[x3]G.FLAG_MODE_BRICK_FRUIT------>"+G.FLAG_MODE_BRICK_FRUIT);
		
		
		
		/**
		 * 设置清除Brick数
		 */
		G.USER_BRICK = 0;
		// The brick target is read from Brick.whitenumber and the counter is then zeroed, so the
		// next load does not start from this level's count.
		G.USER_BRICK_TARGET = Brick.whitenumber;
		Brick.whitenumber = 0;
		ArrayList<Integer> list_brick = new ArrayList<Integer>();
		list_brick.add(G.USER_BRICK_TARGET);
		GameSuccessFail.list_target.add(list_brick);
		
		int sum = G.USER_BRICK_TARGET;
		// Any bricks make the brick view win. With fruit targets of 4 and 10 bricks, ShowWhat
		// becomes Tag_Brick while FLAG_MODE_BRICK_FRUIT stays MODE_FRUIT.
		if (sum > 0) {
			G.ShowWhat = G.Tag_Brick;
		}
	
		// 加入到list中用来end比较判断
		if (G.ShowWhat == G.Tag_Scores) {
			// Only a level with neither fruit nor bricks gets a score entry, inserted at index 0.
			// Example: list_target becomes [[score], fruitTargets, [0]].
			ArrayList<Integer> list_score = new ArrayList<Integer>();
			list_score.add(G.USER_SCORES_TARGET);
			GameSuccessFail.list_target.add(0, list_score);
		}	
		gLog.error("[x4]G.FLAG_MODE_BRICK_FRUIT------>"+G.FLAG_MODE_BRICK_FRUIT);
		
		System.out.println("胜负的判断 : "+GameSuccessFail.list_target.toString());
		
		/**
		 * 更新Label
		 */
		
		G.FLAG_UPDATE_LABEL_USER_SCORE = true;
		// Forces every HUD label to refresh with the values just set.
		G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
		G.FLAG_UPDATE_LABEL_BRICK = true;
		G.FLAG_UPDATE_LABEL_FRUIT = true;
		
		gLog.error("[x5]G.FLAG_MODE_BRICK_FRUIT------>"+G.FLAG_MODE_BRICK_FRUIT);
		
	}
	
	

	/*
	 * 求list的和
	 * 用来计算 水果需求的和 同时也用来判断是否有水果
	 */
	public static int getSumOfList(ArrayList<Integer> list) {
		// Adds up the integers. An empty list gives 0, which setLevelData_Chp4_Chp5 reads as "no
		// fruit targets". A null list would throw NullPointerException.
		int sum = 0;
		for (int i = 0; i < list.size(); i++) {
			sum += list.get(i);
		}
		return sum;
	}

	
	/**
	 * Reads five cube-index lists for this level: column 1 bricks, 2 double bricks, 3 ice, 4 locks
	 * and 5 stones. It creates each barrier at that cube's row and column. Bricks go into
	 * gp_brick, while ice, locks and stones go into the candy layer.
	 */
	public void setBarrier(){
		if(G.GAMECHP >=4){
			String BARRIER_TXT_4 = "barrier_4.txt";
			String BARRIER_TXT_5 = "barrier_5.txt";
			String BARRIER_TXT_6 = "barrier_6.txt";
			String BARRIER_TXT_7 = "barrier_7.txt";
			G.flag_flush_barrier = true;
			Brick.tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);
			Brick.tex_brick_new = GameTex.make(AtlasCandy.atlas_game, PkRes.brick2);
			Ice1.tex_ice1 = GameTex.make(AtlasCandy.atlas_game, PkRes.ice1);
			Ice2.tex_ice2 = GameTex.make(AtlasCandy.atlas_game, PkRes.ice2);
			Stone1.tex_stone1 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone1);
			Stone2.tex_stone2 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone2);
			Lock.tex_lock = GameTex.make(AtlasCandy.atlas_game, PkRes.lock);
			
			
			// Any chapter other than 5, 6 or 7 reads barrier_4.txt.
			String txtfile = BARRIER_TXT_4;
			if(G.GAMECHP==5 )
				txtfile = BARRIER_TXT_5;
			if(G.GAMECHP==6 )
				txtfile = BARRIER_TXT_6;
			if(G.GAMECHP==7 )
				txtfile = BARRIER_TXT_7;
			
			ArrayList<Integer> listofBrickIndex = ReadDataFromAsserts.getBarrierData(txtfile, G.GAMELEVEL, 1);
			ArrayList<Integer> listofDoubleIndex = ReadDataFromAsserts.getBarrierData(txtfile, G.GAMELEVEL, 2);
			ArrayList<Integer> listofIceIndex = ReadDataFromAsserts.getBarrierData(txtfile, G.GAMELEVEL, 3);
			ArrayList<Integer> listofLockIndex = ReadDataFromAsserts.getBarrierData(txtfile, G.GAMELEVEL, 4);
			ArrayList<Integer> listofStoneIndex = ReadDataFromAsserts.getBarrierData(txtfile, G.GAMELEVEL, 5);
		
			for(int i =0;i<listofBrickIndex.size();i++){
				int val = listofBrickIndex.get(i);
				Cube cube = cubeArrayList.get(val);
				int r = cube.row;
				int c = cube.col;
				Brick.make(gp_brick, r, c);
			}
			for(int i =0;i<listofDoubleIndex.size();i++){
				int val = listofDoubleIndex.get(i);
				Cube cube = cubeArrayList.get(val);
				int r = cube.row;
				int c = cube.col;
				Brick.makeDoubleBrick(gp_brick, r, c);
			}
			for(int i =0;i<listofIceIndex.size();i++){
				int val = listofIceIndex.get(i);
				Cube cube = cubeArrayList.get(val);
				int r = cube.row;
				int c = cube.col;
				Ice1.make(gp_candy, r, c);
			}
			for(int i =0;i<listofLockIndex.size();i++){
				int val = listofLockIndex.get(i);
				Cube cube = cubeArrayList.get(val);
				int r = cube.row;
				int c = cube.col;
				Lock.make(gp_candy, r, c);
			}
			for(int i =0;i<listofStoneIndex.size();i++){
				int val = listofStoneIndex.get(i);
				Cube cube = cubeArrayList.get(val);
				int r = cube.row;
				int c = cube.col;
				/**
				 * 特别设置 chp4 level 37
				 */
				if(G.GAMECHP==4 && G.GAMELEVEL==37){
					if(val==41 || val==46){
						Stone1.make(gp_candy, r, c);
					} else
						Stone2.make(gp_candy, r, c);
				}else {
					Stone1.make(gp_candy, r, c);
				}
				
			}
		}
	}
	
	
	
	
	
	/**
	 * 补充糖果
	 */
	public void fillMap() {
		// Candies are placed in the order of Cube.getVisibleCubes(), which is the order the preset
		// color arrays follow.
		ArrayList<Cube> visibleCubeList = Cube.getVisibleCubes();
		
		
		// Chapter 1 levels 1, 2, 3, 4, 6 and 8 take colors from MapColor arrays by visible-cube
		// position. Each array must be at least as long as the visible cube count. These branches
		// fill every visible cube without checking HAS_WHAT.
		if(G.GAMECHP==1 && G.GAMELEVEL==1){
			for (int i = 0; i < visibleCubeList.size(); i++) {
				Cube cube = visibleCubeList.get(i);
				Gpoint p_cube = cube.getPosition();
				int color = MapColor.array1[i];
				int type = 0;
				Candy candy = Candy.make(gp_candy, p_cube, color, type, 1);
				candyArrayList.add(candy);
				
			}
			return;
		}
		if(G.GAMECHP==1 && G.GAMELEVEL==2){
			for (int i = 0; i < visibleCubeList.size(); i++) {
				Cube cube = visibleCubeList.get(i);
				Gpoint p_cube = cube.getPosition();
				int color = MapColor.array2[i];
				int type = 0;
				Candy candy = Candy.make(gp_candy, p_cube, color, type, 1);
				candyArrayList.add(candy);
				
			}
		}else if(G.GAMECHP==1 && G.GAMELEVEL==3){
			for (int i = 0; i < visibleCubeList.size(); i++) {
				Cube cube = visibleCubeList.get(i);
				Gpoint p_cube = cube.getPosition();
				int color = MapColor.array3[i];
				int type = 0;
				Candy candy = Candy.make(gp_candy, p_cube, color, type, 1);
				candyArrayList.add(candy);
				
			}
		}else if(G.GAMECHP==1 && G.GAMELEVEL==4){
			for (int i = 0; i < visibleCubeList.size(); i++) {
				Cube cube = visibleCubeList.get(i);
				Gpoint p_cube = cube.getPosition();
				int color = MapColor.array4[i];
				int type = 0;
				Candy candy = Candy.make(gp_candy, p_cube, color, type, 1);
				candyArrayList.add(candy);
				
			}
		}else if(G.GAMECHP==1 && G.GAMELEVEL==6){
			for (int i = 0; i < visibleCubeList.size(); i++) {
				Cube cube = visibleCubeList.get(i);
				Gpoint p_cube = cube.getPosition();
				int color = MapColor.array6[i];
				int type = 0;
				Candy candy = Candy.make(gp_candy, p_cube, color, type, 1);
				candyArrayList.add(candy);
				
			}
		}else if(G.GAMECHP==1 && G.GAMELEVEL==8){
			for (int i = 0; i < visibleCubeList.size(); i++) {
				Cube cube = visibleCubeList.get(i);
				Gpoint p_cube = cube.getPosition();
				int color = MapColor.array8[i];
				int type = 0;
				Candy candy = Candy.make(gp_candy, p_cube, color, type, 1);
				candyArrayList.add(candy);
				
			}
		}else{
			// Random fill. It creates a plain candy (type 0) only on cubes marked HASNOTHING, so
			// during the reshuffle loop in show() the candies left on their cubes are kept.
			for (int i = 0; i < visibleCubeList.size(); i++) {
				Cube cube = visibleCubeList.get(i);
				Gpoint p_cube = cube.getPosition();
				int color = CandyCheck.getRandomColor(cube);
				int type = 0;
				
				// Chapter 1 level 5 forces the first candy placed into an empty list to type 4,
				// and the second to type 1 with color 0. The size check means this happens only on
				// the first fill.
				if(G.GAMECHP==1 && G.GAMELEVEL==5){
					if(candyArrayList.size()==0){
						 type = 4; 
					}
					if(candyArrayList.size()==1){
						 type = 1; 
						 color = 0;
					}
				}
				boolean flag1 = false;
				if( flag1 && G.GAMECHP==1 && G.GAMELEVEL==15){
					int index = cubeArrayList.indexOf(cube);
					if(index==20 || index==28 || index==44 || index==52)
						color = 0;
					if(index==35||index==36||index==29){
						color = 1;
					}
				}
				
				boolean flag2 = false;//是否开启决定颜色测试
				if( flag2 && G.GAMECHP==1 && G.GAMELEVEL==27 && SelectScreen.flag_test){
					int indexOfCube = cubeArrayList.indexOf(cube);
					
					ArrayList<Integer> list = new ArrayList<Integer>();
					list.add(60);
					list.add(61);
					list.add(30);
					list.add(22);
					if(list.contains(indexOfCube))
						color = 0;
					
					
					indexOfCube = cubeArrayList.indexOf(cube);
					ArrayList<Integer> list1 = new ArrayList<Integer>();
					list1.add(45);
					list1.add(54);
					list1.add(62);
					if(list1.contains(indexOfCube))
						color = 1;
		
				}
				
				
				if(cube.HAS_WHAT==Cube.HASNOTHING){
					Candy candy = Candy.make(gp_candy, p_cube, color, type, 1);
					candyArrayList.add(candy);
				}	
			}
		}
		
	}

	
	public void clearAllCandyFromList(){
		// Takes every common candy on a cube that passes Cube.hasCandy, marks the cube flag_Fill,
		// starts its fall action and empties the cube. The candies are removed from the list only
		// after the loop.
		ArrayList<Candy> tmp = new ArrayList<Candy>();
		for (int i = 0; i < candyArrayList.size(); i++) {
			Candy candy = candyArrayList.get(i);
			Cube cube = candy.getCube();
			if (Cube.hasCandy(cube) && candy.type==Candy.TYPE_COMMON) {
				cube.flag_Fill = true;
				tmp.add(candy);
				GameAction.fallAction(candy, candy.getPosition(), cube.row);
				cube.HAS_WHAT=Cube.HASNOTHING;
			}
		}
		candyArrayList.removeAll(tmp);
	}
	
	/**
	 * 清除普通糖果后重新补充
	 */
	public void fillMap21() {
		// Refills exactly the cubes that clearAllCandyFromList() flagged. It clears each flag so a
		// later call will not refill them again.
		clearAllCandyFromList();
		
		ArrayList<Candy> tmpList = new ArrayList<Candy>();
		for (int i = 0; i < cubeArrayList.size(); i++) {
			Cube cube = cubeArrayList.get(i);
			if(cube.flag_Fill){
				Gpoint p_cube = cube.getPosition();
				int color = CandyCheck.getRandomColor(cube);
				int type = 0;
				// The new candies are made with 0.1f as the last argument instead of the 1 used in
				// fillMap(); rotateScale then animates each one.
				Candy candy = Candy.make(gp_candy, p_cube, color, type, 0.1f);
				candyArrayList.add(candy);
				tmpList.add(candy);
				cube.flag_Fill = false;
			}
		}
		
		for(int i=0;i<tmpList.size();i++){
			Candy candy = tmpList.get(i);
			GameAction.rotateScale(candy);
		}
		
		GameMusic.play(GameMusic.SND_NO_MATCH);
	}
	
	
	
	
	
	
	/**
	 * 随机交换糖果 打乱地图
	 */
	public static void fillMap2() {
		// Shuffles the board. It collects free candies of type up to TYPE_KING, then repeatedly
		// takes the last one, picks a random remaining partner and swaps the two.
		ArrayList<Candy> freeCandyList = new ArrayList<Candy>();
		for (int i = 0; i < candyArrayList.size(); i++) {
			Candy candy_i = candyArrayList.get(i);
			if (Cube.hasCandy_Weak(candy_i.getCube()) && candy_i.type<=Candy.TYPE_KING )
				freeCandyList.add(candy_i);
		}
		
		// Each pass removes two candies. Example: with 5 free candies two pairs are swapped and
		// one candy stays in place.
		while (freeCandyList.size() > 1) {
			Candy candy1 = freeCandyList.get(freeCandyList.size() - 1);
			freeCandyList.remove(candy1);
			
			Candy candy2 = freeCandyList.get(new Random().nextInt(freeCandyList.size()));
			freeCandyList.remove(candy2);
			
			SwapCandy.make(candy1, candy2);
		}
		
		// FLAG_NO_MORE_MATCH makes the next crush check in update() take the crush path. Touch
		// swaps stay disabled until that cycle finishes and re-enables them.
		G.FLAG_NO_MORE_MATCH = true;
		G.FLAG_TOUCH_SWAP_EN = false;
		GameMusic.play(GameMusic.SND_NO_MATCH);
		G.FLAG_DO_SWAP=true;
	}
	
	
	
	/**
	 * Showing brings the pause dialog to the front of stageX. Hiding also hides every image in
	 * Dialog_Pause.imgList.
	 */
	public void setPauseDialogVisible(boolean visible){
		gp_paused.setVisible(visible);
		if(visible)
			gp_paused.toFront();
		if(!visible){
			for(int i=0;i<Dialog_Pause.imgList.size();i++){
				Dialog_Pause.imgList.get(i).setVisible(false);
			}
		}
	}
	
	
	
	
	
	/**
	 * Called once per frame from render(). Each branch of the switch on G.GAME_STATE either does
	 * its work once and moves to STATE_FREE, or, when ongoing, advances the crush and fall cycle
	 * one step.
	 */
	public void update() {
		switch (G.GAME_STATE) {
		// Set-up runs once, because it ends in STATE_FREE. It builds the title, the target labels
		// and the start dialog. Chapters 1 to 3 fill G.fruits here, while chapters 4 and up
		// already did so in setLevelData_Chp4_Chp5().
		case G.STATE_SET:
		{
			System.out.println("****************************************");
			System.out.println("GAME SET BEGIN");
			gLog.error("[x6]G.FLAG_MODE_BRICK_FRUIT------>"+G.FLAG_MODE_BRICK_FRUIT);
			System.out.println("****************************************");
			GameSet.makeTitle();
			if(G.GAMECHP<=3){
				GameSet.makeBrickFruitLabel();
				   if (G.FLAG_MODE_BRICK_FRUIT == G.MODE_FRUIT) {
					   G.fruits = Fruit.getAllFruits();
					   System.out.println("fruits :" + G.fruits);
				   }

			}else if(G.GAMECHP>=4){
				System.out.println("set fruit label");
				GameSet.makeTargetLabel();
				
			}

			/**
			 * 开始菜单
			 */
			Dialog_Start.make();
			gLog.error("[x7]G.FLAG_MODE_BRICK_FRUIT------>"+G.FLAG_MODE_BRICK_FRUIT);
			// Hidden retry and next buttons. A click spins the image by 60 degrees, sets the
			// matching G flag and switches to loadScreen2.
			final Image img_retry=GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.astar1, GSize.make(46, 46), Gpoint.make(45,68));
			img_retry.setVisible(false);
			img_retry.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);	
					img_retry.setRotation(60+img_retry.getRotation());
					G.flag_game_2_retry = true;
					MyGame.game.setScreen(MyGame.game.loadScreen2);
				}
			});
			final Image img_next=GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.astar1, GSize.make(46, 46), Gpoint.make(480-35,68));
			img_next.setVisible(false);
			img_next.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					img_next.setRotation(60+img_next.getRotation());
					G.flag_game_2_next = true;
					MyGame.game.setScreen(MyGame.game.loadScreen2);
					
				}
			});
				
			/**
			 * 设置游戏初始状态
			 */
			G.GAME_STATE = G.STATE_FREE;
		}
			break;
		case G.STATE_ONGOING:
		{
			/**
			 * 1-长时间无动作 触发sway动作
			 */
			touchCount++;
			// The equality test fires the sway on exactly the 500th idle frame, and only when
			// neither a guide nor a sway is already active. At 60 frames per second that is about
			// 8 seconds.
			if(touchCount==500 && !G.FLAG_GUIDE_HAVE && !G.FLAG_SWAY_HAVE){
				gLog.error("sway !!!");
				CandyMatch.makeSway();
			}
			/**
			 * 如果游戏中 暂停面板开着，自动移除
			 */
			if(gp_paused.isVisible()){
				setPauseDialogVisible(false);
				GiveProcessorToStage(true);
			}
			
			
			/**
			 * Candy Crush Check Begin
			 * 首先检测符合crush的，清除后设置开关，执行一遍完毕后，再进行FallCheck
			 * 然后FALL会自动开启，不停检测FALL，结束后再开启CrushCheck
			 */
	
			if (G.FLAG_CRUSH_CHECK_EN == 1) {
				
				// Crush-check phase. The branch is taken while any trigger flag is set; otherwise
				// the turn is finished and judged.
				touchCount=0;
				// Any pending source of crushes sets the check to 2, which the block below turns
				// into a fall in this same frame. flag_crush_occur remembers that this turn
				// crushed something.
				if(G.FLAG_SWAP_CRUSH_HAVE || G.FLAG_KING_CRUSH_EN || G.FLAG_MOVE_BONUS || G.FLAG_FINAL_TRY || G.FLAG_NO_MORE_MATCH || G.FLAG_SPECIAL_AND_KING ||G.FLAG_CRUSH_AFTER_SPECIAL_MAKING  || G.FLAG_TIME_OVER ){
					/**
					 * 第一次循环-下落一次，检测交换消除-循环检测之间无下落，直到结束一次性下落
					 */
					G.FLAG_CRUSH_CHECK_EN = 2;
					G.flag_crush_occur=true;
					if(G.FLAG_SWAP_CRUSH_HAVE){
						// CRUSH_TIMES counts the cascade passes of one swap. A move is charged
						// only on the first pass in move mode, so a swap that cascades three times
						// costs one move.
						G.CRUSH_TIMES++;
						if(G.CRUSH_TIMES==1 && G.FLAG_MODE_MOVE_TIME==G.MODE_MOVE){
							G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
							G.USER_MOVE_TIME--;
						}
					}
					if(G.FLAG_TIME_OVER){
						G.FLAG_TIME_OVER=false;
					}
					if(G.FLAG_CRUSH_AFTER_SPECIAL_MAKING){
						G.FLAG_CRUSH_AFTER_SPECIAL_MAKING = false;
					}
					if(G.FLAG_SWAP_CRUSH_HAVE)
						G.FLAG_SWAP_CRUSH_HAVE = false;
					if(G.FLAG_NO_MORE_MATCH)
						G.FLAG_NO_MORE_MATCH = false;
					// Special-and-king crushing ends only when its candy list is empty and nothing
					// can fall. flag_special_king_crush_once is set only when no special is still
					// exploding.
					if(G.FLAG_SPECIAL_AND_KING){
						if(!FallUtils2.hasSpecialBooming()){
							G.flag_special_king_crush_once = true;
						}
						if(SpecialAndKing.candyList.size()==0 && !FallUtils2.hasFallPossible()){
							G.FLAG_SPECIAL_AND_KING=false;
							G.flag_special_king_crush_once = false;
							gLog.error("★★★SPECIAL_AND_KING结束★★★");
						}
					}
					
					// Final try and move bonus follow the same rule. Each stays active, with its
					// once-flag set, until its candy list is empty and nothing can fall.
					if(G.FLAG_FINAL_TRY){
						G.flag_finaltry_crush_once = true;
						if(FinalTry.FinalTryCandyList.size()==0 && !FallUtils2.hasFallPossible()){
						G.FLAG_FINAL_TRY=false;
						G.flag_finaltry_crush_once = false;
						gLog.error("★★★FLAG_FINAL_TRY结束★★★");
						}
					}
				
					if(G.FLAG_MOVE_BONUS){
						G.flag_movebonus_crush_once = true;
						if(MoveBonus.MoveBonusCandyList.size()==0 && !FallUtils2.hasFallPossible()){
						G.FLAG_MOVE_BONUS = false;
						G.flag_movebonus_crush_once = false;
						gLog.error("★★★FLAG_MOVE_BONUS结束★★★");
						}
					}
				
					// King crush ends as soon as its list is empty, without waiting for falls.
					if(G.FLAG_KING_CRUSH_EN){
						if(KingAndCommonCrush.kingCrushList.size()==0){
							G.FLAG_KING_CRUSH_EN = false;
							gLog.error("★★★KING CRUSH OVER结束★★★");
						}
					}
					
				}else{
					/**
					 * 没有消除则交换回去，否则表扬；然后判定成败
					 */
					if(!G.flag_crush_occur){
						gLog.error("Swap Reverse Swap ReverseSwap ReverseSwap ReverseSwap ReverseSwap Reverse");
						GameSwap.swapCandyReverse(PlayListener.candyStart, PlayListener.candyEnd);
					}else{
						G.FLAG_TOUCH_SWAP_EN = true;
						Praise.doPraise();
					}
					System.out.println("crush复位");
					G.flag_crush_occur=false;
					G.FLAG_CRUSH_CHECK_EN = 0;
					G.CRUSH_TIMES = 0;
					Candy.resetMoveState();
					Praise.resetTimes();
					G.CrushScore = 0;
					// While a swap-back is in progress, update() returns before judging. The
					// return also skips the frame counters at the end of update().
					if(G.FLAG_SWAP_REVERSE_OCCUR){
						return;
					}
					int state = GameSuccessFail.check();
					Gdx.app.error("CANDY", "【成败状态判定】GAME STATE : " + state + " (-1:fail , 0:normal , 1:success )");
					// Normal result (0): if neither ordinary nor special matches remain, a
					// no-more-match notice is made and fillMap2() shuffles the board.
					if(state==0){
						boolean hasMatch = NoMoreMatch.checkForDone();
						boolean hasSpecialMatch = NoMoreMatch.checkForSpecial();
						if(!hasMatch && !hasSpecialMatch){
							G.FLAG_NO_MORE_MATCH = true;
							gLog.error("MAKE A MATCH FILL MAP!!!!!!!!!!!");
							NoMoreMatch.makeNoMoreMatch();
							fillMap2();
						}
						System.out.println("hasMatch------------"+hasMatch);
					}else if(state==-1){
						// Failure (-1). If a final try was already used, or none is available, the
						// game fails. Otherwise the final try runs once and TIMES1 records it, so
						// a second failure ends the game.
						G.FLAG_TOUCH_SWAP_EN = false;
						if(FinalTry.TIMES1>0){
							FinalTry.TIMES1 = 0;
							G.GAME_STATE = G.STATE_FAILED;
							return;
						}
						if(!FinalTry.hasFinalTry()){
							G.GAME_STATE = G.STATE_FAILED;
							return;
						}
						FinalTry.dodo();
						FinalTry.TIMES1++;
					}else if(state==1){
						// Success (1). It ends at once after a final try, or when the move bonus
						// has run or no moves remain. Otherwise the move bonus runs once and the
						// warning sound stops.
						G.FLAG_TOUCH_SWAP_EN = false;
						gLog.error("###### 成功----1 ");
						if(FinalTry.TIMES1>0){
							FinalTry.TIMES1 = 0;
							G.GAME_STATE = G.STATE_SUCCESSED;
							return;
						}
						gLog.error("###### 成功----2 ");
						if(MoveBonus.TIMES1!=0 || G.USER_MOVE_TIME<=0){
							gLog.error("【MOVE BONUS---chenggong】");
							G.GAME_STATE = G.STATE_SUCCESSED;
							MoveBonus.TIMES1 = 0;
							return;
						}
						MoveBonus.TIMES1++;
						GameMusic.stopWarningTime();
						MoveBonus.dodo();
						gLog.error("【MOVE BONUS---doing】");
						gLog.error("###### 成功----3 ");
					}
					gLog.error("★★★最终结束★★★");
				}
		
				
				
			}
			// State 2 means the crush pass is done. Falling starts and the step counter restarts.
			if (G.FLAG_CRUSH_CHECK_EN == 2) {
				G.FLAG_FALL_EN = 1;
				G.FLAG_CRUSH_CHECK_EN =0;
				mStepCount = 0;
			}
			
			/**
			 * Fall Check Begin->执行一遍完毕
			 */
			if (G.FLAG_FALL_EN == 1) {
				// Runs one fall step per frame. When FallUtils2 reports that nothing can fall, the
				// phase moves to 2. Otherwise a progress log is printed whenever mStepCount is a
				// multiple of 400.
				FallCheck_5.makeFall();
				
				if(!FallUtils2.hasFallPossible()){
					G.FLAG_FALL_EN = 2;
					gLog.error("--------------fall end--------------");
				}else if(mStepCount % 400==0){
					gLog.error("-------fall check ing--------");
					mStepCount = 0;
				}
				touchCount = 0;
			}
				
			// Crush checking is re-armed only after the falls end and no candy is still moving, so
			// matches are judged on a settled board.
			if(G.FLAG_FALL_EN ==2 && !CandyCheck.hasMoving()){
				System.out.println("★★★下落完毕一次★★★");
				G.FLAG_CRUSH_CHECK_EN = 1;
				G.FLAG_CHECK_STAIGHT = true;
				G.FLAG_FALL_EN = 0;
				G.YYY = 0;
				
			}
	
		}
			break;
		case G.STATE_PAUSED:
		// Pausing hands input to stageX and shows the dialog. It clears flag_game_enable, so
		// render() stops acting the board stage, and then parks in STATE_FREE.
		GiveProcessorToStage(false);
			Dialog_Pause.index = 0;	
			G.flag_set_visible_button = true;
			if(!SelectScreen.flag_test)
				MyGame.game.androidUtils.ShowPopAd_0();
			setPauseDialogVisible(true);
			G.flag_game_enable = false;
			GameMusic.stopWarningTime();
			G.GAME_STATE = G.STATE_FREE;
			break;
		case G.STATE_SUCCESSED:
			gLog.error("成功！！！！！！！！！");
			// The success dialog waits until nothing is exploding, moving, running a final try or
			// bonus, or showing praise. It then saves level data and moves to STATE_FREE.
			if(!FallUtils2.hasBooming() && !FallUtils2.hasMoving() && !G.HAVE_FINAL_OR_BONUS && !G.FLAG_HAVE_PRAISE){
				GiveProcessorToStage(false);
				if(!SelectScreen.flag_test)
					MyGame.game.androidUtils.ShowPopAd_0();
				Dialog_Success.make();
				GameData.setLevelDataOnSuccess();
				G.GAME_STATE = G.STATE_FREE;
			}
			gLog.error("SelectScreen.flag_test----"+SelectScreen.flag_test);
			// This score submission sits outside the wait above, so outside test mode it runs on
			// every frame spent in STATE_SUCCESSED.
			if(!SelectScreen.flag_test){
				MyGame.MyScore = GameData.getAllScore();
				MyGame.game.androidUtils.SubmitScore(MyGame.MyScore);//上传分数
				gLog.error("上传分数----"+MyGame.MyScore);
			}

			break;
		case G.STATE_FAILED:
			// The fail dialog uses the same wait as success before showing and moving to
			// STATE_FREE.
			if(!FallUtils2.hasBooming() && !FallUtils2.hasMoving() && !G.HAVE_FINAL_OR_BONUS && !G.FLAG_HAVE_PRAISE){
				GiveProcessorToStage(false);
				if(!SelectScreen.flag_test)
					MyGame.game.androidUtils.ShowPopAd_0();
				Dialog_Fail.make();
				G.GAME_STATE = G.STATE_FREE;
			}
			break;
		default:
			break;
		}

		// These counters advance on every frame that reaches the end of update(), whatever the
		// state.
		mStepCount++;
		gameCountCrushSp++;
		gameCountMakeSp++;
	}
	
	
	/**
	 * The same pause toggle as the Back key, run from render() when FLAG_JUMP is set. It pauses
	 * ongoing play, or resumes when the pause dialog is showing in STATE_FREE.
	 */
	public void onFlagJump(){
		if(G.GAME_STATE==G.STATE_ONGOING){
			G.GAME_STATE=G.STATE_PAUSED;
		}else if(G.GAME_STATE==G.STATE_FREE && gp_paused.isVisible()){
			G.GAME_STATE=G.STATE_ONGOING;
			G.flag_game_enable=true;
			if(!SelectScreen.flag_test)
				MyGame.game.androidUtils.ResumePopAd();
		}
		GameMusic.play(GameMusic.SND_BTN);
	}
	
	
	/**
	 * Pop animation: scale to 1.1 over 0.25 s, to 0.9 over 0.08 s, then back to 1 over 0.08 s,
	 * 0.41 s in all. Afterwards, if flag_end is true and not in test mode, ShowPopAd_1() is
	 * called.
	 */
	public static void makeScale1(final Image img, final boolean flag_end) {
		ScaleToAction scale = Actions.scaleTo(1.1f, 1.1f, 0.25f);
		ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.08f);
		ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.08f);

		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				if (flag_end && !SelectScreen.flag_test)
					MyGame.game.androidUtils.ShowPopAd_1();
			}
		});
		
		SequenceAction seq = Actions.sequence(scale, s1, s2, end);
		img.addAction(seq);
	}
	
	/**
	 * Same sequence and end action as makeScale1.
	 */
	public static void makeScale2(final Image img, final boolean flag_end) {
		ScaleToAction scale = Actions.scaleTo(1.1f, 1.1f, 0.25f);
		ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.08f);
		ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.08f);

		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				if (flag_end && !SelectScreen.flag_test)
					MyGame.game.androidUtils.ShowPopAd_1();
			}
		});
		
		SequenceAction seq = Actions.sequence(scale, s1, s2, end);
		img.addAction(seq);
	}
	
	/**
	 * Same sequence and end action as makeScale1.
	 */
	public static void makeScale3(final Image img, final boolean flag_end) {
		ScaleToAction scale = Actions.scaleTo(1.1f, 1.1f, 0.25f);
		ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.08f);
		ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.08f);

		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				if (flag_end && !SelectScreen.flag_test)
					MyGame.game.androidUtils.ShowPopAd_1();
			}
		});
		
		SequenceAction seq = Actions.sequence(scale, s1, s2, end);
		img.addAction(seq);
	}


	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		try{
			// The board stage acts only while flag_game_enable is true, which freezes its
			// animations while paused. stageX always acts so the dialogs keep animating. An
			// exception from acting is printed so the frame still draws.
			if(G.flag_game_enable){
				stage.act();
			}
			stageX.act();
		}catch(Exception e){
			e.printStackTrace();
		}
		stage.draw();
		stageX.draw();
		
		
		// Game logic runs after drawing, and a pending FLAG_JUMP is handled after the logic.
		update();
		
		if (FLAG_JUMP){
			onFlagJump();
			FLAG_JUMP = false;
		}
		
	}
	

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
		gLog.error("【【【【【hide~~~~~】】】】】");
	}

	@Override
	public void pause() {
		gLog.error("【【【【【pause~~~~~】】】】】");
		// When the app is paused during play, outside test mode, the game moves to STATE_PAUSED so
		// the next update() shows the pause dialog.
		if (G.GAME_STATE == G.STATE_ONGOING && !SelectScreen.flag_test) {
			G.GAME_STATE=G.STATE_PAUSED;
		}
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		gLog.error("dispose~~~~~");
	}
	
	
	
	
	/**
	 * 设置先掉水果的cube
	 */
	public void setFruitXXX() {

		// Collects the cube indices that get fruit first for this chapter and level, then marks
		// each cube. Indices are positions in cubeArrayList. Chapters 6 and up, and levels not
		// listed, mark nothing.
		ArrayList<Integer> listOfFruitFall = new ArrayList<Integer>();
		if (G.GAMECHP == 1) {
			if (G.GAMELEVEL == 8) {
				listOfFruitFall.add(40);
				listOfFruitFall.add(41);
				listOfFruitFall.add(46);
				listOfFruitFall.add(47);
				listOfFruitFall.add(58);
				listOfFruitFall.add(59);
				listOfFruitFall.add(60);
				listOfFruitFall.add(61);
			}
			if (G.GAMELEVEL == 20) {
				listOfFruitFall.add(32);
				listOfFruitFall.add(33);
				listOfFruitFall.add(34);
				listOfFruitFall.add(59);
				listOfFruitFall.add(60);
				listOfFruitFall.add(61);
				listOfFruitFall.add(62);
				listOfFruitFall.add(63);
			}
			
			if (G.GAMELEVEL == 25) {
				int index = 56;
				// index++ adds the value and then advances, so eight calls starting at 56 add 56
				// through 63.
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
			
			
			if (G.GAMELEVEL == 30) {
				int index = 59;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				// Level 30 marks 59 to 63, then 24 to 26.
				index = 24;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
			if (G.GAMELEVEL == 36) {
				int index = 56;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
			if (G.GAMELEVEL == 40) {
				int index = 40;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				index = 45;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				index = 59;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				
			}
			if (G.GAMELEVEL == 45) {
				int index = 56;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				
			}
			
			if (G.GAMELEVEL == 47) {
				int index = 56;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				
			}
		}
		
		
		if (G.GAMECHP == 2) {
			if (G.GAMELEVEL == 5) {
				int index = 64;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
			if (G.GAMELEVEL == 6) {
				int index = 48;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				index = 54;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				index = 66;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
			if (G.GAMELEVEL == 10) {
				int index = 64;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
			if (G.GAMELEVEL == 15) {
				int index = 48;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
			if (G.GAMELEVEL == 20) {
				int index = 56;
				listOfFruitFall.add(index++);
				index = 65;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				index = 63;
				listOfFruitFall.add(index++);
			}
			if (G.GAMELEVEL == 25) {
				int index = 64;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
	
			}
			
			if (G.GAMELEVEL == 30) {
				int index = 64;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);

				index = 69;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
			
			if (G.GAMELEVEL == 35) {
				int index = 56;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				index = 62;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				index = 66;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
			
			if (G.GAMELEVEL == 44 || G.GAMELEVEL == 45 ) {
				int index = 64;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
		}
		
		if (G.GAMECHP == 3) {
			if (G.GAMELEVEL == 3 || G.GAMELEVEL == 21
					|| G.GAMELEVEL == 38 || G.GAMELEVEL == 46
					|| G.GAMELEVEL == 47) {
				int index = 64;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
			
			
			if (G.GAMELEVEL == 15) {
				int index = 48;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
			
			
			if (G.GAMELEVEL == 30) {
				int index = 64;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);

				index = 69;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				
			}
			
			if (G.GAMELEVEL == 32) {
				int index = 64;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);

				index = 53;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				
				
			}
			if (G.GAMELEVEL == 39) {
				listOfFruitFall.add(56);
				
				int index = 65;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				
				index = 63;
				listOfFruitFall.add(index++);
				
				
				
			}
			
			
			
			if (G.GAMELEVEL == 45) {
				int index = 64;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				
				index = 61;
				listOfFruitFall.add(index++);
				index = 54;
				listOfFruitFall.add(index++);
				index = 47;
				listOfFruitFall.add(index++);
			}
		}
		
		
		
		// Chapter 4 level 14 marks every other cube, 72, 74, 76 and 78. Level 15 marks 48, 57, 66,
		// 75, 76, 69, 62 and 55 in that order.
		if (G.GAMECHP == 4) {
			switch (G.GAMELEVEL) {
			case 14:
				listOfFruitFall.add(72);
				listOfFruitFall.add(74);
				listOfFruitFall.add(76);
				listOfFruitFall.add(78);
				break;
			case 15:
				listOfFruitFall.add(48);
				listOfFruitFall.add(57);
				listOfFruitFall.add(66);
				listOfFruitFall.add(75);
				
				listOfFruitFall.add(76);
				listOfFruitFall.add(69);
				listOfFruitFall.add(62);
				listOfFruitFall.add(55);
				break;
			case 24:
			{
				int index = 72;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
				break;
			case 25:
			{
				int index = 72;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(69);
				listOfFruitFall.add(70);
				listOfFruitFall.add(71);
			}
				break;
			case 26:
			{
				int index = 64;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				
				index = 67;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
				break;
			case 33:
			{
				listOfFruitFall.add(64);
				int index = 73;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(71);
			}
				break;
			case 40:
			{
				int index = 72;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
				break;
			case 42:
			{
				int index = 72;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
				break;
			case 44:
			{
				int index = 72;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
				break;
			case 46:
			{
				int index = 72;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
				break;
			default:
				break;
			}

		}
		
		
		if (G.GAMECHP == 5) {
			switch (G.GAMELEVEL) {
			case 1:
			{
				listOfFruitFall.add(56);
				
				int index = 65;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(63);
				
				
			}
				break;
			case 2:
			{
				int index = 73;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(70);
			}
				break;
			case 4:
			{
				
				listOfFruitFall.add(48);
				
				int index = 65;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(55);
				
			}

				break;
			case 13:
			{
				int index = 72;
				
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				

				index = 60;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				index = 46;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
				break;
				case 14:
				{
					int index = 48;
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
				}
					break;
			case 17:
			{
				listOfFruitFall.add(72);
				
				listOfFruitFall.add(74);
				listOfFruitFall.add(75);
				
				listOfFruitFall.add(76);
				listOfFruitFall.add(77);
				listOfFruitFall.add(79);
				
			}
				break;
			case 22:
			{
				listOfFruitFall.add(48);
				listOfFruitFall.add(57);
				listOfFruitFall.add(66);
				listOfFruitFall.add(75);
				
				listOfFruitFall.add(76);
				listOfFruitFall.add(69);
				listOfFruitFall.add(62);
				listOfFruitFall.add(55);
				
			}
				break;
			case 23:
			{
				int index = 72;
				
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
			}
				break;
			case 26:
			{
				int index = 56;
				
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				
			}
				break;
			case 27:
			{
				int index = 64;
				
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				
			}
				break;
				case 33:
				{
					int index = 72;
					
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					
					
				}
					break;
				case 34:
				{
					int index = 72;
					
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					listOfFruitFall.add(index++);
					
				}
					break;
					case 38:
					{
						int index = 72;
						
						listOfFruitFall.add(index++);
						listOfFruitFall.add(index++);
						listOfFruitFall.add(index++);
						listOfFruitFall.add(index++);
						listOfFruitFall.add(index++);
						listOfFruitFall.add(index++);
						listOfFruitFall.add(index++);
						listOfFruitFall.add(index++);
						
						
					}
						break;
			case 44:
			{
				int index = 72;
				
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				
				index = 75;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				
				index = 78;
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				
				
			}
				break;
			case 45:
			{
				int index = 72;
				
				// Here index is added without ++, so chapter 5 level 45 marks only 72, 74, 76 and
				// 78.
				listOfFruitFall.add(index);
				
				
				index = 74;
				listOfFruitFall.add(index);
				
				
				index = 76;
				listOfFruitFall.add(index);
				
				
				index = 78;
				listOfFruitFall.add(index);
				
				
				
			}
				break;
			case 47:
			{
				int index = 72;
				
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				listOfFruitFall.add(index++);
				
				
			}
				break;
			default:
				break;
			}
		}
		
	
		
		// Marks each listed cube with setForFruitXXX(). An index past the end of cubeArrayList
		// throws IndexOutOfBoundsException.
		for (int i = 0; i < listOfFruitFall.size(); i++) {
			int val = listOfFruitFall.get(i);
			Cube cube = cubeArrayList.get(val);
			cube.setForFruitXXX();// 先掉的水果
		}

	}
	
	
	
	
}
