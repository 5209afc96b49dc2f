package com.me.mygdxgame;

import com.badlogic.gdx.ScreenAdapter;

public class StartScreen extends ScreenAdapter {
	MyGame game;

	public StartScreen(MyGame game) {
		this.game = game;
	}
}
