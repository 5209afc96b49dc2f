/*
 * Stand-in for the ad SDK's application (com.appgo.lib): it holds the SDK's settings for the run
 * and names the networks to use, answered from the online parameters (UMGameAgent): "game_ad" for
 * game ads and "banner_ad" for banners, none when they are missing. Analytics need no setting up
 * here.
 */
package com.appgo.lib;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;

import game.ads.AdSettings;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    public final AdSettings configuration = new AdSettings();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public AdSettings getConfiguration() {
        return configuration;
    }

    public String currentGameAd() {
        return UMGameAgent.getConfigParams(this, "game_ad");
    }

    public String currentBannerAd() {
        return UMGameAgent.getConfigParams(this, "banner_ad");
    }

    public void initUmeng(Context context) {
    }
}
