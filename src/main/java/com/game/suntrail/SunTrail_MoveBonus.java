package com.game.suntrail;

import com.game.widget.Candy;

public class SunTrail_MoveBonus {
	public static void make(Candy candy) {}
}
