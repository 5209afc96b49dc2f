package game.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the key/value form of an online parameter such as "ad_ctrl" or "banner_ctrl":
 * "key=value;key=value", whose values may hold ':' and '|' (for example
 * "ngsorder=before:3|70:30;exe=on"). Null gives an empty map.
 */
public class ConfigParser {
  public static Map<String, String> parse(String text) {
    Map<String, String> map = new HashMap<String, String>();
    if (text == null) {
      return map;
    }
    for (String pair : text.split(";")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        map.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
      }
    }
    return map;
  }
}
