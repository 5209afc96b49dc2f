/*
 * Passes two URLs to SendRequestTask and checks which request reaches a local HttpServer. The
 * server records only the last request it receives, so the test passes only if that last request
 * is a GET of the first URL, query included.
 */
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendRequestTaskTest {

    @Test
    public void sendsGetForTheFirstUrl() throws Exception {
        // The handler runs on the server's thread; an AtomicReference makes its write visible to
        // the test thread.
        AtomicReference<String> received = new AtomicReference<String>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.set(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // get waits at most 10 seconds and then throws TimeoutException, which fails the test.
            new SendRequestTask().execute(base + "/first?a=1", base + "/second").get(10, TimeUnit.SECONDS);
            assertEquals("GET /first?a=1", received.get());
        } finally {
            server.stop(0);
        }
    }
}
