// Stand-in for the app's backend: answers POST {base}route and {base}get.dhtml (form-encoded, told apart by the field "method") from an in-memory Store seeded from seed.json, GET of the update file under {base}download/, and Qiniu's form upload at {base} (POST /, multipart).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The dispatcher. Each area of calls (one file each, split as the app's *DataRepository classes
 * split them) answers its own methods. Calls whose method is blank (hidden strings in
 * HttpConstant) are told apart by the set of form fields they send besides method; Retrofit drops
 * null Strings, so auth_code is missing when logged out and a set can shrink. Where callers in
 * several areas share one field set, every area adds what its callers parse to one reply (the
 * areas' blank() say which groups they serve).
 * Error codes: 401 not logged in (BasePresenter.checkErrorEntity), 404 unknown call, 400 bad
 * input.
 */
public class BackendServer {

    static final int ERROR_BAD_INPUT = 400;
    static final int ERROR_NOT_LOGIN = 401;
    static final int ERROR_UNKNOWN = 404;

    private final HttpServer httpServer;
    private final Store store = new Store();
    private final List<Area> areas;

    public BackendServer(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        httpServer.createContext("/route", this::handle);
        httpServer.createContext("/get.dhtml", this::handle);
        httpServer.createContext("/download/", this::download);
        httpServer.createContext("/img/", this::image);
        httpServer.createContext("/", this::qiniuUpload);
        areas = Arrays.asList(new StartCalls(this), new AuthCalls(this), new MemberCalls(this), new MovieCalls(this),
                new TicketCalls(this), new ShowCalls(this), new MallCalls(this), new AccountCalls(this),
                new ContentCalls(this));
        for (Area area : areas) {
            area.seeded();
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("backend at " + server.baseUrl());
    }

    /** Back to the seed data, with no sessions or SMS codes. */
    void reset() {
        store.reset();
        for (Area area : areas) {
            area.seeded();
        }
    }

    public void start() {
        httpServer.start();
    }

    public void stop() {
        httpServer.stop(0);
    }

    /** The server's data, for tests that set up a case. */
    Store store() {
        return store;
    }

    /** The file Qiniu's form upload keeps under this key (the member area holds them), or null. */
    byte[] uploaded(String key) {
        for (Area area : areas) {
            if (area instanceof MemberCalls) {
                return ((MemberCalls) area).uploaded(key);
            }
        }
        return null;
    }

    public int port() {
        return httpServer.getAddress().getPort();
    }

    /** Retrofit's base URL: it must end in a slash, the Api interfaces post to "route" and "get.dhtml". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            reply = answer(parseForm(readBody(exchange.getRequestBody())));
        } catch (RuntimeException e) {
            reply = error(ERROR_BAD_INPUT, "服务器错误: " + e);
        }
        send(exchange, 200, reply);
    }

    private static void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Qiniu's form upload, POST / on the upload host (the app's FixedZone names this server):
     * multipart fields token, key and file, answered by the member area's qiniu.put (the file in
     * Base64) in Qiniu's reply form, {"key","hash"} or {"error"} with the status.
     */
    private void qiniuUpload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!exchange.getRequestURI().getPath().equals("/") || type == null || !type.contains("boundary=")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, String> form = new HashMap<>();
        form.put("method", "qiniu.put");
        String body = new String(readBytes(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int start = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
            if (start > 0 && name.find() && name.start() < start) {
                byte[] value = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                form.put(name.group(1), name.group(1).equals("file")
                        ? java.util.Base64.getEncoder().encodeToString(value) : new String(value, StandardCharsets.UTF_8));
            }
        }
        JsonObject reply = answer(form);
        if (reply.get("success").getAsBoolean()) {
            send(exchange, 200, reply.getAsJsonObject("data"));
        } else {
            JsonObject error = new JsonObject();
            error.add("error", reply.getAsJsonObject("error").get("desp"));
            send(exchange, reply.getAsJsonObject("error").get("code").getAsInt(), error);
        }
    }

    /** GET of the update file that appVersion's url names: a placeholder body, no real package. */
    private void download(HttpExchange exchange) throws IOException {
        String url = Area.withBase(this, store.seed.getAsJsonObject("appVersion").get("url")).getAsString();
        if (!url.endsWith(exchange.getRequestURI().getPath())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = ("apk " + store.seed.getAsJsonObject("appVersion").get("version").getAsString())
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * GET of an image the data names under {base}img/ (the app may add a size suffix such as
     * "_300x300.jpg"): a one-colour placeholder picture.
     */
    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/".length()).replaceAll("_\\d+x\\d+\\.jpg$", "");
        if (name.isEmpty() || !store.seed.toString().contains("\"" + name + "\"") && !store.seed.toString().contains(name + ",")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(60, 80, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    // --- envelope

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("data", data);
        return reply;
    }

    static JsonObject error(int code, String desp) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("desp", desp);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.add("error", error);
        return reply;
    }

    // --- dispatch

    JsonObject answer(Map<String, String> form) {
        store.releaseEnded();
        String method = form.getOrDefault("method", "");
        if (method.isEmpty()) {
            return blankMethod(form);
        }
        for (Area area : areas) {
            JsonObject reply = area.answer(method, form);
            if (reply != null) {
                return reply;
            }
        }
        return error(ERROR_UNKNOWN, "未知的接口: " + method);
    }

    private JsonObject blankMethod(Map<String, String> form) {
        TreeSet<String> fields = new TreeSet<>(form.keySet());
        fields.remove("method");
        String signature = String.join(",", fields);
        JsonObject data = new JsonObject();
        for (Area area : areas) {
            JsonObject reply = area.blank(signature, form, data);
            if (reply != null) {
                return reply;
            }
        }
        if (data.size() == 0) {
            return error(ERROR_UNKNOWN, "未知的接口: method \"\" with fields " + signature);
        }
        return ok(data);
    }
}
