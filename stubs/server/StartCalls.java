// Stand-in for the app's backend: the start and home calls (IndexDataRepository, OtherDataRepository's version and notices).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class StartCalls extends Area {

    StartCalls(BackendServer server) {
        super(server, null);
    }

    @Override
    JsonObject answer(String method, Map<String, String> form) {
        switch (method) {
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
            default:
                return null;
        }
    }

    /**
     * {} or {auth_code}: Other.getUrgentNotice (UrgentNoticeDataEntity{notice}, sent without
     * auth_code by the home screen). Never the not-logged-in error, since the notice caller would
     * log the user out.
     * {appversion,[auth_code,][deviceid,]osversion,ostype,regid}: Other.regPushDevice
     * (JpushRegEntity{devid}); {auth_code,devid}: Other.bindPushDevice (Boolean).
     */
    @Override
    JsonObject blank(String fields, Map<String, String> form, JsonObject data) {
        if (fields.isEmpty() || fields.equals("auth_code")) {
            data.add("notice", store.seed.get("urgentNotice"));
        } else if (form.containsKey("regid") && form.containsKey("ostype")) {
            return regPushDevice(form, data);
        } else if (fields.equals("auth_code,devid")) {
            return bindPushDevice(form, data);
        }
        return null;
    }

    /** Keeps the device in pushDevices by its JPush registration id (registering again updates it). */
    private JsonObject regPushDevice(Map<String, String> form, JsonObject data) {
        if (blank(form.get("regid"))) {
            return error(BackendServer.ERROR_BAD_INPUT, "没有推送注册ID");
        }
        JsonObject device = store.find("pushDevices", "regid", form.get("regid"));
        if (device == null) {
            device = new JsonObject();
            device.addProperty("devid", String.valueOf(store.list("pushDevices").size() + 1));
            device.addProperty("regid", form.get("regid"));
            store.seed.getAsJsonArray("pushDevices").add(device);
        }
        for (String key : new String[] {"deviceid", "ostype", "osversion", "appversion"}) {
            device.addProperty(key, form.get(key));
        }
        data.add("devid", device.get("devid"));
        return null;
    }

    /** Binds a registered device to the member of the auth_code (its memberid). */
    private JsonObject bindPushDevice(Map<String, String> form, JsonObject data) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        JsonObject device = store.find("pushDevices", "devid", form.get("devid"));
        if (member == null) {
            return error(BackendServer.ERROR_NOT_LOGIN, "请先登录");
        }
        if (device == null) {
            return error(BackendServer.ERROR_BAD_INPUT, "设备未注册");
        }
        device.add("memberid", member.get("id"));
        data.addProperty("bound", true);
        return null;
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
}
