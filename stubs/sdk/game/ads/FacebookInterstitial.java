/*
 * Stand-in for the Facebook Audience Network SDK's interstitial (see AdNetworks).
 */
package game.ads;

import android.app.Activity;

public class FacebookInterstitial extends AdNetworks.Interstitial {
    public FacebookInterstitial(Activity activity) {
        super("facebook", 1001);
    }
}
