/*
 * Stand-in for the ad SDK's own (self) banner (see AdNetworks).
 */
package game.ads;

import android.app.Activity;

public class SelfBannerView extends AdNetworks.Banner {
    public SelfBannerView(Activity activity) {
        super(activity, "self", 0, 0xFFC62828);
    }
}
