/*
 * Lock overlay for one board cell, kept in its own group, GameScreen.gp_lock. Building one records
 * the candy at that point, marks the cube HASLOCK and sets G.HAVE_LOCK. getLock hit-tests gp_lock
 * for the lock name. doCrush throws a spinning lock image away, removes the overlay, resets the
 * cube to HASCANDY, raises the fall-check flag and crushes the candy beneath unless it is already
 * crushed.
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

public class Lock extends Image {

	public static TextureRegion tex_lock = GameTex.make(AtlasCandy.atlas_game, PkRes.lock);

	public Gpoint pos;
	int row, col;
	
	public final static String name_lock = "lock";
	/**
	 * Captured once in the constructor and not updated afterwards; getLockedCandy checks whether
	 * it is still attached.
	 */
	public Candy lockedCandy = null;
	
	public Lock(Group gp_lock, TextureRegion tex, Gpoint p) {
		super(tex);
		
		// The candy must already be on the board at p when the lock is built, otherwise
		// lockedCandy stays null.
		lockedCandy = Candy.getCandy(p);

		GSize s = GSize.make(G.Len,G.Len / G.MY_SCALE);
		setSize(s.x, s.y);
		setPosition(p.x - s.x / 2, p.y - s.y / 2);

		pos = p;
		
		setName(name_lock);

		gp_lock.addActor(this);
		
		// Set by every lock built; nothing in this class clears it.
		G.HAVE_LOCK = true;
	}



	
	public static Lock make(Group gp_lock, int row, int col) {
		Cube cube = Cube.getCube(row, col);
		
		Lock obj = new  Lock(gp_lock, tex_lock, cube.getPosition());
		obj.row = row;
		obj.col = col;
		cube.HAS_WHAT = Cube.HASLOCK;
		return obj;
	}
	
	
	public Candy getLockedCandy(){
		// A candy with no parent has been removed from its group, so it counts as no candy and
		// null is returned.
		return (this.lockedCandy!=null && this.lockedCandy.getParent()!=null)?this.lockedCandy:null;
	}

	public Gpoint getPosition(){
		return this.pos;
	}

	// 是否在锁上
	public static Lock getLock(Gpoint p) {
		Lock lock = null;
		Group gp_lock = GameScreen.gp_lock;
		// hit returns only the topmost touchable child at p, so an actor added later to gp_lock at
		// the same point hides the lock from this lookup.
		Actor actor = gp_lock.hit(p.x, p.y, true);
		if (actor != null && actor.getName() != null && actor.getName().equals(name_lock)) {
			lock = (Lock) actor;
		}
		return lock;
	}
	
	
	
	public void doCrush(){
		// Passes the lock's row so the spinning image flies left for rows up to 3 and right for
		// higher rows.
		GameAni.makeLockBoom(GameScreen.gp_ani, getPosition(), row);
		remove();
		Cube cube = Cube.getCube(row, col);
		cube.HAS_WHAT = Cube.HASCANDY;

		// 检查是否要触动其他方块
		G.FLAG_FALL_CHECK_AGAIN = true;
		Candy candy = Candy.getCandy(getPosition());
		if (candy != null && !candy.Be_HasCrush) {
			CandyCrush.getCrushCandy(candy);
		}
		GameMusic.play(GameMusic.SND_LOCK_BOOM);
	}

}
