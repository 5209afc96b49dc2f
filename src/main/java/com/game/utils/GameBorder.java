package com.game.utils;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GameBorder {
	public static void addNew(Group gp, int row, int col, int type) {}
}
