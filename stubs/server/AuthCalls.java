// Stand-in for the app's backend: the login, registration and password calls (UserDataRepository).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import static server.BackendServer.ERROR_BAD_INPUT;
import static server.BackendServer.ERROR_NOT_LOGIN;

/**
 * Answers the login, SMS-code, third-party and password calls from the shared store. answer
 * dispatches by method, and blank dispatches the method-less password calls by their field set;
 * both return null for a call they do not handle. Every successful login ends in authData, which
 * gets a session code from store.login. Passwords are kept in the seed list "passwords", one entry
 * per member id: passwordOf reads them and passwordEntry creates them when needed.
 */
class AuthCalls extends Area {

    /**
     * Area's constructor merges seed-auth.json into the shared store before this area answers any
     * call.
     */
    AuthCalls(BackendServer server) {
        super(server, "seed-auth.json");
    }

    @Override
    JsonObject answer(String method, Map<String, String> form) {
        switch (method) {
            case "login.mode":
                return ok(store.seed.get("loginMode"));
            case "auth.verify.send":
            case "auth.member.thirdparty.bindmobile.verify.send":
                return sendSmsCode(form.get("mobile"));
            case "auth.login.verify.verify":
                // useSmsCode must succeed before any session is made, so a wrong or missing code
                // leaves no session.
                if (!store.useSmsCode(form.get("mobile"), form.get("verify"))) {
                    return error(ERROR_BAD_INPUT, "验证码错误");
                }
                return ok(authData(store.memberForMobile(form.get("mobile"))));
            case "jydl.login":
                return oneTapLogin(form.get("loginToken"));
            case "auth.thirdparty.login":
                return thirdPartyLogin(form.get("type"), form.get("open_id"));
            case "auth.verify.valid":
                // Checks the code with hasSmsCode rather than useSmsCode, unlike the login and
                // bind steps.
                if (!store.hasSmsCode(form.get("mobile"), form.get("verify"))) {
                    return error(ERROR_BAD_INPUT, "验证码错误");
                }
                return ok(new JsonPrimitive(true));
            case "auth.member.thirdparty.bindmobile":
                return bindMobile(form.get("type"), form.get("open_id"), form.get("mobile"), form.get("verify"));
            default:
                return null;
        }
    }

    /**
     * The password calls, which HttpConstant names no method for: {mobile,password} logs in
     * (AuthDataEntity); {mobile,password,verify} serves registration (AuthDataEntity) and the
     * forgotten password (Boolean) alike: with the mobile's SMS code it sets the password, making
     * the member when the mobile is new, and logs in; {auth_code,new_password,password} changes the
     * logged-in member's password (Boolean).
     */
    @Override
    JsonObject blank(String fields, Map<String, String> form, JsonObject data) {
        // fields is the sorted, comma-joined list of form keys other than method, so each case
        // string must keep its names in alphabetical order; e.g. a form with password and mobile
        // arrives as "mobile,password".
        switch (fields) {
            case "mobile,password":
                return passwordLogin(form.get("mobile"), form.get("password"));
            case "mobile,password,verify":
                return setPassword(form.get("mobile"), form.get("verify"), form.get("password"));
            case "auth_code,new_password,password":
                // memberByAuth can give null for an unknown auth_code; changePassword turns that
                // null into the not-logged-in error.
                return changePassword(store.memberByAuth(form.get("auth_code")), form.get("password"),
                        form.get("new_password"));
            default:
                return null;
        }
    }

    private JsonObject passwordLogin(String mobile, String password) {
        JsonObject member = store.memberByMobile(mobile);
        // An unknown mobile, a blank password and a wrong password all get the same error. A
        // member with no password entry gets null from passwordOf, so equals is false and the
        // login fails.
        if (member == null || blank(password) || !password.equals(passwordOf(member))) {
            return error(ERROR_BAD_INPUT, "手机号或密码错误");
        }
        return ok(authData(member));
    }

    private JsonObject setPassword(String mobile, String verify, String password) {
        // This is checked before useSmsCode is called, so a blank password fails without this call
        // reaching the SMS code.
        if (blank(password)) {
            return error(ERROR_BAD_INPUT, "请设置密码");
        }
        if (!store.useSmsCode(mobile, verify)) {
            return error(ERROR_BAD_INPUT, "验证码错误");
        }
        JsonObject member = store.memberForMobile(mobile);
        // passwordEntry adds an entry when the member has none, so a first registration and a
        // later reset both write to the same list.
        passwordEntry(member).addProperty("password", password);
        return ok(authData(member));
    }

    private JsonObject changePassword(JsonObject member, String password, String newPassword) {
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        // A member with no password entry always fails here, because passwordOf gives null.
        if (blank(password) || !password.equals(passwordOf(member))) {
            return error(ERROR_BAD_INPUT, "原密码错误");
        }
        passwordEntry(member).addProperty("password", newPassword);
        return ok(new JsonPrimitive(true));
    }

    /** The member's login password (list "passwords" of seed-auth.json), or null if none is set. */
    private String passwordOf(JsonObject member) {
        JsonObject entry = store.find("passwords", "memberid", member.get("id").getAsString());
        return entry == null ? null : entry.get("password").getAsString();
    }

    private JsonObject passwordEntry(JsonObject member) {
        JsonObject entry = store.find("passwords", "memberid", member.get("id").getAsString());
        if (entry == null) {
            // The new entry holds only memberid until the caller adds the password. It is appended
            // to the store's "passwords" array.
            entry = object("memberid", member.get("id"));
            store.seed.getAsJsonArray("passwords").add(entry);
        }
        return entry;
    }

    private JsonObject sendSmsCode(String mobile) {
        // A blank mobile is refused before store.sendSmsCode is called; otherwise the reply
        // carries that call's result under renew.
        if (blank(mobile)) {
            return error(ERROR_BAD_INPUT, "请输入手机号");
        }
        return ok(object("renew", new JsonPrimitive(store.sendSmsCode(mobile))));
    }

    /** AuthDataEntity for a fresh session of the member. */
    private JsonObject authData(JsonObject member) {
        JsonObject data = new JsonObject();
        // Each call asks store.login for a new auth_code. bindstatus is always true here, since
        // every caller passes a member.
        data.addProperty("auth_code", store.login(member));
        data.add("layout", store.seed.getAsJsonObject("constants").get("layout"));
        data.addProperty("bindstatus", true);
        return data;
    }

    private JsonObject oneTapLogin(String loginToken) {
        // A missing loginToken is looked up as the empty string. Only a token found in the seed
        // list "oneTap" logs in, as the member of the mobile stored with it.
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
        // The code is checked before any binding. An open id is bound only while it has no member,
        // so an id bound earlier stays with its first member, while this call still logs in the
        // member of the given mobile.
        if (!store.useSmsCode(mobile, verify)) {
            return error(ERROR_BAD_INPUT, "验证码错误");
        }
        JsonObject member = store.memberForMobile(mobile);
        if (store.memberByOpenId(type, openId) == null) {
            store.bind(type, openId, member);
        }
        // Unlike authData, this reply carries only auth_code, with no layout or bindstatus.
        return ok(object("auth_code", new JsonPrimitive(store.login(member))));
    }
}
