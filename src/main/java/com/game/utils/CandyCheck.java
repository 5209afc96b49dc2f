package com.game.utils;

import com.game.config.G;
import com.game.fall.FallUtils2;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

/**
 * Board checks for the fill and for the end of a fall.
 */
public class CandyCheck {
	/**
	 * A colour for a new candy on cube, drawn from the level's colour count as the refills are
	 * (FallUtils2.getRandomList). The fill runs left to right from the top row, so the two
	 * candies to the left (G.ExcludeColor) and the two above (G.ExcludeColorX) are already there;
	 * when a pair shares a colour, that colour is left out, so the fill makes no line of three.
	 * A value of -1 leaves nothing out.
	 */
	public static int getRandomColor(Cube cube) {
		G.ExcludeColor = pairColor(Cube.getCube(cube.row - 1, cube.col), Cube.getCube(cube.row - 2, cube.col));
		G.ExcludeColorX = pairColor(Cube.getCube(cube.row, cube.col + 1), Cube.getCube(cube.row, cube.col + 2));
		int color = FallUtils2.getRandomList(1).get(0);
		while (color == G.ExcludeColor || color == G.ExcludeColorX) {
			color = FallUtils2.getRandomList(1).get(0);
		}
		return color;
	}

	static int pairColor(Cube a, Cube b) {
		if (Cube.hasCandy(a) && Cube.hasCandy(b) && a.getCandy().color == b.getCandy().color) {
			return a.getCandy().color;
		}
		return -1;
	}

	/**
	 * True while a candy is on its way (MOVESTATE 1) or is not yet resting on a cube's centre,
	 * such as during the bounce after a landing.
	 */
	public static boolean hasMoving() {
		for (int i = 0; i < GameScreen.candyArrayList.size(); i++) {
			Candy candy = GameScreen.candyArrayList.get(i);
			Cube cube = candy.getCube();
			if (candy.MOVESTATE == Candy.MOVE_START || cube == null
					|| Gpoint.distance(cube.getPosition(), candy.getPosition()) > 0.5f) {
				return true;
			}
		}
		return false;
	}
}
