package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.utils.Gpoint;

/**
 * "chapter-level" drawn from a strip of eleven frames: the digits 0 to 9, then the dash.
 */
public class LabelImage_Level {
	public static Group make(Group gp, TextureRegion[] frames, Gpoint p, int chp, int level, float scale) {
		TextureRegion[] a = LabelImage.digits(frames, chp);
		TextureRegion[] b = LabelImage.digits(frames, level);
		TextureRegion[] regions = new TextureRegion[a.length + 1 + b.length];
		System.arraycopy(a, 0, regions, 0, a.length);
		regions[a.length] = frames[10];
		System.arraycopy(b, 0, regions, a.length + 1, b.length);
		return LabelImage.make(gp, p, scale, regions);
	}
}
