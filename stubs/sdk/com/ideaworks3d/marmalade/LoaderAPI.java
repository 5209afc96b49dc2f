/*
 * Stand-in for the Marmalade engine's loader (com.ideaworks3d.marmalade), which runs the app in
 * an activity of its own. Here the host part hands that activity in, and getActivity answers it.
 */
package com.ideaworks3d.marmalade;

import android.app.Activity;

public class LoaderAPI {
    private static Activity activity;

    public static void setActivity(Activity current) {
        activity = current;
    }

    public static Activity getActivity() {
        return activity;
    }
}
