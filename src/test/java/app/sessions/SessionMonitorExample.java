/*
 * Runs SessionMonitor through a fixed script of default-session switches and opens and closes,
 * printing each step. Each callback and each getActiveSession result is printed under the step
 * that caused it. From the printed order one can see which session's events reach the monitor
 * before and after the default changes, and after stop. name() labels sessions for the output.
 */
package app.sessions;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The caller's part: a monitor follows the default session across a switch, then stops. */
@RunWith(RobolectricTestRunner.class)
public class SessionMonitorExample {
    /**
     * Kept in a field so that name() can tell it apart from the second session.
     */
    private Session first;

    private String name(Session session) {
        // Any non-null session other than first is labelled second; null is labelled none.
        return session == null ? "none" : session == first ? "first" : "second";
    }

    @Test
    public void run() {
        final Context context = RuntimeEnvironment.getApplication();
        first = new Session(context);
        final Session second = new Session(context);
        final SessionMonitor monitor = new SessionMonitor(context, new SessionCallback() {
            public void onOpened(Session session) { System.out.println("  callback: " + name(session) + " opened"); }
            public void onClosed(Session session) { System.out.println("  callback: " + name(session) + " closed"); }
        });
        System.out.println("first made default, monitor started");
        // The default is set before start(), so the monitor begins with first as the default.
        Session.setDefault(first);
        monitor.start();
        System.out.println("first opened");
        first.open();
        System.out.println("active session: " + name(monitor.getActiveSession()));
        System.out.println("first closed");
        first.close();
        System.out.println("active session: " + name(monitor.getActiveSession()));
        System.out.println("second made default");
        // After this switch, first is opened again before second, so the output shows whose events
        // still reach the callback.
        Session.setDefault(second);
        System.out.println("first opened again");
        first.open();
        System.out.println("second opened");
        second.open();
        System.out.println("active session: " + name(monitor.getActiveSession()));
        System.out.println("monitor stopped, second closed");
        // The monitor is stopped before second is closed, so any callback for that close shows
        // whether stop took effect.
        monitor.stop();
        second.close();
        System.out.println("monitor started: " + monitor.isStarted());
    }
}
