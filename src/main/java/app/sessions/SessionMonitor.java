/*
 * Keeps one relay callback attached to the session it watches, which is either an explicitly held
 * session or, when none is held, Session.getDefault(). start() attaches the relay and, when
 * following the default, listens for local broadcasts about the active session being set or unset.
 * stop() reverses both steps, and the started flag makes repeated start or stop calls no-ops.
 * detachSession() drops a held session and moves the relay over to the default.
 */
package app.sessions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import app.sessions.internal.SessionCallbackRelay;

public final class SessionMonitor {
    private boolean started;
    /**
     * A single relay instance is created, so removeCallback always removes exactly the object
     * addCallback added.
     */
    private final SessionCallback preprocessSessionCallback;
    /**
     * Null means the monitor follows Session.getDefault().
     */
    private Session session;
    private final BroadcastReceiver receiver;
    private final LocalBroadcastManager localBroadcastManager;

    public SessionMonitor(final Context context, final SessionCallback callback) {
        this.started = false;
        this.preprocessSessionCallback = new SessionCallbackRelay(this, callback);
        this.session = null;
        this.receiver = new SessionReceiver(this, (byte)0);
        this.localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * Builds the filter on each call. The receiver is registered through the local broadcast
     * manager, so only in-process broadcasts reach it.
     */
    private void registerReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bldutssqymgmzaa.gxgukbuha_0096dk.ACTIVE_SESSION_SET");
        intentFilter.addAction("bldutssqymgmzaa.gxgukbuha_0096dk.ACTIVE_SESSION_UNSET");
        this.localBroadcastManager.registerReceiver(this.receiver, intentFilter);
    }

    public final Session getSession() {
        return (this.session == null) ? Session.getDefault() : this.session;
    }

    /**
     * Returns the current session only if it is open. An unopened default, or no session at all,
     * gives null.
     */
    public final Session getActiveSession() {
        final Session session = this.getSession();
        Session activeSession = null;
        if (session != null) {
            activeSession = session;
            if (!session.isOpen()) {
                activeSession = null;
            }
        }
        return activeSession;
    }

    public final void detachSession() {
        // Does nothing unless a session is held. The relay must come off the old session before
        // the field is cleared, or it could no longer be reached.
        if (this.session != null) {
            this.session.removeCallback(this.preprocessSessionCallback);
            this.session = null;
            this.registerReceiver();
            if (this.getSession() != null) {
                this.getSession().addCallback(this.preprocessSessionCallback);
            }
        }
    }

    public final void start() {
        if (!this.started) {
            // The receiver is needed only while following the default session, since the
            // broadcasts announce default changes.
            if (this.session == null) {
                this.registerReceiver();
            }
            // getSession() can still be null when no default exists. The relay is then attached
            // later through the receiver.
            if (this.getSession() != null) {
                this.getSession().addCallback(this.preprocessSessionCallback);
            }
            this.started = true;
        }
    }

    public final void stop() {
        if (this.started) {
            final Session session = this.getSession();
            if (session != null) {
                session.removeCallback(this.preprocessSessionCallback);
            }
            this.localBroadcastManager.unregisterReceiver(this.receiver);
            this.started = false;
        }
    }

    public final boolean isStarted() {
        return this.started;
    }

    // SessionReceiver moves this relay to the new default session.
    final SessionCallback getCallback() {
        return this.preprocessSessionCallback;
    }
}
