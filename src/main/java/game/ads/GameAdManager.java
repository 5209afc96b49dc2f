/*
 * Runs an app's advertising from one static hub. It builds an overlay on the activity's decor view
 * with a banner slot and a native slot, keeps interstitials from several networks loaded, and
 * picks one to show. showGameAd uses getShowOrder and a stored order flag to decide whether
 * showMediatedAd runs. showMediatedAd tries the configured ad name first, then showNextAd falls
 * back through the other names by weight and ends at a self-served ad. All state is static and
 * shared across activities, and main-thread work is posted as numbered messages to uiHandler,
 * often from short sleeping threads. initSdk must run first, because it sets currentActivity,
 * which most later calls rely on.
 */
package game.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.appgo.lib.BaseApplication;
import com.appgo.lib.GameApplication;
import com.appgo.lib.SDK;
import com.appgo.lib.ads.AdBannerType;
import com.appgo.lib.ads.dialog.listener.OnExitListener;
import com.appgo.lib.ads.dialog.listener.OnMoreListener;
import com.appgo.lib.ads.dialog.listener.OnNoListener;
import com.common.plugin.MCAdMobPlugin;
import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class GameAdManager {

  /**
   * Assigned in this class only by initSdk. Handler messages, showSelfAd, showLaunchAd,
   * isBannerEnabled and the banner timer all read it, so it must be set before any of them run.
   */
  public static Activity currentActivity = null;

  public static boolean adReady = false;
  public static boolean gameAdInitialized = false;

  public static long lastAdTimestamp = -1;

  // Banner Ad
  public static RelativeLayout bannerContainer = null;
  /**
   * The root and its two children stay null until the first showBanner call. That is why
   * showNativeAd, showBannerByConfig and the visibility helpers check them for null first.
   */
  public static RelativeLayout nativeAdContainer = null;
  /**
   * Full-screen overlay added to the decor view. Hiding it with GONE hides both slots at once.
   */
  public static RelativeLayout adRootLayout = null;

  /**
   * Records the caller's last choice through showAllBanners or hideAllBanners. Message 119 brings
   * the banners back after an interstitial closes only when this is true. The private hideBanners
   * does not change it.
   */
  private static boolean bannerVisible = true;
  public static AdMobBannerView admobBanner = null;
  public static FacebookBannerView facebookBanner = null;
  public static MqBannerView mqBanner = null;
  public static InmobiBannerView inmobiBanner = null;
  public static SelfBannerView selfBanner = null;

  /**
   * A Handler built with no arguments binds to the looper of the thread that first initializes
   * this class. The class must therefore be first touched on the main thread for these cases to
   * run there.
   */
  public static Handler uiHandler = new Handler() {
    public void handleMessage(Message msg) {
        switch (msg.what) {
          // Posted by loadMediationAd and initInmobi to move on to the next mediation entry.
          case 105:
            GameAdManager.loadMediationAd(GameAdManager.currentActivity);
            break;
          // Posted only from showLaunchAd, 2 s after it assigns welcomeLayout and welcomeAnimation,
          // so both are set by then.
          case 109:
            welcomeLayout.startAnimation(welcomeAnimation);
            break;
          // Posted by every interstitial dismiss listener. It restarts mediation from the first
          // entry, refills all interstitials and restores banners if the caller last asked for
          // them.
          case 119:
            mediationIndex = 0;
            GameAdManager.loadAllAds(GameAdManager.currentActivity);
            if (GameAdManager.bannerVisible) {
              GameAdManager.showAllBanners();
            }
            break;
          // Posted once at startup, either by startAdSwitchCheck's thread or by initUmengSdk's
          // thread. adSwitchOn keeps the other path from posting it again.
          case 120:
            GameAdManager.onAdStart();
            break;
          // Posted by initSdk after startAdSwitchCheck has already had its chance to set
          // adSwitchOn.
          case 121:
            GameAdManager.initUmengSdk();
            break;
          case 122:
            GameAdManager.showNativeAd();
            break;
          case 123:
            GameAdManager.restoreBanner();
            break;
          // Reached 300 ms after "mq" is chosen. If the mq interstitial is not loaded yet, a self
          // ad is shown instead, so choosing mq always shows something.
          case 124:
            if (GameAdManager.mqAd != null && GameAdManager.mqAd.isLoaded()) {
              GameAdManager.hideBanners();
              GameAdManager.mqAd.show();
            } else {
              GameAdManager.showSelfAd();
            }
            break;
        }
    }
  };

  private static boolean adPaused = false;
  /**
   * Shared retry counter. AdMob banner failures with codes 0 and 2 raise it, and so do Facebook
   * banner failures with code 2000. showFacebookBanner resets it to 0 when it starts a Facebook
   * banner.
   */
  private static int admobReloadCount = 0;
  /**
   * Raised by Facebook banner codes 1000 and 2001. Nothing in this class resets it, so together
   * those codes get three reloads for the life of the process.
   */
  private static int facebookReloadCount = 0;
  /**
   * Set once a Facebook banner arrives. After that, AdMob banner failures with codes 0 and 2 stop
   * retrying.
   */
  private static boolean fbBannerLoaded = false;

  public static SplashInfo currentSplash = null;

  /**
   * Stops a second exit dialog from stacking on the first. Only the dialog's cancel callback
   * clears it.
   */
  private static boolean exitDialogShowing = false;

  public static AdMobInterstitial admobAd = null;
  public static FacebookInterstitial facebookAd = null;
  public static InmobiInterstitial inmobiAd = null;
  public static MqInterstitial mqAd = null;
  public static ChartboostInterstitial chartboostAd = null;

  /**
   * Network chosen for the next interstitial. showMediatedAd and loadMediationAd write it, and
   * clearAds clears it.
   */
  private static String currentAdName = null;
  /**
   * Counts order-1 calls to showGameAd. getShowOrder compares it with the "before/after" count.
   */
  private static int adShowCount = 0;
  /**
   * Next position in AdConfig.mediationAds. Message 119 resets it to 0, and loadMediationAd wraps
   * it back to 0 past the end.
   */
  private static int mediationIndex = 0;

  /**
   * Whichever of startAdSwitchCheck and initUmengSdk sets this first is the one that posts message
   * 120.
   */
  public static boolean adSwitchOn = false;

  // ngsorder format: before:<count>|<weight0>:<weight1>
  public static int getShowOrder(Context context) {
    // Returns 0 or 1 from the "ad_ctrl" online parameter. For "before:3|2:1", the first three
    // counted shows (adShowCount 0 to 2) return 0 because the label is "before"; any other label
    // would return 1. After that, nextInt(3) gives 0 or 1, which return 0 (a two-in-three chance),
    // or 2, which returns 1. Missing config, a first part without a count, or any parse or split
    // error ends in the default 0. So does a weight sum of zero or less, because nextInt then
    // throws and the catch drops it.
    int order = 0;
    Map<String, String> adCtrl = ConfigParser.parse(UMGameAgent.getConfigParams(context, "ad_ctrl"));
    if ((adCtrl != null) && (adCtrl.size() > 0) && (!TextUtils.isEmpty(adCtrl.get("ngsorder")))) {
      String ad_order_config = adCtrl.get("ngsorder");
      try {
        String[] parts = ad_order_config.split("\\|");
        if (parts.length > 0) {
          String[] first = parts[0].split(":");
          if (first.length > 1) {
            int times = Integer.parseInt(first[1]);
            if (GameAdManager.adShowCount < times) {
              return ("before".equalsIgnoreCase(first[0]))? 0: 1;
            }
            // With no weight part and the count already reached, the method falls through and
            // returns 0.
            if (parts.length > 1) {
              String[] second = parts[1].split(":");
              int n1 = Integer.parseInt(second[0]);
              int n2 = Integer.parseInt(second[1]);
              return new Random().nextInt(n1 + n2) < n1? 0: 1;
            }
          }
        }
      } catch (Exception e) {}
    }
    return order;
  }

  public static GameApplication getGameApplication() {
    return GameApplication.getInstance();
  }

  /**
   * Returns the name in remaining with the highest positive weight in AdConfig.gameAds. With
   * weights admob 5 and facebook 8 and both names present, it returns "facebook". On a tie, the
   * earlier entry wins because the test is strict. It returns "self" when no remaining entry has
   * positive weight, and null only for a null set.
   */
  private static String pickBestAdName(Set<String> remaining) {
    String best = null;
    if (remaining == null) {
      best = null;
    } else {
      int maxw = 0;
      best = "self";

      for (AdEntry e: AdConfig.gameAds) {
        if ((remaining.contains(e.name)) && (e.weight > maxw)) {
          best = e.name;
          maxw = e.weight;
        }
      }
    }
    return best;
  }

  public static void reloadAds() {
    loadAllAds(currentActivity);
  }

  /**
   * Codes 1 to 6 map to the six Stickeez corners. Any other value falls back to TOP_LEFT. Nothing
   * happens when the mobilecore SDK is absent.
   */
  public static void setStickeezPosition(int position) {
    if (AdUtils.hasSdk("mobilecore")) {
      MobileCore.EStickeezPosition sp;
      switch (position) {
        case 1:
          sp = MobileCore.EStickeezPosition.TOP_LEFT;
          break;
        case 2:
          sp = MobileCore.EStickeezPosition.TOP_RIGHT;
          break;
        case 3:
          sp = MobileCore.EStickeezPosition.MIDDLE_LEFT;
          break;
        case 4:
          sp = MobileCore.EStickeezPosition.MIDDLE_RIGHT;
          break;
        case 5:
          sp = MobileCore.EStickeezPosition.BOTTOM_LEFT;
          break;
        case 6:
          sp = MobileCore.EStickeezPosition.BOTTOM_RIGHT;
          break;
        default:
          sp = MobileCore.EStickeezPosition.TOP_LEFT;
        }
        MobileCore.setStickeezPosition(sp);
    }
  }

  public static void initSdk(Activity activity) {
    // Updated on every call, even when setup is skipped, so the hub always works against the
    // latest activity.
    currentActivity = activity;
    // Full setup runs only while AdConfig.initialized is false. onActivityClose and onProcessKill
    // reset it, so a later initSdk runs setup again.
    if (!AdConfig.initialized) {
      AdConfig.initialized = true;
      initChartboost(activity);

      // 60000 ms is 60 seconds.
      UMGameAgent.setSessionContinueMillis(60000L);
      UMGameAgent.updateOnlineConfig(activity);

      Startup.init(activity);
      BaseApplication.getInstance().getConfiguration().refresh();
      // Order flag 0 means the next order-1 showGameAd call shows an ad, unless an order-0 call
      // changes the flag first.
      BaseApplication.getInstance().getConfiguration().setOrderFlag(0);
      if (AdUtils.hasSdk("mobilecore")) {
        MCAdMobPlugin.init(activity, "YOUR_MOBILECORE_DEV_HASH",
          MobileCore.LOG_TYPE.PRODUCTION,
          MobileCore.AD_UNITS.INTERSTITIAL,
          MobileCore.AD_UNITS.STICKEEZ);
      }
      // If the "banner_ctrl" switch is on, banners and interstitials start later through message
      // 120; otherwise message 121 starts them.
      startAdSwitchCheck();
      uiHandler.sendEmptyMessage(121);
    }
  }

  /**
   * position is the Stickeez corner code for setStickeezPosition. Exceptions from AdLifecycle are
   * dropped so they never reach the activity.
   */
  public static void onActivityResume(Activity activity, int position) {
    // Drops focus from the banner slot before forwarding resume to Umeng and AdLifecycle.
    if (bannerContainer != null) {
      bannerContainer.clearFocus();
      AdLog.print("foucus", "skill:");
    }
    UMGameAgent.onResume(activity);
    try {
      AdLifecycle.onResume(activity);
    } catch(Exception e) {}
    if (AdUtils.hasSdk("mobilecore")) {
      setStickeezPosition(position);
    }
  }

  public static void showBanner(Activity activity, AdBannerType bannerType) {
    // On later calls the existing overlay is only re-added to this activity's decor view, and
    // bannerType is ignored. If the overlay still has a parent, the platform's addView throws and
    // the catch drops it.
    if (AdConfig.bannerLayoutCreated) {
      try {
        RelativeLayout.LayoutParams rootParams =
          new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ViewGroup)activity.getWindow().getDecorView())
          .addView(adRootLayout, rootParams);
      } catch (Exception e) {}
    } else {
      // Set before building so that a second call never creates a second overlay.
      AdConfig.bannerLayoutCreated = true;
      adRootLayout = new RelativeLayout(activity);
      RelativeLayout.LayoutParams rootParams = 
        new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      ((ViewGroup)activity.getWindow().getDecorView())
        .addView(adRootLayout, rootParams);

      bannerContainer = new RelativeLayout(activity);

      nativeAdContainer = new RelativeLayout(activity);

      RelativeLayout.LayoutParams bannerParams = 
        new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
      // Unknown or null banner types fall through to bottom-center. The native slot below uses the
      // same mapping, so both slots sit at the same spot.
      if (bannerType == AdBannerType.CENTER_BOTTOM) {
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      } else if (bannerType == AdBannerType.CENTER_TOP) {
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      } else if (bannerType == AdBannerType.LEFT_BOTTOM) {
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      } else if (bannerType == AdBannerType.LEFT_TOP) {
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      } else if (bannerType == AdBannerType.RIGHT_BOTTOM) {
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      } else if (bannerType == AdBannerType.RIGHT_TOP) {
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      } else {
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      }
      RelativeLayout.LayoutParams nativeParams = 
        new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
      if (bannerType == AdBannerType.CENTER_BOTTOM) {
        nativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        nativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      } else if (bannerType == AdBannerType.CENTER_TOP) {
        nativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        nativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      } else if (bannerType == AdBannerType.LEFT_BOTTOM) {
        nativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        nativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      } else if (bannerType == AdBannerType.LEFT_TOP) {
        nativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        nativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      } else if (bannerType == AdBannerType.RIGHT_BOTTOM) {
        nativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        nativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      } else if (bannerType == AdBannerType.RIGHT_TOP) {
        nativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        nativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      } else {
        nativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        nativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      }

      // The native slot is added after the banner slot, so it draws above it when both are
      // visible.
      adRootLayout.addView(bannerContainer,
        bannerParams);

      adRootLayout.addView(nativeAdContainer,
        nativeParams);
    }
  }

  private static void showNextAd(Activity activity, 
                  Set<String> remaining) {
    // Loops until a network shows or a terminal branch returns. Each pass removes the failed name
    // from remaining, which this method mutates. Because pickBestAdName returns "self" once no
    // weighted names are left, the loop always ends in showSelfAd at worst. For example, with
    // remaining {facebook 8, admob 5}, if facebook is not loaded it is removed, and admob is shown
    // if it is loaded.
    String adName = pickBestAdName(remaining);
    AdLog.print("adName=" + adName, "GameAdName check");
    while (adName != null) {
      if (adName.equalsIgnoreCase("admob")) {
        if ((admobAd != null) && (admobAd.isLoaded())) {
          hideBanners();
          admobAd.show();
          return;
        }
      }
      else if (adName.equalsIgnoreCase("mq")) {
        // The choice is handed to message 124 after a 300 ms pause. The readiness check and show
        // then run on the handler's thread, which also falls back to a self ad.
        new Thread(new Runnable() {
          public void run() {
            try {
              Thread.sleep(300L);
            } catch (Exception e) {}
            GameAdManager.uiHandler.sendEmptyMessage(124);
          }
        }).start();

        return;
      }
      else if (adName.equalsIgnoreCase("inmobi")) {
        if ((AdUtils.hasSdk("inmobi")) && (inmobiAd != null) && (inmobiAd.isLoaded())) {
          hideBanners();
          inmobiAd.show();
          return;
        }
      }
      else if (adName.equalsIgnoreCase("chartboost")) {
        if ((chartboostAd != null) && (chartboostAd.isLoaded())) {
          hideBanners();
          chartboostAd.showAd();
          return;
        }
      }
      else if (adName.equalsIgnoreCase("facebook")) {
        if ((facebookAd != null) && (facebookAd.isLoaded())) {
          hideBanners();
          facebookAd.show();
          return;
        }
      }
      else if (adName.equalsIgnoreCase("self")) {
        showSelfAd();
        return;
      }

      // Names that match no branch, or whose network is not loaded, are dropped here before the
      // next pick.
      remaining.remove(adName);
      adName = pickBestAdName(remaining);
      AdLog.print("adName=" + adName, "GameAdName back check");
    }
  }

  public static void showRecommendDialog(Context context) {
    if (RecommendDialog.shouldShow())
      new RecommendDialog(context).show();
  }

  public static void showExitAd(Context context, OnExitListener exitListener) {
    // The flag is set after show, and only the OnNoListener cancel path clears it. Until that
    // happens, repeated calls do nothing.
    if (!exitDialogShowing) {
      new ExitDialog(context, AdConfig.exitDialogStyle, exitListener,

        new OnMoreListener() {
          public void onMoreClick() {
            GameAdManager.showRecommendDialog(context);
          }
        }, 

        new OnNoListener() {
          public void onCancelEvent() {
            GameAdManager.exitDialogShowing = false;
          }
        }).show();
      exitDialogShowing = true;
    }
  }

  public static void resetBannerLayout(RelativeLayout.LayoutParams params)
  {
    // bannerContainer must be non-null, meaning showBanner has run, because synchronizing on null
    // throws NullPointerException before the try. Removing and re-adding the container is what
    // applies the new params.
    synchronized (GameAdManager.bannerContainer) {
      try {
        adRootLayout.removeView(bannerContainer);
        adRootLayout.addView(bannerContainer, params);
      } catch (Exception e) {}
      
    }
    
  }

  public static void setAdPaused(boolean paused)
  {
    adPaused = paused;
  }

  public static boolean checkExitAllowed() {
    if (bannerContainer != null) {
      bannerContainer.clearFocus();
      AdLog.print("foucus", "skill:");
    }
    // Exit stays allowed if AdLifecycle.onBackPressed throws.
    boolean exitAllowed = true;
    try {
      exitAllowed = AdLifecycle.onBackPressed();
    } catch (Exception e) {
    }
    return exitAllowed;
  }

  public static void showNativeAd() {
    // Needs the overlay from showBanner. On receipt the banner slot is hidden and the native
    // slot's contents are replaced; restoreBanner undoes both. A failed load leaves everything as
    // it was.
    if ((adRootLayout == null) || (bannerContainer == null) || (nativeAdContainer == null))
      return;
    SelfBannerView adView = new SelfBannerView(currentActivity);
    adView.setAdListener(new AdListener() {
      public void onDismissScreen(BaseAd ad) {
      }

      public void onFailedToReceiveAd(BaseAd ad, AdError error) {
      }

      public void onReceiveAd(BaseAd ad) {
        GameAdManager.bannerContainer.setVisibility(View.GONE);
        try {
          GameAdManager.nativeAdContainer.removeAllViews();
        } catch(Exception e) {}
        GameAdManager.nativeAdContainer.addView((SelfBannerView)ad);
      }
    });
    adView.loadAd();
  }

  // Busy-waits until the config is ready or the timeout has passed
  private static void waitUntilReady(int timeout)
  {
    // The timeout is in milliseconds. The loop spins without sleeping, so the calling thread is
    // fully blocked until the config is ready or the time is up. It returns the same way in both
    // cases.
    long startTime = System.currentTimeMillis();
    while (!AdConfig.configReady) {
      if (System.currentTimeMillis() - startTime > timeout)
        break;
    }
  }

  public static void onActivityPause(Activity activity) {
    UMGameAgent.onPause(activity);
    try {
      AdLifecycle.onPause(activity);
    } catch(Exception e) {}
  }

  public static void showGameAd(Activity activity, int order) {
    // Only 0 and 1 are valid. Order 0 is the earlier ad point of a pair and order 1 the later one.
    if ((order > 1) || (order < 0))
    {
      AdLog.print("order is error! order=" + order, 
        "showGameAd");
      return;
    }

    AdSettings cfg = BaseApplication.getInstance().configuration;

    // Order 0 shows now and sets the flag to 1 when getShowOrder says 0, which makes the next
    // order-1 call skip. Otherwise it sets the flag to 0 so the order-1 call shows. With ngsorder
    // "after:1|1:1", the first order-0 call gets 1 and skips, and the order-1 call shows and
    // brings adShowCount to 1. After that, each pair shows early or late with even odds.
    if (order == 0)
    {
      if (getShowOrder(activity) == 0) {
        showMediatedAd(activity);
        cfg.setOrderFlag(1);
      } else {
        cfg.setOrderFlag(0);
      }
    }
    else {
      // Order 1 shows only if the order-0 call did not, then clears the flag. Every order-1 call
      // counts toward adShowCount, whether it showed or not.
      if (cfg.getOrderFlag() == 0) {
        showMediatedAd(activity);
      }
      else
      {
        cfg.setOrderFlag(0);
      }
      adShowCount += 1;
    }
  }

  public static boolean isAdPaused() {
    return adPaused;
  }

  public static void restoreBanner() {
    // Leaves adRootLayout's visibility alone. Banners hidden by hideBanners therefore stay hidden
    // until showAllBanners sets the root visible again.
    if (nativeAdContainer != null) {
      nativeAdContainer.removeAllViews();
    }
    if (bannerContainer != null)
      bannerContainer.setVisibility(View.VISIBLE);
  }

  public static void onActivityStart(Activity activity)
  {
    try
    {
      AdLifecycle.onStart(activity);
    } catch (Exception e) {
      AdLog.print("onStart", e.getMessage());
    }
  }

  public static boolean isInterstitialReady() {
    // Returns whatever DeviceInfo.isTablet reports. No interstitial state is checked.
    return DeviceInfo.isTablet();
  }

  public static void showAllBanners()
  {
    // Set before the null checks, so message 119 will show banners later even if the slots do not
    // exist yet.
    bannerVisible = true;
    if (bannerContainer != null) {
      bannerContainer.setVisibility(View.VISIBLE);
    }
    if (nativeAdContainer != null) {
      nativeAdContainer.setVisibility(View.VISIBLE);
    }
    if (adRootLayout != null)
      adRootLayout.setVisibility(View.VISIBLE);
  }

  public static void onActivityStop(Activity activity)
  {
    try
    {
      AdLifecycle.onStop(activity);
    }
    catch (Exception e) {} 
  }
  public static boolean isBannerEnabled() {
    // Uses the same test as startAdSwitchCheck: "exe" must be "on", "true" or "1", ignoring case.
    // It reads through currentActivity, so initSdk must have run.
    Map<String, String> map = ConfigParser.parse(UMGameAgent.getConfigParams(currentActivity, "banner_ctrl"));
    return (map != null) && 
      (map.size() > 0) && 
      (!TextUtils.isEmpty(map.get("exe"))) && 
      (map.get("exe").equalsIgnoreCase("on") || map.get("exe").equalsIgnoreCase("true") || map.get("exe").equalsIgnoreCase("1"));
  }

  public static void hideAllBanners()
  {
    // Unlike the private hideBanners, this records the choice, so closing an interstitial will not
    // bring banners back.
    bannerVisible = false;
    if (bannerContainer != null) {
      bannerContainer.setVisibility(View.GONE);
    }
    if (nativeAdContainer != null) {
      nativeAdContainer.setVisibility(View.GONE);
    }
    if (adRootLayout != null)
      adRootLayout.setVisibility(View.GONE);
  }

  public static void onActivityClose(Activity activity)
  {
    // Only the init flag is reset. Static ad objects and the overlay are kept; clearAds is the
    // call that drops those.
    AdConfig.initialized = false;
    try
    {
      AdLifecycle.onDestroy(activity);
    }
    catch (Exception e)
    {
    }
  }

  public static boolean isVungleReady() {
    if (AdUtils.hasSdk("vungle"))
      return VungleHelper.getInstance().isAdPlayable();
    return false;
  }

  public static void showSelfAd()
  {
    TraceLog.print("Star show Self!");
    if (!AdConfig.selfAdEnabled) {
      TraceLog.print("Self is Close!");
      return;
    }

    // Type 0 picks by clock parity: an even millisecond gives 2 (splash) and an odd one gives 1.
    // For type 2 with no current splash, nothing is shown. A splash with an empty image falls
    // through to the interstitial.
    int type = AdConfig.selfAdType;
    if (type == 0) {
      int key = (int)(System.currentTimeMillis() % 2L);
      if (key == 0)
        type = 2;
      else
        type = 1;
    }
    if (type == 2) {
      try {
        currentSplash = GameApplication.getInstance().currentSplash();
      } catch (Exception e) {
      }

      if (currentSplash == null)
        return;
      if (!TextUtils.isEmpty(currentSplash.image)) {
        SelfInterstitial.showSplash(currentActivity, currentSplash);
        // Cleared after showing so the same splash is fetched again next time instead of reused.
        currentSplash = null;
        return;
      }
    }

    // Created with type string "2" whatever type was picked above. It is shown as soon as it
    // loads, and a failed load shows nothing.
    final SelfInterstitial selfAd = new SelfInterstitial(currentActivity, 
      String.valueOf(2), 

      new OnMoreListener() {
        public void onMoreClick() {
          SDK.showMoreGames(currentActivity);
        } } , 

      null, null);
    selfAd.setAdListener(new AdListener() {
      public void onDismissScreen(BaseAd ad) {
      }

      public void onFailedToReceiveAd(BaseAd ad, AdError error) {
      }

      public void onReceiveAd(BaseAd ad) {
        selfAd.show();
      }
    });
    selfAd.loadAd();
  }

  public static void clearAds(Activity activity) {
    try {
      // Dropping the references makes the next loadAllAds create each interstitial again.
      // AdConfig.bannerLayoutCreated is not reset, so the next showBanner only re-adds the
      // existing overlay. Any exception, such as a null activity, is dropped.
      admobAd = null;
      facebookAd = null;
      inmobiAd = null;
      mqAd = null;
      chartboostAd = null;

      currentAdName = null;

      ((ViewGroup) activity.getWindow()
        .getDecorView()).removeView(adRootLayout);
    } catch (Exception e) {}
  }

  public static void onProcessKill() {
    AdConfig.initialized = false;
    // Uses currentActivity rather than a parameter, so it needs initSdk to have run.
    UMGameAgent.onKillProcess(currentActivity);
    try {
      AdLifecycle.onDestroy(currentActivity);
    } catch (Exception e) {}
  }

  public static void showLaunchAd(final Activity activity)
  {
    // Blocks for up to one second waiting for AdConfig.configReady. The intent extras are read
    // from currentActivity, not from the activity passed in.
    waitUntilReady(1000);
    String img = currentActivity.getIntent().getStringExtra("img");
    String content = currentActivity.getIntent().getStringExtra("action");
    // Without an "img" extra, a launch interstitial of AdConfig.launchAdType is shown when it
    // loads; img passed to it is null or empty here. With an image, a welcome strip is added, the
    // ad loads in the background, and the ad is shown when the welcome animation ends.
    if (TextUtils.isEmpty(currentActivity.getIntent().getStringExtra("img")))
    {
      final SelfInterstitial selfAd = new SelfInterstitial(activity, 

        AdConfig.launchAdType, 

        new OnMoreListener() {
          public void onMoreClick() {
            SDK.showMoreGames(activity);
          } } , 

        img, content);
      selfAd.setAdListener(new AdListener() {
        public void onDismissScreen(BaseAd ad) {
        }

        public void onFailedToReceiveAd(BaseAd ad, AdError error) {
        }

        public void onReceiveAd(BaseAd ad) {
          selfAd.show();
        }
      });
      selfAd.loadAd();
    }
    else
    {
      // Full width and 50 density-independent units tall, which is 100 px at density 2.0.
      RelativeLayout.LayoutParams welcomeParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 
        (int)(50.0F * DeviceInfo.getDensity()));

      welcomeLayout = new RelativeLayout(activity);
      welcomeLayout.setBackgroundColor(-704643073);

      ImageView welcomeImage = new ImageView(activity);
      welcomeImage.setBackgroundResource(
        AdUtils.getDrawableId(activity, "appgo_title_welcome"));
      RelativeLayout.LayoutParams imageParams = 
        new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, 
          ViewGroup.LayoutParams.WRAP_CONTENT);
      imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      welcomeLayout.addView(welcomeImage, imageParams);
      ((ViewGroup)activity.getWindow().getDecorView()).addView(
        welcomeLayout, welcomeParams);

      final SelfInterstitial selfAd = new SelfInterstitial(
        activity, 
        String.valueOf(2), 
        new OnMoreListener() {
          public void onMoreClick() {
            SDK.showMoreGames(activity);
          }
        }, 

        img, content);
      selfAd.setAdListener(new AdListener() {
        public void onDismissScreen(BaseAd ad) {
        }

        public void onFailedToReceiveAd(BaseAd ad, AdError error) {
        }

        public void onReceiveAd(BaseAd ad) {
        }
      });
      // Loading starts before the animation is even scheduled, which gives the ad about two
      // seconds plus the animation time to arrive.
      selfAd.loadAd();
      // These fields must be set before message 109 is posted below, because the handler reads
      // them.
      welcomeAnimation = new WelcomeAnimation();
      welcomeAnimation.setAnimationListener(new Animation.AnimationListener() {
        public void onAnimationEnd(Animation animation) {
          selfAd.show();
        }

        public void onAnimationRepeat(Animation animation)
        {
        }

        public void onAnimationStart(Animation animation)
        {
        }
      });
      // Waits 2 s off the main thread, then message 109 starts the animation on the handler's
      // thread.
      new Thread(new Runnable() {
        public void run() {
          try {
            Thread.sleep(2000L);
          } catch (Exception e) {
          }
          GameAdManager.uiHandler.sendEmptyMessage(109);
        }
      }).start();
    }
  }

  public static void playVungleAd() {
    if (AdUtils.hasSdk("vungle"))
      VungleHelper.getInstance().playAd();
  }

  public static synchronized void initChartboost(Activity activity)
  {
    if (chartboostAd == null) {
      chartboostAd = new ChartboostInterstitial(activity);
      gameAdInitialized = true;
      chartboostAd.setAdListener(new AdListener() {
        public void onDismissScreen(BaseAd ad) {
          // Closing the ad goes through message 119, which refills every interstitial and restores
          // banners.
          GameAdManager.uiHandler.sendEmptyMessage(119);
        }

        public void onFailedToReceiveAd(BaseAd ad, AdError error) {
          AdLog.print(
            "Chartboost Receive Ad Error!", "initGameAd_CB   ");
        }

        public void onReceiveAd(BaseAd ad) {
        }
      });
      chartboostAd.loadAd();
    }
  }

  public static void showMediatedAd(Activity activity)
  {
    // Counted before the check, so the Vungle sequence is looked up by the new count; the first
    // call looks up index 1.
    AdConfig.gameAdTimes += 1;
    AdLog.print("Times=" + AdConfig.gameAdTimes, "Ngs Ad:");
    if (AdUtils.hasSdk("vungle")) {
      boolean status = VungleHelper.getInstance().isAdPlayable();
      AdLog.print("Cache status:" + status, "Vungle");
      if ((status) && ("vungle".equals(AdConfig.gameAdSequence.get(AdConfig.gameAdTimes)))) {
        VungleHelper.getInstance().playAd();
        return;
      }
    }

    try {
      // If this throws, currentAdName keeps its earlier value.
      currentAdName = BaseApplication.getInstance().currentGameAd();
    } catch (Exception e) {
    }

    AdLog.print("gameAdName=" + currentAdName, "GameAd Check");
    TraceLog.print("star show " + currentAdName);

    // A null or "self" choice shows a self ad and refills the networks right away. Other paths
    // refill through message 119 when their ad closes.
    if ((currentAdName == null) || ("self".equals(currentAdName)))
    {
      showSelfAd();
      loadAllAds(activity);
    }
    else {
      // Fallback candidates are every configured name except the one just tried. showNextAd
      // consumes this set in weight order.
      HashSet<String> remaining = new HashSet<String>(
        AdConfig.gameAds.size());

      for (AdEntry entry : AdConfig.gameAds) {
        if (!currentAdName.equals(entry.name)) {
          remaining.add(entry.name);
        }
      }
      // A name that matches none of these branches shows nothing.
      if (currentAdName.equalsIgnoreCase("admob")) {
        if ((admobAd != null) && (admobAd.isLoaded()))
        {
          hideBanners();
          admobAd.show();
        }
        else {
          showNextAd(activity, remaining);
        }

      }
      else if (currentAdName.equalsIgnoreCase("mq")) {
        new Thread(new Runnable() {
          public void run() {
            try {
              Thread.sleep(300L);
            }
            catch (Exception e) {
            }
            GameAdManager.uiHandler.sendEmptyMessage(124);
          }
        }).start();
      }
      else if (currentAdName.equalsIgnoreCase("inmobi")) {
        if (AdUtils.hasSdk("inmobi"))
        {
          if ((inmobiAd != null) && (inmobiAd.isLoaded()))
          {
            hideBanners();
            inmobiAd.show();
          } else {
            showNextAd(activity, remaining);
          }

        }
        else
          showNextAd(activity, remaining);
      }
      else if (currentAdName.equalsIgnoreCase("chartboost")) {
        if ((chartboostAd != null) && (chartboostAd.isLoaded()))
        {
          hideBanners();
          chartboostAd.showAd();
        } else {
          showNextAd(activity, remaining);
        }

      }
      else if (currentAdName.equalsIgnoreCase("facebook")) {
        if ((facebookAd != null) && (facebookAd.isLoaded()))
        {
          hideBanners();
          facebookAd.show();
        } else {
          showNextAd(activity, remaining);
        }

      }
      else if (currentAdName.equalsIgnoreCase("self"))
        showSelfAd();
    }
  }

  public static void initMobileCoreListener(final Activity activity)
  {
    // Does nothing unless the mobilecore SDK is present and Stickeez is enabled. The Stickeez unit
    // is shown as soon as MobileCore reports it ready.
    if ((AdUtils.hasSdk("mobilecore")) && (AdConfig.stickeezEnabled))
      MobileCore.setAdUnitEventListener(new AdUnitEventListener() {
        public void onAdUnitEvent(MobileCore.AD_UNITS adUnit, AdUnitEventListener.EVENT_TYPE eventType) {
          if ((MobileCore.AD_UNITS.STICKEEZ == adUnit) && 
            (AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY == eventType))
            MobileCore.showStickee(activity);
        }
      });
  }

  private static void hideBanners()
  {
    // Leaves bannerVisible as it was, so message 119 can bring banners back once the interstitial
    // shown after this call closes.
    if (bannerContainer != null) {
      bannerContainer.setVisibility(View.GONE);
    }

    if (nativeAdContainer != null) {
      nativeAdContainer.setVisibility(View.GONE);
    }

    if (adRootLayout != null)
      adRootLayout.setVisibility(View.GONE);
  }

  private static WelcomeAnimation welcomeAnimation;
  private static RelativeLayout welcomeLayout;
  /**
   * Runs from message 121. If startAdSwitchCheck has not already set adSwitchOn, this posts
   * message 120 after a one-second pause.
   */
  private static void initUmengSdk() {
    BaseApplication.getInstance().initUmeng(BaseApplication.getInstance());
    if (!adSwitchOn) {
      adSwitchOn = true;
      new Thread(new Runnable() {
        public void run() {
          try {
            Thread.sleep(1000L);
          } catch (Exception e) {
          }
          GameAdManager.uiHandler.sendEmptyMessage(120);
        }
      }).start();
    }
  }

  private static void startAdSwitchCheck() {
    // When the "banner_ctrl" switch is on, a background thread checks for
    // AdConfig.facebookBannerId every 200 ms before posting message 120. If the id shows up after
    // 500 ms, the loop ends on the check after the third sleep, about 600 ms in. Without an id,
    // the loop gives up once more than 3 s have passed.
    Map<String, String> map = ConfigParser.parse(UMGameAgent.getConfigParams(currentActivity, "banner_ctrl"));
    boolean adSwitch = ((map != null) && 
      (map.size() > 0) && 
      (!TextUtils.isEmpty(map.get("exe"))) && ((map.get("exe").equalsIgnoreCase("on")) || (map.get("exe").equalsIgnoreCase("true")) || (map.get("exe").equalsIgnoreCase("1"))));

    if (adSwitch) {
      adSwitchOn = true;
      AdLog.print("AD_SWITCH_ON", "skill:");
      new Thread(new Runnable() {
        public void run() {
          long startTime = System.currentTimeMillis();
          while (TextUtils.isEmpty(AdConfig.facebookBannerId)) {
            try {
              Thread.sleep(200L);
            } catch (Exception e) {
            }
            if (System.currentTimeMillis() - startTime > 3000L) {
              break;
            }
          }
          GameAdManager.uiHandler.sendEmptyMessage(120);
        }
      }).start();
    }
  }

  private static void onAdStart()
  {
    // Runs from message 120: it loads interstitials, places the configured banner, and starts
    // Vungle if that SDK is present.
    AdLog.print("AD_START", "skill:");
    loadAllAds(currentActivity);
    showBannerByConfig(currentActivity);
    if (AdUtils.hasSdk("vungle"))
      VungleHelper.getInstance().init(currentActivity);
  }

  private static void showBannerByConfig(Activity activity)
  {
    // Needs the overlay from showBanner. A banner appears only if a start time is recorded and
    // more than AdConfig.bannerDelay ms have passed. With a 10000 ms delay and a start 4 s ago,
    // nothing is shown, and this method does not retry later.
    if ((adRootLayout == null) || (bannerContainer == null)) {
      return;
    }
    String adName = null;
    try {
      adName = BaseApplication.getInstance().currentBannerAd();
    }
    catch (Exception e) {
    }

    if (adName != null) {
      long startTime = GameApplication.getInstance().getConfiguration().getStartTime();
      long timeSpan = System.currentTimeMillis() - startTime;

      if (startTime > 0L) {
        if (AdConfig.bannerDelay < timeSpan)
        {
          if ("admob".equalsIgnoreCase(adName)) {
            showAdMobBanner(activity);
          } else if ("inmobi".equalsIgnoreCase(adName)) {
            showInmobiBanner(activity);
          } else if ("self".equalsIgnoreCase(adName)) {
            showSelfBanner(activity);
          } else if ("mq".equalsIgnoreCase(adName)) {
            showMqBanner(activity);
          }
          else if ("facebook".equalsIgnoreCase(adName))
            showFacebookBanner(activity);
        }
      }
    }
  }

  private static void showAdMobBanner(final Activity activity) {
    AdLog.print("AdMob banner Star", "banner_check");
    // Any earlier banner is removed first. The view goes into the slot right after loadAd, so it
    // occupies the slot while loading.
    bannerContainer.removeAllViews();
    admobBanner = new AdMobBannerView(activity);
    admobBanner.setAdListener(new AdListener() {
      public void onDismissScreen(BaseAd ad) {
      }

      public void onFailedToReceiveAd(BaseAd ad, AdError errorCode) {
        // Codes 1 and 3 go straight to a self banner. Codes 0 and 2 reload unless a Facebook
        // banner is already loaded. The check compares the value before incrementing, so counts 0
        // to 5 reload six times and the seventh failure falls back. If other paths have already
        // raised the counter, fewer reloads are left.
        switch (errorCode.code) {
        case 1:
          GameAdManager.showSelfBanner(activity);
          break;
        case 3:
          GameAdManager.showSelfBanner(activity);
          break;
        case 0:
          if (GameAdManager.fbBannerLoaded) {
            break;
          }

          if (GameAdManager.admobReloadCount++ < 6) {
            AdLog.print("AdMob banner reload reloadTime=" + GameAdManager.admobReloadCount, 
              "banner_check ");
            GameAdManager.admobBanner.loadAd();
          }
          else {
            GameAdManager.showSelfBanner(activity);
          }break;
        case 2:
          if (GameAdManager.fbBannerLoaded) {
            break;
          }

          if (GameAdManager.admobReloadCount++ < 6) {
            AdLog.print("AdMob banner reload reloadTime=" + GameAdManager.admobReloadCount, 
              "banner_check ");
            GameAdManager.admobBanner.loadAd();
          } else {
            GameAdManager.showSelfBanner(activity);
          }break;
        default:
          GameAdManager.showSelfBanner(activity);
        }
      }

      public void onReceiveAd(BaseAd ad) {
        // Clears the native slot and shows the banner slot, so an arriving AdMob banner takes over
        // from a native ad.
        GameAdManager.restoreBanner();
        GameAdManager.admobBanner.setVisibility(View.VISIBLE);
      }
    });
    admobBanner.loadAd();
    bannerContainer.addView(admobBanner);
  }

  private static void showFacebookBanner(final Activity activity)
  {
    AdLog.print("Facebook banner first", "banner_check ");
    // A missing id or missing SDK goes straight to AdMob.
    if (TextUtils.isEmpty(AdConfig.facebookBannerId)) {
      showAdMobBanner(activity);
    } else {
      AdLog.print("Facebook ID OK id_fb=" + AdConfig.facebookBannerId, "banner_check ");
      if (!AdUtils.hasSdk("facebook")) {
        AdLog.print("Facebook Client Not In", "banner_check ");
        showAdMobBanner(activity);
      }
      else {
        bannerContainer.removeAllViews();
        admobReloadCount = 0;
        AdLog.print("FB banner start init", "banner_check ");
        facebookBanner = new FacebookBannerView(activity);
        facebookBanner.setAdListener(new AdListener() {
          public void onDismissScreen(BaseAd ad) {
          }

          public void onFailedToReceiveAd(BaseAd ad, AdError errorCode) {
            // Code 1002 and unknown codes switch to AdMob. Codes 1000 and 2001 share three
            // reloads. Code 2000 uses the AdMob counter's limit of 3. Code 1001 leaves the slot as
            // it is.
            switch (errorCode.code) {
            case 1002:
              GameAdManager.showAdMobBanner(activity);
              break;
            case 1000:
              if (GameAdManager.facebookReloadCount++ < 3) {
                AdLog.print("FB banner reload reloadTime=" + GameAdManager.admobReloadCount, "banner_check ");
                GameAdManager.facebookBanner.loadAd();
              }break;
            case 2001:
              if (GameAdManager.facebookReloadCount++ < 3) {
                AdLog.print("FB banner reload reloadTime=" + GameAdManager.admobReloadCount, "banner_check ");
                GameAdManager.facebookBanner.loadAd();
              }break;
            case 2000:
              if (GameAdManager.admobReloadCount++ < 3) {
                AdLog.print("FB banner reload reloadTime=" + GameAdManager.admobReloadCount, "banner_check ");
                GameAdManager.facebookBanner.loadAd();
              }break;
            case 1001:
              break;
            default:
              GameAdManager.showAdMobBanner(activity);
            }
          }

          public void onReceiveAd(BaseAd ad)
          {
            GameAdManager.fbBannerLoaded = true;
            // The slot is cleared before re-adding. A Facebook banner that arrives after the 5 s
            // fallback has placed an AdMob banner therefore replaces it.
            GameAdManager.bannerContainer.removeAllViews();
            GameAdManager.facebookBanner.setVisibility(View.VISIBLE);
            GameAdManager.bannerContainer.addView(GameAdManager.facebookBanner);
          }
        });
        facebookBanner.loadAd();
        bannerContainer.addView(facebookBanner);
        // One-shot check after 5 s, run on the UI thread: if the Facebook banner has still not
        // loaded, the slot switches to AdMob. The timer cancels itself after that single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
          public void run() {
            GameAdManager.currentActivity.runOnUiThread(new Runnable()
            {
              public void run() {
                if (!GameAdManager.facebookBanner.isLoaded())
                {
                  GameAdManager.showAdMobBanner(activity);
                }
                timer.cancel();
              }
            });
          }
        }
        , 5000L);
      }
    }
  }

  private static void showMqBanner(final Activity activity) {
    // An empty mq banner id or a failed load falls back to a self banner. On a successful load the
    // view simply stays in the slot.
    if (TextUtils.isEmpty(AdConfig.mqBannerId)) {
      showSelfBanner(activity);
    } else {
      bannerContainer.removeAllViews();
      mqBanner = new MqBannerView(activity);
      mqBanner.setAdListener(new AdListener() {
        public void onDismissScreen(BaseAd ad) {
        }

        public void onFailedToReceiveAd(BaseAd ad, AdError error) {
          GameAdManager.showSelfBanner(activity);
        }

        public void onReceiveAd(BaseAd ad) {
        }
      });
      mqBanner.loadAd();
      bannerContainer.addView(mqBanner);
    }
  }

  private static void showInmobiBanner(final Activity activity) {
    // Without the SDK this falls back to AdMob. On tablets it does nothing, leaving the slot's
    // earlier content in place. A failed load also falls back to AdMob.
    if (!AdUtils.hasSdk("inmobi")) {
      showAdMobBanner(activity);
      return;
    }
    if (!DeviceInfo.isTablet()) {
      bannerContainer.removeAllViews();
      inmobiBanner = new InmobiBannerView(activity);
      inmobiBanner.setAdListener(new AdListener() {
        public void onDismissScreen(BaseAd ad) {
        }

        public void onFailedToReceiveAd(BaseAd ad, AdError error) {
          GameAdManager.showAdMobBanner(activity);
        }

        public void onReceiveAd(BaseAd ad) {
        }
      });
      inmobiBanner.loadAd();
      bannerContainer.addView(inmobiBanner);
    }
  }

  private static void showSelfBanner(final Activity activity) {
    // When a self banner is not allowed, the slot keeps whatever it already holds.
    if (AdUtils.canShowSelfBanner(activity)) {
      bannerContainer.removeAllViews();
      selfBanner = new SelfBannerView(activity);
      selfBanner.setAdListener(new AdListener() {
        public void onDismissScreen(BaseAd ad) {
        }

        public void onFailedToReceiveAd(BaseAd ad, AdError error) {
        }

        public void onReceiveAd(BaseAd ad) {
        }
      });
      selfBanner.loadAd();
      bannerContainer.addView(selfBanner);
    }
  }

  private static void initAdMob(Activity activity) {
    // An empty id leaves admobAd null, so the next loadAllAds tries again. A failed load is only
    // logged; the next loadAllAds or message 119 reloads it.
    if (TextUtils.isEmpty(AdConfig.admobInterstitialId))
      return;
    admobAd = new AdMobInterstitial(activity);
    admobAd.setAdListener(new AdListener() {
      public void onDismissScreen(BaseAd ad) {
        GameAdManager.uiHandler.sendEmptyMessage(119);
      }

      public void onFailedToReceiveAd(BaseAd ad, AdError errorCode) {
        AdLog.print("Admob Receive Ad Error!", "initGameAd_AM   ");
      }

      public void onReceiveAd(BaseAd ad) {
      }
    });
    admobAd.loadAd();
  }

  private static void initFacebook(Activity activity) {
    // Same pattern as initAdMob: it is skipped while the id is empty, closing the ad posts message
    // 119, and failures are only logged.
    if (TextUtils.isEmpty(AdConfig.facebookInterstitialId))
      return;
    facebookAd = new FacebookInterstitial(activity);
    facebookAd.setAdListener(new AdListener() {
      public void onDismissScreen(BaseAd ad) {
        GameAdManager.uiHandler.sendEmptyMessage(119);
      }

      public void onFailedToReceiveAd(BaseAd ad, AdError errorCode) {
        AdLog.print("Facebook Receive Ad Error!", "initGameAd_FB   ");
      }

      public void onReceiveAd(BaseAd ad) {
      }
    });
    facebookAd.loadAd();
  }

  private static void initMq(Activity activity) {
    // Same pattern: an empty id leaves mqAd null, closing the ad posts message 119, and message
    // 124 later checks isLoaded before showing.
    if (TextUtils.isEmpty(AdConfig.mqInterstitialId))
      return;
    mqAd = new MqInterstitial(activity);
    mqAd.setAdListener(new AdListener() {
      public void onDismissScreen(BaseAd ad) {
        GameAdManager.uiHandler.sendEmptyMessage(119);
      }

      public void onFailedToReceiveAd(BaseAd ad, AdError error) {
        AdLog.print("MQ Receive Ad Error!", "initGameAd_MQ   ");
      }

      public void onReceiveAd(BaseAd ad) {
      }
    });
    mqAd.loadAd();
  }

  private static void initInmobi(Activity activity) {
    // Without the SDK, message 105 moves mediation on to its next entry instead of stopping.
    if (!AdUtils.hasSdk("inmobi")) {
      uiHandler.sendEmptyMessage(105);
      return;
    }
    if (TextUtils.isEmpty(AdConfig.inmobiInterstitialId))
    {
      return;
    }
    inmobiAd = new InmobiInterstitial(activity);
    inmobiAd.setAdListener(new AdListener() {
      public void onDismissScreen(BaseAd ad) {
        GameAdManager.uiHandler.sendEmptyMessage(119);
      }

      public void onFailedToReceiveAd(BaseAd ad, AdError error) {
        AdLog.print("Inmobi Receive Ad Error!", "initGameAd_IM   ");
      }

      public void onReceiveAd(BaseAd ad) {
      }
    });
    inmobiAd.loadAd();
  }

  private synchronized static void loadAllAds(Activity activity) {
    // For each network, an existing ad is reloaded only if it is not loaded, and a missing one is
    // created. Creation does nothing while that network's id is empty. Facebook and InMobi are
    // handled only when their SDKs are present. The class lock keeps two refills from running at
    // the same time.
    if (admobAd != null) {
      if (!admobAd.isLoaded())
        admobAd.loadAd();
    }
    else {
      initAdMob(activity);
    }

    if (AdUtils.hasSdk("facebook")) {
      if (facebookAd != null) {
        if (!facebookAd.isLoaded())
          facebookAd.loadAd();
      }
      else {
        initFacebook(activity);
      }
    }

    if (AdUtils.hasSdk("inmobi")) {
      if (inmobiAd != null) {
        if (!inmobiAd.isLoaded())
          inmobiAd.loadAd();
      }
      else {
        initInmobi(activity);
      }

    }

    if (mqAd != null) {
      if (!mqAd.isLoaded())
        mqAd.loadAd();
    }
    else {
      initMq(activity);
    }

    if (chartboostAd != null) {
      if (!chartboostAd.isLoaded()) {
        chartboostAd.loadAd();
      }
    }
    else
      initChartboost(activity); 
  }

  private static void loadMediationAd(Activity activity)
  {
    // Handles one entry per call. An empty or null list does nothing.
    if ((AdConfig.mediationAds == null) || (AdConfig.mediationAds.size() == 0)) {
      return;
    }
    AdLog.print("defalut_I", "mediation:");
    // Past the end, the index wraps to 0 and the choice falls back to "self" without loading
    // anything.
    if (mediationIndex >= AdConfig.mediationAds.size()) {
      mediationIndex = 0;
      currentAdName = "self";
    }
    else {
      // For the list [facebook, foo, admob] starting at 0: the first call loads facebook and the
      // index becomes 1. A later call reaches "foo", posts message 105, and that call loads admob,
      // leaving the index at 3. The next call wraps to 0 and picks "self". Known names reload even
      // if already loaded.
      String name = AdConfig.mediationAds.get(mediationIndex).name;
      mediationIndex += 1;

      if ("admob".equalsIgnoreCase(name)) {
        currentAdName = "admob";
        if (admobAd != null)
          admobAd.loadAd();
        else
          initAdMob(activity);
      }
      else if ("inmobi".equalsIgnoreCase(name)) {
        if (AdUtils.hasSdk("inmobi")) {
          currentAdName = "inmobi";
          if (inmobiAd != null)
            inmobiAd.loadAd();
          else
            initInmobi(activity);
        }
        else {
          // InMobi without its SDK is skipped by posting message 105 for the next entry.
          // currentAdName stays unchanged.
          uiHandler.sendEmptyMessage(105);
        }
      }
      else if ("mq".equalsIgnoreCase(name)) {
        currentAdName = "mq";
        if (mqAd != null)
          mqAd.loadAd();
        else
          initMq(activity);
      }
      else if ("chartboost".equalsIgnoreCase(name)) {
        currentAdName = "chartboost";
        if (chartboostAd != null)
          chartboostAd.loadAd();
        else
          initChartboost(activity);
      }
      else if ("facebook".equalsIgnoreCase(name)) {
        currentAdName = "facebook";
        if (facebookAd != null)
          facebookAd.loadAd();
        else
          initFacebook(activity);
      }
      else
        uiHandler.sendEmptyMessage(105);
    }
  }
}
