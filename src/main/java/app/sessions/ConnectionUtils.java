/*
 * Disconnects an HttpURLConnection, and does nothing when the connection is null.
 */
package app.sessions;

import java.net.HttpURLConnection;

final class ConnectionUtils {
    private ConnectionUtils() {
    }

    static void disconnect(final HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
