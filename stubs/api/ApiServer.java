// Stand-in for the app's own REST API server, which can't be had: it takes the suggestion POSTs
// that the app sends and nothing else. Run alone with `java stubs/api/ApiServer.java`.
package api;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {

    public static final int PORT = 8000;
    public static final String SUGGESTION_PATH = "/api/v1/suggestion/";

    /** The JSON bodies of the suggestions received, oldest first. */
    public final List<String> suggestions = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", exchange -> {
            int status = 404;
            if ("POST".equals(exchange.getRequestMethod()) && SUGGESTION_PATH.equals(exchange.getRequestURI().getPath())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                suggestions.add(body);
                System.out.println("suggestion: " + body);
                status = 201;
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new ApiServer();
        System.out.println("API stand-in listening on http://localhost:" + PORT);
    }
}
