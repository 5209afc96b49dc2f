/*
 * Stand-in for the ad SDK (com.appgo.lib), the calls the game makes. Each hands on to the
 * game.ads.GameAdManager method that does its work; a game paused without a game ad shows the
 * native ad in the banner's place, and the game going on brings the banner back.
 */
package com.appgo.lib;

import android.app.Activity;
import android.content.Context;

import com.appgo.lib.ads.AdBannerType;
import com.appgo.lib.ads.dialog.listener.OnExitListener;

import game.ads.GameAdManager;

public class SDK {
    public static void onCreate(Activity activity) { GameAdManager.initSdk(activity); }
    public static void showFullScreen(Activity activity) { GameAdManager.showLaunchAd(activity); }
    public static void adRequestBanner(Activity activity, AdBannerType type) { GameAdManager.showBanner(activity, type); }
    public static void onResume(Activity activity) { GameAdManager.onActivityResume(activity, 0); }
    public static void onPause(Activity activity) { GameAdManager.onActivityPause(activity); }
    public static void onStart(Activity activity) { GameAdManager.onActivityStart(activity); }
    public static void onDestroy(Activity activity) { GameAdManager.onActivityClose(activity); }
    public static boolean onBackPressed() { return GameAdManager.checkExitAllowed(); }
    public static void exit(Activity activity, OnExitListener listener) { GameAdManager.showExitAd(activity, listener); }
    public static void exitExtra() { GameAdManager.onProcessKill(); }
    public static void showGameAd(Activity activity, int order) { GameAdManager.showGameAd(activity, order); }
    public static void gamePause(Activity activity) { GameAdManager.uiHandler.sendEmptyMessage(122); }
    public static void gameAgain(Activity activity) { GameAdManager.uiHandler.sendEmptyMessage(123); }
    public static void showMoreGames(Context context) { GameAdManager.showRecommendDialog(context); }
}
