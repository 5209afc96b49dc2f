/*
 * Spawns one-shot visual effects on the board: frame-sequence bursts through boom, tumbling
 * flights for broken locks and bricks, and fruit pickups that fly to their counters. boom is the
 * shared path; makeBoom and make pick a frame set, scale and anchor and pass them to it. Each
 * flight method stacks a forever-rotation with a curve move that ends in a removal runnable, so
 * the moving actor removes itself when the move finishes. makeFruitAction also drives global state
 * in G: it raises FLAG_FRUIT_FLYING while a fruit is in the air, and on arrival it increments the
 * fruit counts and requests a label refresh.
 */
package com.game.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.config.G;
import com.game.math.MoveToActionByUtilCurve;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Brick;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.game.widget.Frames2;
import com.me.mygdxgame.GameScreen;

public class GameAni
{
	public  final static int TYPE_BOOM_BRICK  = 0;// 砖块
	public  final static int TYPE_BOOM_STONE  = 1;// 石头
	public  final static int TYPE_BOOM_ICE    = 2;// 冰雪
	
	public  final static int TYPE_MAKESP_SHANG = 3;// 制造特殊方块 上
	public  final static int TYPE_MAKESP_XIA = 4;// 制造特殊方块 下
	
	public  final static int TYPE_WANMEI    = 5;// 完美

	/**
	 * Creates an AniActor in gp for the given frames and places it so that the point (x, y), given
	 * as fractions of the scaled size, falls on position. For example, frames 40 wide at scale 1.5
	 * give a 60-wide box, and x = 0.5 shifts it left by 30, which centres it.
	 */
	static public void boom(Group gp, Gpoint position, float delay_per,
			float scale, TextureRegion []frames,float angle, float x, float y)
	{

		Actor aniActor = new AniActor(gp, frames, delay_per, 0, scale,angle,
				Cube.getCube(position));
		// Width and height are read from the actor unscaled, so the offset multiplies them by
		// scale here.
		GSize size = GSize.make(aniActor.getWidth() * scale, aniActor.getHeight()
				* scale);
		aniActor.setPosition(position.x - size.x * x, position.y - size.y * y);

	}

	/**
	 * Same as the other boom but with separate horizontal and vertical scales, so the anchor
	 * fractions px and py apply to a non-uniform box.
	 */
	static public void boom(Group gp, Gpoint position, float delay_per,
			float scale_x, float scale_y, TextureRegion []frames, float angle, float px, float py)
	{

		Actor aniActor = new AniActor(gp, frames, delay_per, 0, scale_x, scale_y,angle,
				Cube.getCube(position));
		GSize size = GSize.make(aniActor.getWidth() * scale_x, aniActor.getHeight()
				* scale_y);
		aniActor.setPosition(position.x - size.x * px, position.y - size.y * py);

	}

	// 创建boom
	static public void makeBoom(Group gp, Gpoint position, int TYPE)
	{
		float delay = 0.1f;
		float scale = 1.5f;
		// Every case centres the effect (anchor 0.5, 0.5) with a 0.1 s frame delay. The makesp
		// effects draw at scale 2.0 and the rest at 1.5. A TYPE with no case, including
		// TYPE_BOOM_BRICK, draws nothing.
		switch (TYPE){
		case TYPE_BOOM_STONE:
			scale = 1.5f;
			boom(gp,  position,  delay, scale, Frames2.frames_stoneboom,0, 0.5f, 0.5f);
			break;
		case TYPE_BOOM_ICE:
			scale = 1.5f;
			boom(gp,  position,  delay, scale, Frames2.frames_iceboom,0, 0.5f, 0.5f);
			break;
			
		case TYPE_MAKESP_SHANG:
			scale = 2.0f;
			boom(gp,  position,  delay, scale, Frames2.frames_makesp_shang,0, 0.5f, 0.5f);
			break;
		case TYPE_MAKESP_XIA:
			scale = 2.0f;
			boom(gp,  position,  delay, scale, Frames2.frames_makesp_xia,0, 0.5f, 0.5f);
			break;
			
		case TYPE_WANMEI:
			scale = 1.5f;
			boom(gp,  position,  delay, scale, Frames2.frames_wanmei,0, 0.5f, 0.5f);
			break;	
			
		}
	}


	//  锁头震动
	public static void makeLockBoom(Group gp_ani, Gpoint position,int row){
		
		String fileres = PkRes.lock;
		
		
		// Places a new G.Len square lock image at position in gp_ani; the Lock overlay itself is
		// removed separately by Lock.doCrush.
		final Image image = GameImage.make(gp_ani, AtlasCandy.atlas_game, fileres ,GSize.make(G.Len, G.Len), position);
		
		// Spins a full turn every half second for as long as the image lives, running alongside
		// the curve move below.
		RotateByAction rotate = Actions.rotateBy(360f, 0.5f);
		RepeatAction repeatAction = Actions.forever(rotate);
		image.addAction( repeatAction);
		
		
		// Rows up to 3 throw the piece left (dir 1) and higher rows throw it right (dir -1). With
		// position (200, 300) and row 2, the curve points are (100, 450), (0, 150) and (-50, -50).
		int dir = 1;
		if(row > 3){
			dir = -1;
		}

	
		SequenceAction seq = Actions.sequence();
		// The first argument is the duration, 0.8 s. The last point's y is fixed at -50 whatever
		// the start height, so every piece finishes at the same level.
		MoveToActionByUtilCurve m = new MoveToActionByUtilCurve(
				0.8f, 
				Gpoint.make(position.x -dir*100, position.y+150), 
				Gpoint.make(position.x -dir*100 -dir*100,position.y-150), 
				Gpoint.make(position.x -dir*100 -dir*100 -dir*50, -50));
		
		seq.addAction(m);
		
		// Queued in the same sequence as the move, so it runs only after the curve completes and
		// then takes the image out of gp_ani.
		Action end = Actions.run(new Runnable ()
		{
			public void run (){ image.remove(); }
		});
		seq.addAction(end);
		
		image.addAction( seq);
	}
	
	//  砖块震动
	public static void makeBrickBoom(Group gp_ani, Gpoint position,int row,int TYPE){
		
		// Uses brick2 for Brick.BRICK_NEW and brick1 for any other TYPE; the flight that follows
		// matches makeLockBoom.
		String fileres = PkRes.brick1;
		if(TYPE == Brick.BRICK_NEW){
			fileres = PkRes.brick2;
		}
		
		final Image image = GameImage.make(gp_ani, AtlasCandy.atlas_game, fileres ,GSize.make(G.Len, G.Len), position);
		
		RotateByAction rotate = Actions.rotateBy(360f, 0.5f);
		RepeatAction repeatAction = Actions.forever(rotate);
		image.addAction( repeatAction);
		
		
		int dir = 1;
		if(row > 3){
			dir = -1;
		}

	
		SequenceAction seq = Actions.sequence();
		MoveToActionByUtilCurve m = new MoveToActionByUtilCurve(
				0.8f, 
				Gpoint.make(position.x -dir*100, position.y+150), 
				Gpoint.make(position.x -dir*100 -dir*100,position.y-150), 
				Gpoint.make(position.x -dir*100 -dir*100 -dir*50, -50));
		
		seq.addAction(m);		
		
		Action end = Actions.run(new Runnable ()
		{
			public void run (){ image.remove(); }
		});
		seq.addAction(end);
		
		image.addAction( seq);
	}
	
	//  砖块震动
	public static void makeBrickBoomNew(final Brick brick, Gpoint position,int row){
		
		// Unlike makeBrickBoom, this animates the existing Brick actor itself rather than a new
		// image, so the brick stays in its own group until the end runnable removes it.
		RotateByAction rotate = Actions.rotateBy(360f, 0.5f);
		RepeatAction repeatAction = Actions.forever(rotate);
		brick. addAction( repeatAction);
		
		
		int dir = 1;
		if(row > 3){
			dir = -1;
		}

	
		SequenceAction seq = Actions.sequence();
		// Same side rule and path shape as the other flights, except that the final y is -100.
		MoveToActionByUtilCurve m = new MoveToActionByUtilCurve(
				0.8f, 
				Gpoint.make(position.x -dir*100, position.y+150), 
				Gpoint.make(position.x -dir*100 -dir*100,position.y-150), 
				Gpoint.make(position.x -dir*100 -dir*100 -dir*50, -100));
		
		seq.addAction(m);
		
		Action end = Actions.run(new Runnable ()
		{
			public void run (){ 
				brick.remove();
				}
		});
		
				
		seq.addAction(end);
		
		brick.addAction( seq);
		
		
	}
	
	/**
	 * Flies a fruit image to its counter slot, with slots spaced 55 units apart by type, and then
	 * updates the counts. Only the three fruit types set G.FRUITS_CHANGE; any other type leaves it
	 * unchanged and still flies to the first slot.
	 */
	public static void makeFruitAction(final Image fruit,final int type,Gpoint pStart){
		// 水果飞到对应的计数位置,到达后计数加一
		Gpoint p_end = Gpoint.make(288.5f, 708.5f);
		if(type==Candy.TYPE_XIGUA_0){
			G.FRUITS_CHANGE=0;
			p_end=Gpoint.make(288.5f, 708.5f);
		}
		if(type==Candy.TYPE_PINGGUO_1){
			G.FRUITS_CHANGE=1;
			p_end=Gpoint.make(343.5f, 708.5f);
		}
		if(type==Candy.TYPE_SHUIMITAO_2){
			G.FRUITS_CHANGE=2;
			p_end=Gpoint.make(398.5f, 708.5f);
		}
		SequenceAction seq = Actions.sequence();
		// Speed is one cell length per 0.05 s, and the duration is the straight-line distance from
		// pStart to the slot divided by that speed. A gap of ten cell lengths therefore takes 10 *
		// 0.05 = 0.5 s. pStart is used only for this timing.
		float t = 0.05f;
		float v = G.Len/t;
		float distance = Gpoint.distance(pStart, p_end);
		float T = distance/v;
		// The curve bends through the fixed point (480, 350) on the way to p_end, so the path
		// actually travelled is longer than the distance used to compute T.
		MoveToActionByUtilCurve m = new MoveToActionByUtilCurve(
				T, 
				Gpoint.make(480, 350), 
				p_end);
		seq.addAction(m);
		Action end = Actions.run(new Runnable ()
		{
			// On arrival it clears the flying flag, removes the image, asks for the fruit label to
			// be redrawn and adds one to the matching counter. When G.GAMECHP is 4 or more, the
			// count is also written into G.USER_FRUIT at that fruit's index.
			public void run (){
				GameMusic.play(GameMusic.SND_FRUIT_ARRIVE);
				G.FLAG_FRUIT_FLYING=false;
				fruit.remove();
				G.FLAG_UPDATE_LABEL_FRUIT=true;
				if(type==Candy.TYPE_XIGUA_0){
					G.USER_FRUIT0++;
					System.out.println("得到一个西瓜");
					System.out.println("得到一个西瓜");
					if(G.GAMECHP>=4){
						G.USER_FRUIT.set(0, G.USER_FRUIT0);
					}
					// Plays the TYPE_WANMEI burst just above the slot reached; the x values 313,
					// 367 and 422 sit about 24 units right of the three slot targets.
					GameAni.makeBoom(GameScreen.gp_ani, Gpoint.make(313, 720), GameAni.TYPE_WANMEI);
				}else if(type==Candy.TYPE_PINGGUO_1){
					G.USER_FRUIT1++;
					System.out.println("得到一个苹果");
					System.out.println("得到一个苹果");
					if(G.GAMECHP>=4){
						G.USER_FRUIT.set(1, G.USER_FRUIT1);
					}
					GameAni.makeBoom(GameScreen.gp_ani, Gpoint.make(367, 720), GameAni.TYPE_WANMEI);
				}else if(type==Candy.TYPE_SHUIMITAO_2){
					G.USER_FRUIT2++;
					System.out.println("得到一个水蜜桃");
					System.out.println("得到一个水蜜桃");
					if(G.GAMECHP>=4){
						G.USER_FRUIT.set(2, G.USER_FRUIT2);
					}
					GameAni.makeBoom(GameScreen.gp_ani, Gpoint.make(422, 720), GameAni.TYPE_WANMEI);
				}
				
			}
		});
		seq.addAction(end);
		
		fruit.addAction(seq);
		// Set only after the action is queued; the arrival runnable above resets it.
		G.FLAG_FRUIT_FLYING=true;
	}

	/**
	 * Plays a burst chosen by type at position. Type 0 centres frames_boom at scale 1.2 and type 3
	 * centres frames_boom9 at 1.5. Type 4 runs frames_thunderball at 0.05 s per frame with the
	 * anchor at 0.1 of its height, so most of the effect extends above position.
	 */
	static public void make(Group gp, int color, Gpoint position, int type)
	{
		float angle = 0;

		Gpoint p_mid = Gpoint.make(240, 360);

		float delay = 0.1f;
		float scale = 1.5f;

		switch (type)
		{
		case 0:
			scale = 1.2f;
			boom(gp,  position,  delay, scale, Frames2.frames_boom,angle, 0.5f, 0.5f);
			break;
		case 1: // display over w
			Gpoint pos = Gpoint.make(p_mid.x, position.y);
			break;
		case 2: // display over h
			Gpoint pos1 = Gpoint.make(position.x, p_mid.y);
			break;
		case 3:
			scale = 1.5f;
			boom(gp,  position,  delay, scale, Frames2.frames_boom9,angle, 0.5f, 0.5f);
			break;
		case 4:
			scale = 1.2f;
			boom(gp,  position, delay * 0.5f, scale, Frames2.frames_thunderball,angle, 0.5f, 0.1f);
			break; // 長雷
		}
	}
}
