package com.game.log;

import android.util.Log;

/**
 * Game log: errors and heap use go to the Android log under one tag.
 */
public class gLog {
	public static final String TAG = "CANDY";

	public static void error(String msg) {
		Log.e(TAG, msg);
	}

	/**
	 * Logs the heap in use, in KB, at the named place.
	 */
	public static void heap(String where) {
		Runtime rt = Runtime.getRuntime();
		Log.e(TAG, where + " heap: " + (rt.totalMemory() - rt.freeMemory()) / 1024 + "KB");
	}
}
