package com.game.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.config.G;
import com.game.label.LabelImage;
import com.game.utils.GameGroup;
import com.game.utils.Gpoint;

/**
 * The points a crush earns: added to the score, and shown rising from the crushed candy.
 */
public class FloatScoreLabel {
	/**
	 * Adds score to G.USER_SCORES (the score label refreshes) and floats the number up from p in
	 * digits of the candy's colour (0 to 4), fading out.
	 */
	public static void make(Group gp, int score, Gpoint p, int color) {
		G.USER_SCORES += score;
		G.FLAG_UPDATE_LABEL_USER_SCORE = true;
		TextureRegion[][] digits = { Frames2.frames_num_color0, Frames2.frames_num_color1,
				Frames2.frames_num_color2, Frames2.frames_num_color3, Frames2.frames_num_color4 };
		Group label = GameGroup.make(gp, 0, 0, 1, 1);
		LabelImage.make(label, digits[color], p, score, 0.6f);
		label.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, 40, 0.6f), Actions.fadeOut(0.6f)),
				Actions.removeActor()));
	}
}
