/*
 * Uses a one-byte in-memory stream and a stub connection that only records disconnect. The stream
 * must pass its byte through, call disconnect on close, and then throw IOException on read.
 */
package app.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

public class ConnectionInputStreamTest {
    /**
     * An instance field, because the anonymous connection can't assign a local variable of the
     * test method.
     */
    private boolean disconnected;

    @Test
    public void closeClosesTheStreamAndDisconnects() throws Exception {
        // connect does nothing, so no network is touched; the URL only satisfies
        // HttpURLConnection's constructor.
        final HttpURLConnection connection = new HttpURLConnection(new URL("http://127.0.0.1/")) {
            public void disconnect() { disconnected = true; }
            public boolean usingProxy() { return false; }
            public void connect() {}
        };
        final ConnectionInputStream stream =
                new ConnectionInputStream(new ByteArrayInputStream(new byte[] {7}), connection);
        assertEquals(7, stream.read());
        stream.close();
        assertTrue(disconnected);
        try {
            stream.read();
            fail("read after close");
        } catch (IOException expected) {
        }
    }
}
