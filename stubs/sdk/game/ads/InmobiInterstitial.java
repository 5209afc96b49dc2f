/*
 * Stand-in for the InMobi SDK's interstitial (see AdNetworks).
 */
package game.ads;

import android.app.Activity;

public class InmobiInterstitial extends AdNetworks.Interstitial {
    public InmobiInterstitial(Activity activity) {
        super("inmobi", 0);
    }
}
