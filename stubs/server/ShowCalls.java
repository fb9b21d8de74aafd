// Stand-in for the app's backend: the show (drama) calls (ShowDataRepository): shows, sessions, ticket tiers with stock, delivery addresses and fees, show orders and their deliveries.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.BackendServer.ERROR_BAD_INPUT;
import static server.BackendServer.ERROR_NOT_LOGIN;

class ShowCalls extends Area {

    /** The app's code for "the member has an unpaid order" (ShowOrderConfrimPresenter opens NeedPay). */
    static final int ERROR_UNPAID_ORDER = 6021;

    private static final DateTimeFormatter PLAYTIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    ShowCalls(BackendServer server) {
        super(server, "seed-show.json");
    }

    /** The seed's dates are as of the day before its first session: they move to today as the movie area's. */
    @Override
    void seeded() {
        long shift = MovieCalls.shift(store.list("dramaPlayItems"), "playTime");
        MovieCalls.moveDates(store.list("dramaPlayItems"), "playTime", "yyyy-MM-dd HH:mm", shift);
        MovieCalls.moveDates(store.list("dramas"), "startdate", "yyyy-MM-dd", shift);
        MovieCalls.moveDates(store.list("dramas"), "enddate", "yyyy-MM-dd", shift);
    }

    @Override
    JsonObject answer(String method, Map<String, String> form) {
        switch (method) {
            case "drama.category.list":
                return ok(object("categorylist", store.seed.get("dramaCategories")));
            case "drama.list":
                return ok(object("dramalist", Store.array(page(dramas(form.get("citycode"), form.get("cateid")), form))));
            case "drama.detailV4":
                return detail(form.get("did"));
            case "drama.playitem.datelist":
                return ok(object("dateList", playItems(form.get("did"))));
            case "drama.playitem.new.ticketqtylist":
                return ok(object("ticketQtyList", tickets(form.get("dpiid"))));
            case "drama.area.list":
                return ok(object("itemlist", store.seed.get("dramaAreas")));
            case "drama.expressfree.get":
                return ok(object("expressfee", new JsonPrimitive(fee(form.get("provincecode")))));
            case "member.drama.express.address.list":
                return addressList(form.get("auth_code"));
            case "member.drama.express.address.add":
                return addAddress(form);
            case "member.drama.express.address.del":
                return delAddress(form.get("auth_code"), form.get("addressid"));
            case "member.drama.order.create":
                return createOrder(form);
            case "member.drama.expressinfo":
                return expressInfo(form.get("auth_code"), form.get("tradeno"));
            default:
                return null;
        }
    }

    /** {auth_code, tradeno}: OrderDetailUsecase's {order} (OrderDetailEntity.Order) for the member's show order. */
    @Override
    JsonObject blank(String fields, Map<String, String> form, JsonObject data) {
        if (fields.equals("auth_code,tradeno")) {
            JsonObject order = showOrder(store.memberByAuth(form.get("auth_code")), form.get("tradeno"));
            if (order != null) {
                JsonObject detail = order.deepCopy();
                detail.addProperty("orderstatustext", statusText(order));
                if (!detail.has("paymethodtext")) {
                    detail.addProperty("paymethodtext", statusText(order));
                }
                data.add("order", detail);
            }
        }
        return null;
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

    private JsonObject detail(String did) {
        JsonObject drama = store.find("dramas", "id", did);
        if (drama == null) {
            return error(ERROR_BAD_INPUT, "演出不存在");
        }
        return ok(object("drama", drama));
    }

    /** The show's sessions still to come as PlayItemEntity.DateList, the time stamp in this host's time zone. */
    private JsonArray playItems(String did) {
        JsonArray result = new JsonArray();
        for (JsonObject item : store.list("dramaPlayItems")) {
            if (matches(item, "did", did) && !past(item)) {
                LocalDateTime time = LocalDateTime.parse(item.get("playTime").getAsString(), PLAYTIME);
                JsonObject date = item.deepCopy();
                date.addProperty("playTimestamp", time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                date.addProperty("week", WEEK[time.getDayOfWeek().getValue() - 1]);
                date.addProperty("playTimeDesc", time.getMonthValue() + "月" + time.getDayOfMonth() + "日 "
                        + WEEK[time.getDayOfWeek().getValue() - 1] + " " + time.toLocalTime());
                result.add(date);
            }
        }
        return result;
    }

    private static boolean past(JsonObject item) {
        return !LocalDateTime.parse(item.get("playTime").getAsString(), PLAYTIME).isAfter(LocalDateTime.now());
    }

    /** The session's tiers: the quantities on sale run from 1 to the lower of the tier's limit and its stock. */
    private JsonArray tickets(String dpiid) {
        JsonArray result = new JsonArray();
        for (JsonObject ticket : store.list("dramaTickets")) {
            if (matches(ticket, "dpiid", dpiid)) {
                int max = Math.min(ticket.get("limit").getAsInt(), ticket.get("stock").getAsInt());
                StringBuilder qtys = new StringBuilder();
                StringBuilder dealPrices = new StringBuilder();
                for (int q = 1; q <= max; q++) {
                    qtys.append(q == 1 ? "" : ",").append(q);
                    dealPrices.append(q == 1 ? "" : ",").append(q * ticket.get("price").getAsInt());
                }
                JsonObject tier = new JsonObject();
                tier.add("ticketsid", ticket.get("ticketsid"));
                tier.add("dpiid", ticket.get("dpiid"));
                tier.add("facePrice", ticket.get("facePrice"));
                tier.add("comments", ticket.get("comments"));
                tier.addProperty("qtys", qtys.toString());
                tier.addProperty("dealPrices", dealPrices.toString());
                tier.addProperty("limitation", max);
                tier.addProperty("soldout", max > 0 ? "N" : "Y");
                result.add(tier);
            }
        }
        return result;
    }

    private String fee(String provincecode) {
        JsonObject fee = store.find("dramaExpressFees", "provincecode", provincecode == null ? "" : provincecode);
        return fee == null ? "20" : fee.get("expressfee").getAsString();
    }

    // --- delivery addresses

    private List<JsonObject> addresses(JsonObject member) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject address : store.list("dramaAddresses")) {
            if (address.get("memberid").getAsString().equals(member.get("id").getAsString())) {
                result.add(address);
            }
        }
        return result;
    }

    private JsonObject address(JsonObject member, String id) {
        for (JsonObject address : addresses(member)) {
            if (matches(address, "id", id)) {
                return address;
            }
        }
        return null;
    }

    private JsonObject addressList(String auth) {
        JsonObject member = store.memberByAuth(auth);
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        return ok(object("addresslist", Store.array(addresses(member))));
    }

    /** Adds an address, or changes the member's address addressid; isdefault "1" or "Y" makes it the default. */
    private JsonObject addAddress(Map<String, String> form) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        for (String field : new String[] {"realname", "mobile", "address", "provincecode", "citycode"}) {
            if (blank(form.get(field))) {
                return error(ERROR_BAD_INPUT, blank(form.get("provincecode")) ? "请选择所在地区" : "收货信息不完整");
            }
        }
        JsonObject address = blank(form.get("addressid")) ? null : address(member, form.get("addressid"));
        if (address == null) {
            if (!blank(form.get("addressid"))) {
                return error(ERROR_BAD_INPUT, "地址不存在");
            }
            int id = 41000;
            for (JsonObject other : store.list("dramaAddresses")) {
                id = Math.max(id, other.get("id").getAsInt());
            }
            address = new JsonObject();
            address.addProperty("id", String.valueOf(id + 1));
            address.add("memberid", member.get("id"));
            address.addProperty("isdefault", addresses(member).isEmpty() ? "Y" : "N");
            store.seed.getAsJsonArray("dramaAddresses").add(address);
        }
        for (String field : new String[] {"realname", "mobile", "provincecode", "provincename", "citycode", "cityname",
                "countycode", "countyname", "address"}) {
            address.addProperty(field, form.getOrDefault(field, ""));
        }
        if ("1".equals(form.get("isdefault")) || "Y".equals(form.get("isdefault"))) {
            for (JsonObject other : addresses(member)) {
                other.addProperty("isdefault", other == address ? "Y" : "N");
            }
        }
        return ok(object("addressid", address.get("id")));
    }

    private JsonObject delAddress(String auth, String addressid) {
        JsonObject member = store.memberByAuth(auth);
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        JsonObject address = address(member, addressid);
        if (address == null) {
            return error(ERROR_BAD_INPUT, "地址不存在");
        }
        store.seed.getAsJsonArray("dramaAddresses").remove(address);
        return ok(new JsonPrimitive(true));
    }

    // --- show orders

    /**
     * member.drama.order.create: checks the member has no unpaid order (6021), the session (not
     * begun), tier, quantity and stock, the real-name rows when the show needs them, and the
     * delivery address (posted tickets) or the buyer's name and phone; takes the tickets from stock
     * (given back if the order ends unpaid) and adds the order (ordertype "D") in the keys its
     * screens read.
     */
    private JsonObject createOrder(Map<String, String> form) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        if (store.hasUnpaidOrder(member)) {
            return error(ERROR_UNPAID_ORDER, "您当前还有未支付的订单");
        }
        JsonObject drama = store.find("dramas", "id", form.getOrDefault("did", ""));
        JsonObject item = store.find("dramaPlayItems", "dpiid", form.getOrDefault("dpiid", ""));
        JsonObject ticket = store.find("dramaTickets", "ticketsid", form.getOrDefault("ticketsid", ""));
        if (drama == null || !matches(item, "did", form.get("did")) || !matches(ticket, "dpiid", form.get("dpiid"))) {
            return error(ERROR_BAD_INPUT, "场次或票价不存在");
        }
        if (past(item)) {
            return error(ERROR_BAD_INPUT, "该场次已开演，停止售票");
        }
        int quantity = blank(form.get("quantity")) ? 0 : Integer.parseInt(form.get("quantity"));
        if (quantity < 1 || quantity > ticket.get("limit").getAsInt()) {
            return error(ERROR_BAD_INPUT, "本节目最多购买" + ticket.get("limit").getAsInt() + "张");
        }
        if (quantity > ticket.get("stock").getAsInt()) {
            return error(ERROR_BAD_INPUT, "余票不足");
        }
        if (matches(drama, "needSfz", "Y")) {
            JsonElement sfz = new JsonParser().parse(form.getOrDefault("sfzInfos", "null"));
            int rows = drama.get("cardType").getAsInt() == 0 ? quantity : 1;
            if (!sfz.isJsonArray() || sfz.getAsJsonArray().size() < rows) {
                return error(ERROR_BAD_INPUT, "请填写观演人实名信息");
            }
            for (JsonElement row : sfz.getAsJsonArray()) {
                if (!row.getAsJsonObject().has("name") || !row.getAsJsonObject().has("idNumber")
                        || row.getAsJsonObject().get("name").getAsString().isEmpty()
                        || row.getAsJsonObject().get("idNumber").getAsString().isEmpty()) {
                    return error(ERROR_BAD_INPUT, "请填写观演人实名信息");
                }
            }
        }
        boolean express = item.get("isexpress").getAsBoolean();
        JsonObject address = express ? address(member, form.get("addressid")) : null;
        if (express && address == null) {
            return error(ERROR_BAD_INPUT, "请选择收货地址");
        }
        if (!express && (blank(form.get("realname")) || blank(form.get("mobile")))) {
            return error(ERROR_BAD_INPUT, "姓名或联系电话不能为空");
        }
        int deal = quantity * ticket.get("price").getAsInt();
        double fee = express ? Double.parseDouble(fee(address.get("provincecode").getAsString())) : 0;

        JsonObject order = new JsonObject();
        order.addProperty("ordertype", "D");
        order.add("title", drama.get("name"));
        order.addProperty("amount", (float) (deal + fee));
        order.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        order.addProperty("quantity", quantity);
        order.add("did", drama.get("id"));
        order.add("dpiid", item.get("dpiid"));
        order.add("ticketsid", ticket.get("ticketsid"));
        order.add("playtime", item.get("playTime"));
        order.add("venuesname", drama.get("venue"));
        order.add("logo", drama.get("logo"));
        order.add("dramalogo", drama.get("logo"));
        order.addProperty("dateDesc", form.getOrDefault("dateDesc", ""));
        order.addProperty("priceDesc", form.getOrDefault("priceDesc", ""));
        order.addProperty("seatdesc", form.getOrDefault("priceDesc", ""));
        order.addProperty("faceprice", ticket.get("facePrice").getAsString());
        order.addProperty("dealprice", String.valueOf(deal));
        order.addProperty("originalamount", String.valueOf(quantity * ticket.get("facePrice").getAsInt()));
        order.addProperty("discount", String.valueOf(quantity * (ticket.get("facePrice").getAsInt() - ticket.get("price").getAsInt())));
        order.addProperty("expressfee", String.valueOf(fee));
        order.addProperty("isexpress", express);
        order.add("receivingstyledesc", item.get("receivestyle"));
        order.addProperty("sfzInfos", form.getOrDefault("sfzInfos", "[]"));
        if (express) {
            JsonObject receiver = new JsonObject();
            for (String field : new String[] {"realname", "mobile", "provincename", "cityname", "countyname", "address"}) {
                receiver.add(field, address.get(field));
            }
            order.add("receiveraddress", receiver);
            order.add("mobile", address.get("mobile"));
            order.add("expressList", new JsonArray());
            order.add("expressinfolist", new JsonArray());
        } else {
            order.addProperty("qupiaoName", form.get("realname"));
            order.addProperty("qupiaoMobile", form.get("mobile"));
            order.addProperty("mobile", form.get("mobile"));
        }
        store.take(order, "dramaTickets", "ticketsid", ticket.get("ticketsid").getAsString(), "stock", quantity);
        return ok(object("tradeno", new JsonPrimitive(store.addOrder(member, order))));
    }

    /** The member's order tradeno when it is a show order, else null. */
    private JsonObject showOrder(JsonObject member, String tradeno) {
        if (member == null || !store.seed.has("orders")) {
            return null;
        }
        for (JsonObject order : store.list("orders")) {
            if (matches(order, "tradeno", tradeno) && matches(order, "ordertype", "D")
                    && matches(order, "memberid", member.get("id").getAsString())) {
                return order;
            }
        }
        return null;
    }

    private static String statusText(JsonObject order) {
        String status = order.get("status").getAsString();
        return "paid".equals(status) ? "已支付" : "cancel".equals(status) ? "已取消" : "待支付";
    }

    /** The tracking steps of a show order's delivery (expressinfolist, newest first as the carrier gives them). */
    private JsonObject expressInfo(String auth, String tradeno) {
        JsonObject member = store.memberByAuth(auth);
        if (member == null) {
            return error(ERROR_NOT_LOGIN, "请先登录");
        }
        JsonObject order = showOrder(member, tradeno);
        if (order == null || !order.has("expressinfolist")) {
            return error(ERROR_BAD_INPUT, "暂无物流信息");
        }
        return ok(object("expressinfolist", order.get("expressinfolist")));
    }
}
