// Stand-in for the backend's database: the seed data of seed.json and the areas' seed files, plus the members, sessions and SMS codes the calls add.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * In-memory data of one server. Lists are the seed's JSON objects; keys the app does not know
 * (citycode, cateid, hot, ...) ride along in replies and are ignored by Gson on the app side.
 */
public class Store {

    /** Minutes an unpaid order of any kind holds its seats or stock, as a showtime's lockminute. */
    static final int PAY_MINUTES = 15;

    final JsonObject seed;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String> seedFiles = new ArrayList<>();

    public Store() {
        seed = read("/server/seed.json");
    }

    /** Back to the seed files' data, with no sessions or SMS codes. */
    void reset() {
        sessions.clear();
        smsCodes.clear();
        for (String key : new ArrayList<>(seed.keySet())) {
            seed.remove(key);
        }
        for (Map.Entry<String, JsonElement> entry : read("/server/seed.json").entrySet()) {
            seed.add(entry.getKey(), entry.getValue());
        }
        for (String resource : new ArrayList<>(seedFiles)) {
            seedFiles.remove(resource);
            merge(resource);
        }
    }

    private static JsonObject read(String resource) {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    /** Adds an area's seed file: its lists extend the lists of the same key, its other keys are added. */
    void merge(String resource) {
        seedFiles.add(resource);
        for (Map.Entry<String, JsonElement> entry : read(resource).entrySet()) {
            if (entry.getValue().isJsonArray() && seed.has(entry.getKey())) {
                seed.getAsJsonArray(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
            } else {
                seed.add(entry.getKey(), entry.getValue());
            }
        }
    }

    String string(String key) {
        return seed.get(key).getAsString();
    }

    List<JsonObject> list(String key) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray(key)) {
            result.add(element.getAsJsonObject());
        }
        return result;
    }

    /** The seed object of list `key` whose field `field` equals value, or null. */
    JsonObject find(String key, String field, String value) {
        for (JsonObject item : list(key)) {
            if (item.has(field) && item.get(field).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    // --- members and sessions

    JsonObject memberByAuth(String authCode) {
        return authCode == null ? null : sessions.get(authCode);
    }

    JsonObject memberByMobile(String mobile) {
        return find("members", "mobile", mobile);
    }

    JsonObject memberByOpenId(String type, String openId) {
        for (JsonObject binding : list("thirdparty")) {
            if (binding.get("type").getAsString().equals(type) && binding.get("open_id").getAsString().equals(openId)) {
                return find("members", "id", binding.get("memberid").getAsString());
            }
        }
        return null;
    }

    /** The member with this mobile, made with default profile values when the mobile is new. */
    JsonObject memberForMobile(String mobile) {
        JsonObject member = memberByMobile(mobile);
        if (member != null) {
            return member;
        }
        int id = 0;
        for (JsonObject other : list("members")) {
            id = Math.max(id, other.get("id").getAsInt());
        }
        member = new JsonObject();
        member.addProperty("id", id + 1);
        member.addProperty("mobile", mobile);
        member.addProperty("haspaypass", false);
        member.addProperty("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        member.addProperty("headimgurl", "");
        member.addProperty("bgimgurl", "");
        member.addProperty("gender", "");
        member.addProperty("age", 0);
        member.addProperty("birthday", "");
        member.addProperty("area", "");
        member.addProperty("movielike", "");
        member.addProperty("follower_count", 0);
        member.addProperty("followed_count", 0);
        member.addProperty("movie_comment", 0);
        member.addProperty("publishcount", 0);
        seed.getAsJsonArray("members").add(member);
        return member;
    }

    void bind(String type, String openId, JsonObject member) {
        JsonObject binding = new JsonObject();
        binding.addProperty("type", type);
        binding.addProperty("open_id", openId);
        binding.add("memberid", member.get("id"));
        seed.getAsJsonArray("thirdparty").add(binding);
    }

    /** Issues a new auth_code for the member. */
    String login(JsonObject member) {
        String authCode = UUID.randomUUID().toString().replace("-", "");
        sessions.put(authCode, member);
        return authCode;
    }

    // --- orders

    /**
     * Adds an order of the member, shared by the areas that create orders (tickets, shows, the
     * mall, goods) and those that pay, list and show them: its JSON keys are those of
     * OrderDetailDataEntity.Order (tradeno, ordertype M/D/S/G, amount, title, ...), plus the
     * server's memberid, status ("new" unpaid, "paid", "cancel") and expiresAt (ms: the time to
     * pay runs out PAY_MINUTES on, unless the order sets its own). Answers the new tradeno.
     */
    String addOrder(JsonObject member, JsonObject order) {
        if (!seed.has("orders")) {
            seed.add("orders", new JsonArray());
        }
        String tradeno = String.valueOf(System.currentTimeMillis()) + seed.getAsJsonArray("orders").size();
        order.addProperty("tradeno", tradeno);
        order.add("memberid", member.get("id"));
        order.addProperty("status", "new");
        if (!order.has("expiresAt")) {
            order.addProperty("expiresAt", System.currentTimeMillis() + PAY_MINUTES * 60 * 1000L);
        }
        seed.getAsJsonArray("orders").add(order);
        return tradeno;
    }

    /** Seconds left to pay; an order put in the store without a deadline (a test's set-up) keeps PAY_MINUTES. */
    static int remaining(JsonObject order) {
        if (!order.has("expiresAt")) {
            return PAY_MINUTES * 60;
        }
        return (int) Math.max(0, (order.get("expiresAt").getAsLong() - System.currentTimeMillis()) / 1000);
    }

    /** New and not expired: it holds its seats and stock, can be paid, and keeps its member from ordering again. */
    static boolean unpaid(JsonObject order) {
        return "new".equals(order.get("status").getAsString()) && remaining(order) > 0;
    }

    boolean hasUnpaidOrder(JsonObject member) {
        for (JsonObject order : seed.has("orders") ? list("orders") : new ArrayList<JsonObject>()) {
            if (order.get("memberid").getAsString().equals(member.get("id").getAsString()) && unpaid(order)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes qty from the count field (a show tier's or SKU's stock, a goods item's remainnum) of
     * the item of list key whose field is id, for the order; releaseEnded gives it back.
     */
    void take(JsonObject order, String key, String field, String id, String count, int qty) {
        JsonObject item = find(key, field, id);
        item.addProperty(count, item.get(count).getAsInt() - qty);
        JsonObject taken = new JsonObject();
        taken.addProperty("key", key);
        taken.addProperty("field", field);
        taken.addProperty("id", id);
        taken.addProperty("count", count);
        taken.addProperty("qty", qty);
        if (!order.has("stockTaken")) {
            order.add("stockTaken", new JsonArray());
        }
        order.getAsJsonArray("stockTaken").add(taken);
    }

    /** Gives back, once, the stock that orders cancelled or expired unpaid took (run before each call). */
    void releaseEnded() {
        for (JsonObject order : seed.has("orders") ? list("orders") : new ArrayList<JsonObject>()) {
            if (order.has("stockTaken") && !unpaid(order) && !"paid".equals(order.get("status").getAsString())) {
                for (JsonElement element : order.getAsJsonArray("stockTaken")) {
                    JsonObject taken = element.getAsJsonObject();
                    JsonObject item = find(taken.get("key").getAsString(), taken.get("field").getAsString(), taken.get("id").getAsString());
                    String count = taken.get("count").getAsString();
                    if (item != null) {
                        item.addProperty(count, item.get(count).getAsInt() + taken.get("qty").getAsInt());
                    }
                }
                order.remove("stockTaken");
            }
        }
    }

    // --- SMS codes

    /** "Sends" the seed's code to the mobile and answers the seconds before a resend. */
    int sendSmsCode(String mobile) {
        smsCodes.put(mobile, string("smsCode"));
        return seed.get("smsRenew").getAsInt();
    }

    /** True when verify is the code last sent to the mobile; the code is then used up. */
    boolean useSmsCode(String mobile, String verify) {
        if (mobile == null || verify == null || !verify.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /** True when verify is the code last sent to the mobile; the code stays for the call that uses it. */
    boolean hasSmsCode(String mobile, String verify) {
        return mobile != null && verify != null && verify.equals(smsCodes.get(mobile));
    }

    // --- pay passwords

    /** Sets the member's pay password: its "paypass", which the order payment checks. */
    void setPayPassword(JsonObject member, String paypass) {
        member.addProperty("paypass", paypass);
        member.addProperty("haspaypass", true);
    }

    /** True when paypass is the pay password the member set, for the calls that pay with it. */
    boolean payPasswordMatches(JsonObject member, String paypass) {
        return member.has("paypass") && member.get("paypass").getAsString().equals(paypass);
    }

    /** The member's diamond account ("accounts": balance, chargepermission), opened empty on first use. */
    JsonObject account(JsonObject member) {
        JsonObject account = find("accounts", "memberid", member.get("id").getAsString());
        if (account == null) {
            account = new JsonObject();
            account.add("memberid", member.get("id"));
            account.addProperty("balance", 0);
            account.addProperty("chargepermission", false);
            seed.getAsJsonArray("accounts").add(account);
        }
        return account;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }
}
