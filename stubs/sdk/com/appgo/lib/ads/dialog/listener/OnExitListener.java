/*
 * Stand-in for the ad SDK (com.appgo.lib): told when the user chooses to exit in the exit dialog.
 */
package com.appgo.lib.ads.dialog.listener;

public interface OnExitListener {
    void onExitEvent();
}
