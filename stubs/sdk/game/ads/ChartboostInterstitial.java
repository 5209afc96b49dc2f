/*
 * Stand-in for the Chartboost SDK's interstitial (see AdNetworks).
 */
package game.ads;

import android.app.Activity;

public class ChartboostInterstitial extends AdNetworks.Interstitial {
    public ChartboostInterstitial(Activity activity) {
        super("chartboost", 0);
    }

    public void showAd() {
        show();
    }
}
