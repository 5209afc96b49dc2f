/*
 * Stand-in for the Mq SDK's interstitial (see AdNetworks).
 */
package game.ads;

import android.app.Activity;

public class MqInterstitial extends AdNetworks.Interstitial {
    public MqInterstitial(Activity activity) {
        super("mq", 0);
    }
}
