package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.game.config.G;
import com.game.data.GameData;
import com.game.label.LabelImage;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.GamePoints;
import com.game.utils.Gpoint;

import java.util.ArrayList;

/**
 * Level select: the chapter's 48 levels, 16 a page. A level is locked while GameData holds no
 * data for it (4); otherwise it shows its stars (0 to 3). A tap on an open level starts it.
 */
public class SelectScreen implements Screen {
	/**
	 * Test mode: locked chapters and levels take taps too. MainActivity sets it false.
	 */
	public static boolean flag_test = false;
	/**
	 * Back through MainActivity returns to the chapter map, as the back key does.
	 */
	public static boolean FLAG_JUMP = false;
	public static final int LEVELS = 48;
	public static final int PAGE_SIZE = 16;
	/**
	 * The page shown, kept while the same chapter is reopened.
	 */
	public static int page = 0;

	public static String[] titleRes = { PkRes.castletitle, PkRes.countrytitle, PkRes.palacetitle,
			PkRes.titleskylinerdiner, PkRes.titlewindmillcafe, PkRes.title_chp6, PkRes.title_chp7 };

	public Stage stage = null;
	public Group gp_bg = null;
	public Group gp_page = null;
	Image img_left;
	Image img_right;
	MyGame game;

	public SelectScreen(MyGame game) {
		this.game = game;
	}

	/**
	 * The chapter map calls this when another chapter is picked: its first page shows.
	 */
	public static void clear() {
		page = 0;
	}

	/**
	 * GameData's value for the level: 4 while locked, else its stars. Level 1 of chapter 1 is
	 * always open.
	 */
	public static int getLevelState(int chp, int level) {
		int state = GameData.getLevelData(chp, level, 4);
		if (state == 4 && chp == 1 && level == 1) {
			state = 0;
		}
		return state;
	}

	@Override
	public void show() {
		G.name_screen = G.name_SelectScreen;

		stage = new Stage(new StretchViewport(480, 800));
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);

		stage.addListener(new ClickListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Input.Keys.BACK) {
					game.setScreen(game.charpterScreen);
					GameMusic.play(GameMusic.SND_BTN);
				}
				return true;
			}
		});

		gp_bg = GameGroup.make(stage, 0, 0, 480, 800);
		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.bgschapter, GSize.make(480, 800), Gpoint.make(240, 400));
		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, titleRes[G.GAMECHP - 1], GSize.make(320, 90), Gpoint.make(240, 720));

		img_left = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.left, GSize.make(70, 70), Gpoint.make(80, 75));
		img_left.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameMusic.play(GameMusic.SND_BTN);
				turnPage(-1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		img_right = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.right, GSize.make(70, 70), Gpoint.make(400, 75));
		img_right.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameMusic.play(GameMusic.SND_BTN);
				turnPage(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		makePage();
		GameMusic.BgMusicPlayStop();
	}

	public void turnPage(int d) {
		int p = page + d;
		if (p >= 0 && p < LEVELS / PAGE_SIZE) {
			page = p;
			makePage();
		}
	}

	/**
	 * The page's 16 levels at GamePoints.makePagePoints, each a cell that takes taps when open:
	 * its number and stars, or the lock.
	 */
	public void makePage() {
		if (gp_page != null) {
			gp_page.remove();
		}
		gp_page = GameGroup.make(gp_bg, 0, 0, 1, 1);
		gLog.error("SelectScreen: chapter " + G.GAMECHP + ", page " + (page + 1));
		img_left.setVisible(page > 0);
		img_right.setVisible(page < LEVELS / PAGE_SIZE - 1);

		// Level numbers 40 high, whatever the strip's size.
		TextureRegion[] frames = GameTex.getFrames(AtlasCandy.atlas_notgame, PkRes.numschapter, 10, 1);
		float scale = 40f / frames[0].getRegionHeight();
		ArrayList<Gpoint> points = GamePoints.makePagePoints();
		for (int i = 0; i < PAGE_SIZE; i++) {
			final int level = page * PAGE_SIZE + i + 1;
			Gpoint p = points.get(i);
			// The cell's own coordinates: its centre is (50, 60).
			Group cell = GameGroup.make(gp_page, p.x - 50, p.y - 60, 100, 120);
			Gpoint c = Gpoint.make(50, 60);
			int state = getLevelState(G.GAMECHP, level);
			if (state == 4) {
				GameImage.make(cell, AtlasCandy.atlas_notgame, PkRes.chplock, GSize.make(60, 60), c);
				if (!flag_test) {
					cell.setTouchable(Touchable.disabled);
				}
			} else {
				LabelImage.make(cell, frames, Gpoint.make(50, 75), level, scale);
				for (int s = 0; s < 3; s++) {
					String star = s < state ? PkRes.star : PkRes.star2;
					GameImage.make(cell, AtlasCandy.atlas_notgame, star, GSize.make(28, 28), Gpoint.make(20 + 30 * s, 30));
				}
			}
			cell.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GameMusic.play(GameMusic.SND_BTN);
					G.GAMELEVEL = level;
					game.setScreen(game.loadScreen2);
					return super.touchDown(event, x, y, pointer, button);
				}
			});
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();

		if (FLAG_JUMP) {
			FLAG_JUMP = false;
			game.setScreen(game.charpterScreen);
		}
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
