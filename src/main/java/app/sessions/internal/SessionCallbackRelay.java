/*
 * Each open or close notice reaches the wrapped callback only if monitor.isStarted() is true at
 * that moment; a notice arriving while the monitor is stopped is dropped, not kept for later.
 */
package app.sessions.internal;

import app.sessions.Session;
import app.sessions.SessionCallback;
import app.sessions.SessionMonitor;

/**
 * Passes a session's callbacks on to the caller's callback while its monitor runs.
 */
public final class SessionCallbackRelay implements SessionCallback {
    private final SessionMonitor monitor;
    private final SessionCallback callback;

    public SessionCallbackRelay(final SessionMonitor monitor, final SessionCallback callback) {
        this.monitor = monitor;
        this.callback = callback;
    }

    @Override
    public final void onOpened(final Session session) {
        // The check runs on every notice, so stopping the monitor silences the relay even while it
        // stays registered with the session.
        if (this.monitor.isStarted()) {
            this.callback.onOpened(session);
        }
    }

    @Override
    public final void onClosed(final Session session) {
        if (this.monitor.isStarted()) {
            this.callback.onClosed(session);
        }
    }
}
