/*
 * The stub backend: a small working replacement of the app's server (ApiSite), on this machine.
 * Every endpoint is POST /member/NAME.html with a JSON body (an empty or broken body counts as {})
 * and answers HTTP 200 with the envelope {status, message, ...}: status 1 is success. The member is
 * the one whose token the body carries. A multipart body (a file upload) counts as the JSON of its
 * text parts, and each file part is stored under uploads/ and stands in the body as its path; the
 * server serves every stored file back at that path, as it serves the pages in stubs/www.
 * Run: java backend.StubServer [port] [seed.json].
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** One endpoint: the request body and the member of its token (null when anonymous). */
    public interface Endpoint {
        JsonObject answer(JsonObject body, JsonObject member);
    }

    public final Store store;
    private final Path www;
    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int uploads;

    public StubServer(int port, Path seed) throws IOException {
        store = new Store(seed);
        www = seed.toAbsolutePath().getParent().resolve("www");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        Members.register(this);
        Photos.register(this);
        Account.register(this);
        Chat.register(this);
        Collections.register(this);
        Circle.register(this);
        Projects.register(this);
        Courts.register(this);
        Orders.register(this);
        Discover.register(this);
        Teams.register(this);
        Challenges.register(this);
        Own.register(this);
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

    /** Keeps a file that the server then serves at the path it answers, such as uploads/3.jpg. */
    public synchronized String storeFile(String fileName, byte[] content) {
        int dot = fileName.lastIndexOf('.');
        String path = "uploads/" + (++uploads) + (dot >= 0 ? fileName.substring(dot) : "");
        files.put(path, content);
        return path;
    }

    /** Serves a file the server holds (a page, say) at the given path. */
    public synchronized void putFile(String path, byte[] content) {
        files.put(path, content);
    }

    private synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** One page of rows: the body's page (from 1) of pageSize rows, or of the given size. */
    public static List<JsonObject> page(List<JsonObject> rows, JsonObject body, int size) {
        int page = text(body, "page").isEmpty() ? 1 : Integer.parseInt(text(body, "page"));
        if (!text(body, "pageSize").isEmpty()) {
            size = Integer.parseInt(text(body, "pageSize"));
        }
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = exchange.getRequestBody().readAllBytes();
        byte[] stored = file(path.substring(1));
        Path page = www.resolve(path.substring(1)).normalize();
        if (stored == null && page.startsWith(www) && Files.isRegularFile(page)) {
            stored = Files.readAllBytes(page);
        }
        if (stored != null) {
            exchange.getResponseHeaders().set("Content-Type",
                    path.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream");
            send(exchange, stored);
            return;
        }
        JsonObject answer;
        Endpoint endpoint = null;
        if (path.startsWith("/member/") && path.endsWith(".html")) {
            endpoint = endpoints.get(path.substring("/member/".length(), path.length() - ".html".length()));
        }
        if (endpoint == null) {
            answer = fail("no such endpoint: " + path);
        } else {
            JsonObject body;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                body = multipart(raw, type.substring(type.indexOf("boundary=") + "boundary=".length()));
            } else {
                try {
                    body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    body = new JsonObject();
                }
            }
            synchronized (store) {
                answer = endpoint.answer(body, store.memberOfToken(text(body, "token")));
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        send(exchange, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The text parts of a multipart body as fields; each file part is stored and given as its path. */
    private JsonObject multipart(byte[] raw, String boundary) {
        JsonObject body = new JsonObject();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary.replace("\"", "")))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headerEnd < 0 || !name.find() || name.start() > headerEnd) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            byte[] content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2))
                    .getBytes(StandardCharsets.ISO_8859_1);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            body.addProperty(name.group(1), fileName.find()
                    ? storeFile(fileName.group(1), content) : new String(content, StandardCharsets.UTF_8));
        }
        return body;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/seed.json");
        StubServer stub = new StubServer(port, seed).start();
        System.out.println("stub backend at " + stub.baseUrl());
    }
}
