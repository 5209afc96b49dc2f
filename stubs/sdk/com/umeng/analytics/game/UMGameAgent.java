/*
 * Stand-in for Umeng's game analytics. Its online parameters are answered from the app's local ad
 * settings (the assets file game.ads.Startup.SETTINGS), which updateOnlineConfig reads; a test may
 * put its own values in params. Sessions are not reported anywhere.
 */
package com.umeng.analytics.game;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

import game.ads.Startup;

public class UMGameAgent {
    public static final Properties params = new Properties();

    public static void updateOnlineConfig(Context context) {
        try {
            InputStream in = context.getAssets().open(Startup.SETTINGS);
            params.load(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The parameter's value, or null when it is missing. */
    public static String getConfigParams(Context context, String key) {
        return params.getProperty(key);
    }

    public static void setSessionContinueMillis(long millis) {}
    public static void onResume(Context context) {}
    public static void onPause(Context context) {}
    public static void onKillProcess(Context context) {}
}
