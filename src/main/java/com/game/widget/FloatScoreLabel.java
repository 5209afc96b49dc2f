package com.game.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.utils.Gpoint;

public class FloatScoreLabel {
	public static void make(Group gp, int score, Gpoint p, int color) {}
}
