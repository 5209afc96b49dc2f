package com.game.texture;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Textures and regions: a standalone image from the assets, a region of an atlas, or a region cut
 * into frames.
 */
public class GameTex {

	public static Texture make(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	public static TextureRegion make(TextureAtlas atlas, String name) {
		return atlas.findRegion(name);
	}

	/**
	 * The region cut into cols x rows equal frames, row by row.
	 */
	public static TextureRegion[] getFrames(TextureAtlas atlas, String name, int cols, int rows) {
		TextureRegion region = make(atlas, name);
		TextureRegion[][] cells = region.split(region.getRegionWidth() / cols, region.getRegionHeight() / rows);
		TextureRegion[] frames = new TextureRegion[cols * rows];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				frames[r * cols + c] = cells[r][c];
			}
		}
		return frames;
	}

	/**
	 * The atlas that the asset manager has loaded from pack/name.
	 */
	public static TextureAtlas getAtlas(String name, AssetManager am) {
		return am.get("pack/" + name, TextureAtlas.class);
	}
}
