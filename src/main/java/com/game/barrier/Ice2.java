/*
 * Ice overlay actor for one board cell, sized G.Len by G.Len / G.MY_SCALE and centred on the cell.
 * make builds it from a row and column, records them and marks the Cube as HASICE. getIce2 finds
 * an overlay again by hit-testing GameScreen.gp_candy for the ice name. doCrush reverses make: it
 * plays the ice burst, removes the actor, sets the cube back to HASCANDY, raises
 * G.FLAG_FALL_CHECK_AGAIN and crushes the candy beneath if that candy is not already crushed.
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

public class Ice2 extends Image {

	public static TextureRegion tex_ice2 = GameTex.make(AtlasCandy.atlas_game, PkRes.ice2);

	public Gpoint pos;
	/**
	 * Set only by make, and doCrush uses them to find the cube, so instances should be created
	 * through make rather than the bare constructor.
	 */
	int row, col;
	
	public final static String name_ice = "ice2";
	
	public Ice2(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);

		GSize s = GSize.make(G.Len,G.Len / G.MY_SCALE);
		setSize(s.x, s.y);
		setPosition(p.x - s.x / 2, p.y - s.y / 2);

		pos = p;
		
		setName(name_ice);

		// getIce2 searches GameScreen.gp_candy, so an overlay added to any other group cannot be
		// found by it.
		gp_candy.addActor(this);
	}



	
	public static Ice2 make(Group gp_candy, int row, int col) {
		Cube cube = Cube.getCube(row, col);
		
		Ice2 obj = new  Ice2(gp_candy, tex_ice2, cube.getPosition());
		obj.row = row;
		obj.col = col;
		cube.HAS_WHAT = Cube.HASICE;
		return obj;
	}
	

	public Gpoint getPosition(){
		return this.pos;
	}

	public static Ice2 getIce2(Gpoint p) {
		Ice2 ice2 = null;
		Group gp_candy = GameScreen.gp_candy;
		// hit returns only the topmost touchable child at p, so if an actor added later covers
		// this point the result is null even when ice lies beneath.
		Actor actor = gp_candy.hit(p.x, p.y, true);
		if (actor != null && actor.getName() != null && actor.getName().equals(name_ice)) {
			ice2 = (Ice2) actor;
		}
		return ice2;
	}
	
	
	
	public void doCrush(){
		GameAni.makeBoom(GameScreen.gp_ani, getPosition(), GameAni.TYPE_BOOM_ICE);
		remove();
		
		Cube cube = Cube.getCube(row, col);
		cube.HAS_WHAT = Cube.HASCANDY;

		// 检查是否要触动其他方块
		G.FLAG_FALL_CHECK_AGAIN = true;
		// Looks up the candy at the overlay's centre; the Be_HasCrush check keeps a candy that is
		// already crushed from being passed to CandyCrush again.
		Candy candy = Candy.getCandy(getPosition());
		if (candy != null && !candy.Be_HasCrush) {
			CandyCrush.getCrushCandy(candy);
		}
		GameMusic.play(GameMusic.SND_ICE_BOOM);
	}

}
