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
     */
    @Override
    JsonObject blank(String fields, Map<String, String> form, JsonObject data) {
        if (fields.isEmpty() || fields.equals("auth_code")) {
            data.add("notice", store.seed.get("urgentNotice"));
        }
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
