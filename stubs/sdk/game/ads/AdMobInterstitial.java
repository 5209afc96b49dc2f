/*
 * Stand-in for the AdMob SDK's interstitial (see AdNetworks).
 */
package game.ads;

import android.app.Activity;

public class AdMobInterstitial extends AdNetworks.Interstitial {
    public AdMobInterstitial(Activity activity) {
        super("admob", 3);
    }
}
