/*
 * Stand-in for the Vungle video SDK's helper: a video is playable when the fill list names
 * "vungle" (see AdNetworks).
 */
package game.ads;

import android.app.Activity;

public class VungleHelper {
    private static final VungleHelper instance = new VungleHelper();

    public static VungleHelper getInstance() {
        return instance;
    }

    public void init(Activity activity) {}

    public boolean isAdPlayable() {
        return AdNetworks.hasFill("vungle");
    }

    public void playAd() {
        AdNetworks.show("vungle video");
    }
}
