/*
 * Fills gaps on the board during play. makeFall decides whether a scan is due, moves each idle
 * candy straight down or, failing that, diagonally, and then TopFall spawns new candies for the
 * empty cells below each top cube. G.FLAG_FALL_CHECK_AGAIN carries that decision between calls and
 * is cleared after every scan. fallEnable holds scanning back during fruit flights, special-candy
 * creation or explosions, or when no cell is empty.
 */
package com.game.fall;

import com.game.config.G;
import com.game.log.gLog;
import com.game.utils.Gpoint;
import com.game.utils.ListUtils;
import com.game.widget.Candy;
import com.game.widget.Cube;

import java.util.ArrayList;

public class FallCheck_5 {
	static int YYY = 0;

	/** 为顶层每个可用方块下方的空方块生成新糖果并使其落下 */
	public static void TopFall() {
		ArrayList<Cube> topArrayList = G.topCubeList;
		for (int i = 0; i < topArrayList.size(); i++) {
			Cube cube_i = topArrayList.get(i);
			if (Cube.isAvailableCube(cube_i)) {
				int row = cube_i.row;
				int col = cube_i.col;
				ArrayList<Cube> fallCubeList = FallUtils2.getDownNothingCubeList(cube_i);
				ListUtils.reverse(fallCubeList);

				// Queue candies are paired by index with the reversed list of target cells, one
				// candy per empty cell.
				ArrayList<Candy> fallCandyList = FallUtils2.addQueue(fallCubeList.size(), row);
				for (int j = 0; j < fallCandyList.size(); j++) {
					Candy fallCandy = fallCandyList.get(j);
					Cube cubeEnd = fallCubeList.get(j);
					// Marking the target non-empty straight away stops a later pass from sending a
					// second candy to the same cell.
					cubeEnd.isEmpty = false;
					// The move vector is target minus candy position; for example, (100, 300) −
					// (100, 500) = (0, −200).
					Gpoint pMove = Gpoint.sub(cubeEnd.getPosition(), fallCandy.getPosition());

					FallUtils2.moveByForTop(fallCandy, pMove);
				}
			}
		}
	}

	/**
	 * @return 是否有糖果斜向掉落；true,有；false, 没有*/
	public static boolean DiagonalFall() {
		boolean hasMoving = false;
		ArrayList<Cube> visibleCubeList = Cube.getVisibleCubes();
		ListUtils.reverse(visibleCubeList);
		int SIZE = visibleCubeList.size();
		for (int i = 0; i < SIZE; i++) {
			Cube cube_i = visibleCubeList.get(i);
			if (cube_i.getCandy() != null) {
				Candy candy_i = cube_i.getCandy();
				// Candies already moving are skipped; the method returns true if any diagonal move
				// began.
				if (candy_i.MOVESTATE != Candy.MOVE_START) {
					if (FallUtils2.One_diagFall(candy_i)) {
						hasMoving = true;
					}
				}

			}

		}
		return hasMoving;
	}

	public static void candyFall() {

	}

	static boolean flag_check = false;

	public static boolean fallEnable() {
		boolean enable = true;
		if (G.FLAG_FRUIT_FLYING) {
			enable = false;
		}
		if (FallUtils2.hasSpMaking()) {
			enable = false;
		}
		if (FallUtils2.hasBooming()) {
			enable = false;
		}
		if (FallUtils2.hasSpecialBooming()) {
			enable = false;
		}
		if (!FallUtils2.hasEmpty()) {
			enable = false;
		}
		return enable;
	}

	public static int yyy = 0;
	public static int bbb = 0;

	public static void makeFall() {

		// While the flag is down, an empty top cube, no candy in motion, or a reported fall gap
		// each raise it for this call.
		if (!G.FLAG_FALL_CHECK_AGAIN) {
			for (int i = 0; i < G.topCubeList.size(); i++) {
				Cube cube = G.topCubeList.get(i);
				if (cube.isEmpty) {
					G.FLAG_FALL_CHECK_AGAIN = true;
					break;
				}
			}

			if (!FallUtils2.hasMoving()) {
				G.FLAG_FALL_CHECK_AGAIN = true;
			}
			if (FallUtils2.hasFallEmpty()) {
				G.FLAG_FALL_CHECK_AGAIN = true;
			}
		}
		if (fallEnable() && G.FLAG_FALL_CHECK_AGAIN) {
			ArrayList<Cube> visibleCubeList = Cube.getVisibleCubes();
			ListUtils.reverse(visibleCubeList);
			int SIZE = visibleCubeList.size();
			for (int i = 0; i < SIZE; i++) {
				Cube cube_i = visibleCubeList.get(i);
				if (cube_i.getCandy() != null) {
					Candy candy_i = cube_i.getCandy();
					// Candies that are moving or marked Be_HasCrush stay where they are.
					if (candy_i.MOVESTATE != Candy.MOVE_START && !candy_i.Be_HasCrush) {
						if (!FallUtils2.One_StrFall(candy_i)) {
							FallUtils2.One_diagFall(candy_i);//　如果直线运动不允许，才允许 对角运动
						}

					}
				}

			}

			TopFall();

			G.YYY++;
			gLog.error("***********扫描次数******************");
			System.out.println("\n");
			gLog.error("------------------【扫描次数G.YYY】------------------" + G.YYY);
			System.out.println("\n");
			gLog.error("**********************************");
			// Lowering the flag makes the next call re-test its triggers before it scans again.
			G.FLAG_FALL_CHECK_AGAIN = false;

		}
	}

}
