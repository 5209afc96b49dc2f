package com.game.prog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.config.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.StarRate;
import com.me.mygdxgame.GameScreen;

/**
 * The progress bar's fill over its frame (GameScreen: from x 240, 151 wide, at y 681). It grows
 * to G.userprog of the length, the score's share of G.USER_SCORES_PROG, whenever
 * G.FLAG_UPDATE_PROG is raised; the star over each mark it reaches (GameScreen.gang1 to gang3)
 * lights.
 */
public class Prog extends Actor {
	static final float LENGTH = 151;
	Image fill;
	/**
	 * Stars lit so far.
	 */
	int lit = 0;

	public static void make() {
		Prog prog = new Prog();
		prog.fill = GameImage.makeByLeftCenter(GameScreen.gp_bg, AtlasCandy.atlas_game, PkRes.prog2,
				GSize.make(LENGTH, 11), Gpoint.make(240, 681));
		prog.fill.setWidth(0);
		GameScreen.gp_bg.addActor(prog);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (G.FLAG_UPDATE_PROG) {
			G.FLAG_UPDATE_PROG = false;
			fill.setWidth(LENGTH * G.userprog);
			Image[] marks = { GameScreen.gang1, GameScreen.gang2, GameScreen.gang3 };
			for (; lit < StarRate.getStarRate(); lit++) {
				Image mark = marks[lit];
				GameImage.make(GameScreen.gp_bg, AtlasCandy.atlas_game, PkRes.astar2, GSize.make(23, 23),
						Gpoint.make(mark.getX() + mark.getWidth() / 2, 662));
			}
		}
	}
}
