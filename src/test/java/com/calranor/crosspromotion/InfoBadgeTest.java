/*
 * Asserts the badge's behaviour against the server from InfoBadgeExample. Before each test the
 * singleton is pointed at a fresh server and its tracking events are collected. The image counter
 * is reset and the news is fetched, with the test waiting for that to finish. After each test the
 * server is stopped. The tests cover showing, clicking and hiding, recovering from an unreadable
 * stored list, the weighted pick, numbered button keys, and ad ids kept between downloads.
 */
package com.calranor.crosspromotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import com.sun.net.httpserver.HttpServer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoBadgeTest {

    HttpServer server;
    Activity activity;
    InfoBadge badge;
    /**
     * Tracking events in order; events with params are stored as the name followed by the map's
     * toString.
     */
    List<String> events = new ArrayList<>();

    @Before
    public void fetch() throws Exception {
        server = InfoBadgeExample.serve(InfoBadgeExample.NEWS);
        activity = Robolectric.setupActivity(Activity.class);
        InfoBadge.createInstance(activity, activity.getPackageName());
        badge = InfoBadge.getInstance();
        badge.setURL(url("news.json"));
        badge.setMargin(new Point(10, 20));
        badge.setPosition(new Point(0, 0));
        badge.dataTrackingListener = new NewsManagerBase.DataTrackingListener() {
            public void onLogEvent(String event) { events.add(event); }
            public void onLogEvent(String event, HashMap<String, String> params) { events.add(event + params); }
        };
        // The counter is static and shared by all tests, so it is zeroed just before this test's
        // own download.
        InfoBadgeExample.imageRequests = 0;
        download();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once rather than waiting for open exchanges.
        server.stop(0);
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    /**
     * Blocks until the badge's download thread ends, so later steps see the stored files and
     * preferences.
     */
    void download() throws InterruptedException {
        badge.fetchNewsFromServer();
        badge.mDmThread.join();
    }

    /**
     * Skips the stored file: the given JSON is parsed directly, and the main looper is then idled
     * so the popup it builds is shown.
     */
    void show(String json) {
        // Set by hand because showInfoBadge, which takes the activity, is not called on this path.
        badge.mCurrentActivity = activity;
        badge.parseAndProcessJson(json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsClicksAndHidesTheBadge() {
        badge.setAnimator(new CustomAnimator() {
            public void startAnimationForSource(AnimationSource source, View view, Point margin, int width, int height) {}
            // Reports the reverse animation finished at once, so hideInfoBadge completes without
            // idling and the assertions after it can run directly.
            public void startReversedAnimationForSource(AnimationSource source) { source.animationDidFinishReversed(true); }
        });
        badge.showInfoBadge(activity);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout frame = badge.frameLayout;
        assertTrue(badge.mPopUp.isShowing());
        // The ad image plus the two buttons from NEWS.
        assertEquals(3, frame.getChildCount());

        frame.getChildAt(1).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The opened url must be the one stored as button 1's tag.
        assertEquals(frame.getChildAt(1).getTag(), browser.getDataString());
        frame.getChildAt(2).performClick();
        assertEquals("CrossPromotion : InfoBadge Closed", events.get(events.size() - 1));

        badge.hideInfoBadge();
        assertFalse(badge.mPopUp.isShowing());
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void aListThatCanNotBeReadShowsNothingAndTheNextShowTriesAgain() throws Exception {
        java.nio.file.Path file = java.nio.file.Paths.get(badge.mStrDirPath, badge.mStrFileName);
        byte[] news = java.nio.file.Files.readAllBytes(file);
        // A single entry with only a weight: showing is expected to leave mPopUp null rather than
        // fail.
        java.nio.file.Files.write(file, "[{\"probability\":1}]".getBytes("UTF-8"));
        badge.showInfoBadge(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(badge.mPopUp);
        badge.hideInfoBadge();
        // Restoring the bytes and showing again checks that the bad read did not stop the next
        // show from reading the file afresh.
        java.nio.file.Files.write(file, news);
        badge.showInfoBadge(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(badge.mPopUp.isShowing());
    }

    @Test
    public void picksOnlyAnAdWithWeight() {
        // Weights 0, 1 and 0 leave only the middle entry pickable; its 240 px image width, against
        // 200 for ad3, proves it was chosen.
        show("[{\"probability\":0,\"adImage\":\"ad3.png\",\"buttons\":0},"
                + "{\"probability\":1,\"adImage\":\"ad7.png\",\"buttons\":0},"
                + "{\"probability\":0,\"adImage\":\"ad3.png\",\"buttons\":0}]");
        assertEquals(240, badge.mPopUp.getWidth());
    }

    @Test
    public void readsNumberedButtonKeysUntilOneIsMissing() {
        // "buttons" says 3, but keys exist only for 1 and 2, so reading stops there: one image
        // plus two buttons.
        show("[{\"probability\":1,\"adImage\":\"ad7.png\",\"buttons\":3,"
                + "\"x1\":20,\"y1\":30,\"width1\":120,\"height1\":40,\"url1\":\"https://example.org/a\","
                + "\"x2\":210,\"y2\":5,\"width2\":30,\"height2\":25}]");
        FrameLayout frame = badge.frameLayout;
        assertEquals(3, frame.getChildCount());
        View first = frame.getChildAt(1), second = frame.getChildAt(2);
        assertEquals("20,30 120x40 https://example.org/a", first.getLeft() + "," + first.getTop() + " "
                + first.getWidth() + "x" + first.getHeight() + " " + first.getTag());
        assertEquals("210,5 30x25", second.getLeft() + "," + second.getTop() + " " + second.getWidth() + "x" + second.getHeight());
        // Button 2 has no url key, so its tag stays null.
        assertNull(second.getTag());
    }

    @Test
    public void keepsTheAdIdsAndSkipsTheirImagesNextTime() throws Exception {
        SharedPreferences prefs = activity.getSharedPreferences("InfoBadgePrefFile", 0);
        // After the download in setup, the ids are kept comma-joined in list order, and two image
        // requests were made, one per ad.
        assertEquals("3,7", prefs.getString("InfoBadge_adsID", null));
        assertTrue(prefs.getBoolean("InfoBadge_isSuccess", false));
        assertEquals(2, InfoBadgeExample.imageRequests);

        // Same ids again, so no image is fetched and the count stays at 2.
        download();
        assertEquals(2, InfoBadgeExample.imageRequests);

        // The server answers this path with 404; the failure is expected to clear success and
        // empty the kept ids.
        badge.setURL(url("missing.json"));
        download();
        assertFalse(prefs.getBoolean("InfoBadge_isSuccess", true));
        assertEquals("", prefs.getString("InfoBadge_adsID", null));
    }
}
