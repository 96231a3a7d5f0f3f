/*
 * Binds to the loopback address only. For file paths, normalize keeps requests inside the data
 * folder and answers 404 outside it. On /api/ paths, a missing, unknown or logged-out token gets
 * the fixed 401 body. Logged-out tokens are kept only in memory, so a restart accepts them again.
 * The dashboard reply puts the user's JSON under "data" and then adds the fields of
 * dashboard.json.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend, which can't be had: a JDK-only HTTP server over a data folder.
 * Start: java -cp target/classes server.TopUpServer PORT DATA_FOLDER (stubs/server-data).
 * GET /api/logout and /api/dashboard (any other /api/ path) take "Authorization: Bearer TOKEN":
 * tokens.properties maps each known token to its user's JSON file and dashboard.json holds what
 * every user is shown. Any other GET serves a file of the data folder.
 */
public final class TopUpServer {
    private static final String UNAUTHORIZED = "{\"status\":false,\"message\":\"Unauthenticated.\","
            + "\"errors\":{\"session\":\"Your session has expired, please log in again.\"}}";

    private final Path data;
    private final Properties tokens = new Properties();
    private final Set<String> loggedOut = ConcurrentHashMap.newKeySet();
    private final HttpServer http;

    public TopUpServer(int port, Path data) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        try (Reader reader = Files.newBufferedReader(this.data.resolve("tokens.properties"))) {
            tokens.load(reader);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        TopUpServer server = new TopUpServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("stand-in server at http://localhost:" + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith("/api/")) {
            Path file = data.resolve(path.substring(1)).normalize();
            boolean found = file.startsWith(data) && Files.isRegularFile(file);
            send(exchange, found ? 200 : 404, found ? Files.readAllBytes(file) : new byte[0]);
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
        String user = loggedOut.contains(token) ? null : tokens.getProperty(token);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        if (user == null) {
            send(exchange, 401, UNAUTHORIZED);
        } else if (path.equals("/api/logout")) {
            loggedOut.add(token);
            send(exchange, 200, "{\"status\":true}");
        } else {
            String shared = read("dashboard.json");
            send(exchange, 200, "{\"status\":true,\"data\":" + read(user) + "," + shared.substring(shared.indexOf('{') + 1));
        }
    }

    private String read(String name) throws IOException {
        return Files.readString(data.resolve(name)).trim();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
