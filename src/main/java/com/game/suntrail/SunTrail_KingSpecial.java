package com.game.suntrail;

import com.game.widget.Candy;

public class SunTrail_KingSpecial {
	public static void make(Candy candyDemo, Candy candy, Candy candyKing) {}
}
