/*
 * A runnable walk-through that prints state at each step instead of asserting. It starts a local
 * HTTP server and points the InfoBadge singleton at it. It downloads the news list and images on
 * the badge's thread, then shows the badge, clicks both of its buttons and hides it. serve, NEWS
 * and imageRequests are also used by InfoBadgeTest.
 */
package com.calranor.crosspromotion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The caller's part: serves two weighted ads, shows the badge, clicks its buttons and hides it. */
@RunWith(RobolectricTestRunner.class)
public class InfoBadgeExample {

    /**
     * Two ads weighted 30 and 70, each with two numbered buttons; only button 1 has a url. Button
     * 2 sits at the image's right edge: 170+30 = 200 for ad 3 and 210+30 = 240 for ad 7, the
     * widths serve gives their images.
     */
    static final String NEWS = "[{\"adID\":3,\"probability\":30,\"adImage\":\"images/ad3.png\",\"buttons\":2,"
            + "\"x1\":10,\"y1\":10,\"width1\":100,\"height1\":40,\"url1\":\"https://example.org/game3\","
            + "\"x2\":170,\"y2\":0,\"width2\":30,\"height2\":30},"
            + "{\"adID\":7,\"probability\":70,\"adImage\":\"images/ad7.png\",\"buttons\":2,"
            + "\"x1\":20,\"y1\":30,\"width1\":120,\"height1\":40,\"url1\":\"https://example.org/game7\","
            + "\"x2\":210,\"y2\":0,\"width2\":30,\"height2\":30}]";

    /**
     * Counts requests under /images/ across every server made by serve; nothing here resets it, so
     * InfoBadgeTest zeroes it before each download.
     */
    static int imageRequests;

    /** An HTTP server on 127.0.0.1 with the news list and a plain PNG of each ad's size. */
    static HttpServer serve(String news) throws Exception {
        // Port 0 lets the system choose a free port; callers read it back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Every path outside /images/ gets the news text, even missing.json, which differs
            // only in its status.
            byte[] body = news.getBytes("UTF-8");
            if (path.startsWith("/images/")) {
                imageRequests++;
                boolean ad3 = path.endsWith("ad3.png");
                // ad3.png is 200x60 and any other image 240x80, so a shown badge's width tells
                // which ad was picked.
                BufferedImage image = new BufferedImage(ad3 ? 200 : 240, ad3 ? 60 : 80, BufferedImage.TYPE_INT_RGB);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                body = png.toByteArray();
            }
            // Headers must go out before the body; the length given is the exact byte count
            // written next.
            exchange.sendResponseHeaders(path.endsWith("/missing.json") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void run() throws Exception {
        HttpServer server = serve(NEWS);
        Activity activity = Robolectric.setupActivity(Activity.class);
        InfoBadge.createInstance(activity, activity.getPackageName());
        // createInstance must come first; getInstance then returns the badge it built.
        InfoBadge badge = InfoBadge.getInstance();
        badge.setURL("http://127.0.0.1:" + server.getAddress().getPort() + "/news.json");
        badge.setAlignment(3);
        badge.setMargin(new Point(10, 20));
        badge.setPosition(new Point(0, 0));
        badge.dataTrackingListener = new NewsManagerBase.DataTrackingListener() {
            public void onLogEvent(String event) { System.out.println("tracking: " + event); }
            public void onLogEvent(String event, HashMap<String, String> params) {
                System.out.println("tracking: " + event + " " + params);
            }
        };
        // The reverse animation reports its end through animationDidFinishReversed only after a
        // 300 ms fade, so hiding finishes only once the main looper has run that long.
        badge.setAnimator(new CustomAnimator() {
            View badgeView;
            public void startAnimationForSource(AnimationSource source, View view, Point margin, int width, int height) {
                System.out.println("animator: in, alignment " + source.getAlignment() + ", " + width + "x" + height);
                badgeView = view;
            }
            public void startReversedAnimationForSource(AnimationSource source) {
                System.out.println("animator: out");
                badgeView.animate().alpha(0).setDuration(300).withEndAction(() -> source.animationDidFinishReversed(true));
            }
        });

        badge.fetchNewsFromServer();
        // Waits for the download thread so the files and preferences are complete, and the server
        // is not stopped while requests are still pending.
        badge.mDmThread.join();
        server.stop(0);
        System.out.println("downloaded: " + String.join(", ", new File(badge.mStrDirPath).list())
                + "; kept ad ids: " + activity.getSharedPreferences("InfoBadgePrefFile", 0).getAll());

        badge.showInfoBadge(activity);
        // Runs the main-looper work queued by showInfoBadge so the popup and its views exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout frame = badge.frameLayout;
        // Child 0 is the ad image; children from 1 on are its buttons, in the order of their
        // numbered keys.
        FrameLayout.LayoutParams image = (FrameLayout.LayoutParams) frame.getChildAt(0).getLayoutParams();
        System.out.println("badge shown: " + badge.mPopUp.isShowing() + ", gravity "
                + Gravity.toString(badge.mGravity) + ", " + badge.mPopUp.getWidth() + "x" + badge.mPopUp.getHeight()
                + "; image margins left " + image.leftMargin + " bottom " + image.bottomMargin);
        for (int i = 1; i < frame.getChildCount(); i++) {
            View button = frame.getChildAt(i);
            System.out.println("button " + i + ": at " + button.getLeft() + "," + button.getTop() + " size "
                    + button.getWidth() + "x" + button.getHeight() + ", url " + button.getTag());
        }

        // Button 1 carries the url, so its click is expected to start a viewing activity, read
        // here from the shadow.
        frame.getChildAt(1).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        System.out.println("url button opens: " + browser.getAction() + " " + browser.getData() + " " + browser.getCategories());
        // Button 2 has no url; InfoBadgeTest expects its click to log the closed event.
        frame.getChildAt(2).performClick();

        badge.hideInfoBadge();
        // 500 ms is more than the 300 ms fade, so the end action has run before the popup is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("after hide: shown " + badge.mPopUp.isShowing() + ", views in badge " + frame.getChildCount());
    }
}
