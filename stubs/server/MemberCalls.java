// Stand-in for the app's backend: the member centre, my orders and social calls (MemberDataRepository).
package server;

import com.google.gson.JsonObject;

import java.util.Map;

import static server.BackendServer.ERROR_NOT_LOGIN;

class MemberCalls extends Area {

    MemberCalls(BackendServer server) {
        super(server, null);
    }

    @Override
    JsonObject answer(String method, Map<String, String> form) {
        switch (method) {
            case "member.info.get":
                return memberInfo(form.get("auth_code"));
            default:
                return null;
        }
    }

    /** {auth_code}: Member.getUserInfo (MemberDataEntity{member}) for a valid auth_code. */
    @Override
    JsonObject blank(String fields, Map<String, String> form, JsonObject data) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        if (fields.equals("auth_code") && member != null) {
            data.add("member", member);
        }
        return null;
    }

    private JsonObject memberInfo(String auth) {
        JsonObject member = store.memberByAuth(auth);
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        return ok(object("member", member));
    }
}
