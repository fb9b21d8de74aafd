// Stand-in for the app's backend: the coupon, member card, pay password, balance and top-up calls (CouponDataRepository, ReChargeDataRepository).
package server;

import com.google.gson.JsonObject;

import java.util.Map;

class AccountCalls extends Area {

    AccountCalls(BackendServer server) {
        super(server, null);
    }

    @Override
    JsonObject answer(String method, Map<String, String> form) {
        switch (method) {
            default:
                return null;
        }
    }
}
