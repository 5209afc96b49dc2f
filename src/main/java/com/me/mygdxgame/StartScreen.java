/*
 * Each show() builds the menu again on a new Stage, makes that stage the input processor and
 * catches BACK; render() then clears, advances and draws it every frame. The other lifecycle
 * methods are empty. Every button acts in touchDown, so it fires on press, not on release. Every
 * button except the four switch images plays the click sound first. Each switch writes its setting
 * through GameData, then reads it back into G.EN_MUSIC or G.EN_SOUND.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.game.config.G;
import com.game.data.GameData;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.utils.GSize;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

/**
 * Start screen: play opens the chapter map; the music and sound switches are kept by GameData;
 * rate and charts go to the store page and the leaderboard; back asks to exit.
 */
public class StartScreen implements Screen {

	/**
	 * Replaced on every show(); render() uses it directly, so render() before the first show()
	 * throws NullPointerException.
	 */
	public Stage stage = null;
	/**
	 * The 480x800 group at the origin that holds every image of the menu.
	 */
	public Group gp_bg = null;
	MyGame game;

	public StartScreen(MyGame game) {
		this.game = game;
	}

	@Override
	public void show() {
		// MainActivity.onBackPressed reads this name.
		G.name_screen = G.name_StartScreen;

		// Every size and position below is in these 480x800 virtual units, stretched to fill the
		// window whatever its aspect ratio; scene2d's y grows upward, so y 150 is near the bottom.
		stage = new Stage(new StretchViewport(480, 800));
		Gdx.input.setInputProcessor(stage);
		// Without catching the back key, Android would handle BACK itself instead of passing it to
		// the stage listener below.
		Gdx.input.setCatchBackKey(true);

		// BACK asks to exit through the platform.
		stage.addListener(new ClickListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Input.Keys.BACK) {
					GameMusic.play(GameMusic.SND_BTN);
					game.androidUtils.Exit();
				}
				// Returns true for every key, not only BACK, so the stage treats each key press as
				// handled.
				return true;
			}
		});

		gp_bg = GameGroup.make(stage, 0, 0, 480, 800);
		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.startbg, GSize.make(480, 800), Gpoint.make(240, 400));

		Image img_play = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.play, GSize.make(200, 80), Gpoint.make(240, 330));
		img_play.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameMusic.play(GameMusic.SND_BTN);
				game.setScreen(game.charpterScreen);
				// super.touchDown keeps ClickListener's press tracking and returns true, so this
				// listener also gets the rest of the touch.
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// The switches, as on the pause dialog: the "on" and "off" images share one spot and the
		// one in front shows the kept state and takes the touch.
		GSize size_btn = GSize.make(70, 70);
		// One row for the four small buttons: music at x 90, sound at 190, rate at 290 and charts
		// at 390, 100 units apart.
		int y = 150;
		final Image img_music1 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.music01, size_btn, Gpoint.make(90, y));
		final Image img_music2 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.music02, size_btn, Gpoint.make(90, y));
		// music02 was added later, so it is drawn on top by default. Only the on state needs
		// music01 brought to the front.
		G.EN_MUSIC = GameData.getMusicData();
		if (G.EN_MUSIC) {
			img_music1.toFront();
		}
		img_music1.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The off image comes forward before the setting changes, so the next touch on
				// this spot reaches img_music2's listener.
				img_music2.toFront();
				GameData.setMusicData(false);
				// The flag is read back from GameData instead of being set to false, so it holds
				// whatever GameData stored.
				G.EN_MUSIC = GameData.getMusicData();
				gLog.error("music: " + G.EN_MUSIC);
				// The same call that ends show(), made again now that the switch has changed.
				GameMusic.BgMusicPlayStop();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		img_music2.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Mirror of the handler above: music01 comes forward and the setting is stored as
				// true.
				img_music1.toFront();
				GameData.setMusicData(true);
				G.EN_MUSIC = GameData.getMusicData();
				gLog.error("music: " + G.EN_MUSIC);
				GameMusic.BgMusicPlayStop();
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		final Image img_sound1 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.sound01, size_btn, Gpoint.make(190, y));
		final Image img_sound2 = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.sound02, size_btn, Gpoint.make(190, y));
		// Same front-and-back scheme as music. Changing a sound switch restarts no music and plays
		// no click.
		G.EN_SOUND = GameData.getSoundData();
		if (G.EN_SOUND) {
			img_sound1.toFront();
		}
		img_sound1.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				img_sound2.toFront();
				GameData.setSoundData(false);
				G.EN_SOUND = GameData.getSoundData();
				gLog.error("sound: " + G.EN_SOUND);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		img_sound2.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Mirror of img_sound1's handler: sound01 comes forward and the setting is stored
				// as true.
				img_sound1.toFront();
				GameData.setSoundData(true);
				G.EN_SOUND = GameData.getSoundData();
				gLog.error("sound: " + G.EN_SOUND);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		Image img_rate = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.rate, size_btn, Gpoint.make(290, y));
		img_rate.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameMusic.play(GameMusic.SND_BTN);
				// Leaves the rating to the platform through androidUtils; the screen's state does
				// not change.
				game.androidUtils.Rate();
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		Image img_charts = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.charts, size_btn, Gpoint.make(390, y));
		img_charts.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameMusic.play(GameMusic.SND_BTN);
				// Opens the leaderboard through androidUtils.Rank.
				game.androidUtils.Rank();
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// The background music follows the kept switch.
		GameMusic.BgMusicPlayStop();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// act() with no argument takes its own frame time, at most 1/30 s, rather than the delta
		// passed in.
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
