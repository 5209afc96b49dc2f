package com.game.action;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.game.config.G;
import com.game.widget.Candy;

/**
 * A candy rocking from side to side to show a move: for two seconds as an idle hint, or for as
 * long as a guide shows. When it ends the candy stands straight again and G.FLAG_SWAY_HAVE is
 * cleared, so a later idle stretch can show the hint again.
 */
public class SwayAction extends Action {
	float time = 0;

	public static void make(Candy candy) {
		candy.addAction(new SwayAction());
	}

	@Override
	public boolean act(float delta) {
		time += delta;
		if (time >= 2 && !G.FLAG_GUIDE_HAVE) {
			actor.setRotation(0);
			G.FLAG_SWAY_HAVE = false;
			return true;
		}
		actor.setRotation(15 * MathUtils.sin(time * MathUtils.PI2 * 1.5f));
		return false;
	}
}
