/*
 * The stub backend: a small working replacement of the app's server (ApiSite), on this machine.
 * Every endpoint is POST /member/NAME.html with a JSON body (an empty or broken body counts as {})
 * and answers HTTP 200 with the envelope {status, message, ...}: status 1 is success. The member is
 * the one whose token the body carries. Run: java backend.StubServer [port] [seed.json].
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    /** One endpoint: the request body and the member of its token (null when anonymous). */
    public interface Endpoint {
        JsonObject answer(JsonObject body, JsonObject member);
    }

    public final Store store;
    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    public StubServer(int port, Path seed) throws IOException {
        store = new Store(seed);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        Members.register(this);
    }

    public void add(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base address the app takes as ApiSite.commonUrl_pic. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static JsonObject ok(String message) {
        JsonObject res = new JsonObject();
        res.addProperty("status", 1);
        res.addProperty("message", message);
        return res;
    }

    public static JsonObject fail(String message) {
        JsonObject res = new JsonObject();
        res.addProperty("status", 0);
        res.addProperty("message", message);
        return res;
    }

    public static String text(JsonObject body, String field) {
        return body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString() : "";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject answer;
        Endpoint endpoint = null;
        if (path.startsWith("/member/") && path.endsWith(".html")) {
            endpoint = endpoints.get(path.substring("/member/".length(), path.length() - ".html".length()));
        }
        if (endpoint == null) {
            answer = fail("no such endpoint: " + path);
        } else {
            JsonObject body;
            try {
                body = JsonParser.parseString(raw).getAsJsonObject();
            } catch (RuntimeException e) {
                body = new JsonObject();
            }
            synchronized (store) {
                answer = endpoint.answer(body, store.memberOfToken(text(body, "token")));
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/seed.json");
        StubServer stub = new StubServer(port, seed).start();
        System.out.println("stub backend at " + stub.baseUrl());
    }
}
