package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.Gpoint;

/**
 * "bricks/target" on the fail dialog: digits from the frames at 0.8, the game atlas's slash
 * (diagonal1) between them, as the dialog draws its fruit counts.
 */
public class LabelImage_Brick_fail {
	public static Group make(Group gp, Gpoint p, int brick, int target, TextureRegion[] frames) {
		TextureRegion[] a = LabelImage.digits(frames, brick);
		TextureRegion[] b = LabelImage.digits(frames, target);
		TextureRegion[] regions = new TextureRegion[a.length + 1 + b.length];
		System.arraycopy(a, 0, regions, 0, a.length);
		regions[a.length] = GameTex.make(AtlasCandy.atlas_game, PkRes.diagonal1);
		System.arraycopy(b, 0, regions, a.length + 1, b.length);
		return LabelImage.make(gp, p, 0.8f, regions);
	}
}
