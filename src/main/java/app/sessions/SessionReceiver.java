package app.sessions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * SessionMonitor's receiver for a change of default session: on SET the monitor's relay joins the
 * new default session, on UNSET it leaves the old one.
 */
final class SessionReceiver extends BroadcastReceiver {
    private final SessionMonitor monitor;

    SessionReceiver(final SessionMonitor monitor, final byte unused) {
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final Session session = this.monitor.getSession();
        if (session != null) {
            if (Session.ACTIVE_SESSION_SET.equals(intent.getAction())) {
                session.addCallback(this.monitor.getCallback());
            } else {
                session.removeCallback(this.monitor.getCallback());
            }
        }
    }
}
