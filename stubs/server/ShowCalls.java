// Stand-in for the app's backend: the show (drama) calls (ShowDataRepository).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ShowCalls extends Area {

    ShowCalls(BackendServer server) {
        super(server, null);
    }

    @Override
    JsonObject answer(String method, Map<String, String> form) {
        switch (method) {
            case "drama.list":
                return ok(object("dramalist", Store.array(page(dramas(form.get("citycode"), form.get("cateid")), form))));
            default:
                return null;
        }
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
}
