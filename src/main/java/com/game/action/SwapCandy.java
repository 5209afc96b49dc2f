package com.game.action;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.config.G;
import com.game.crush.CandyCrush;
import com.game.utils.Gpoint;
import com.game.widget.Candy;

/**
 * The shuffle's exchange (GameScreen.fillMap2): two candies trade places. When they arrive, any
 * line either one now makes is crushed, and the crush check runs again.
 */
public class SwapCandy {
	public static void make(final Candy candy1, final Candy candy2) {
		Gpoint p1 = candy1.getPosition();
		Gpoint p2 = candy2.getPosition();
		candy1.addAction(Actions.sequence(Actions.moveBy(p2.x - p1.x, p2.y - p1.y, 0.4f), Actions.run(new Runnable() {
			@Override
			public void run() {
				crush(candy1);
				crush(candy2);
				G.FLAG_DO_SWAP = false;
				G.FLAG_CRUSH_CHECK_EN = 1;
			}
		})));
		candy2.addAction(Actions.moveBy(p1.x - p2.x, p1.y - p2.y, 0.4f));
	}

	// A candy that an earlier exchange's crush has already taken is left alone.
	static void crush(Candy candy) {
		if (candy.getParent() != null && !candy.Be_HasCrush) {
			CandyCrush.getCrushCandy(candy);
		}
	}
}
