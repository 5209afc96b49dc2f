package com.game.widget;

import com.badlogic.gdx.scenes.scene2d.Group;

public class CandySpecial {
	public static Candy makeNew(Group gp, Candy candy) { return null; }
}
