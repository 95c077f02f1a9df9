/*
 * Runs JavaHttp against a local JDK HttpServer and against unusable targets. The fetch helper
 * follows the call order JavaHttp expects: startRequest, an optional write phase, queryResponse,
 * reads until none are left, then disconnect. Results and failures are recorded on the HttpTask.
 * Failures are also expected in http.log under the activity's files folder.
 */
package com.pelvotia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obbevo.gap.Game;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JavaHttpTest {

    /** Runs the request through JavaHttp in the game's order and gives the body it read. */
    private static String fetch(HttpTask task, String body) {
        JavaHttp http = new JavaHttp(task);
        assertTrue(http.startRequest());
        if (body != null) {
            assertTrue(http.writeData(body.getBytes(StandardCharsets.UTF_8)));
            http.endWriteData();
        }
        assertTrue(http.queryResponse());
        StringBuilder read = new StringBuilder();
        byte[] buffer = new byte[4];
        for (int n; (n = http.readData(buffer)) > 0; ) {
            read.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
        }
        http.disconnect();
        return read.toString();
    }

    @Test
    public void requestsRunAgainstALocalServerAndKeepTheCookieSession() throws Exception {
        Game.launch();
        // Port 0 lets the OS pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The reply echoes the method, body, X-Game header and Cookie header, separated by
            // spaces. A missing header therefore shows as null, and an empty body shows as two
            // spaces in a row.
            String reply = exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes())
                    + " " + exchange.getRequestHeaders().getFirst("X-Game") + " " + exchange.getRequestHeaders().getFirst("Cookie");
            exchange.getResponseHeaders().add("Set-Cookie", "session=s1");
            // HttpServer's Headers store names with the first letter upper case and the rest lower
            // case, so Served-by goes out exactly as the lookup below spells it.
            exchange.getResponseHeaders().add("Served-by", "local");
            exchange.sendResponseHeaders(201, reply.length());
            exchange.getResponseBody().write(reply.getBytes());
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game";
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-Game", "gap");
            HttpTask post = new HttpTask(new HttpRequest(url, "POST", 5, headers));
            assertEquals("POST ping gap null", fetch(post, "ping"));
            assertEquals(201, post.getResponse().getStatusCode());
            assertEquals("Created", post.getResponse().getDescription());
            assertEquals("local", post.getResponse().getHttpHeaders().get("Served-by"));

            // The session=s1 cookie from the first reply must come back here, so a cookie store
            // has to keep it across separate JavaHttp requests. No headers were given, so X-Game
            // is null.
            assertEquals("GET  null session=s1", fetch(new HttpTask(new HttpRequest(url, "GET", 5, null)), null));

            JavaHttp http = new JavaHttp(new HttpTask(new HttpRequest(url, "GET", 5, null)));
            http.startRequest();
            http.queryResponse();
            // The reply is longer than 2 bytes, so the 0 after endReadData shows that reading was
            // cut off, not that the body ran out.
            assertEquals(2, http.readData(new byte[2]));
            http.endReadData();
            assertEquals(0, http.readData(new byte[2]));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aBadUrlAndAnUnreachablePortAreRecordedOnTheTaskAndInTheLog() throws Exception {
        // paused and resumed, the log reopens in this test's files folder
        Activity activity = Game.launch().pause().resume().get();
        HttpTask bad = new HttpTask(new HttpRequest("not a url", "GET", 5, null));
        assertFalse(new JavaHttp(bad).startRequest());
        assertEquals(-1, bad.getErrorCode());
        assertTrue(bad.getErrorMessage().contains("MalformedURLException"));

        int port;
        // Binding port 0 and then closing the socket yields a port nothing listens on, so the
        // connection attempt is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HttpTask unreachable = new HttpTask(new HttpRequest("http://127.0.0.1:" + port + "/", "GET", 5, null));
        JavaHttp http = new JavaHttp(unreachable);
        // startRequest still succeeds for the closed port; the ConnectException is expected only
        // once queryResponse runs.
        assertTrue(http.startRequest());
        assertFalse(http.queryResponse());
        assertTrue(unreachable.getErrorMessage().contains("ConnectException"));

        String log = new String(Files.readAllBytes(new File(activity.getFilesDir(), "http.log").toPath()));
        assertTrue(log.contains("MalformedURLException") && log.contains("ConnectException"));
    }
}
