// The replacement of the app's backend (stubs/server): a small HTTP server on the loopback
// address that answers the app's JSON API from in-memory state and serves item photos. Tests and
// the start run it in-process; the app reaches it through the system property lanverex.api.
package com.lanverex.server;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    public final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    public final Store store;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final HttpServer http;

    private StubServer() throws IOException {
        store = new Store(mapper);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api/", this::api);
        http.createContext("/photos/", this::photo);
        LoginEndpoints.register(this);
        FeedEndpoints.register(this);
        ItemEndpoints.register(this);
        TheftEndpoints.register(this);
        SettingsEndpoints.register(this);
    }

    /** Starts a server with a fresh copy of the seed on a free loopback port. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT", the value for the system property lanverex.api. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Answers POST /api/&lt;path&gt;/. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /**
     * The URL of the item's photo at this index, newest first. A photo is named by its place in
     * the order of adding, so it keeps its URL and a new photo gets a new one.
     */
    public String photoUrl(Item item, int index) {
        return baseUrl() + "/photos/" + item.id + "/" + (item.photos.size() - 1 - index) + ".jpg";
    }

    /** Serves a JPEG at this path (an ad's picture) and returns its URL. */
    public String serve(String path, byte[] jpeg) {
        http.createContext(path, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            send(exchange, 200, jpeg);
        });
        return baseUrl() + path;
    }

    public static Map<String, Object> ok() {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "OK");
        return reply;
    }

    public static Map<String, Object> error(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "ERROR");
        reply.put("message", message);
        return reply;
    }

    @SuppressWarnings("unchecked")
    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/api/|/$", "");
        Endpoint endpoint = endpoints.get(path);
        int code = 200;
        Object reply;
        try {
            if (endpoint == null) {
                code = 404;
                reply = error("unknown path " + path);
            } else {
                Map<String, Object> body = mapper.readValue(exchange.getRequestBody(), Map.class);
                synchronized (store) {
                    reply = endpoint.handle(body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = error(String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, code, mapper.writeValueAsBytes(reply));
    }

    private void photo(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("[/.]");
        Item item = parts.length > 3 ? store.item(parts[2]) : null;
        int index = item == null ? -1 : Integer.parseInt(parts[3]);
        if (item == null || index >= item.photos.size()) {
            send(exchange, 404, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        send(exchange, 200, item.photos.get(index));
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
