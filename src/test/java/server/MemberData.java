package server;

import com.google.gson.JsonObject;

/**
 * Lets the member-area tests add a paid order of a member to the backend's shared orders, as the
 * ordering areas do (Store.addOrder).
 */
public final class MemberData {

    private MemberData() {
    }

    /** Adds the order (OrderDetailDataEntity.Order keys) for the member as paid; answers its tradeno. */
    public static String paidOrder(BackendServer server, int memberId, JsonObject order) {
        Store store = server.store();
        String tradeno = store.addOrder(store.find("members", "id", String.valueOf(memberId)), order);
        order.addProperty("status", "paid");
        return tradeno;
    }
}
