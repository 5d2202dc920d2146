/*
 * Stand-in for the app's REST backend, which can't be had here: the JDK's HttpServer on 127.0.0.1
 * (a free port), data kept in memory (Store), and the endpoints that the app's jobs call, each part
 * registering its own in its *Endpoints class. The launcher and the tests start it and point the
 * app's base URL setting at baseUrl().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubBackend implements AutoCloseable {

    /** Answers one call; the result is sent as JSON (a String is sent as it is). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request: its path and query parameters and its body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;

        Call(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public JsonObject json() {
            JsonElement e = body == null || body.isBlank() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public <T> T body(Class<T> type) {
            return GSON.fromJson(body, type);
        }
    }

    private record Route(String method, String[] segments, Handler handler) {}

    public static final Gson GSON = new Gson();

    public final Store store = new Store();
    /** Every call received, in order ("GET exchange/shops/..."), for tests that check what was sent. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;

    private StubBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        StartEndpoints.register(this);
        DataApiEndpoints.register(this);
        LegacyEndpoints.register(this);
        CatalogEndpoints.register(this);
        OrdersEndpoints.register(this);
        AccountEndpoints.register(this);
        EngagementEndpoints.register(this);
        ChatEndpoints.register(this);
    }

    public static StubBackend start() {
        try {
            StubBackend backend = new StubBackend();
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base URL with a trailing slash, as Retrofit wants it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Registers a handler. The pattern is a path without a leading slash; a segment {name} takes
     * any value (an empty one too) and hands it on as parameter name; the query string is not part
     * of the match.
     */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("\\?")[0].split("/", -1), handler));
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        calls.add(exchange.getRequestMethod() + " " + path);
        Call call = new Call(exchange.getRequestMethod(), path, body);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            call.params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        String[] segments = path.split("/", -1);
        int status = 404;
        String answer = "{\"Success\":false,\"Message\":\"no such endpoint\"}";
        for (Route route : routes) {
            if (!route.method.equals(call.method) || route.segments.length != segments.length) continue;
            Map<String, String> found = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < segments.length && match; i++) {
                String s = route.segments[i];
                if (s.startsWith("{") && s.endsWith("}")) found.put(s.substring(1, s.length() - 1), decode(segments[i]));
                else match = s.equals(segments[i]);
            }
            if (!match) continue;
            call.params.putAll(found);
            try {
                Object result = route.handler.handle(call);
                if (result instanceof byte[] raw) {
                    exchange.getResponseHeaders().add("Content-Type", "application/zip");
                    exchange.sendResponseHeaders(200, raw.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(raw);
                    }
                    return;
                }
                answer = result instanceof String s ? s : GSON.toJson(result);
                status = 200;
            } catch (Exception e) {
                status = 500;
                answer = "{\"Success\":false,\"Message\":" + GSON.toJson(String.valueOf(e.getMessage())) + "}";
            }
            break;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
