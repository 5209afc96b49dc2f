package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.utils.GSize;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

/**
 * A number drawn from a strip of digit frames (frames[0] to frames[9]), centred at p, each digit at
 * its frame's size times scale.
 */
public class LabelImage {
	public static Group make(Group gp, TextureRegion[] frames, Gpoint p, int number, float scale) {
		return make(gp, p, scale, digits(frames, number));
	}

	static TextureRegion[] digits(TextureRegion[] frames, int number) {
		String s = String.valueOf(number);
		TextureRegion[] regions = new TextureRegion[s.length()];
		for (int i = 0; i < s.length(); i++) {
			regions[i] = frames[s.charAt(i) - '0'];
		}
		return regions;
	}

	/**
	 * The regions side by side in a new group added to gp, the row centred at p.
	 */
	static Group make(Group gp, Gpoint p, float scale, TextureRegion... regions) {
		float w = 0;
		for (TextureRegion r : regions) {
			w += r.getRegionWidth() * scale;
		}
		Group label = GameGroup.make(gp, 0, 0, 1, 1);
		float x = p.x - w / 2;
		for (TextureRegion r : regions) {
			GSize size = GSize.make(r.getRegionWidth() * scale, r.getRegionHeight() * scale);
			GameImage.make(label, r, size, Gpoint.make(x, p.y), 0, 0.5f);
			x += size.x;
		}
		return label;
	}
}
