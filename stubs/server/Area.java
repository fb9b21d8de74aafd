// Stand-in for the app's backend: the base of one area of its calls (a file each, split as the app's *DataRepository classes split them), with the helpers the areas share.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

abstract class Area {

    final BackendServer server;
    final Store store;

    /** seed: the area's own seed file beside seed.json, merged into the store's data, or null. */
    Area(BackendServer server, String seed) {
        this.server = server;
        this.store = server.store();
        if (seed != null) {
            store.merge("/server/" + seed);
        }
    }

    /** Called once the store holds the seed data, at start and after a reset. */
    void seeded() {
    }

    /** The reply to a call whose method is not blank, or null when the method is not this area's. */
    abstract JsonObject answer(String method, Map<String, String> form);

    /**
     * A call whose method is blank: adds to data what this area's callers with these fields (the
     * field names besides method, sorted and comma-joined) parse, or answers a whole reply instead
     * (an error), else null.
     */
    JsonObject blank(String fields, Map<String, String> form, JsonObject data) {
        return null;
    }

    static JsonObject ok(JsonElement data) {
        return BackendServer.ok(data);
    }

    static JsonObject error(int code, String desp) {
        return BackendServer.error(code, desp);
    }

    static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    /** Replaces "{base}" in seed strings (image and download URLs point back at this server). */
    static JsonElement withBase(BackendServer server, JsonElement element) {
        return new JsonParser().parse(element.toString().replace("{base}", server.baseUrl()));
    }

    JsonElement withBase(JsonElement element) {
        return withBase(server, element);
    }

    static boolean blank(String value) {
        return value == null || value.isEmpty();
    }

    static boolean matches(JsonObject item, String field, String value) {
        return item != null && item.has(field) && item.get(field).getAsString().equals(value);
    }

    /** Page page_no (from 0) of per items; a blank or missing per means all. */
    static List<JsonObject> page(List<JsonObject> items, Map<String, String> form) {
        if (blank(form.get("per"))) {
            return items;
        }
        int per = Integer.parseInt(form.get("per"));
        int from = blank(form.get("page_no")) ? 0 : Integer.parseInt(form.get("page_no")) * per;
        return items.subList(Math.min(from, items.size()), Math.min(from + per, items.size()));
    }
}
