/*
 * Stand-in for the Mq SDK's banner (see AdNetworks).
 */
package game.ads;

import android.app.Activity;

public class MqBannerView extends AdNetworks.Banner {
    public MqBannerView(Activity activity) {
        super(activity, "mq", 0, 0xFF6A1B9A);
    }
}
