package game.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The ad settings GameAdManager works by, filled by Startup from the settings file, and the
 * manager's state for the process.
 */
public class AdConfig {

  public static boolean initialized = false;
  public static boolean configReady = false;
  public static boolean bannerLayoutCreated = false;
  /** Game ads asked for so far; entry n of gameAdSequence names the network for the nth. */
  public static int gameAdTimes = 0;

  /** Interstitial networks with their weights, for the weighted fall-back. */
  public static List<AdEntry> gameAds = new ArrayList<AdEntry>();
  /** Interstitial networks in the order the mediation chain loads them. */
  public static List<AdEntry> mediationAds = new ArrayList<AdEntry>();
  /** Counted from 1. */
  public static Map<Integer, String> gameAdSequence = new HashMap<Integer, String>();
  /** The SDKs the app ships with, for AdUtils.hasSdk. */
  public static Set<String> sdks = new HashSet<String>();
  /** Package names of the games the recommend dialog lists. */
  public static List<String> recommendGames = new ArrayList<String>();

  public static String admobInterstitialId = null;
  public static String facebookInterstitialId = null;
  public static String mqInterstitialId = null;
  public static String inmobiInterstitialId = null;
  public static String facebookBannerId = null;
  public static String mqBannerId = null;

  public static String launchAdType = "1";
  /** Milliseconds from the start of the session before a banner may show. */
  public static long bannerDelay = 0;
  /** The exit dialog's theme: 0 is the default, 1 to 5 AlertDialog's THEME_ constants. */
  public static int exitDialogStyle = 0;
  public static boolean selfAdEnabled = true;
  /** 1 the self interstitial, 2 the splash, 0 either by turns of the clock. */
  public static int selfAdType = 0;
  public static boolean stickeezEnabled = false;
}
