/*
 * Tests that a SessionMonitor follows whichever Session is the default while it is started,
 * including after the default changes, and ignores a repeated start or stop. It reports an active
 * session only when the default one is open. Each test begins with the default cleared and two
 * fresh sessions. The callback writes each event as "first ..." or "second ..." into heard, and
 * the tests compare that list in order.
 */
package app.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionMonitorTest {
    /**
     * Filled by the callback in the order events arrive; the assertions compare whole lists, so
     * both order and duplicates count.
     */
    private final List<String> heard = new ArrayList<String>();
    private Context context;
    private Session first;
    private Session second;
    private SessionMonitor monitor;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The default is set through a static call, so it is cleared here to keep one test's
        // default from reaching the next.
        Session.setDefault(null);
        first = new Session(context);
        second = new Session(context);
        monitor = new SessionMonitor(context, new SessionCallback() {
            public void onOpened(Session session) { heard.add(name(session) + " opened"); }
            public void onClosed(Session session) { heard.add(name(session) + " closed"); }
        });
    }

    private String name(Session session) {
        // Any session that is not first, null included, is named "second".
        return session == first ? "first" : "second";
    }

    @Test
    public void followsTheDefaultSessionUntilStopped() {
        Session.setDefault(first);
        monitor.start();
        first.open();
        Session.setDefault(second);
        // The default is second by now, so this close of first is expected to go unheard.
        first.close();
        second.open();
        monitor.stop();
        // The monitor is stopped, so this close must not be recorded.
        second.close();
        assertEquals(List.of("first opened", "second opened"), heard);
    }

    @Test
    public void aSecondStartOrStopChangesNothing() {
        monitor.start();
        // The second start must not register twice; a duplicate "first opened" would break the
        // assertion below.
        monitor.start();
        Session.setDefault(first);
        first.open();
        assertEquals(List.of("first opened"), heard);
        monitor.stop();
        monitor.stop();
        Session.setDefault(second);
        second.open();
        assertEquals(List.of("first opened"), heard);
    }

    @Test
    public void activeSessionIsNullForNoSessionAndForAClosedSession() {
        assertNull(monitor.getActiveSession());
        Session.setDefault(first);
        // A default that is set but not yet opened still gives null.
        assertNull(monitor.getActiveSession());
        first.open();
        assertSame(first, monitor.getActiveSession());
        first.close();
        assertNull(monitor.getActiveSession());
    }
}
