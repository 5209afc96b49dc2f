package com.game.utils;

import java.util.ArrayList;

public class ListUtils {
	public static <T> void reverse(ArrayList<T> list) {}

	public static <T> ArrayList<T> retainSame(ArrayList<T> list) { return list; }
}
