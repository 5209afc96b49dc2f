package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.utils.Gpoint;

public class LabelImage_Brick_fail {
	public static Group make(Group gp, Gpoint p, int brick, int target, TextureRegion[] frames) { return null; }
}
