/*
 * Stand-in for the ad SDK (com.appgo.lib), the calls the game makes. Issue 5 hands each call on
 * to game.ads.GameAdManager; until then they do nothing and back is always left to the game.
 */
package com.appgo.lib;

import android.app.Activity;
import android.content.Context;

import com.appgo.lib.ads.AdBannerType;
import com.appgo.lib.ads.dialog.listener.OnExitListener;

public class SDK {
    public static void onCreate(Activity activity) {}
    public static void showFullScreen(Activity activity) {}
    public static void adRequestBanner(Activity activity, AdBannerType type) {}
    public static void onResume(Activity activity) {}
    public static void onPause(Activity activity) {}
    public static void onStart(Activity activity) {}
    public static void onDestroy(Activity activity) {}
    public static boolean onBackPressed() { return true; }
    public static void exit(Activity activity, OnExitListener listener) {}
    public static void exitExtra() {}
    public static void showGameAd(Activity activity, int order) {}
    public static void gamePause(Activity activity) {}
    public static void gameAgain(Activity activity) {}
    public static void showMoreGames(Context context) {}
}
