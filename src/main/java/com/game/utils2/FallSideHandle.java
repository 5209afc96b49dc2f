package com.game.utils2;

import com.game.config.G;
import com.game.widget.Cube;

import java.util.ArrayList;

/**
 * Cubes that nothing can fall into straight from above.
 */
public class FallSideHandle {
	/**
	 * Marks Cube.dead on each visible cube that is not the top of its column (G.topCubeList) and
	 * has no visible cube right above it, so only a side fall can fill it.
	 */
	public static void setDeadCube() {
		ArrayList<Cube> cubes = Cube.getVisibleCubes();
		for (int i = 0; i < cubes.size(); i++) {
			Cube cube = cubes.get(i);
			cube.dead = !G.topCubeList.contains(cube) && !Cube.isVisible(Cube.getCube(cube.row, cube.col + 1));
		}
	}
}
