/*
 * Stand-in for the AdMob SDK's banner (see AdNetworks).
 */
package game.ads;

import android.app.Activity;

public class AdMobBannerView extends AdNetworks.Banner {
    public AdMobBannerView(Activity activity) {
        super(activity, "admob", 3, 0xFF2E7D32);
    }
}
