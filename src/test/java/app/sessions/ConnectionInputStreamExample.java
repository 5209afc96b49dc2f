/*
 * A real HttpURLConnection fetches /data from a local HttpServer that answers 200 with the five
 * bytes of "hello". The stream the real connection returns is wrapped in a ConnectionInputStream
 * together with a second connection. That second connection only prints on disconnect and forwards
 * disconnect, usingProxy and connect to the real one. The printed lines show the body that was
 * read, whether closing the stream reached disconnect, and what a read after close throws.
 */
package app.sessions;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The caller's part: a ConnectionInputStream over an HTTP connection to a server on this machine,
 * read and closed. The connection handed to it prints the disconnect and passes it on to the JDK's.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionInputStreamExample {
    @Test
    public void run() throws Exception {
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            System.out.println("server: GET " + exchange.getRequestURI());
            final byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            final URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/data");
            final HttpURLConnection real = (HttpURLConnection) url.openConnection();
            // An anonymous subclass is needed because HttpURLConnection leaves these three methods
            // abstract. It shares the URL, but it is never itself opened.
            final HttpURLConnection connection = new HttpURLConnection(url) {
                public void disconnect() {
                    System.out.println("connection: disconnect");
                    real.disconnect();
                }
                public boolean usingProxy() { return real.usingProxy(); }
                public void connect() throws IOException { real.connect(); }
            };
            // getInputStream on the real connection sends the request; only the stream it returns
            // is read.
            final ConnectionInputStream stream = new ConnectionInputStream(real.getInputStream(), connection);
            // readAllBytes reads up to end of stream, so with the length sent it yields "hello".
            System.out.println("read: " + new String(stream.readAllBytes(), StandardCharsets.UTF_8));
            System.out.println("closing the stream");
            stream.close();
            try {
                // If this read does not throw, nothing is printed for it.
                stream.read();
            } catch (IOException e) {
                System.out.println("read after close: " + e.getMessage());
            }
        } finally {
            server.stop(0);
        }
    }
}
