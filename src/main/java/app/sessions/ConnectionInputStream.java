/*
 * Buffered stream over an HTTP response body that also disconnects its HttpURLConnection when
 * closed. Any failure during close is rethrown unchanged, so close() can throw a checked exception
 * without declaring it.
 */
package app.sessions;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

final class ConnectionInputStream extends BufferedInputStream
{
    HttpURLConnection connection;
    
    ConnectionInputStream(final InputStream inputStream, final HttpURLConnection connection) {
        // Reads go through an 8192-byte buffer.
        super(inputStream, 8192);
        this.connection = connection;
    }
    
    @Override
	public final void close() {
        try {
            super.close();
            // Disconnect comes only after the stream closes without error.
            ConnectionUtils.disconnect(this.connection);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable propagates as-is and never
        // becomes a ClassCastException.
        throw (T) thrown;
    }
}
