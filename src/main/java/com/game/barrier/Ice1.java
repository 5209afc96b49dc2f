package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.animation.GameAni;
import com.game.config.G;
import com.game.music.GameMusic;
import com.game.utils.GSize;
import com.game.utils.Gpoint;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

/**
 * The first layer of two-layer ice over a cell's candy. It marks HAS_WHAT as 3; crushing it
 * leaves an Ice2 in its place.
 */
public class Ice1 extends Image {
	public static TextureRegion tex_ice1 = null;

	public final static String name_ice = "ice1";
	int row, col;

	public Ice1(Group gp_candy, TextureRegion tex, Gpoint p) {
		super(tex);
		GSize s = GSize.make(G.Len, G.Len / G.MY_SCALE);
		setSize(s.x, s.y);
		setPosition(p.x - s.x / 2, p.y - s.y / 2);
		// getIce1 finds the actor by this name.
		setName(name_ice);
		gp_candy.addActor(this);
	}

	public static Ice1 make(Group gp_candy, int row, int col) {
		Cube cube = Cube.getCube(row, col);
		Ice1 obj = new Ice1(gp_candy, tex_ice1, cube.getPosition());
		obj.row = row;
		obj.col = col;
		cube.HAS_WHAT = Cube.HASICE;
		G.HAVE_ICE = true;
		return obj;
	}

	/**
	 * Like Ice2.getIce2: only the top-most touchable actor at p in gp_candy is checked.
	 */
	public static Ice1 getIce1(Gpoint p) {
		Actor actor = GameScreen.gp_candy.hit(p.x, p.y, true);
		if (actor != null && name_ice.equals(actor.getName())) {
			return (Ice1) actor;
		}
		return null;
	}

	public void doCrush() {
		Gpoint p = Cube.getCube(row, col).getPosition();
		GameAni.makeBoom(GameScreen.gp_ani, p, GameAni.TYPE_BOOM_ICE);
		remove();
		Ice2.make(GameScreen.gp_candy, row, col);
		GameMusic.play(GameMusic.SND_ICE_BOOM);
	}
}
