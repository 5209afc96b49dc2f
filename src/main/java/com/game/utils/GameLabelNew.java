/*
 * Builds a label in a generated font, sized to its text, centred on a point and added to a group.
 * Each font file and pixel size is generated only once, then reused.
 */
package com.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.HashMap;

/**
 * A label in a TrueType font from assets/fonts, centred on a point. Each font and size is made
 * once and kept.
 */
public class GameLabelNew {
	/**
	 * Keyed as font plus ":" plus size, so arial.ttf at 20 and at 24 are separate entries.
	 */
	private static final HashMap<String, BitmapFont> fonts = new HashMap<String, BitmapFont>();

	public static Label make(Group gp, Gpoint p, String font, String text, int size, Color color, float scale) {
		String key = font + ":" + size;
		BitmapFont bf = fonts.get(key);
		if (bf == null) {
			FreeTypeFontGenerator gen = new FreeTypeFontGenerator(Gdx.files.internal("fonts/" + font));
			FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
			param.size = size;
			bf = gen.generateFont(param);
			// Only the generator is disposed here; the font it produced stays in use.
			gen.dispose();
			fonts.put(key, bf);
		}
		Label label = new Label(text, new Label.LabelStyle(bf, color));
		label.setFontScale(scale);
		// Sized after the scale is set, so the width includes it; a 60-wide label at x 240 starts
		// at 210.
		label.setSize(label.getPrefWidth(), label.getPrefHeight());
		label.setPosition(p.x - label.getWidth() / 2, p.y - label.getHeight() / 2);
		gp.addActor(label);
		return label;
	}
}
