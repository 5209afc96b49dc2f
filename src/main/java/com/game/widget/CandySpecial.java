package com.game.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * The special candy that a crushed candy leaves in its place when CandyCrush.setSpType marked it.
 */
public class CandySpecial {
	/**
	 * SP_MAKE_TYPE 1 or 2 gives a striped candy, 3 a bomb, 4 the colour candy, in the crushed
	 * candy's colour. It pops up from small, and while it does (is_Making_Special) nothing falls.
	 * Returns null when the candy was not marked.
	 */
	public static Candy makeNew(Group gp, Candy candy) {
		int type = candy.SP_MAKE_TYPE;
		if (type < Candy.TYPE_HENG || type > Candy.TYPE_KING) {
			return null;
		}
		// On its cube's centre: the crushed candy may still be bouncing from its landing.
		final Candy spCandy = Candy.make(gp, candy.getCube().getPosition(), candy.color, type, 0.1f);
		spCandy.is_Making_Special = true;
		spCandy.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.3f), Actions.scaleTo(1, 1, 0.1f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						spCandy.is_Making_Special = false;
					}
				})));
		return spCandy;
	}
}
