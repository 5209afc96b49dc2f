package com.me.mygdxgame;

import com.badlogic.gdx.Game;
import com.game.android.AndroidUtils;
import com.game.config.G;
import com.game.data.GameData;
import com.game.utils.GameTask;

/**
 * The libGDX game: holds the screens and the platform calls, and starts on the loading screen.
 */
public class MyGame extends Game {
	public static MyGame game = null;
	/**
	 * The total score last sent to the leaderboard.
	 */
	public static long MyScore = 0;

	public AndroidUtils androidUtils;
	public LoadScreen loadScreen;
	public LoadScreen2 loadScreen2;
	public StartScreen startScreen;
	public CharpterScreen_Scroll charpterScreen;
	public SelectScreen selectScreen;

	public MyGame(AndroidUtils androidUtils) {
		this.androidUtils = androidUtils;
		game = this;
	}

	@Override
	public void create() {
		// Eight cells across the 480-wide stage.
		G.Len = 480 / 8;
		G.EN_MUSIC = GameData.getMusicData();
		G.EN_SOUND = GameData.getSoundData();

		loadScreen = new LoadScreen(this);
		loadScreen2 = new LoadScreen2(this);
		startScreen = new StartScreen(this);
		charpterScreen = new CharpterScreen_Scroll(this);
		selectScreen = new SelectScreen(this);

		// The time levels' clock and the dialogs' button reveal run for the whole game.
		GameTask.make2();
		GameTask.make3();

		setScreen(loadScreen);
	}
}
