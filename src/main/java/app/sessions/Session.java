package app.sessions;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A session that is opened and closed, telling its callbacks of each change. One session at a time
 * is the default; a change of default is announced by the two local broadcasts SessionMonitor
 * registers for.
 */
public final class Session {
    static final String ACTIVE_SESSION_SET = "bldutssqymgmzaa.gxgukbuha_0096dk.ACTIVE_SESSION_SET";
    static final String ACTIVE_SESSION_UNSET = "bldutssqymgmzaa.gxgukbuha_0096dk.ACTIVE_SESSION_UNSET";

    private static Session defaultSession;

    private final LocalBroadcastManager localBroadcastManager;
    // A callback may remove itself while the session tells of a change.
    private final List<SessionCallback> callbacks = new CopyOnWriteArrayList<SessionCallback>();
    private boolean open;

    public Session(final Context context) {
        this.localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    public static Session getDefault() {
        return defaultSession;
    }

    public static void setDefault(final Session session) {
        // Receivers hear UNSET while the old session is still the default and SET once the new one
        // is, so the broadcasts are delivered before this returns.
        final Session old = defaultSession;
        if (old != null) {
            old.localBroadcastManager.sendBroadcastSync(new Intent(ACTIVE_SESSION_UNSET));
        }
        defaultSession = session;
        if (session != null) {
            session.localBroadcastManager.sendBroadcastSync(new Intent(ACTIVE_SESSION_SET));
        }
    }

    public final boolean isOpen() {
        return this.open;
    }

    public final void open() {
        this.open = true;
        for (final SessionCallback callback : this.callbacks) {
            callback.onOpened(this);
        }
    }

    public final void close() {
        this.open = false;
        for (final SessionCallback callback : this.callbacks) {
            callback.onClosed(this);
        }
    }

    public final void addCallback(final SessionCallback callback) {
        this.callbacks.add(callback);
    }

    public final void removeCallback(final SessionCallback callback) {
        this.callbacks.remove(callback);
    }
}
