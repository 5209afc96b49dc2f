/*
 * Places brick tiles on the brick layer, one Image per board cell, centred on the cell and sized
 * to one cell. The factory methods look up the cell through Cube and pick the old or new texture,
 * and the constructor adds the actor to the group. getBrick finds a brick again by hit-testing
 * that same layer, and doCrush plays its effects and takes it off the stage. A double brick is two
 * actors stacked in one cell. The static whitenumber and the user brick counter track only
 * old-type bricks.
 */
package com.game.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.animation.GameAni;
import com.game.config.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.Gpoint;
import com.me.mygdxgame.GameScreen;

// 积木类
// 显示在gp_brick层，父类是Image

public class Brick extends Image {

	/**
	 * Type codes passed to make; any other value falls back to the old texture.
	 */
	public static final int BRICK_OLD = 1;
	public static final int BRICK_NEW = 2;
	
	/**
	 * Names that getBrick uses to tell bricks from other actors hit in the layer.
	 */
	public static final String name_brick = "brick";
	public static final String name_brick_new = "bricknew";

	// 普通积木和双层积木（新）
	public static TextureRegion tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1); 
	public static TextureRegion tex_brick_new = GameTex.make(AtlasCandy.atlas_game, PkRes.brick2); 

	public Gpoint pos;
	int col;
	int row;
	int type = BRICK_OLD; //默认是老的普通积木
	
	/**
	 * Counts old-type bricks as the constructor creates them; nothing here decrements it.
	 */
	public static int whitenumber = 0;

	// 供外部调用的接口函数
	public static Brick make(Group gp_brick, int row, int col) {

		Cube cube = Cube.getCube(row, col);
		Brick ban = new Brick(gp_brick, tex_brick, cube.getPosition());

		ban.row = row;
		ban.col = col;

		return ban;
	}
	
	public static Brick make(Group gp_brick, int row, int col, int type) {

		Cube cube = Cube.getCube(row, col);
		TextureRegion tex = tex_brick;
		if(type==BRICK_OLD) tex = tex_brick;
		if(type==BRICK_NEW) tex = tex_brick_new;
		Brick ban = new Brick(gp_brick, tex, cube.getPosition());
		
		ban.row = row;
		ban.col = col;

		return ban;
	}
	
	/**
	 * Both bricks share one cell and the new one is added last, so it sits on top. A group's hit
	 * test checks the last-added child first, so getBrick returns the new brick until it is
	 * crushed.
	 */
	public static void makeDoubleBrick(Group gp_brick, int row, int col){
		make(gp_brick,row,col,BRICK_OLD);
		make(gp_brick,row,col,BRICK_NEW);
	}

	// 普通构造
	public Brick(Group gp_brick, TextureRegion region, Gpoint p) {
		super(region);

		// 设置积木的大小size
		GSize size = GSize.make(G.Len,G.Len/G.MY_SCALE);
		setSize(size.x,size.y);

		// 设置位置position 中心点
		setPosition(p.x - size.x/2.0f, p.y - size.y/2.0f);
		// 设置图片的起始点 设置旋转的中心点
		setOrigin(size.x/2.0f, size.y/2.0f);

		pos = p;

		// The type is chosen by comparing the region by reference with tex_brick, so any other
		// region, tex_brick_new included, makes a new-type brick.
		if(region==tex_brick){
			this.setName(name_brick);
			type = BRICK_OLD;
			whitenumber ++;
		} else {
			this.setName(name_brick_new);
			type = BRICK_NEW;
		}

		gp_brick.addActor(this);

	}
	
	public Gpoint getPosition() {

		return pos;
	}
	
	// 查询点位置的积木
	public static Brick getBrick(Gpoint p) {

		Brick ban = null;
		Group gp_brick = GameScreen.gp_brick;
		Actor act = gp_brick.hit(p.x, p.y, true);
		if(act!=null){
			if(act.getName()!=null){
				if((act.getName().equals(Brick.name_brick))||(act.getName().equals(Brick.name_brick_new))){
					ban = (Brick) act;
				}
			}
		}
		return ban;
	}

	/*****************************************************************
	 * 动作
	 ****************************************************************/
	// 积木演化为烟尘
	public void doCrush(){
		
		// 爆碎积木音效
		GameMusic.play(GameMusic.SND_BRICK_THROW);
		GameAni.makeBrickBoom(GameScreen.gp_ani, this.getPosition(), this.row, type); // 积木爆炸效果动画播放
		this.remove();
		// Only old bricks add to G.USER_BRICK and trigger a label refresh.
		if(this.getName().equals(Brick.name_brick)){
			G.USER_BRICK++;
			G.FLAG_UPDATE_LABEL_BRICK = true;
		}
	}

	  @Override
      public void act(float delta) {           
          super.act(delta);  
          // Whichever brick acts first in a frame clears this shared flag.
          if(G.flag_flush_barrier){
        	  
        	  G.flag_flush_barrier = false;
        	  
          }
      }
       

}
