package com.calranor.crosspromotion;

import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The download thread: the news list (a JSON array of ads) goes into the package's folder under
 * external storage, each ad's image beside it, then the result and the ad ids are reported.
 */
public class DownloadManager extends Thread {
	
	private final static String TAG = "DownloadManager";
	
	private String mURL;
	private String mPackageName;
	private String mFileName;
	private InfoBadge mInfoBadge;
	private List<String> mKeptAdsID;
	private boolean mIsInfoBadgeDownloader = false;
	
	public DownloadManager(String url, String packageName, String fileName, InfoBadge infoBadge, String adsID) {
		mURL = url;
		mPackageName = packageName;
		mFileName = fileName;
		mInfoBadge = infoBadge;
		mKeptAdsID = Arrays.asList(adsID.split(","));
	}
	
	/** Only the info badge's downloader reports to it when done. */
	public void setInfoBadgeDownloader(boolean isInfoBadgeDownloader) {
		mIsInfoBadgeDownloader = isInfoBadgeDownloader;
	}
	
	@Override
	public void run() {
		boolean success = false;
		// The ids of the ads whose images are in place.
		Vector<Integer> adsID = new Vector<Integer>();
		try {
			File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + mPackageName);
			dir.mkdirs();
			JSONArray ads = new JSONArray(new String(download(new URL(mURL), new File(dir, mFileName)), "UTF-8"));
			for(int i = 0; i < ads.length(); i++) {
				JSONObject ad = ads.getJSONObject(i);
				String adImage = ad.getString("adImage");
				// Stored under the name after the last '/', where InfoBadge reads it. An ad kept from
				// the last download whose image is still there is not fetched again.
				File image = new File(dir, adImage.substring(adImage.lastIndexOf('/') + 1));
				if(!mKeptAdsID.contains(ad.getString("adID")) || !image.exists())
					download(new URL(new URL(mURL), adImage), image);
				adsID.add(ad.getInt("adID"));
			}
			success = true;
		} catch(Exception e) {
			Log.e(TAG, "Download failed: " + e);
		}
		if(mIsInfoBadgeDownloader)
			mInfoBadge.downloadingCompleted(success, adsID);
	}
	
	/** Writes what the URL answers to the file, once it is all read, and returns it. */
	private static byte[] download(URL url, File file) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try(InputStream in = url.openStream()) {
			byte[] buffer = new byte[4096];
			for(int read = in.read(buffer); read > 0; read = in.read(buffer))
				bytes.write(buffer, 0, read);
		}
		try(FileOutputStream out = new FileOutputStream(file)) {
			bytes.writeTo(out);
		}
		return bytes.toByteArray();
	}
}
