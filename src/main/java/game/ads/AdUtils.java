package game.ads;

import android.content.Context;

public class AdUtils {
  /** Whether the app ships with the named SDK, as the settings' "sdks" list says. */
  public static boolean hasSdk(String name) {
    return AdConfig.sdks.contains(name);
  }

  /** The app's drawable of that name, or 0. */
  public static int getDrawableId(Context context, String name) {
    return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
  }

  /** Self banners show while self ads are switched on. */
  public static boolean canShowSelfBanner(Context context) {
    return AdConfig.selfAdEnabled;
  }
}
