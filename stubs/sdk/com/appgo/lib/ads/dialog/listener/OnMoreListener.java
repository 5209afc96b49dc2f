/*
 * Stand-in for the ad SDK (com.appgo.lib): told when the user asks for more games.
 */
package com.appgo.lib.ads.dialog.listener;

public interface OnMoreListener {
    void onMoreClick();
}
