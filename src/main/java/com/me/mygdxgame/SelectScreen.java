package com.me.mygdxgame;

import com.badlogic.gdx.ScreenAdapter;

public class SelectScreen extends ScreenAdapter {
	public static boolean flag_test = false;
	public static boolean FLAG_JUMP = false;
	MyGame game;

	public SelectScreen(MyGame game) {
		this.game = game;
	}

	public static void clear() {}
}
