// Stand-in for the app's backend: answers POST {base}route and {base}get.dhtml (form-encoded, told apart by the field "method") from an in-memory Store seeded from seed.json, and GET of the update file under {base}download/.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The dispatcher. Calls whose method is blank (hidden strings in HttpConstant) are told apart by
 * the set of form fields they send besides method. Retrofit drops null Strings, so auth_code is
 * missing when logged out and a set can shrink. Groups served now, with the reply that each
 * caller can parse:
 * <ul>
 * <li>{} or {auth_code}: Other.getUrgentNotice (UrgentNoticeDataEntity{notice}, sent without
 * auth_code by the home screen) and Member.getUserInfo (MemberDataEntity{member}). Others of the
 * set (sendSetPayPasswordVerifyCode, getTodayOrders, getQiNiuToken, getAttentionCount,
 * Message.getUnreadCnt) are not served yet. Reply: {notice} plus {member} for a valid
 * auth_code; never the not-logged-in error, since the notice caller would log the user out.</li>
 * </ul>
 * Error codes: 401 not logged in (BasePresenter.checkErrorEntity), 404 unknown call, 400 bad
 * input.
 */
public class BackendServer {

    static final int ERROR_BAD_INPUT = 400;
    static final int ERROR_NOT_LOGIN = 401;
    static final int ERROR_UNKNOWN = 404;

    private final HttpServer httpServer;
    private final Store store = new Store();

    public BackendServer(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        httpServer.createContext("/route", this::handle);
        httpServer.createContext("/get.dhtml", this::handle);
        httpServer.createContext("/download/", this::download);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("backend at " + server.baseUrl());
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
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET of the update file that appVersion's url names: a placeholder body, no real package. */
    private void download(HttpExchange exchange) throws IOException {
        String url = withBase(store.seed.getAsJsonObject("appVersion").get("url")).getAsString();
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

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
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

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    /** Replaces "{base}" in seed strings (image and download URLs point back at this server). */
    private JsonElement withBase(JsonElement element) {
        return new JsonParser().parse(element.toString().replace("{base}", baseUrl()));
    }

    // --- dispatch

    JsonObject answer(Map<String, String> form) {
        String method = form.getOrDefault("method", "");
        String auth = form.get("auth_code");
        switch (method) {
            case "":
                return blankMethod(form);
            case "app.const":
                return ok(withBase(store.seed.get("constants")));
            case "app.version.get":
                return ok(withBase(store.seed.get("appVersion")));
            case "app.notice":
                return ok(object("notice", store.seed.get("notice")));
            case "layout.get":
                return ok(object("layout", store.seed.get("homeLayout")));
            case "ad.list":
                return ok(object("slide", Store.array(slides(form))));
            case "movie.city.list":
                return ok(object("citylist", store.seed.get("cities")));
            case "movie.new.hot.list":
                return ok(object("movielist", Store.array(hotMovies(form.get("citycode"), form.get("cinemaid"), form.get("playdate")))));
            case "movie.future.list":
                return ok(object("movielist", Store.array(page(futureMovies(), form))));
            case "drama.list":
                return ok(object("dramalist", Store.array(page(dramas(form.get("citycode"), form.get("cateid")), form))));
            case "mall.product.categoryandsub.list":
                // HomeCategoryEntity reads the list from a "data" key: an array data fails to parse
                // as the entity, and RepositoryUtils then parses the whole body.
                return ok(store.seed.get("productCategories"));
            case "mall.cate.sub.category.list":
                return ok(store.find("productCategories", "categoryId", store.string("cateCategoryId")).get("subCategoryList"));
            case "mall.index.cate.product.list":
                return ok(goods(products("categoryId", store.string("cateCategoryId"))));
            case "mall.cate.product.list":
                return ok(goods(products("subCategoryId", form.get("subCategoryId"))));
            case "mall.index.hot.product.list":
                return ok(goods(products("hot", "true")));
            case "mall.index.bottom.product.list":
                return ok(goods(store.list("products")));
            case "member.info.get":
                return memberInfo(auth);
            case "login.mode":
                return ok(store.seed.get("loginMode"));
            case "auth.verify.send":
            case "auth.member.thirdparty.bindmobile.verify.send":
                return sendSmsCode(form.get("mobile"));
            case "auth.login.verify.verify":
                if (!store.useSmsCode(form.get("mobile"), form.get("verify"))) {
                    return error(ERROR_BAD_INPUT, "验证码错误");
                }
                return ok(authData(store.memberForMobile(form.get("mobile"))));
            case "jydl.login":
                return oneTapLogin(form.get("loginToken"));
            case "auth.thirdparty.login":
                return thirdPartyLogin(form.get("type"), form.get("open_id"));
            case "auth.member.thirdparty.bindmobile":
                return bindMobile(form.get("type"), form.get("open_id"), form.get("mobile"), form.get("verify"));
            default:
                return error(ERROR_UNKNOWN, "未知的接口: " + method);
        }
    }

    private JsonObject blankMethod(Map<String, String> form) {
        TreeSet<String> fields = new TreeSet<>(form.keySet());
        fields.remove("method");
        String signature = String.join(",", fields);
        switch (signature) {
            case "":
            case "auth_code":
                JsonObject data = object("notice", store.seed.get("urgentNotice"));
                JsonObject member = store.memberByAuth(form.get("auth_code"));
                if (member != null) {
                    data.add("member", member);
                }
                return ok(data);
            default:
                return error(ERROR_UNKNOWN, "未知的接口: method \"\" with fields " + signature);
        }
    }

    // --- home lists

    private static boolean blank(String value) {
        return value == null || value.isEmpty();
    }

    private static boolean matches(JsonObject item, String field, String value) {
        return item != null && item.has(field) && item.get(field).getAsString().equals(value);
    }

    /** Slides of the type for the city (a slide without citycode shows everywhere) and tag (none: untagged slides). */
    private List<JsonObject> slides(Map<String, String> form) {
        String tag = form.get("tag") == null ? "" : form.get("tag");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject slide : store.list("slides")) {
            String city = slide.get("citycode").getAsString();
            if (matches(slide, "type", form.get("type")) && (city.isEmpty() || city.equals(form.get("citycode")))
                    && matches(slide, "tag", tag)) {
                result.add(slide);
            }
        }
        return result;
    }

    /** Movies with a showtime in the city, narrowed to the cinema and day ("yyyy-MM-dd") when given. */
    private List<JsonObject> hotMovies(String citycode, String cinemaid, String playdate) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject movie : store.list("movies")) {
            for (JsonObject opi : store.list("opis")) {
                JsonObject cinema = store.find("cinemas", "id", opi.get("cinemaid").getAsString());
                if (matches(opi, "movieid", movie.get("id").getAsString())
                        && (blank(citycode) || matches(cinema, "citycode", citycode))
                        && (blank(cinemaid) || matches(opi, "cinemaid", cinemaid))
                        && (blank(playdate) || opi.get("playtime").getAsString().startsWith(playdate))) {
                    result.add(movie);
                    break;
                }
            }
        }
        return result;
    }

    /** Movies with no showtime anywhere yet. */
    private List<JsonObject> futureMovies() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject movie : store.list("movies")) {
            if (store.find("opis", "movieid", movie.get("id").getAsString()) == null) {
                result.add(movie);
            }
        }
        return result;
    }

    private List<JsonObject> dramas(String citycode, String cateid) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject drama : store.list("dramas")) {
            if ((blank(citycode) || matches(drama, "citycode", citycode)) && (blank(cateid) || matches(drama, "cateid", cateid))) {
                result.add(drama);
            }
        }
        return result;
    }

    private List<JsonObject> products(String field, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject product : store.list("products")) {
            if (matches(product, field, value)) {
                result.add(product);
            }
        }
        return result;
    }

    private static JsonObject goods(List<JsonObject> products) {
        JsonObject data = object("productList", Store.array(products));
        data.add("pagination", object("next", new JsonPrimitive(false)));
        return data;
    }

    /** Page page_no (from 0) of per items; a blank or missing per means all. */
    private static List<JsonObject> page(List<JsonObject> items, Map<String, String> form) {
        if (blank(form.get("per"))) {
            return items;
        }
        int per = Integer.parseInt(form.get("per"));
        int from = blank(form.get("page_no")) ? 0 : Integer.parseInt(form.get("page_no")) * per;
        return items.subList(Math.min(from, items.size()), Math.min(from + per, items.size()));
    }

    // --- member and login

    private JsonObject memberInfo(String auth) {
        JsonObject member = store.memberByAuth(auth);
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        return ok(object("member", member));
    }

    private JsonObject sendSmsCode(String mobile) {
        if (blank(mobile)) {
            return error(ERROR_BAD_INPUT, "请输入手机号");
        }
        return ok(object("renew", new JsonPrimitive(store.sendSmsCode(mobile))));
    }

    /** AuthDataEntity for a fresh session of the member. */
    private JsonObject authData(JsonObject member) {
        JsonObject data = new JsonObject();
        data.addProperty("auth_code", store.login(member));
        data.add("layout", store.seed.getAsJsonObject("constants").get("layout"));
        data.addProperty("bindstatus", true);
        return data;
    }

    private JsonObject oneTapLogin(String loginToken) {
        JsonObject oneTap = store.find("oneTap", "loginToken", loginToken == null ? "" : loginToken);
        if (oneTap == null) {
            return error(ERROR_BAD_INPUT, "一键登录失败");
        }
        return ok(authData(store.memberForMobile(oneTap.get("mobile").getAsString())));
    }

    /** A bound open id logs in; an unknown one answers no auth_code and bindstatus false (bind-phone flow). */
    private JsonObject thirdPartyLogin(String type, String openId) {
        if (blank(type) || blank(openId)) {
            return error(ERROR_BAD_INPUT, "授权信息不完整");
        }
        JsonObject member = store.memberByOpenId(type, openId);
        if (member == null) {
            JsonObject data = new JsonObject();
            data.addProperty("bindstatus", false);
            return ok(data);
        }
        return ok(authData(member));
    }

    private JsonObject bindMobile(String type, String openId, String mobile, String verify) {
        if (blank(type) || blank(openId)) {
            return error(ERROR_BAD_INPUT, "授权信息不完整");
        }
        if (!store.useSmsCode(mobile, verify)) {
            return error(ERROR_BAD_INPUT, "验证码错误");
        }
        JsonObject member = store.memberForMobile(mobile);
        if (store.memberByOpenId(type, openId) == null) {
            store.bind(type, openId, member);
        }
        return ok(object("auth_code", new JsonPrimitive(store.login(member))));
    }
}
