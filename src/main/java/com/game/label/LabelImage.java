package com.game.label;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.utils.Gpoint;

public class LabelImage {
	public static Group make(Group gp, TextureRegion[] frames, Gpoint p, int number, float scale) { return null; }
}
