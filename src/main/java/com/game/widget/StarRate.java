package com.game.widget;

import com.game.config.G;

/**
 * Stars from the score. The progress bar is full at G.USER_SCORES_PROG, and its three star
 * marks sit 47, 92 and 137 of its 151 units along.
 */
public class StarRate {
	static final float[] MARKS = { 47 / 151f, 92 / 151f, 137 / 151f };

	/**
	 * 0 to 3: the marks the score has reached.
	 */
	public static int getStarRate() {
		float prog = getUserProg_ByScore();
		int stars = 0;
		for (int i = 0; i < MARKS.length; i++) {
			if (prog >= MARKS[i]) {
				stars++;
			}
		}
		return stars;
	}

	/**
	 * The score as a share of the bar (above 1 past its end); 0 while the bar has no length.
	 */
	public static float getUserProg_ByScore() {
		if (G.USER_SCORES_PROG <= 0) {
			return 0;
		}
		return G.USER_SCORES / (float) G.USER_SCORES_PROG;
	}
}
