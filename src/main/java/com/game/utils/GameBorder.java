package com.game.utils;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.config.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.widget.Cube;

/**
 * The wall drawn along the edge of the board's shape. Each of the 16 kinds is a frame region
 * placed on one side or corner of a cube: {region, x and y of its centre from the cube's centre,
 * width, height}, all in cube lengths.
 */
public class GameBorder {
	static final float T = 0.12f;
	static final Object[][] KINDS = {
			{ PkRes.frameshangheng, 0f, 0.5f, 1f, T },
			{ PkRes.framexiaheng, 0f, -0.5f, 1f, T },
			{ PkRes.frameleftshu, -0.5f, 0f, T, 1f },
			{ PkRes.framerightshu, 0.5f, 0f, T, 1f },
			{ PkRes.frameleftup, -0.5f, 0.5f, 2 * T, 2 * T },
			{ PkRes.framerightup1, 0.5f, 0.5f, 2 * T, 2 * T },
			{ PkRes.frameleftdown, -0.5f, -0.5f, 2 * T, 2 * T },
			{ PkRes.framerightdown, 0.5f, -0.5f, 2 * T, 2 * T },
			{ PkRes.frameleftupding1, -0.5f, 0.5f, T, T },
			{ PkRes.framerightupding1, 0.5f, 0.5f, T, T },
			{ PkRes.frameleftdownding1, -0.5f, -0.5f, T, T },
			{ PkRes.framerightdownding1, 0.5f, -0.5f, T, T },
			{ PkRes.framezuoshang, -0.5f, 0.5f, T, 2 * T },
			{ PkRes.frameyoushang, 0.5f, 0.5f, T, 2 * T },
			{ PkRes.framerightupding, 0.5f, 0.5f, 2 * T, T },
			{ PkRes.frameleftupding1, -0.5f, 0.5f, 2 * T, T },
	};

	public static void addNew(Group gp, int row, int col, int type) {
		Object[] kind = KINDS[type];
		Gpoint p = Cube.getCube(row, col).getPosition();
		float h = G.Len / G.MY_SCALE;
		GameImage.make(gp, AtlasCandy.atlas_game, (String) kind[0],
				GSize.make((Float) kind[3] * G.Len, (Float) kind[4] * h),
				Gpoint.make(p.x + (Float) kind[1] * G.Len, p.y + (Float) kind[2] * h));
	}
}
