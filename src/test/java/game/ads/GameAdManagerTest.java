/*
 * Tests the ad manager by calling the same SDK entry points the main activity calls, on a plain
 * Robolectric activity. Before each test, the static state of GameAdManager and AdConfig is reset
 * by direct assignment and by reflection. The activity is then started in the main activity's
 * order: set-up, launch ad, bottom-centre banner request, and a wait until a banner view appears.
 * Tests steer behaviour through the remote parameters in UMGameAgent.params, the injected error
 * codes in AdNetworks.errors and the entry lists in AdConfig. They read results from
 * AdNetworks.shown, the view tree and private counters, and because posted work runs only when the
 * main looper is idled, most checks follow idle, await or banners.
 */
package game.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.appgo.lib.BaseApplication;
import com.appgo.lib.SDK;
import com.appgo.lib.ads.AdBannerType;
import com.umeng.analytics.game.UMGameAgent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ad manager reached as MainActivity reaches it, through the ad SDK's stand-in, on a plain
 * activity; the settings are the shipped assets/ads.properties unless a test puts its own.
 */
@RunWith(RobolectricTestRunner.class)
public class GameAdManagerTest {
  /**
   * A new activity for each test, taken through the main-activity start sequence in start; every
   * SDK call in a test goes to it.
   */
  private Activity activity;

  /**
   * The resets run before the activity is built, so its start sequence meets the same static state
   * each time; private fields are reached through set.
   */
  @Before
  public void start() throws Exception {
    // GameAdManager's state lives for the process: begin each test as a new process would.
    AdConfig.initialized = false;
    AdConfig.bannerLayoutCreated = false;
    AdConfig.gameAdTimes = 0;
    GameAdManager.adSwitchOn = false;
    GameAdManager.admobAd = null;
    GameAdManager.facebookAd = null;
    GameAdManager.chartboostAd = null;
    set("adShowCount", 0);
    set("mediationIndex", 0);
    set("admobReloadCount", 0);
    set("facebookReloadCount", 0);
    set("fbBannerLoaded", false);
    set("exitDialogShowing", false);
    set("bannerVisible", true);
    // With no injected errors and no remote parameters, each network answers with its default
    // behaviour, such as the no-fill admob banner seen in the first test.
    AdNetworks.errors.clear();
    UMGameAgent.params.clear();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    startAsMainActivity(activity);
  }

  private static void startAsMainActivity(Activity activity) {
    SDK.onCreate(activity);
    SDK.showFullScreen(activity);
    SDK.adRequestBanner(activity, AdBannerType.CENTER_BOTTOM);
    // banners start from another thread (message 120)
    await(() -> GameAdManager.bannerContainer.getChildCount() > 0);
    // Clears the record left by the launch ad, so a test sees only the ads its own calls show.
    AdNetworks.shown = null;
  }

  /** Runs the main looper, its clock going on, until done or three seconds have passed. */
  private static void await(BooleanSupplier done) {
    // The deadline is 3_000_000_000 ns, three seconds of real time; each pass moves the looper
    // clock 50 ms and sleeps 5 ms, so work posted from other threads has time to arrive.
    long end = System.nanoTime() + 3_000_000_000L;
    while (!done.getAsBoolean() && System.nanoTime() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    // One last idle runs whatever became due at the final check; a timeout throws nothing, so it
    // is the caller's next assertion that fails.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The fields are static, hence the null receiver; a misspelt name throws NoSuchFieldException
   * and fails the test.
   */
  private static void set(String name, Object value) throws Exception {
    Field f = GameAdManager.class.getDeclaredField(name);
    f.setAccessible(true);
    f.set(null, value);
  }

  private static Object get(String name) throws Exception {
    Field f = GameAdManager.class.getDeclaredField(name);
    f.setAccessible(true);
    return f.get(null);
  }

  /**
   * Reads the arguments as name, weight pairs: entries("admob", 50, "facebook", 30) gives two
   * entries; an odd count or a swapped type throws.
   */
  private static List<AdEntry> entries(Object... nameWeight) {
    List<AdEntry> list = new ArrayList<AdEntry>();
    for (int i = 0; i < nameWeight.length; i += 2) {
      list.add(new AdEntry((String) nameWeight[i], (Integer) nameWeight[i + 1]));
    }
    return list;
  }

  /**
   * The most recently added child of the container is taken as the current banner.
   */
  private static View banner() {
    return GameAdManager.bannerContainer.getChildAt(GameAdManager.bannerContainer.getChildCount() - 1);
  }

  /**
   * Message 120 starts the banners, as in the start sequence; one second of looper time lets
   * loads, error callbacks and fallbacks finish.
   */
  private static void banners() {
    GameAdManager.uiHandler.sendEmptyMessage(120);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  // Set-up once per process, the banner layer over the window, banners by configuration.
  @Test
  public void setUpLaysTheBannerLayerAndShowsTheConfiguredBanner() {
    // The banner layer hangs straight off the decor view, and the container's rules match the
    // CENTER_BOTTOM request; a non-zero rule entry means the rule is set.
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    assertSame(decor, GameAdManager.adRootLayout.getParent());
    int[] rules = ((RelativeLayout.LayoutParams) GameAdManager.bannerContainer.getLayoutParams()).getRules();
    assertTrue(rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 && rules[RelativeLayout.CENTER_HORIZONTAL] != 0);
    // banner_ad is admob, which has no fill (code 3): the self banner takes its place
    assertTrue(banner() instanceof SelfBannerView);
    assertEquals("self", ((SelfBannerView) banner()).getText().toString());

    // A second onCreate would change the flag if set-up ran again, so a flag still at 1 shows
    // set-up ran once.
    BaseApplication.getInstance().getConfiguration().setOrderFlag(1);
    SDK.onCreate(activity);
    assertEquals("set-up ran once", 1, BaseApplication.getInstance().getConfiguration().getOrderFlag());

    // Hiding and showing act on the whole root layer, not just the banner container.
    GameAdManager.hideAllBanners();
    assertEquals(View.GONE, GameAdManager.adRootLayout.getVisibility());
    GameAdManager.showAllBanners();
    assertEquals(View.VISIBLE, GameAdManager.adRootLayout.getVisibility());
  }

  // A pause shows the native ad, going on restores the banner; a game ad is picked by the
  // settings and its dismissal reloads.
  @Test
  public void pauseAsksForAGameAdPickedByTheSettings() {
    SDK.gamePause(activity);
    idle();
    assertEquals(View.GONE, GameAdManager.bannerContainer.getVisibility());
    assertTrue(GameAdManager.nativeAdContainer.getChildAt(0) instanceof SelfBannerView);
    SDK.gameAgain(activity);
    idle();
    assertEquals(View.VISIBLE, GameAdManager.bannerContainer.getVisibility());

    // game_ad admob has no fill, nor has facebook (30); chartboost (20) has
    SDK.showGameAd(activity, 0);
    // The admob and facebook entries have no fill, so the weighted pick falls to chartboost; its
    // ad reads unloaded right after showing and loaded again once the dismissal has been handled.
    assertEquals("chartboost interstitial", AdNetworks.shown);
    assertFalse(GameAdManager.chartboostAd.isLoaded());
    idle();
    assertTrue("reloaded on dismissal", GameAdManager.chartboostAd.isLoaded());
    AdNetworks.shown = null;
    SDK.showGameAd(activity, 1);
    // With this show order the 0 tried an ad, so the 1 that follows shows nothing.
    assertNull("the 1 after a 0 that tried", AdNetworks.shown);
  }

  // Exit dialog and its answers, the recommend dialog, the launch ad, the lifecycle.
  @Test
  public void backOpensTheExitDialogWhoseAnswersWork() {
    // Kept so the end of the test can check that a reload after destroy builds a new instance.
    FacebookInterstitial facebook = GameAdManager.facebookAd;
    final boolean[] exited = {false};
    assertTrue(SDK.onBackPressed());
    SDK.exit(activity, () -> exited[0] = true);
    AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(exit.isShowing());
    // The neutral answer opens a second dialog over the exit dialog, which stays up; a further
    // exit call then opens no new dialog while the first is still showing.
    exit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    AlertDialog more = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(more != exit && more.isShowing() && exit.isShowing());
    more.dismiss();
    SDK.exit(activity, () -> exited[0] = true);
    assertSame("one exit dialog at a time", more, ShadowDialog.getLatestDialog());
    // The negative answer closes the dialog and leaves the game running; the positive one runs the
    // exit callback, and exitExtra clears the initialized flag.
    exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    assertFalse(exit.isShowing());
    SDK.exit(activity, () -> exited[0] = true);
    exit = (AlertDialog) ShadowDialog.getLatestDialog();
    exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertTrue(exited[0]);
    SDK.exitExtra();
    assertFalse(AdConfig.initialized);

    // launch ad: without an image it shows when it loads; with one, after the welcome strip
    SDK.showFullScreen(activity);
    idle();
    assertEquals("self interstitial", AdNetworks.shown);
    AdNetworks.shown = null;
    // An "img" extra adds a strip 50 dp tall, for example 100 px at density 2, and the launch ad
    // waits for it: nothing is shown after a plain idle, only after await.
    Activity launched = Robolectric.buildActivity(Activity.class,
      new Intent().putExtra("img", "promo.png")).setup().get();
    SDK.onCreate(launched);
    SDK.showFullScreen(launched);
    ViewGroup decor = (ViewGroup) launched.getWindow().getDecorView();
    View strip = decor.getChildAt(decor.getChildCount() - 1);
    assertEquals((int) (50 * DeviceInfo.getDensity()), strip.getLayoutParams().height);
    idle();
    assertNull(AdNetworks.shown);
    await(() -> AdNetworks.shown != null);
    assertEquals("self interstitial", AdNetworks.shown);

    // lifecycle
    SDK.onStart(activity);
    SDK.onResume(activity);
    assertFalse(GameAdManager.isAdPaused());
    SDK.onPause(activity);
    assertTrue(GameAdManager.isAdPaused());
    SDK.onDestroy(activity);
    assertNull(GameAdManager.adRootLayout.getParent());
    assertFalse(AdConfig.initialized);
    GameAdManager.reloadAds();
    assertTrue("the closed activity's ad is dropped", facebook != null && facebook != GameAdManager.facebookAd);
  }
  // The rules these rest on.

  @Test
  public void showOrderGoesByCountThenByWeights() {
    // Until the count is reached, "before" gives 0 and "after" gives 1; past it the weights
    // decide, so 100:0 gives 0 and 0:100 gives 1. All-zero weights, a count that is not a number,
    // or no ngsorder key give 0.
    UMGameAgent.params.setProperty("ad_ctrl", "ngsorder=before:1|0:100");
    assertEquals(0, GameAdManager.getShowOrder(activity));
    UMGameAgent.params.setProperty("ad_ctrl", "ngsorder=after:1|100:0");
    assertEquals(1, GameAdManager.getShowOrder(activity));
    SDK.showGameAd(activity, 1);
    assertEquals("past the count, 100:0", 0, GameAdManager.getShowOrder(activity));
    UMGameAgent.params.setProperty("ad_ctrl", "ngsorder=before:1|0:100");
    assertEquals(1, GameAdManager.getShowOrder(activity));
    for (String broken : new String[] {"ngsorder=before:1|0:0", "ngsorder=before:x|0:100", "exe=on"}) {
      UMGameAgent.params.setProperty("ad_ctrl", broken);
      assertEquals(broken, 0, GameAdManager.getShowOrder(activity));
    }
  }

  @Test
  public void oneOfEachZeroOnePairTriesAnAd() {
    // gameAdTimes counts tries: under "before" the 0 of a pair tries (0 to 1) and its 1 does not;
    // under "after" the 0 does not and the 1 does (1 to 2); a 2 is in no pair and tries nothing.
    UMGameAgent.params.setProperty("ad_ctrl", "ngsorder=before:9|1:1");
    SDK.showGameAd(activity, 0);
    SDK.showGameAd(activity, 1);
    assertEquals("the 0 tried", 1, AdConfig.gameAdTimes);
    UMGameAgent.params.setProperty("ad_ctrl", "ngsorder=after:9|1:1");
    SDK.showGameAd(activity, 0);
    assertEquals(1, AdConfig.gameAdTimes);
    SDK.showGameAd(activity, 1);
    assertEquals("the 1 tried", 2, AdConfig.gameAdTimes);
    SDK.showGameAd(activity, 2);
    assertEquals(2, AdConfig.gameAdTimes);
  }

  @Test
  public void theFallBackPicksTheHeaviestLoadedAdThenSelf() {
    // The fill parameter decides which networks load: admob (50) stays empty, facebook and
    // chartboost tie at 30, and the earlier entry wins. Then only self fills and chartboost's
    // weight is 0, so its loaded ad is passed over for self.
    UMGameAgent.params.setProperty("ad_ctrl", "ngsorder=before:9|1:1");
    UMGameAgent.params.setProperty("fill", "facebook,chartboost,self");
    AdConfig.gameAds = entries("admob", 50, "facebook", 30, "chartboost", 30);
    GameAdManager.reloadAds();
    idle();
    SDK.showGameAd(activity, 0);
    assertEquals("a tie keeps the earlier", "facebook interstitial", AdNetworks.shown);
    UMGameAgent.params.setProperty("fill", "self");
    AdConfig.gameAds = entries("admob", 50, "facebook", 30, "chartboost", 0);
    idle();
    assertTrue(GameAdManager.chartboostAd.isLoaded() && !GameAdManager.facebookAd.isLoaded());
    SDK.showGameAd(activity, 0);
    idle();
    assertEquals("weight 0 is never picked", "self interstitial", AdNetworks.shown);
  }

  @Test
  public void theMediationChainWrapsToSelf() throws Exception {
    // Each message 105 moves one step down mediationAds: the first shows admob and moves the index
    // to 1; the unknown name falls to self and the index wraps to 0.
    AdConfig.mediationAds = entries("admob", 0, "unknown", 0);
    GameAdManager.uiHandler.sendEmptyMessage(105);
    idle();
    assertEquals("admob", get("currentAdName"));
    assertEquals(1, get("mediationIndex"));
    GameAdManager.uiHandler.sendEmptyMessage(105);
    idle();
    assertEquals("self", get("currentAdName"));
    assertEquals(0, get("mediationIndex"));
  }

  @Test
  public void bannersFallBackByTheirErrorCodes() throws Exception {
    // An empty fill lets no network load. Code 1 falls straight to self, while code 0 retries
    // until the counter reads 7; for facebook, 1002 falls to the filled admob and 1000 retries
    // until its counter reads 4.
    UMGameAgent.params.setProperty("fill", "");
    AdNetworks.errors.put("admob", 1);
    banners();
    assertTrue("1", banner() instanceof SelfBannerView);
    AdNetworks.errors.put("admob", 0);
    banners();
    assertTrue("0, after six reloads", banner() instanceof SelfBannerView);
    assertEquals(7, get("admobReloadCount"));

    UMGameAgent.params.setProperty("banner_ad", "facebook");
    UMGameAgent.params.setProperty("fill", "admob");
    AdNetworks.errors.put("facebook", 1002);
    banners();
    assertTrue("1002", banner() instanceof AdMobBannerView);
    AdNetworks.errors.put("facebook", 1000);
    banners();
    assertTrue(banner() instanceof FacebookBannerView);
    assertEquals("1000, three reloads", 4, get("facebookReloadCount"));
    UMGameAgent.params.setProperty("fill", "facebook");
    banners();
    assertTrue(((FacebookBannerView) banner()).isLoaded());

    UMGameAgent.params.setProperty("banner_ad", "admob");
    AdNetworks.errors.put("admob", 2);
    banners();
    assertTrue("2, once Facebook has loaded", banner() instanceof AdMobBannerView);
  }

  @Test
  public void bannerSwitchIsOnForOnTrueOrOne() {
    // Only the value after "exe=" counts: on and true match in any case, as does 1; off, an empty
    // value, a missing key and a missing parameter all turn banners off.
    for (String on : new String[] {"exe=on", "exe=TRUE", "exe=1"}) {
      UMGameAgent.params.setProperty("banner_ctrl", on);
      assertTrue(on, GameAdManager.isBannerEnabled());
    }
    for (String off : new String[] {"exe=off", "exe=", "on"}) {
      UMGameAgent.params.setProperty("banner_ctrl", off);
      assertFalse(off, GameAdManager.isBannerEnabled());
    }
    UMGameAgent.params.remove("banner_ctrl");
    assertFalse(GameAdManager.isBannerEnabled());
  }
}
