/*
 * Stand-in for the InMobi SDK's banner (see AdNetworks).
 */
package game.ads;

import android.app.Activity;

public class InmobiBannerView extends AdNetworks.Banner {
    public InmobiBannerView(Activity activity) {
        super(activity, "inmobi", 0, 0xFFEF6C00);
    }
}
