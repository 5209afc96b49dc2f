package game.ads;

import android.app.Activity;

/**
 * Passes the activity's lifecycle on to the ads: they are paused while the activity is in the
 * background, and leave its window when it closes, so that the next showBanner lays the same
 * banner layer over the next activity. Back is left to the game.
 */
public class AdLifecycle {
  public static void onStart(Activity activity) {
    AdLog.print("start", "lifecycle:");
  }

  public static void onResume(Activity activity) {
    GameAdManager.setAdPaused(false);
  }

  public static void onPause(Activity activity) {
    GameAdManager.setAdPaused(true);
  }

  public static void onStop(Activity activity) {
    AdLog.print("stop", "lifecycle:");
  }

  public static void onDestroy(Activity activity) {
    GameAdManager.clearAds(activity);
  }

  public static boolean onBackPressed() {
    return true;
  }
}
