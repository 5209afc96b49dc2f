/*
 * Starts a JDK HttpServer on a free loopback port and runs SendRequestTask on one URL with a query
 * string. It prints the method, path and User-Agent the server receives; the server answers 204
 * with no body. Nothing is asserted.
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The caller's part: SendRequestTask is executed against an HTTP server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class SendRequestTaskExample {

    @Test
    public void sendsGet() throws Exception {
        // Port 0 lets the system choose a free port; the URL below reads the chosen one back from
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            System.out.println("server received: " + exchange.getRequestMethod() + " "
                    + exchange.getRequestURI() + " from " + exchange.getRequestHeaders().getFirst("User-Agent"));
            // A length of -1 tells HttpServer there is no body, which fits 204.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/success?level=3";
            System.out.println("executing SendRequestTask(" + url + ")");
            // the task runs on AsyncTask's background thread; get() waits for it to finish
            new SendRequestTask().execute(url).get(10, TimeUnit.SECONDS);
            // Runs what the task queued on the paused main looper, such as its onPostExecute,
            // before the finish is printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("task finished");
        } finally {
            // stop(0) closes the server at once, including when the task failed or timed out.
            server.stop(0);
        }
    }
}
