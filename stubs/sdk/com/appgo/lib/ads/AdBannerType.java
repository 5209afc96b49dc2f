/*
 * Stand-in for the ad SDK (com.appgo.lib): where a banner sits on the screen.
 */
package com.appgo.lib.ads;

public enum AdBannerType {
    CENTER_BOTTOM, CENTER_TOP, LEFT_BOTTOM, LEFT_TOP, RIGHT_BOTTOM, RIGHT_TOP
}
