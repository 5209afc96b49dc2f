package com.game.res;

/**
 * The texture packs under assets/pack: the menus' and the board's.
 */
public class Pk {
	public static String notgame = "notgame.pack";
	public static String game = "game.pack";
}
