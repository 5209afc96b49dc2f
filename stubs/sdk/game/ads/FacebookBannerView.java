/*
 * Stand-in for the Facebook Audience Network SDK's banner (see AdNetworks).
 */
package game.ads;

import android.app.Activity;

public class FacebookBannerView extends AdNetworks.Banner {
    public FacebookBannerView(Activity activity) {
        super(activity, "facebook", 1001, 0xFF1565C0);
    }
}
