package app.sessions;

/**
 * Told by a session when it opens and when it closes.
 */
public interface SessionCallback {
    void onOpened(Session session);

    void onClosed(Session session);
}
