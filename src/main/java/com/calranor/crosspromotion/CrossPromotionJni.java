package com.calranor.crosspromotion;

import android.os.Handler;
import android.os.Looper;

/**
 * The plug-in's timer: fetches the info badge's news again every interval.
 */
public class CrossPromotionJni {
	
	private static Handler mHandler;
	private static Runnable mFetch;
	
	/** Runs on the main thread; a later call replaces the earlier timer. */
	public static void setupPluginTimer(final long updateIntervalSeconds) {
		if(mHandler == null)
			mHandler = new Handler(Looper.getMainLooper());
		mHandler.removeCallbacks(mFetch);
		mFetch = new Runnable() {
			@Override
			public void run() {
				InfoBadge infoBadge = InfoBadge.getInstance();
				if(infoBadge != null)
					infoBadge.fetchNewsFromServer();
				mHandler.postDelayed(this, updateIntervalSeconds * 1000);
			}
		};
		mHandler.postDelayed(mFetch, updateIntervalSeconds * 1000);
	}
}
