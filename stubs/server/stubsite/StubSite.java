/*
 * Stand-in for the two public web sites that the app reads, which no machine here can reach: it
 * serves the files of stubs/site on localhost at one fixed port, for the tests and the start
 * command.
 */
package stubsite;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StubSite {
    /** The port that the pages' image addresses name. */
    public static final int PORT = 8765;
    public static final String BASE = "http://localhost:" + PORT + "/";
    public static final String DEALS_URL = BASE + "hot-deals.html";
    public static final String REVIEW_URL = BASE + "reviews.html";

    private static HttpServer server;

    private StubSite() {
    }

    /** Starts the server once; later calls find it running. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        Path root = Paths.get("stubs", "site").toAbsolutePath().normalize();
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        } catch (BindException e) {
            // Robolectric loads this class once in each of its sandboxes: another copy serves it.
            return;
        }
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type",
                    file.toString().endsWith(".png") ? "image/png" : "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }
}
