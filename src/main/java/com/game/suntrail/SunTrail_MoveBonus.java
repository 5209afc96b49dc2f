package com.game.suntrail;

import com.game.finaltrymovebonus.MoveBonus;
import com.game.set.GameSet;
import com.game.widget.Candy;

/**
 * The move bonus: a sun flies from the moves counter to a candy, which then turns into a special
 * (MoveBonus.makeSpecial).
 */
public class SunTrail_MoveBonus {
	public static void make(final Candy candy) {
		SunTrail_KingSpecial.trail(GameSet.P_MOVE_TIME, candy.getPosition(), new Runnable() {
			@Override
			public void run() {
				MoveBonus.makeSpecial(candy);
			}
		});
	}
}
