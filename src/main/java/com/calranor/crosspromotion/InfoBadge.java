/*
 * Shows a cross-promotion badge as a popup over the current activity, using an ad list and images
 * downloaded to external storage. createInstance builds the single shared instance and setters
 * configure it. fetchNewsFromServer starts a download thread that sends the ad IDs saved from the
 * last run, and downloadingCompleted saves the new ones. Once that thread has finished,
 * showInfoBadge reads the JSON list on the UI thread and picks one entry at random, weighted by
 * its probability. It then shows the entry's image with invisible buttons that close the badge or
 * open a URL. Hiding runs the animator in reverse when one is set, and removeInfoBadge finishes
 * the hide.
 */
package com.calranor.crosspromotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoBadge extends NewsManagerBase implements AnimationSource, OnClickListener {
	
	private final static String TAG = "InfoBadge";
	private final static String PREFS_NAME = "InfoBadgePrefFile";
	private final static String PREFS_ID_IS_SUCCESS  = "InfoBadge_isSuccess";
	private final static String PREFS_ID_ADS_ID  = "InfoBadge_adsID";	
	
	/**
	 * Null until createInstance runs; each call to createInstance replaces it with a fresh
	 * instance, so earlier settings are not carried over.
	 */
	private static InfoBadge mObjInfoBadge = null;
	
	/**
	 * The JSON ad list and the ad images are all read from the directory in mStrDirPath.
	 */
	String mStrFileName = null;
	String mStrDirPath = null;
	
	Point mPosition;							// x,y position for Anchoring.
	private Point mMargin;						// left or right margin based on alignment
	/**
	 * Passed to the native plugin timer by startComponent.
	 */
	private long mUpdateInterval;
	private String mURL;
	/**
	 * Values 0 to 4 select centre, top, left, bottom or right placement in parseAndProcessJson;
	 * any other value falls to the default branch.
	 */
	private int mAlignment = 0;

	public void setURL(String strURL) {
		mURL = strURL;
	}
	
	public void setAlignment(int alignment) {
		mAlignment = alignment;
	}
	
	public void setMargin(Point ptMargin) {
		mMargin = ptMargin;
	}
	
	public void setPosition(Point ptPosition) {
		mPosition = ptPosition;
	}
	
	public void setMinimumUpdateIntervalSeconds(long updateInterval) {
		mUpdateInterval = updateInterval;
	}
	
	public CustomAnimator getAnimator() {
		return mAnimator;
	}
	
	public void setAnimator(CustomAnimator ca) {
		mAnimator = ca;
	}
	
	/**
	 * Stops showInfoBadge from opening a second popup while one is visible; removeInfoBadge clears
	 * it.
	 */
	private boolean mIsInfoBadgeShown 	= false;
	
	// Views
	FrameLayout frameLayout;
	PopupWindow mPopUp;
	
	/**
	 * Taken from the decoded bitmap; they size the popup and are handed to the animator.
	 */
	int mInfoBadgeImgWidth  	= 0;
	int mInfoBadgeImgHeight 	= 0;
	/**
	 * Kept between shows, so an alignment outside 0 to 4 reuses the gravity of the previous show,
	 * or CENTER on the first one.
	 */
	int mGravity				= Gravity.CENTER;
	
	Activity mCurrentActivity;
	CustomAnimator mAnimator;
	
	private InfoBadge(Context context, String packageName) {
		super(context,packageName);
		// The per-package folder under external storage, for example
		// <external>/Android/data/com.example.game.
		mStrDirPath = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packageName;
		mStrFileName = "infoBadge.json";
		frameLayout = new FrameLayout(context);
	}
    
    public static void createInstance(Context context, String packageName) {
    	if(mObjInfoBadge != null) {
    		mObjInfoBadge = null;
    	}
    	mObjInfoBadge = new InfoBadge(context, packageName);
    }
    
    DownloadManager mDmThread;
    
	/**
	 * Starts a new thread only when none exists or the last one has ended. It sends the
	 * comma-separated ad IDs saved by downloadingCompleted, or "-1" if none have been saved yet.
	 */
	void fetchNewsFromServer() {
		if(mDmThread == null || !mDmThread.isAlive()) {
			Log.d(TAG, "fetchNewsFromServer started");
			SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			String adsID = prefs.getString(PREFS_ID_ADS_ID, "-1");
			mDmThread = new DownloadManager(mURL, packageName, mStrFileName, this, adsID);
			mDmThread.setInfoBadgeDownloader(true);
			mDmThread.start();
		}
	}
    
    /**
     * Logs an error and returns null if createInstance has not been called.
     */
    public static InfoBadge getInstance() {
    	if(mObjInfoBadge == null)
    		Log.e(TAG, "Info Badge Instance is not created. : ");
    	return mObjInfoBadge;
    }
    
    @Override
    public void startComponent() {
    	// Casts context to Activity, so the context given to createInstance must be an Activity
    	// for the timer to be set up on its UI thread.
    	if(isMemoryCriteriaSatisfied(context) && mObjInfoBadge != null) {
    		final long updateInterval = mUpdateInterval;
    		((Activity)context).runOnUiThread(new Runnable() {		
        		@Override
        		public void run() { 
	        		CrossPromotionJni.setupPluginTimer(updateInterval);
        		}
        	});
    	}
    }
    
    public void showInfoBadge(Activity activity) {
    	// Does nothing until fetchNewsFromServer has started a download thread and that thread has
    	// ended, and does nothing while a badge is visible.
    	if((!mIsInfoBadgeShown) && (mDmThread != null && !mDmThread.isAlive())) {
    		mCurrentActivity = activity;
    		mCurrentActivity.runOnUiThread(new Runnable() {
    			@Override
    			public void run() { 
    				Log.d(TAG, "jsonFilePath :"+mStrFileName);
    				FileReader file = null;
    				String  data = "";
    				char[]  buffer = new char[256];
    				StringBuilder contents = new StringBuilder();
    				try {
    					file = new FileReader(mStrDirPath + "/" + mStrFileName);
    					int read = file.read(buffer);
    					// FileReader.read returns -1 at end of file, which ends the 256-character
    					// chunk loop.
    					while(read > 0) {
    						contents.append(buffer, 0, read);
    						read = file.read(buffer);
    					}
    					file.close();
    					
    					data = contents.toString();
    				} catch(FileNotFoundException e) {
    					Log.e(TAG, "Cannot load the file");
    					return ;
    				} catch(IOException e) {
    					Log.e(TAG, "Error reading the file");
    					return;
    				}
    				parseAndProcessJson(data);
    				// A list or image that can't be read shows nothing, and a later call tries again.
    				mIsInfoBadgeShown = mPopUp != null && mPopUp.isShowing();
    			}
    		});
    	}
    }

    /**
     * Expects a JSON array of objects. Each object needs an int "probability" and an "adImage"
     * path, and may hold button keys. A JSONException is printed and no badge is shown.
     */
    void parseAndProcessJson(String aJsonString) {
		try {
			JSONArray jsonArr = new JSONArray(aJsonString);
			// Calculate sum of probability
			int totalProbability = 0;
			JSONObject object = null;
			for(int i=0; i<jsonArr.length();i++)
			{
				int probability = jsonArr.getJSONObject(i).getInt("probability");
				totalProbability	+=	probability;
			}
			Random aRandom = new Random();
			// Weighted pick: with probabilities 20, 30 and 50 the total is 100 and the draw falls
			// in 0 to 99. A draw of 45 passes 20, then stops at counter 50, so the second entry is
			// chosen.
			int probabilityInt = Math.abs(aRandom.nextInt()) % totalProbability;
			int counter = 0;
			for(int i=0; i<jsonArr.length();i++)
			{
				object = jsonArr.getJSONObject(i);				
				int probability = object.getInt("probability");
				counter	+=	probability;
				if(probabilityInt < counter)
					break;
			}
			String adImageString = object.getString("adImage");
			int slashIndex = adImageString.lastIndexOf('/');
			// Only the last path segment is kept: ".../promo/a.png" is loaded from mStrDirPath +
			// "/a.png".
			String imageName = adImageString.substring(slashIndex + 1);
			
			String imageAbsPath = mStrDirPath + "/" + imageName;
			
			ImageView imageView = new ImageView(context);
			// LoadImage returns null rather than throwing when the file is missing or can't be
			// decoded, and then no badge is shown.
			Bitmap bitmap = LoadImage(imageAbsPath);
			if(bitmap == null)
				return;
			mInfoBadgeImgWidth  = bitmap.getWidth();
			mInfoBadgeImgHeight = bitmap.getHeight();
			
			imageView.setImageBitmap(bitmap);
			
			// Top-left with no margins; this survives only when mAlignment matches no case.
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP|Gravity.LEFT);
						
			// Map the alignment to popup gravity and margins
			switch(mAlignment) {						
				case 0:{
					mGravity = Gravity.CENTER;
					layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, mGravity);
					layoutParams.leftMargin = mMargin.x;						
					layoutParams.bottomMargin = mMargin.y;
					break;
				}
				case 1:{
					mGravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
					layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, mGravity);
					layoutParams.leftMargin = mMargin.x;						
					layoutParams.topMargin = mMargin.y;
					break;
				}
				case 2:{
					mGravity = Gravity.CENTER_VERTICAL|Gravity.LEFT;					
					layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, mGravity);
					layoutParams.leftMargin = mMargin.x;						
					layoutParams.bottomMargin = mMargin.y;
					break;
				}
				case 3:{
					mGravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;					
					layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, mGravity);
					layoutParams.leftMargin = mMargin.x;						
					layoutParams.bottomMargin = mMargin.y;
					break;
				}
				case 4:{
					mGravity = Gravity.CENTER_VERTICAL|Gravity.RIGHT;					
					layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, mGravity);
					// Right alignment is the only case that applies mMargin.x as a right margin
					// instead of a left one.
					layoutParams.rightMargin = mMargin.x;						
					layoutParams.bottomMargin = mMargin.y;
					break;
				}
				default:
					break;
			}
	
			frameLayout.setLayoutParams(layoutParams);
			
			if(dataTrackingListener != null)
				dataTrackingListener.onLogEvent("CrossPromotion : InfoBadge shown");
			
			// The animator receives the image view, margin and image size before the popup is
			// shown.
			if(mAnimator != null) {
				mAnimator.startAnimationForSource(this, imageView, mMargin, mInfoBadgeImgWidth, mInfoBadgeImgHeight);
			}
			
			// The popup is sized exactly to the bitmap and anchored to the activity last passed to
			// showInfoBadge.
			mPopUp = new PopupWindow(mCurrentActivity);
			mPopUp.setWidth(mInfoBadgeImgWidth);
			mPopUp.setHeight(mInfoBadgeImgHeight);
			mPopUp.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

			// frameLayout is reused across shows; removeInfoBadge empties it so the next show can
			// add a new image.
			frameLayout.addView(imageView, layoutParams);
			mPopUp.setContentView(frameLayout);
			// mPosition is the x,y offset from the position that mGravity picks in the window.
			mPopUp.showAtLocation(frameLayout, mGravity, mPosition.x, mPosition.y);
			mPopUp.update();
			
			// The buttons are added after the image, so they sit on top of it and take the taps.
			addButtonsOnFrameLayout(frameLayout, object);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
    
	/**
	 * Reads 1-based keys x1, y1, width1, height1 and an optional url1 for each of the "buttons"
	 * entries. A missing key stops the loop, but buttons already added stay on screen.
	 */
	private void addButtonsOnFrameLayout(FrameLayout layout, JSONObject object) {
		if(object != null) {
			try {
				int noOfButtons = object.getInt("buttons");
				for(int i = 1 ; i <= noOfButtons ; i++) {
					int buttonXPosition = object.getInt("x" + i);
					int buttonYPosition = object.getInt("y" + i);
					int buttonWidth		= object.getInt("width" + i);
					int buttonHeight	= object.getInt("height" + i);
					
					Button currentButton = new Button(context);
					// Transparent, so each button is an invisible tap area over part of the image.
					currentButton.setBackgroundColor(Color.TRANSPARENT);
					// Without a "url" key the button has no tag, and onClick treats a tap on it as
					// close.
					if(object.has("url" + i))
						currentButton.setTag(object.getString("url" + i));
					currentButton.setWidth(buttonWidth);
					currentButton.setHeight(buttonHeight);	

					FrameLayout.LayoutParams buttonLayoutParameters = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					buttonLayoutParameters.gravity = Gravity.TOP | Gravity.LEFT;
					buttonLayoutParameters.leftMargin = buttonXPosition;
					buttonLayoutParameters.topMargin  = buttonYPosition;

					layout.addView(currentButton, buttonLayoutParameters);
					currentButton.setOnClickListener(this);	
				}
			} 
			catch (Exception e) {
				System.out.println("Exception while adding InfoBadge Buttons: " + e.toString());
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The tag set in addButtonsOnFrameLayout decides the action: null hides the badge, and a
		// String opens that URL.
		Object tag = v.getTag();
		if(tag == null){
			if(dataTrackingListener != null)
				dataTrackingListener.onLogEvent("CrossPromotion : InfoBadge Closed");
			hideInfoBadge();
		}
		else{
			String url = (String) tag;
			if(dataTrackingListener != null) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("URL", url);
				dataTrackingListener.onLogEvent("CrossPromotion : InfoBadge continued to URL", params);
			}
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
			// Clears any explicit component or selector, so the system resolves the view intent to
			// a browsable handler.
			browserIntent.setComponent(null);
			browserIntent.setSelector(null);
			context.startActivity(browserIntent);
		}
	}
	
	private Bitmap LoadImage(String imgName)
	{
		Bitmap bitmap =  null;
		try {
			bitmap =  BitmapFactory.decodeFile(imgName);
		}
		catch (Exception e) {
		}
		return bitmap;
	}

	@Override
	public void animationDidFinishReversed(boolean finished) {
		removeInfoBadge();
	}
	
	public void hideInfoBadge() {
		// Uses mCurrentActivity, so it needs an earlier showInfoBadge to have set it.
		mCurrentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mAnimator != null) {
					mAnimator.startReversedAnimationForSource(InfoBadge.this);
				} else {
					removeInfoBadge();
				}
			}
		});
	}
	
	private void removeInfoBadge() {	
		
		// Clears the reused layout before the popup is dismissed, so the next parseAndProcessJson
		// starts with an empty frame.
		frameLayout.removeAllViewsInLayout();
		if(mPopUp != null)
			mPopUp.dismiss();
		mIsInfoBadgeShown = false;
	}
	
	/**
	 * Stores the download result and the comma-separated ad IDs.
	 * @param success Download was successful or not
	 */
    void downloadingCompleted(boolean success, Vector<Integer> aArrAdsId) {
    	// Insert ads ID
    	String adsID = "";
    	// IDs 3, 7 and 12 are stored as "3,7,12", and an empty vector is stored as "".
    	int size = aArrAdsId.size();
    	for(int i = 0; i < size; i++) {
    		if(i != 0) {
    			adsID += ",";
    		}
    		adsID += aArrAdsId.elementAt(i).intValue();
    	}
    	
    	SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putBoolean(PREFS_ID_IS_SUCCESS, success);
    	editor.putString(PREFS_ID_ADS_ID, adsID);
    	// commit writes synchronously, so the next fetchNewsFromServer reads these IDs.
    	editor.commit();
    }
    
	@Override
	public int getAlignment() {
		return mAlignment;
	}
}
