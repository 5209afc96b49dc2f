package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.utils.Gpoint;

public class Ice1 extends Image {
	public static TextureRegion tex_ice1 = null;

	public static Ice1 make(Group gp_candy, int row, int col) { return null; }

	public static Ice1 getIce1(Gpoint p) { return null; }

	public void doCrush() {}
}
