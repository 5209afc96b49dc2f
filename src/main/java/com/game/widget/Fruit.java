package com.game.widget;

import com.game.config.G;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;

/**
 * The fruits of a fruit level: they come in from the top one at a time (FallUtils2.addQueue) and
 * are collected at the bottom.
 */
public class Fruit {
	/**
	 * One entry per fruit to collect: type 10, 11 or 12, as many times as its target (chapter 4 on:
	 * G.USER_FRUIT_TARGET; before: G.USER_FRUIT0_TARGET to G.USER_FRUIT2_TARGET).
	 */
	public static ArrayList<Integer> getAllFruits() {
		int[] targets = { G.USER_FRUIT0_TARGET, G.USER_FRUIT1_TARGET, G.USER_FRUIT2_TARGET };
		ArrayList<Integer> fruits = new ArrayList<Integer>();
		for (int i = 0; i < 3; i++) {
			int n = G.GAMECHP >= 4 ? G.USER_FRUIT_TARGET.get(i) : targets[i];
			for (int j = 0; j < n; j++) {
				fruits.add(Candy.TYPE_XIGUA_0 + i);
			}
		}
		return fruits;
	}

	/**
	 * A fruit may come in while G.fruits still holds one and no fruit is on the board.
	 */
	public static boolean enableMakeFruit() {
		if (G.fruits.isEmpty()) {
			return false;
		}
		for (int i = 0; i < GameScreen.candyArrayList.size(); i++) {
			if (GameScreen.candyArrayList.get(i).isFruit()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The next fruit's type, taken off G.fruits.
	 */
	public static int getType() {
		return G.fruits.remove(0);
	}
}
