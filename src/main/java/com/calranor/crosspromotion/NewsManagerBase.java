package com.calranor.crosspromotion;

import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;

/**
 * Base of the cross-promotion components: the context and package they run for, and the
 * listener told what they show and what the user does.
 */
public abstract class NewsManagerBase {
	
	public interface DataTrackingListener {
		void onLogEvent(String event);
		void onLogEvent(String event, HashMap<String, String> params);
	}
	
	protected Context context;
	protected String packageName;
	protected DataTrackingListener dataTrackingListener;
	
	protected NewsManagerBase(Context context, String packageName) {
		this.context = context;
		this.packageName = packageName;
	}
	
	/** False while the system reports that it is low on memory. */
	protected boolean isMemoryCriteriaSatisfied(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		return !memoryInfo.lowMemory;
	}
	
	public abstract void startComponent();
}
