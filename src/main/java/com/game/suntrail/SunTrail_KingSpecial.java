package com.game.suntrail;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.swap.GameSwap;
import com.game.utils.GSize;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.me.mygdxgame.GameScreen;

/**
 * The colour candy swapped with a special: a sun flies from the colour candy to a candy of the
 * special's colour, which then turns into a special like it (GameSwap.makeSpecial).
 */
public class SunTrail_KingSpecial {
	static final float TIME = 0.4f;

	public static void make(final Candy candyDemo, final Candy candy, Candy candyKing) {
		trail(candyKing.getPosition(), candy.getPosition(), new Runnable() {
			@Override
			public void run() {
				GameSwap.makeSpecial(candy, candyDemo);
			}
		});
	}

	/**
	 * A sun from one point to another, then end runs. Every trail takes the same time, so trails
	 * started together arrive together.
	 */
	static void trail(Gpoint from, Gpoint to, Runnable end) {
		Image sun = GameImage.make(GameScreen.gp_ani, AtlasCandy.atlas_game, PkRes.sun, GSize.make(40, 40), from);
		sun.addAction(Actions.sequence(Actions.moveBy(to.x - from.x, to.y - from.y, TIME), Actions.run(end),
				Actions.removeActor()));
	}
}
