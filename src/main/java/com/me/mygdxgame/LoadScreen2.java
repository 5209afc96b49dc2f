package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.game.config.G;
import com.game.res.AtlasCandy;
import com.game.res.Pk;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

/**
 * Loading screen before a level: loads the game pack into LoadScreen.am_game, moves on a level when
 * next was chosen (retry keeps the level), then shows a new game screen.
 */
public class LoadScreen2 implements Screen {
	MyGame game;
	Stage stage = null;
	Texture tex_loading = null;

	public LoadScreen2(MyGame game) {
		this.game = game;
	}

	@Override
	public void show() {
		stage = new Stage(new StretchViewport(480, 800));
		tex_loading = GameTex.make(PkRes.loading_jpg);
		GameImage.make(GameGroup.make(stage, 0, 0, 1, 1), tex_loading, GSize.make(480, 800), Gpoint.make(480 / 2, 800 / 2));

		// Level 48 of chapters 1 to 4 goes on to level 1 of the next chapter, as
		// GameData.setLevelDataOnSuccess unlocks it; its level select opens on the first page.
		if (G.flag_game_2_next) {
			if (G.GAMELEVEL < SelectScreen.LEVELS) {
				G.GAMELEVEL++;
			} else if (G.GAMECHP <= 4) {
				G.GAMECHP++;
				G.GAMELEVEL = 1;
				SelectScreen.clear();
			}
		}
		G.flag_game_2_next = false;
		G.flag_game_2_retry = false;

		LoadScreen.am_game.load("pack/" + Pk.game, TextureAtlas.class);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();

		if (LoadScreen.am_game.update()) {
			AtlasCandy.atlas_game = GameTex.getAtlas(Pk.game, LoadScreen.am_game);
			tex_loading.dispose();
			game.setScreen(new GameScreen());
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
