package game.ads;

import android.content.res.Resources;

/**
 * Facts about the device's screen.
 */
public class DeviceInfo {
  /** A screen at least 600 dp wide at its narrowest. */
  public static boolean isTablet() {
    return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
  }

  /** Pixels to a dp. */
  public static float getDensity() {
    return Resources.getSystem().getDisplayMetrics().density;
  }
}
