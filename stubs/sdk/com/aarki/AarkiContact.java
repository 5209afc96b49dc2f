/*
 * Stand-in for Aarki's ad service (com.aarki). Nothing is sent anywhere: the app registered, free
 * or paid, with the activity and keys it came with, and the events registered are kept here.
 */
package com.aarki;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AarkiContact {
    public static Activity activity;
    public static String appId;
    public static String appSecret;
    public static boolean paid;
    public static final List<String> events = new ArrayList<String>();

    public static void registerApp(Activity activity, String appId, String appSecret) {
        register(activity, appId, appSecret, false);
    }

    public static void registerPaidApp(Activity activity, String appId, String appSecret) {
        register(activity, appId, appSecret, true);
    }

    public static void registerEvent(String event) {
        events.add(event);
    }

    private static void register(Activity from, String id, String secret, boolean paidApp) {
        activity = from;
        appId = id;
        appSecret = secret;
        paid = paidApp;
    }
}
