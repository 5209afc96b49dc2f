/*
 * Stand-in for the ad networks' servers, behind the network stand-ins in this folder (AdMob,
 * Facebook, Inmobi, Mq, Chartboost, Vungle and the SDK's own self ads). A load is answered on the
 * main thread, as the networks answer: with an ad when the online parameter "fill" (a
 * comma-separated list of networks, from the ad settings) names the network; else with the code a
 * test put in errors, else with the network's own no-fill code. A banner with an ad shows the
 * network's name on the network's colour. A shown interstitial is kept in shown, and its user
 * closes it at once.
 */
package game.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.umeng.analytics.game.UMGameAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AdNetworks {
    public static final Map<String, Integer> errors = new HashMap<String, Integer>();
    public static String shown = null;

    static boolean hasFill(String network) {
        String fill = UMGameAgent.getConfigParams(null, "fill");
        return fill != null && Arrays.asList(fill.split(",")).contains(network);
    }

    static void load(final String network, final int noFill, final BaseAd ad, final AdListener listener,
            final Runnable received) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (hasFill(network)) {
                    received.run();
                    if (listener != null) listener.onReceiveAd(ad);
                } else if (listener != null) {
                    Integer code = errors.get(network);
                    listener.onFailedToReceiveAd(ad, new AdError(code != null ? code : noFill));
                }
            }
        });
    }

    static void show(String what) {
        shown = what;
        Log.i("AdNetworks", what + " shown");
    }

    public static class Banner extends TextView implements BaseAd {
        private final String network;
        private final int noFill;
        private final int color;
        private AdListener listener;
        private boolean loaded = false;

        Banner(Context context, String network, int noFill, int color) {
            super(context);
            this.network = network;
            this.noFill = noFill;
            this.color = color;
        }

        public void setAdListener(AdListener listener) { this.listener = listener; }
        public boolean isLoaded() { return loaded; }

        public void loadAd() {
            load(network, noFill, this, listener, new Runnable() {
                public void run() {
                    loaded = true;
                    setText(network);
                    setTextColor(Color.WHITE);
                    setBackgroundColor(color);
                }
            });
        }
    }

    public static class Interstitial implements BaseAd {
        private final String network;
        private final int noFill;
        private AdListener listener;
        private boolean loaded = false;

        Interstitial(String network, int noFill) {
            this.network = network;
            this.noFill = noFill;
        }

        public void setAdListener(AdListener listener) { this.listener = listener; }
        public boolean isLoaded() { return loaded; }

        public void loadAd() {
            load(network, noFill, this, listener, new Runnable() {
                public void run() { loaded = true; }
            });
        }

        public void show() {
            loaded = false;
            AdNetworks.show(network + " interstitial");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    if (listener != null) listener.onDismissScreen(Interstitial.this);
                }
            });
        }
    }
}
