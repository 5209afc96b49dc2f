/*
 * Stand-in for the ad SDK's game application (com.appgo.lib), the app's Application (named in the
 * manifest). Its current splash is the online parameter "splash", an image name that may be
 * empty; none when it is missing.
 */
package com.appgo.lib;

import com.umeng.analytics.game.UMGameAgent;

import game.ads.SplashInfo;

public class GameApplication extends BaseApplication {
    public static GameApplication getInstance() {
        return (GameApplication) BaseApplication.getInstance();
    }

    public SplashInfo currentSplash() {
        String image = UMGameAgent.getConfigParams(this, "splash");
        return image == null ? null : new SplashInfo(image);
    }
}
