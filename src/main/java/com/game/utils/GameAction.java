package com.game.utils;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.config.G;
import com.game.widget.Candy;

/**
 * The actions of the board refill that clears the plain candies (GameScreen.fillMap21).
 */
public class GameAction {
	/**
	 * The candy drops from p to below the board and leaves the stage; columns further right
	 * (higher row) start a little later.
	 */
	public static void fallAction(Candy candy, Gpoint p, int row) {
		candy.addAction(Actions.sequence(Actions.delay(0.03f * row),
				Actions.moveTo(p.x - Candy.w / 2, -G.Len, 0.5f), Actions.removeActor()));
	}

	/**
	 * A new candy, made small, turns once while it grows to full size.
	 */
	public static void rotateScale(Candy candy) {
		candy.addAction(Actions.parallel(Actions.rotateBy(360, 0.4f), Actions.scaleTo(1, 1, 0.4f)));
	}
}
