package game.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

/**
 * Static hub for the game's interstitial, banner, launch and exit ads. All state is shared by
 * every activity.
 */
public class GameAdManager {

  public static Activity currentActivity = null;

  public static boolean adReady = false;
  public static boolean gameAdInitialized = false;

  public static long lastAdTimestamp = -1;

  // Banner Ad
  public static RelativeLayout bannerContainer = null;
  public static RelativeLayout nativeAdContainer = null;
  public static RelativeLayout adRootLayout = null;

  /**
   * Banner visibility the app asked for. hideBanners, used before an interstitial, leaves it
   * alone, so case 119 can bring banners back afterwards.
   */
  private static boolean bannerVisible = true;
  public static AdMobBannerView admobBanner = null;
  public static FacebookBannerView facebookBanner = null;
  public static MqBannerView mqBanner = null;
  public static InmobiBannerView inmobiBanner = null;
  public static SelfBannerView selfBanner = null;

  /**
   * The no-argument Handler binds to the Looper of whichever thread first initialises this class,
   * so that has to be the main thread. The background threads below only post codes here, so all
   * view and SDK work runs on that thread.
   */
  public static Handler uiHandler = new Handler() {
    public void handleMessage(Message msg) {
        switch (msg.what) {
          // Advances the mediation chain by one entry; posted when an entry can't be loaded.
          case 105:
            GameAdManager.loadMediationAd(GameAdManager.currentActivity);
            break;
          // Posted only from showLaunchAd, 2 s after it assigns welcomeLayout and welcomeAnimation,
          // so both are set by then.
          case 109:
            welcomeLayout.startAnimation(welcomeAnimation);
            break;
          // Posted when any interstitial is dismissed. It restarts the mediation chain at its
          // first entry, refills every interstitial, and brings banners back unless hideAllBanners
          // was the last banner call.
          case 119:
            mediationIndex = 0;
            GameAdManager.loadAllAds(GameAdManager.currentActivity);
            if (GameAdManager.bannerVisible) {
              GameAdManager.showAllBanners();
            }
            break;
          case 120:
            GameAdManager.onAdStart();
            break;
          case 121:
            GameAdManager.initUmengSdk();
            break;
          case 122:
            GameAdManager.showNativeAd();
            break;
          case 123:
            GameAdManager.restoreBanner();
            break;
          // Delayed mq display. If mq isn't loaded, the self ad is shown and no other network is
          // tried.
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
   * Retry budget shared by AdMob banner codes 0 and 2 and Facebook code 2000; only
   * showFacebookBanner resets it.
   */
  private static int admobReloadCount = 0;
  private static int facebookReloadCount = 0;
  /**
   * Set once a Facebook banner arrives and never cleared here. From then on, AdMob banner codes 0
   * and 2 stop retrying.
   */
  private static boolean fbBannerLoaded = false;

  public static SplashInfo currentSplash = null;

  /**
   * Cleared only by the dialog's cancel callback; while it is true, showExitAd does nothing.
   */
  private static boolean exitDialogShowing = false;

  public static AdMobInterstitial admobAd = null;
  public static FacebookInterstitial facebookAd = null;
  public static InmobiInterstitial inmobiAd = null;
  public static MqInterstitial mqAd = null;
  public static ChartboostInterstitial chartboostAd = null;

  private static String currentAdName = null;
  /**
   * Counts order-1 calls to showGameAd; getShowOrder uses it for the "before" phase.
   */
  private static int adShowCount = 0;
  /**
   * Next position in AdConfig.mediationAds; reset to 0 by case 119 and when the chain wraps.
   */
  private static int mediationIndex = 0;

  public static boolean adSwitchOn = false;

  // ngsorder format: before:<count>|<weight0>:<weight1>
  public static int getShowOrder(Context context) {
    // Returns 0 or 1. For "before:3|70:30", the first 3 counted shows give 0; a word other than
    // "before" gives 1 instead. After that, 0 comes with a chance of 70 in 100. Every exception is
    // swallowed, so missing config, a missing part, a non-number, or weights whose sum isn't
    // positive all end in 0.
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
   * Picks the highest-weighted entry of AdConfig.gameAds still in remaining. Ties keep the earlier
   * entry, and weights of 0 or less are never picked. With nothing left it returns "self"; a null
   * set returns null.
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
   * 1 to 6 map to top-left, top-right, middle-left, middle-right, bottom-left and bottom-right;
   * any other value means top-left. Does nothing without the mobilecore SDK.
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

  /**
   * Runs the one-time setup only while AdConfig.initialized is false; onActivityClose and
   * onProcessKill clear it so the next call runs setup again. currentActivity is replaced on every
   * call, even when setup is skipped.
   */
  public static void initSdk(Activity paramActivity) {
    currentActivity = paramActivity;
    if (!AdConfig.initialized) {
      AdConfig.initialized = true;
      initChartboost(paramActivity);

      UMGameAgent.setSessionContinueMillis(60000L);
      UMGameAgent.updateOnlineConfig(paramActivity);

      Startup.init(paramActivity);
      BaseApplication.getInstance().getConfiguration().refresh();
      // Every session starts with the order flag clear, so the first order-1 call in showGameAd
      // may try an ad.
      BaseApplication.getInstance().getConfiguration().setOrderFlag(0);
      if (AdUtils.hasSdk("mobilecore")) {
        MCAdMobPlugin.init(paramActivity, "YOUR_MOBILECORE_DEV_HASH",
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
  public static void onActivityResume(Activity paramActivity, int position) {
    if (bannerContainer != null) {
      bannerContainer.clearFocus();
      AdLog.print("foucus", "skill:");
    }
    UMGameAgent.onResume(paramActivity);
    try {
      AdLifecycle.onResume(paramActivity);
    } catch(Exception e) {}
    if (AdUtils.hasSdk("mobilecore")) {
      setStickeezPosition(position);
    }
  }

  /**
   * The first call builds a root layer over the whole decor view holding the banner and native
   * containers, both placed by bannerType (bottom centre by default). Later calls only attach that
   * same root to this activity. addView throws if the root still has a parent, and that is
   * ignored.
   */
  public static void showBanner(Activity paramActivity, AdBannerType bannerType) {
    if (AdConfig.bannerLayoutCreated) {
      try {
        RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(-1, -1);
        ((ViewGroup)paramActivity.getWindow().getDecorView())
          .addView(adRootLayout, localLayoutParams1);
      } catch (Exception localException) {}
    } else {
      AdConfig.bannerLayoutCreated = true;
      adRootLayout = new RelativeLayout(paramActivity);
      RelativeLayout.LayoutParams localLayoutParams2 = 
        new RelativeLayout.LayoutParams( -1, -1);
      ((ViewGroup)paramActivity.getWindow().getDecorView())
        .addView(adRootLayout, localLayoutParams2);

      bannerContainer = new RelativeLayout(paramActivity);

      nativeAdContainer = new RelativeLayout(paramActivity);

      RelativeLayout.LayoutParams localLayoutParams3 = 
        new RelativeLayout.LayoutParams( -2,  -2);
      if (bannerType == AdBannerType.CENTER_BOTTOM) {
        // 12 and 14 are ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL; 10, 9 and 11 are
        // ALIGN_PARENT_TOP, ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT.
        localLayoutParams3.addRule(12);
        localLayoutParams3.addRule(14);
      } else if (bannerType == AdBannerType.CENTER_TOP) {
        localLayoutParams3.addRule(10);
        localLayoutParams3.addRule(14);
      } else if (bannerType == AdBannerType.LEFT_BOTTOM) {
        localLayoutParams3.addRule(12);
        localLayoutParams3.addRule(9);
      } else if (bannerType == AdBannerType.LEFT_TOP) {
        localLayoutParams3.addRule(10);
        localLayoutParams3.addRule(9);
      } else if (bannerType == AdBannerType.RIGHT_BOTTOM) {
        localLayoutParams3.addRule(12);
        localLayoutParams3.addRule(11);
      } else if (bannerType == AdBannerType.RIGHT_TOP) {
        localLayoutParams3.addRule(10);
        localLayoutParams3.addRule(11);
      } else {
        localLayoutParams3.addRule(12);
        localLayoutParams3.addRule(14);
      }
      // Same placement for the native container, so a native ad takes the banner's place.
      RelativeLayout.LayoutParams localLayoutParams4 = 
        new RelativeLayout.LayoutParams( -2,  -2);
      if (bannerType == AdBannerType.CENTER_BOTTOM) {
        localLayoutParams4.addRule(12);
        localLayoutParams4.addRule(14);
      } else if (bannerType == AdBannerType.CENTER_TOP) {
        localLayoutParams4.addRule(10);
        localLayoutParams4.addRule(14);
      } else if (bannerType == AdBannerType.LEFT_BOTTOM) {
        localLayoutParams4.addRule(12);
        localLayoutParams4.addRule(9);
      } else if (bannerType == AdBannerType.LEFT_TOP) {
        localLayoutParams4.addRule(10);
        localLayoutParams4.addRule(9);
      } else if (bannerType == AdBannerType.RIGHT_BOTTOM) {
        localLayoutParams4.addRule(12);
        localLayoutParams4.addRule(11);
      } else if (bannerType == AdBannerType.RIGHT_TOP) {
        localLayoutParams4.addRule(10);
        localLayoutParams4.addRule(11);
      } else {
        localLayoutParams4.addRule(12);
        localLayoutParams4.addRule(14);
      }

      adRootLayout.addView(bannerContainer,
        localLayoutParams3);

      adRootLayout.addView(nativeAdContainer,
        localLayoutParams4);
    }
  }

  /**
   * Falls back through the other networks by weight until one is loaded and shown. remaining is
   * the caller's set and shrinks as names are tried. Because pickBestAdName returns "self" once
   * nothing matches, the loop always ends.
   */
  private static void showNextAd(Activity paramActivity, 
                  Set<String> remaining) {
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
        // mq is handed to message 124 after 300 ms without checking it here, so mq ends the search
        // whether or not it is loaded.
        new Thread(new Runnable() {
          public void run() {
            try {
              Thread.sleep(300L);
            } catch (Exception localException) {}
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

      remaining.remove(adName);
      adName = pickBestAdName(remaining);
      AdLog.print("adName=" + adName, "GameAdName back check");
    }
  }

  public static void showRecommendDialog(Context paramContext) {
    if (RecommendDialog.shouldShow())
      new RecommendDialog(paramContext).show();
  }

  /**
   * At most one exit dialog is open at a time; "more" opens the recommend dialog.
   */
  public static void showExitAd(Context paramContext, OnExitListener paramOnExitListener) {
    if (!exitDialogShowing) {
      new ExitDialog(paramContext, AdConfig.exitDialogStyle, paramOnExitListener,

        new OnMoreListener() {
          public void onMoreClick() {
            GameAdManager.showRecommendDialog(paramContext);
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

  /**
   * bannerContainer must already exist through showBanner, since it is the lock object; a failed
   * re-add is ignored.
   */
  public static void resetBannerLayout(RelativeLayout.LayoutParams params)
  {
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

  /**
   * Returns true, allowing exit, when the lifecycle hook throws.
   */
  public static boolean checkExitAllowed() {
    if (bannerContainer != null) {
      bannerContainer.clearFocus();
      AdLog.print("foucus", "skill:");
    }
    boolean exitAllowed = true;
    try {
      exitAllowed = AdLifecycle.onBackPressed();
    } catch (Exception localException) {
    }
    return exitAllowed;
  }

  /**
   * Needs the layers from showBanner. When a self banner arrives, it hides the regular banner and
   * replaces the native container's content; restoreBanner undoes this.
   */
  public static void showNativeAd() {
    if ((adRootLayout == null) || (bannerContainer == null) || (nativeAdContainer == null))
      return;
    SelfBannerView adView = new SelfBannerView(currentActivity);
    adView.setAdListener(new AdListener() {
      public void onDismissScreen(BaseAd paramAnonymousAd) {
      }

      public void onFailedToReceiveAd(BaseAd paramAnonymousAd, AdError paramAnonymousError) {
      }

      public void onReceiveAd(BaseAd paramAnonymousAd) {
        GameAdManager.bannerContainer.setVisibility(8);
        try {
          GameAdManager.nativeAdContainer.removeAllViews();
        } catch(Exception e) {}
        GameAdManager.nativeAdContainer.addView((SelfBannerView)paramAnonymousAd);
      }
    });
    adView.loadAd();
  }

  // Busy-waits until the config is ready or the timeout has passed
  private static void waitUntilReady(int timeout)
  {
    // The caller's thread spins without sleeping for up to timeout milliseconds.
    long startTime = System.currentTimeMillis();
    while (!AdConfig.configReady) {
      if (System.currentTimeMillis() - startTime > timeout)
        break;
    }
  }

  public static void onActivityPause(Activity paramActivity) {
    UMGameAgent.onPause(paramActivity);
    try {
      AdLifecycle.onPause(paramActivity);
    } catch(Exception e) {}
  }

  /**
   * order must be 0 or 1; other values are logged and ignored. A 0 call that tries an ad sets the
   * flag, and the next 1 call skips and clears it. A 0 call that tries nothing leaves the flag
   * clear, so the following 1 call tries. Across alternating 0,1 calls, exactly one of each pair
   * tries an ad.
   */
  public static void showGameAd(Activity paramActivity, int order) {
    if ((order > 1) || (order < 0))
    {
      AdLog.print("order is error! order=" + order, 
        "showGameAd");
      return;
    }

    AdSettings cfg = BaseApplication.getInstance().configuration;

    if (order == 0)
    {
      if (getShowOrder(paramActivity) == 0) {
        showMediatedAd(paramActivity);
        cfg.setOrderFlag(1);
      } else {
        cfg.setOrderFlag(0);
      }
    }
    else {
      if (cfg.getOrderFlag() == 0) {
        showMediatedAd(paramActivity);
      }
      else
      {
        cfg.setOrderFlag(0);
      }
      // Only order-1 calls are counted for getShowOrder.
      adShowCount += 1;
    }
  }

  public static boolean isAdPaused() {
    return adPaused;
  }

  /**
   * 0 and 8 are View.VISIBLE and View.GONE.
   */
  public static void restoreBanner() {
    if (nativeAdContainer != null) {
      nativeAdContainer.removeAllViews();
    }
    if (bannerContainer != null)
      bannerContainer.setVisibility(0);
  }

  public static void onActivityStart(Activity activity)
  {
    try
    {
      AdLifecycle.onStart(activity);
    } catch (Exception localException) {
      AdLog.print("onStart", localException.getMessage());
    }
  }

  public static boolean isInterstitialReady() {
    return DeviceInfo.isTablet();
  }

  public static void showAllBanners()
  {
    bannerVisible = true;
    if (bannerContainer != null) {
      bannerContainer.setVisibility(0);
    }
    if (nativeAdContainer != null) {
      nativeAdContainer.setVisibility(0);
    }
    if (adRootLayout != null)
      adRootLayout.setVisibility(0);
  }

  public static void onActivityStop(Activity activity)
  {
    try
    {
      AdLifecycle.onStop(activity);
    }
    catch (Exception e) {} 
  }
  /**
   * True only when "exe" in "banner_ctrl" is "on", "true" or "1", ignoring case.
   */
  public static boolean isBannerEnabled() {
    Map<String, String> map = ConfigParser.parse(UMGameAgent.getConfigParams(currentActivity, "banner_ctrl"));
    return (map != null) && 
      (map.size() > 0) && 
      (!TextUtils.isEmpty(map.get("exe"))) && 
      (map.get("exe").equalsIgnoreCase("on") || map.get("exe").equalsIgnoreCase("true") || map.get("exe").equalsIgnoreCase("1"));
  }

  public static void hideAllBanners()
  {
    bannerVisible = false;
    if (bannerContainer != null) {
      bannerContainer.setVisibility(8);
    }
    if (nativeAdContainer != null) {
      nativeAdContainer.setVisibility(8);
    }
    if (adRootLayout != null)
      adRootLayout.setVisibility(8);
  }

  /**
   * Clearing initialized lets the next initSdk run full setup again.
   */
  public static void onActivityClose(Activity paramActivity)
  {
    AdConfig.initialized = false;
    try
    {
      AdLifecycle.onDestroy(paramActivity);
    }
    catch (Exception localException)
    {
    }
  }

  public static boolean isVungleReady() {
    if (AdUtils.hasSdk("vungle"))
      return VungleHelper.getInstance().isAdPlayable();
    return false;
  }

  /**
   * Does nothing when self ads are switched off. selfAdType 0 picks 1 or 2 from the parity of the
   * current milliseconds. Type 2 shows the current splash if it has an image. With no splash it
   * shows nothing, and a splash without an image falls through to the self interstitial.
   */
  public static void showSelfAd()
  {
    TraceLog.print("Star show Self!");
    if (!AdConfig.selfAdEnabled) {
      TraceLog.print("Self is Close!");
      return;
    }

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
      } catch (Exception localException) {
      }

      if (currentSplash == null)
        return;
      if (!TextUtils.isEmpty(currentSplash.image)) {
        SelfInterstitial.showSplash(currentActivity, currentSplash);
        currentSplash = null;
        return;
      }
    }

    final SelfInterstitial selfAd = new SelfInterstitial(currentActivity, 
      String.valueOf(2), 

      new OnMoreListener() {
        public void onMoreClick() {
          SDK.showMoreGames(currentActivity);
        } } , 

      null, null);
    selfAd.setAdListener(new AdListener() {
      public void onDismissScreen(BaseAd paramAnonymousAd) {
      }

      public void onFailedToReceiveAd(BaseAd paramAnonymousAd, AdError paramAnonymousError) {
      }

      public void onReceiveAd(BaseAd paramAnonymousAd) {
        selfAd.show();
      }
    });
    selfAd.loadAd();
  }

  /**
   * Drops the cached interstitials so loadAllAds builds new ones, and detaches the root layer.
   * AdConfig.bannerLayoutCreated stays true, so the next showBanner re-attaches the same root
   * rather than building a new one.
   */
  public static void clearAds(Activity paramActivity) {
    try {
      admobAd = null;
      facebookAd = null;
      inmobiAd = null;
      mqAd = null;
      chartboostAd = null;

      currentAdName = null;

      ((ViewGroup) paramActivity.getWindow()
        .getDecorView()).removeView(adRootLayout);
    } catch (Exception localException) {}
  }

  public static void onProcessKill() {
    AdConfig.initialized = false;
    UMGameAgent.onKillProcess(currentActivity);
    try {
      AdLifecycle.onDestroy(currentActivity);
    } catch (Exception localException) {}
  }

  /**
   * Blocks for up to 1 s waiting for config. Intent extras come from currentActivity, so initSdk
   * must have run. Without "img", a self interstitial of AdConfig.launchAdType is shown as soon as
   * it loads. With "img", a strip the full width and 50 dp high (100 px at density 2.0) goes over
   * the window. The loaded ad is then shown when the welcome animation ends, and that animation
   * starts 2 s later through message 109.
   */
  public static void showLaunchAd(final Activity activity)
  {
    waitUntilReady(1000);
    String img = currentActivity.getIntent().getStringExtra("img");
    String content = currentActivity.getIntent().getStringExtra("action");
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
        public void onDismissScreen(BaseAd paramAnonymousAd) {
        }

        public void onFailedToReceiveAd(BaseAd paramAnonymousAd, AdError paramAnonymousError) {
        }

        public void onReceiveAd(BaseAd paramAnonymousAd) {
          selfAd.show();
        }
      });
      selfAd.loadAd();
    }
    else
    {
      RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams( -1, 
        (int)(50.0F * DeviceInfo.getDensity()));

      welcomeLayout = new RelativeLayout(activity);
      welcomeLayout.setBackgroundColor(-704643073);

      ImageView localImageView = new ImageView(activity);
      localImageView.setBackgroundResource(
        AdUtils.getDrawableId(activity, "appgo_title_welcome"));
      RelativeLayout.LayoutParams localLayoutParams2 = 
        new RelativeLayout.LayoutParams( -2, 
          -2);
      localLayoutParams2.addRule(13);
      welcomeLayout.addView(localImageView, localLayoutParams2);
      ((ViewGroup)activity.getWindow().getDecorView()).addView(
        welcomeLayout, localLayoutParams);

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
        public void onDismissScreen(BaseAd paramAnonymousAd) {
        }

        public void onFailedToReceiveAd(BaseAd paramAnonymousAd, AdError paramAnonymousError) {
        }

        // This ad is shown by the animation listener below, not on receipt.
        public void onReceiveAd(BaseAd paramAnonymousAd) {
        }
      });
      selfAd.loadAd();
      welcomeAnimation = new WelcomeAnimation();
      welcomeAnimation.setAnimationListener(new Animation.AnimationListener() {
        public void onAnimationEnd(Animation paramAnonymousAnimation) {
          selfAd.show();
        }

        public void onAnimationRepeat(Animation paramAnonymousAnimation)
        {
        }

        public void onAnimationStart(Animation paramAnonymousAnimation)
        {
        }
      });
      new Thread(new Runnable() {
        public void run() {
          try {
            Thread.sleep(2000L);
          } catch (Exception localException) {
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

  /**
   * Synchronized and null-checked so only one Chartboost interstitial is created; a dismissed ad
   * posts 119 to reload.
   */
  public static synchronized void initChartboost(Activity activity)
  {
    if (chartboostAd == null) {
      chartboostAd = new ChartboostInterstitial(activity);
      gameAdInitialized = true;
      chartboostAd.setAdListener(new AdListener() {
        public void onDismissScreen(BaseAd paramAnonymousAd) {
          GameAdManager.uiHandler.sendEmptyMessage(119);
        }

        public void onFailedToReceiveAd(BaseAd paramAnonymousAd, AdError paramAnonymousError) {
          AdLog.print(
            "Chartboost Receive Ad Error!", "initGameAd_CB   ");
        }

        public void onReceiveAd(BaseAd paramAnonymousAd) {
        }
      });
      chartboostAd.loadAd();
    }
  }

  /**
   * gameAdTimes is bumped first, so the first call reads sequence entry 1. Vungle goes first when
   * it is playable and that entry is "vungle". Otherwise the current game ad is tried, then the
   * others by weight. No name, or "self", shows the self ad and reloads everything.
   */
  public static void showMediatedAd(Activity paramActivity)
  {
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
      currentAdName = BaseApplication.getInstance().currentGameAd();
    } catch (Exception e) {
    }

    AdLog.print("gameAdName=" + currentAdName, "GameAd Check");
    TraceLog.print("star show " + currentAdName);

    if ((currentAdName == null) || ("self".equals(currentAdName)))
    {
      showSelfAd();
      loadAllAds(paramActivity);
    }
    else {
      HashSet<String> remaining = new HashSet<String>(
        AdConfig.gameAds.size());

      // Every configured network except the one just tried, for the weighted fallback.
      for (AdEntry entry : AdConfig.gameAds) {
        if (!currentAdName.equals(entry.name)) {
          remaining.add(entry.name);
        }
      }
      if (currentAdName.equalsIgnoreCase("admob")) {
        if ((admobAd != null) && (admobAd.isLoaded()))
        {
          hideBanners();
          admobAd.show();
        }
        else {
          showNextAd(paramActivity, remaining);
        }

      }
      else if (currentAdName.equalsIgnoreCase("mq")) {
        new Thread(new Runnable() {
          public void run() {
            try {
              Thread.sleep(300L);
            }
            catch (Exception localException) {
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
            showNextAd(paramActivity, remaining);
          }

        }
        else
          showNextAd(paramActivity, remaining);
      }
      else if (currentAdName.equalsIgnoreCase("chartboost")) {
        if ((chartboostAd != null) && (chartboostAd.isLoaded()))
        {
          hideBanners();
          chartboostAd.showAd();
        } else {
          showNextAd(paramActivity, remaining);
        }

      }
      else if (currentAdName.equalsIgnoreCase("facebook")) {
        if ((facebookAd != null) && (facebookAd.isLoaded()))
        {
          hideBanners();
          facebookAd.show();
        } else {
          showNextAd(paramActivity, remaining);
        }

      }
      else if (currentAdName.equalsIgnoreCase("self"))
        showSelfAd();
    }
  }

  /**
   * Acts only when mobilecore is present and Stickeez is enabled; the sticker is shown each time
   * its unit reports ready.
   */
  public static void initMobileCoreListener(final Activity activity)
  {
    if ((AdUtils.hasSdk("mobilecore")) && (AdConfig.stickeezEnabled))
      MobileCore.setAdUnitEventListener(new AdUnitEventListener() {
        public void onAdUnitEvent(MobileCore.AD_UNITS paramAnonymousAD_UNITS, AdUnitEventListener.EVENT_TYPE paramAnonymousEVENT_TYPE) {
          if ((MobileCore.AD_UNITS.STICKEEZ == paramAnonymousAD_UNITS) && 
            (AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY == paramAnonymousEVENT_TYPE))
            MobileCore.showStickee(activity);
        }
      });
  }

  /**
   * Unlike hideAllBanners, this keeps bannerVisible, so banners come back when the interstitial
   * closes.
   */
  private static void hideBanners()
  {
    if (bannerContainer != null) {
      bannerContainer.setVisibility(8);
    }

    if (nativeAdContainer != null) {
      nativeAdContainer.setVisibility(8);
    }

    if (adRootLayout != null)
      adRootLayout.setVisibility(8);
  }

  private static WelcomeAnimation welcomeAnimation;
  private static RelativeLayout welcomeLayout;
  /**
   * Starts ads 1 s later unless the switch is already on, so this path never starts them twice.
   */
  private static void initUmengSdk() {
    BaseApplication.getInstance().initUmeng(BaseApplication.getInstance());
    if (!adSwitchOn) {
      adSwitchOn = true;
      new Thread(new Runnable() {
        public void run() {
          try {
            Thread.sleep(1000L);
          } catch (Exception localException) {
          }
          GameAdManager.uiHandler.sendEmptyMessage(120);
        }
      }).start();
    }
  }

  /**
   * When "banner_ctrl" is on, a thread polls every 200 ms for the Facebook banner id. It posts 120
   * once the id is set or after about 3 s, and posts it either way.
   */
  private static void startAdSwitchCheck() {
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
            } catch (Exception localException) {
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

  /**
   * Loads interstitials first, then the banner, then Vungle.
   */
  private static void onAdStart()
  {
    AdLog.print("AD_START", "skill:");
    loadAllAds(currentActivity);
    showBannerByConfig(currentActivity);
    if (AdUtils.hasSdk("vungle"))
      VungleHelper.getInstance().init(currentActivity);
  }

  /**
   * Needs showBanner's layers. A banner is shown only after a start time was recorded and more
   * than AdConfig.bannerDelay ms have passed. For example, with a delay of 30000 and a start 10 s
   * ago nothing is shown, and nothing here tries again later. Unknown names show nothing.
   */
  private static void showBannerByConfig(Activity paramActivity)
  {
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
            showAdMobBanner(paramActivity);
          } else if ("inmobi".equalsIgnoreCase(adName)) {
            showInmobiBanner(paramActivity);
          } else if ("self".equalsIgnoreCase(adName)) {
            showSelfBanner(paramActivity);
          } else if ("mq".equalsIgnoreCase(adName)) {
            showMqBanner(paramActivity);
          }
          else if ("facebook".equalsIgnoreCase(adName))
            showFacebookBanner(paramActivity);
        }
      }
    }
  }

  /**
   * Replaces the banner container's content with an AdMob banner that is added before it loads. On
   * receipt, restoreBanner clears any native ad.
   */
  private static void showAdMobBanner(final Activity activity) {
    AdLog.print("AdMob banner Star", "banner_check");
    bannerContainer.removeAllViews();
    admobBanner = new AdMobBannerView(activity);
    admobBanner.setAdListener(new AdListener() {
      public void onDismissScreen(BaseAd paramAnonymousAd) {
      }

      public void onFailedToReceiveAd(BaseAd paramAnonymousAd, AdError errorCode) {
        // Codes 1 and 3 and unknown codes go straight to the self banner. Codes 0 and 2 retry
        // while admobReloadCount is under 6, giving six reloads counted from 0, unless a Facebook
        // banner has loaded; after that comes the self banner.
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

      public void onReceiveAd(BaseAd paramAnonymousAd) {
        GameAdManager.restoreBanner();
        GameAdManager.admobBanner.setVisibility(0);
      }
    });
    admobBanner.loadAd();
    bannerContainer.addView(admobBanner);
  }

  /**
   * Falls back to AdMob when there is no Facebook id or no Facebook SDK. Clears admobReloadCount
   * for any AdMob retries that follow.
   */
  private static void showFacebookBanner(final Activity activity)
  {
    AdLog.print("Facebook banner first", "banner_check ");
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
          public void onDismissScreen(BaseAd paramAnonymousAd) {
          }

          public void onFailedToReceiveAd(BaseAd paramAnonymousAd, AdError errorCode) {
            // 1002 and unknown codes fall back to AdMob. 1000 and 2001 retry up to 3 times on
            // facebookReloadCount. 2000 retries on admobReloadCount, using up the AdMob budget.
            // 1001 is ignored.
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

          public void onReceiveAd(BaseAd paramAnonymousAd)
          {
            GameAdManager.fbBannerLoaded = true;
            GameAdManager.bannerContainer.removeAllViews();
            GameAdManager.facebookBanner.setVisibility(0);
            GameAdManager.bannerContainer.addView(GameAdManager.facebookBanner);
          }
        });
        facebookBanner.loadAd();
        bannerContainer.addView(facebookBanner);
        // One-shot 5 s check on the UI thread. If no Facebook banner has loaded by then, AdMob
        // takes over even while retries are still running.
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

  /**
   * No mq id, or any failure, shows the self banner.
   */
  private static void showMqBanner(final Activity activity) {
    if (TextUtils.isEmpty(AdConfig.mqBannerId)) {
      showSelfBanner(activity);
    } else {
      bannerContainer.removeAllViews();
      mqBanner = new MqBannerView(activity);
      mqBanner.setAdListener(new AdListener() {
        public void onDismissScreen(BaseAd paramAnonymousAd) {
        }

        public void onFailedToReceiveAd(BaseAd paramAnonymousAd, AdError paramAnonymousError) {
          GameAdManager.showSelfBanner(activity);
        }

        public void onReceiveAd(BaseAd paramAnonymousAd) {
        }
      });
      mqBanner.loadAd();
      bannerContainer.addView(mqBanner);
    }
  }

  /**
   * Without the SDK it uses AdMob; on tablets nothing is shown or replaced.
   */
  private static void showInmobiBanner(final Activity activity) {
    if (!AdUtils.hasSdk("inmobi")) {
      showAdMobBanner(activity);
      return;
    }
    if (!DeviceInfo.isTablet()) {
      bannerContainer.removeAllViews();
      inmobiBanner = new InmobiBannerView(activity);
      inmobiBanner.setAdListener(new AdListener() {
        public void onDismissScreen(BaseAd paramAnonymousAd) {
        }

        public void onFailedToReceiveAd(BaseAd paramAnonymousAd, AdError paramAnonymousError) {
          GameAdManager.showAdMobBanner(activity);
        }

        public void onReceiveAd(BaseAd paramAnonymousAd) {
        }
      });
      inmobiBanner.loadAd();
      bannerContainer.addView(inmobiBanner);
    }
  }

  /**
   * Shows nothing and leaves the container alone when AdUtils.canShowSelfBanner refuses.
   */
  private static void showSelfBanner(final Activity activity) {
    if (AdUtils.canShowSelfBanner(activity)) {
      bannerContainer.removeAllViews();
      selfBanner = new SelfBannerView(activity);
      selfBanner.setAdListener(new AdListener() {
        public void onDismissScreen(BaseAd paramAnonymousAd) {
        }

        public void onFailedToReceiveAd(BaseAd paramAnonymousAd, AdError paramAnonymousError) {
        }

        public void onReceiveAd(BaseAd paramAnonymousAd) {
        }
      });
      selfBanner.loadAd();
      bannerContainer.addView(selfBanner);
    }
  }

  /**
   * Skipped when there is no id. Dismissal posts 119 so the next ad gets loaded.
   */
  private static void initAdMob(Activity paramActivity) {
    if (TextUtils.isEmpty(AdConfig.admobInterstitialId))
      return;
    admobAd = new AdMobInterstitial(paramActivity);
    admobAd.setAdListener(new AdListener() {
      public void onDismissScreen(BaseAd paramAnonymousAd) {
        GameAdManager.uiHandler.sendEmptyMessage(119);
      }

      public void onFailedToReceiveAd(BaseAd paramAnonymousAd, AdError errorCode) {
        AdLog.print("Admob Receive Ad Error!", "initGameAd_AM   ");
      }

      public void onReceiveAd(BaseAd paramAnonymousAd) {
      }
    });
    admobAd.loadAd();
  }

  private static void initFacebook(Activity paramActivity) {
    if (TextUtils.isEmpty(AdConfig.facebookInterstitialId))
      return;
    facebookAd = new FacebookInterstitial(paramActivity);
    facebookAd.setAdListener(new AdListener() {
      public void onDismissScreen(BaseAd paramAnonymousAd) {
        GameAdManager.uiHandler.sendEmptyMessage(119);
      }

      public void onFailedToReceiveAd(BaseAd paramAnonymousAd, AdError errorCode) {
        AdLog.print("Facebook Receive Ad Error!", "initGameAd_FB   ");
      }

      public void onReceiveAd(BaseAd paramAnonymousAd) {
      }
    });
    facebookAd.loadAd();
  }

  private static void initMq(Activity paramActivity) {
    if (TextUtils.isEmpty(AdConfig.mqInterstitialId))
      return;
    mqAd = new MqInterstitial(paramActivity);
    mqAd.setAdListener(new AdListener() {
      public void onDismissScreen(BaseAd paramAnonymousAd) {
        GameAdManager.uiHandler.sendEmptyMessage(119);
      }

      public void onFailedToReceiveAd(BaseAd paramAnonymousAd, AdError paramAnonymousError) {
        AdLog.print("MQ Receive Ad Error!", "initGameAd_MQ   ");
      }

      public void onReceiveAd(BaseAd paramAnonymousAd) {
      }
    });
    mqAd.loadAd();
  }

  /**
   * Without the SDK it posts 105 so the mediation chain moves on.
   */
  private static void initInmobi(Activity paramActivity) {
    if (!AdUtils.hasSdk("inmobi")) {
      uiHandler.sendEmptyMessage(105);
      return;
    }
    if (TextUtils.isEmpty(AdConfig.inmobiInterstitialId))
    {
      return;
    }
    inmobiAd = new InmobiInterstitial(paramActivity);
    inmobiAd.setAdListener(new AdListener() {
      public void onDismissScreen(BaseAd paramAnonymousAd) {
        GameAdManager.uiHandler.sendEmptyMessage(119);
      }

      public void onFailedToReceiveAd(BaseAd paramAnonymousAd, AdError paramAnonymousError) {
        AdLog.print("Inmobi Receive Ad Error!", "initGameAd_IM   ");
      }

      public void onReceiveAd(BaseAd paramAnonymousAd) {
      }
    });
    inmobiAd.loadAd();
  }

  /**
   * Creates any missing interstitial and reloads any not yet loaded; Facebook and InMobi only when
   * their SDK is present. Synchronized on the class together with initChartboost.
   */
  private synchronized static void loadAllAds(Activity paramActivity) {
    if (admobAd != null) {
      if (!admobAd.isLoaded())
        admobAd.loadAd();
    }
    else {
      initAdMob(paramActivity);
    }

    if (AdUtils.hasSdk("facebook")) {
      if (facebookAd != null) {
        if (!facebookAd.isLoaded())
          facebookAd.loadAd();
      }
      else {
        initFacebook(paramActivity);
      }
    }

    if (AdUtils.hasSdk("inmobi")) {
      if (inmobiAd != null) {
        if (!inmobiAd.isLoaded())
          inmobiAd.loadAd();
      }
      else {
        initInmobi(paramActivity);
      }

    }

    if (mqAd != null) {
      if (!mqAd.isLoaded())
        mqAd.loadAd();
    }
    else {
      initMq(paramActivity);
    }

    if (chartboostAd != null) {
      if (!chartboostAd.isLoaded()) {
        chartboostAd.loadAd();
      }
    }
    else
      initChartboost(paramActivity); 
  }

  /**
   * Loads one entry of AdConfig.mediationAds per call and advances mediationIndex. A null or empty
   * list does nothing. Past the end, the index wraps to 0 and currentAdName becomes "self" without
   * loading anything. Unknown names, and InMobi without its SDK, post 105 so the next entry is
   * tried at once. For example, with [admob, x] the first call loads AdMob and leaves the index at
   * 1. The next call posts 105 for x, and the call after that wraps to "self".
   */
  private static void loadMediationAd(Activity paramActivity)
  {
    if ((AdConfig.mediationAds == null) || (AdConfig.mediationAds.size() == 0)) {
      return;
    }
    AdLog.print("defalut_I", "mediation:");
    if (mediationIndex >= AdConfig.mediationAds.size()) {
      mediationIndex = 0;
      currentAdName = "self";
    }
    else {
      String name = AdConfig.mediationAds.get(mediationIndex).name;
      mediationIndex += 1;

      if ("admob".equalsIgnoreCase(name)) {
        currentAdName = "admob";
        if (admobAd != null)
          admobAd.loadAd();
        else
          initAdMob(paramActivity);
      }
      else if ("inmobi".equalsIgnoreCase(name)) {
        if (AdUtils.hasSdk("inmobi")) {
          currentAdName = "inmobi";
          if (inmobiAd != null)
            inmobiAd.loadAd();
          else
            initInmobi(paramActivity);
        }
        else {
          uiHandler.sendEmptyMessage(105);
        }
      }
      else if ("mq".equalsIgnoreCase(name)) {
        currentAdName = "mq";
        if (mqAd != null)
          mqAd.loadAd();
        else
          initMq(paramActivity);
      }
      else if ("chartboost".equalsIgnoreCase(name)) {
        currentAdName = "chartboost";
        if (chartboostAd != null)
          chartboostAd.loadAd();
        else
          initChartboost(paramActivity);
      }
      else if ("facebook".equalsIgnoreCase(name)) {
        currentAdName = "facebook";
        if (facebookAd != null)
          facebookAd.loadAd();
        else
          initFacebook(paramActivity);
      }
      else
        uiHandler.sendEmptyMessage(105);
    }
  }
}
