/*
 * init reads the whole file into one Properties, then assigns every AdConfig list and value
 * afresh. A second call replaces earlier values rather than adding to them. If the file can't be
 * read, the error is only logged: every list ends up empty, every id null and every scalar at the
 * default given here.
 */
package game.ads;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Loads the ad settings shipped in the app's assets (SETTINGS, a properties file) into AdConfig.
 * Lists are comma-separated; an entry of game_ads or mediation is a name, or name:weight. Config
 * is ready once the file is read, or found missing.
 */
public class Startup {
  public static final String SETTINGS = "ads.properties";

  public static void init(Context context) {
    Properties p = new Properties();
    try {
      InputStream in = context.getAssets().open(SETTINGS);
      p.load(in);
      in.close();
    } catch (Exception e) {
      AdLog.print(e.toString(), "Startup:");
    }
    // An entry of "admob:70" gives name admob with weight 70; "admob" alone gives weight 0.
    AdConfig.gameAds = entries(p.getProperty("game_ads"));
    AdConfig.mediationAds = entries(p.getProperty("mediation"));
    AdConfig.gameAdSequence = new HashMap<Integer, String>();
    List<String> sequence = names(p.getProperty("sequence"));
    for (int i = 0; i < sequence.size(); i++) {
      // Sequence positions start at 1: "admob,facebook" gives 1 admob and 2 facebook.
      AdConfig.gameAdSequence.put(i + 1, sequence.get(i));
    }
    AdConfig.sdks = new HashSet<String>(names(p.getProperty("sdks")));
    AdConfig.recommendGames = names(p.getProperty("recommend"));
    AdConfig.admobInterstitialId = p.getProperty("admob_interstitial_id");
    AdConfig.facebookInterstitialId = p.getProperty("facebook_interstitial_id");
    AdConfig.mqInterstitialId = p.getProperty("mq_interstitial_id");
    AdConfig.inmobiInterstitialId = p.getProperty("inmobi_interstitial_id");
    AdConfig.facebookBannerId = p.getProperty("facebook_banner_id");
    AdConfig.mqBannerId = p.getProperty("mq_banner_id");
    AdConfig.launchAdType = p.getProperty("launch_type", "1");
    // A value that is not a number throws NumberFormatException out of init, so configReady stays
    // false.
    AdConfig.bannerDelay = Long.parseLong(p.getProperty("banner_delay", "0"));
    AdConfig.exitDialogStyle = Integer.parseInt(p.getProperty("exit_dialog_style", "0"));
    // Boolean.parseBoolean gives true only for "true" in any letter case; any other value turns
    // self ads off.
    AdConfig.selfAdEnabled = Boolean.parseBoolean(p.getProperty("self_enabled", "true"));
    AdConfig.selfAdType = Integer.parseInt(p.getProperty("self_type", "0"));
    AdConfig.stickeezEnabled = Boolean.parseBoolean(p.getProperty("stickeez", "false"));
    AdConfig.configReady = true;
  }

  private static List<String> names(String list) {
    List<String> names = new ArrayList<String>();
    if (list != null) {
      for (String name : list.split(",")) {
        // Blank entries are dropped and the rest are trimmed: "a, ,b " gives [a, b].
        if (name.trim().length() > 0) {
          names.add(name.trim());
        }
      }
    }
    return names;
  }

  private static List<AdEntry> entries(String list) {
    List<AdEntry> entries = new ArrayList<AdEntry>();
    for (String entry : names(list)) {
      // "x:" splits to ["x"] because split drops trailing empty strings, so it gets weight 0. A
      // weight that is not a number throws NumberFormatException.
      String[] parts = entry.split(":");
      entries.add(new AdEntry(parts[0].trim(),
        parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0));
    }
    return entries;
  }
}
