/*
 * Stand-in for the ad SDK (com.appgo.lib): told when the user cancels a dialog.
 */
package com.appgo.lib.ads.dialog.listener;

public interface OnNoListener {
    void onCancelEvent();
}
