/*
 * Stand-in for the MobileCore ad SDK: the names the ad manager uses. It has no ads here, so its
 * units never report ready and no sticker shows.
 */
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {
    public enum EStickeezPosition { TOP_LEFT, TOP_RIGHT, MIDDLE_LEFT, MIDDLE_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }
    public enum AD_UNITS { INTERSTITIAL, STICKEEZ }
    public enum LOG_TYPE { DEBUG, PRODUCTION }

    public static void setStickeezPosition(EStickeezPosition position) {}
    public static void setAdUnitEventListener(AdUnitEventListener listener) {}
    public static void showStickee(Activity activity) {}
}
