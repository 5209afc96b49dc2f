/*
 * Stone overlay actor for one board cell, sized G.Len by G.Len / G.MY_SCALE and centred on the
 * cell. make builds it from a row and column, records them and marks the Cube as HASSTONE.
 * getStone2 finds an overlay by hit-testing GameScreen.gp_candy for the stone name. doCrush plays
 * the stone burst, removes the actor, sets the cube back to HASCANDY, raises
 * G.FLAG_FALL_CHECK_AGAIN and crushes the candy at the same centre unless it is already crushed.
 */
package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.animation.GameAni;
import com.game.crush.CandyCrush;
import com.game.config.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

public class Stone2 extends Image {

	public static TextureRegion tex_stone2 = GameTex.make(AtlasCandy.atlas_game, PkRes.stone2);

	public Gpoint pos;
	/**
	 * Set only by make, and doCrush uses them to reset the cube, so instances should be created
	 * through make.
	 */
	int row, col;
	
	public final static String name_stone = "stone2";
	
	public Stone2(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);

		GSize s = GSize.make(G.Len,G.Len / G.MY_SCALE);
		setSize(s.x, s.y);
		setPosition(p.x - s.x / 2, p.y - s.y / 2);

		pos = p;
		
		setName(name_stone);

		// Shares gp_candy with the candies, and getStone2 searches only that group.
		gp_candy.addActor(this);
	}



	
	public static Stone2 make(Group gp_candy, int row, int col) {
		Cube cube = Cube.getCube(row, col);
		
		Stone2 obj = new  Stone2(gp_candy, tex_stone2, cube.getPosition());
		obj.row = row;
		obj.col = col;
		cube.HAS_WHAT = Cube.HASSTONE;
		return obj;
	}
	

	public Gpoint getPosition(){
		return this.pos;
	}

	// 是否在石头上
	public static Stone2 getStone2(Gpoint p) {
		Stone2 stone2 = null;
		Group gp_candy = GameScreen.gp_candy;
		// hit returns only the topmost touchable child at p, so an actor added later at the same
		// point makes this return null.
		Actor actor = gp_candy.hit(p.x, p.y, true);
		if (actor != null && actor.getName() != null && actor.getName().equals(name_stone)) {
			stone2 = (Stone2) actor;
		}
		return stone2;
	}
	
	
	
	public void doCrush(){
		GameAni.makeBoom(GameScreen.gp_ani, getPosition(), GameAni.TYPE_BOOM_STONE);
		remove();
		Cube cube = Cube.getCube(row, col);
		cube.HAS_WHAT = Cube.HASCANDY;

		// 检查是否要触动其他方块
		G.FLAG_FALL_CHECK_AGAIN = true;
		Candy candy = Candy.getCandy(getPosition());
		// The Be_HasCrush check keeps a candy that is already crushed from being passed to
		// CandyCrush a second time.
		if (candy != null && !candy.Be_HasCrush) {
			CandyCrush.getCrushCandy(candy);
		}
		GameMusic.play(GameMusic.SND_STONE_BREAK);
	}

}
