package com.game.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.texture.GameTex;

/**
 * Makes an image of the given size and adds it to a group. The position is where the image's
 * anchor goes: its centre unless anchor fractions are given (0, 0.5 is the left centre).
 */
public class GameImage {

	public static Image make(Group gp, TextureAtlas atlas, String name, GSize size, Gpoint p) {
		return make(gp, GameTex.make(atlas, name), size, p, 0.5f, 0.5f);
	}

	public static Image make(Group gp, TextureAtlas atlas, String name, GSize size, Gpoint p, float ax, float ay) {
		return make(gp, GameTex.make(atlas, name), size, p, ax, ay);
	}

	public static Image makeByLeftCenter(Group gp, TextureAtlas atlas, String name, GSize size, Gpoint p) {
		return make(gp, GameTex.make(atlas, name), size, p, 0f, 0.5f);
	}

	public static Image make(Group gp, Texture tex, GSize size, Gpoint p) {
		return make(gp, new TextureRegion(tex), size, p, 0.5f, 0.5f);
	}

	public static Image make(Group gp, TextureRegion region, GSize size, Gpoint p) {
		return make(gp, region, size, p, 0.5f, 0.5f);
	}

	public static Image make(Group gp, TextureRegion region, GSize size, Gpoint p, float ax, float ay) {
		Image img = new Image(region);
		img.setSize(size.x, size.y);
		img.setOrigin(size.x / 2, size.y / 2);
		img.setPosition(p.x - size.x * ax, p.y - size.y * ay);
		gp.addActor(img);
		return img;
	}
}
