package com.game.utils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * List helpers that change the list in place.
 */
public class ListUtils {
	public static <T> void reverse(ArrayList<T> list) {
		Collections.reverse(list);
	}

	/**
	 * Drops repeated entries, keeping each one's first place, and returns the same list.
	 */
	public static <T> ArrayList<T> retainSame(ArrayList<T> list) {
		for (int i = list.size() - 1; i > 0; i--) {
			if (list.indexOf(list.get(i)) < i) {
				list.remove(i);
			}
		}
		return list;
	}
}
