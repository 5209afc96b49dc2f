/*
 * Stand-in for the ad SDK's own (self) interstitial, of a type, with an image and action when the
 * launch gives them, and for its splash (see AdNetworks). The user never asks it for more games.
 */
package game.ads;

import android.app.Activity;

import com.appgo.lib.ads.dialog.listener.OnMoreListener;

public class SelfInterstitial extends AdNetworks.Interstitial {
    public SelfInterstitial(Activity activity, String type, OnMoreListener moreListener, String image,
            String action) {
        super("self", 0);
    }

    public static void showSplash(Activity activity, SplashInfo splash) {
        AdNetworks.show("splash " + splash.image);
    }
}
