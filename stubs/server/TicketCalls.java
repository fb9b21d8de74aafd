// Stand-in for the app's backend: the movie ticket order and payment calls (seats, orders of every type, payment, coupons on an order, real-name ID cards, the Bank of Communications card).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.ERROR_BAD_INPUT;
import static server.BackendServer.ERROR_NOT_LOGIN;
import static server.Store.remaining;
import static server.Store.unpaid;

/**
 * Showtime seat maps (seatMaps of seed-ticket.json, by opiid: rows "A:00-1L", '0' a free seat,
 * '1' sold at the box office, 'L' a free love seat, '-' no seat), movie orders and, for the
 * orders of every area (Store.addOrder), getting, paying, cancelling and the unpaid one.
 * A seat is taken while an order holds it that is paid or unpaid and not expired. Amounts are in
 * yuan; seat prices and service fees in fen, as the seat screen reads them. A member's card
 * balance is the balance of the member's account (Store.account, the wallet's) and its pay
 * password the one Store.setPayPassword sets; haspaypass tells whether one is set. Alipay,
 * WeChat Pay, UnionPay and the bank card are outside services: a pay call by them answers what
 * the app hands its SDK, and the order stays unpaid (the bank completes only while the seed's
 * "bankPays" is true, which only tests set).
 */
class TicketCalls extends Area {

    static final int ERROR_UNPAID_ORDER = 6021;
    static final int ERROR_NO_PAY_PASSWORD = 102;
    static final int ERROR_PAY_PASSWORD = 103;

    TicketCalls(BackendServer server) {
        super(server, "seed-ticket.json");
    }

    @Override
    JsonObject answer(String method, Map<String, String> form) {
        switch (method) {
            case "movie.openplay.info.detail":
                return openplay(form.get("opiid"));
            case "movie.opi.seat":
                return seats(form.get("opiid"), form.get("sectionid"));
            case "movie.seat.validposition":
                return validPosition(form.get("rowsseats"));
            case "member.coupon.list":
                if (blank(form.get("tradeno"))) {
                    return null;
                }
                // With a tradeno it is the order screen's count of the coupons the order can take;
                // the wallet's list sends an empty one.
            case "member.order.create":
            case "member.order.get":
            case "member.order.paymethod.list4desc":
            case "member.order.remaining":
            case "member.order.pay":
            case "member.drama.order.pay":
            case "member.order.cancel":
            case "member.order.unpaid.get":
            case "member.order.coupon.modify":
            case "member.coupon.available.list":
            case "member.idcard.list":
            case "member.idcard.add":
            case "member.idcard.del":
                JsonObject member = store.memberByAuth(form.get("auth_code"));
                return member == null ? error(ERROR_NOT_LOGIN, "请先登录") : memberCall(method, member, form);
            default:
                return null;
        }
    }

    private JsonObject memberCall(String method, JsonObject member, Map<String, String> form) {
        if (method.equals("member.order.create")) {
            return createOrder(member, form);
        } else if (method.equals("member.order.unpaid.get")) {
            JsonObject unpaid = null;
            for (JsonObject order : orders(member)) {
                if (unpaid(order)) {
                    unpaid = order;
                }
            }
            return ok(unpaid == null ? new JsonObject() : object("order", view(member, unpaid)));
        } else if (method.equals("member.idcard.list")) {
            JsonArray list = new JsonArray();
            for (JsonObject card : idcards(member)) {
                list.add(card);
            }
            return ok(object("reallist", list));
        } else if (method.equals("member.idcard.add")) {
            return addIdcard(member, form.get("realname"), form.get("idcard"));
        } else if (method.equals("member.idcard.del")) {
            for (JsonObject card : idcards(member)) {
                if (matches(card, "id", form.get("id"))) {
                    store.seed.getAsJsonArray("idcards").remove(card);
                    return ok(new JsonObject());
                }
            }
            return error(ERROR_BAD_INPUT, "观影人不存在");
        }
        JsonObject order = order(member, form.get("tradeno"));
        if (order == null) {
            return error(ERROR_BAD_INPUT, "订单不存在");
        }
        switch (method) {
            case "member.order.get":
                return ok(object("order", view(member, order)));
            case "member.order.paymethod.list4desc":
                return ok(object("paymethod", store.seed.get("payMethods")));
            case "member.order.remaining":
                JsonObject remaining = new JsonObject();
                remaining.addProperty("remaining", unpaid(order) ? remaining(order) : 0);
                return ok(remaining);
            case "member.order.cancel":
                if (!"new".equals(order.get("status").getAsString())) {
                    return error(ERROR_BAD_INPUT, "订单不能取消");
                }
                order.addProperty("status", "cancel");
                return ok(new com.google.gson.JsonPrimitive(true));
            case "member.order.coupon.modify":
                return modifyCoupons(member, order, form.get("cardnos"));
            case "member.coupon.available.list":
                return availableCoupons(member, order);
            case "member.coupon.list":
                JsonObject list = availableCoupons(member, order).getAsJsonObject("data");
                list.addProperty("available", list.getAsJsonArray("couponlist").size());
                list.remove("unusedcouponlist");
                return ok(list);
            default:
                return pay(member, order, form.get("paymethod"), form.get("paypass"));
        }
    }

    /**
     * {auth_code, tradeno}: Member.getTicketData (ticket), Member.getSpactivityList (spactivities)
     * and Member.getBocomPayCode (codesq, invoiceno, the SMS code sent to the member) for an order
     * of the member. {auth_code, spid, tradeno, updateorderitemflag}: getSpactivityDetail (spid).
     * The bank card: getBocomContractCode (codesq, invoiceno), getBocomContract (contractstatus),
     * bocomPay and bocomNoCodePay (Boolean, or an error while the bank does not pay).
     */
    @Override
    JsonObject blank(String fields, Map<String, String> form, JsonObject data) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        if (member == null) {
            return null;
        }
        switch (fields) {
            case "auth_code,tradeno": {
                JsonObject order = order(member, form.get("tradeno"));
                if (order != null) {
                    data.add("ticket", ticket(member, order));
                    data.add("spactivities", store.seed.get("spactivities"));
                    addSmsSequence(member, member.get("mobile").getAsString(), data);
                }
                return null;
            }
            case "auth_code,spid,tradeno,updateorderitemflag": {
                JsonObject order = order(member, form.get("tradeno"));
                if (order == null) {
                    return error(ERROR_BAD_INPUT, "订单不存在");
                }
                JsonObject spactivity = new JsonObject();
                spactivity.addProperty("spid", Integer.parseInt(form.get("spid")));
                spactivity.addProperty("amount", "0");
                order.add("spactivity", spactivity);
                data.addProperty("spid", form.get("spid"));
                return null;
            }
            case "auth_code,cardno,customername,expiredate,idnumber,mobile":
                if (blank(form.get("mobile")) || blank(form.get("idnumber")) || blank(form.get("cardno"))) {
                    return error(ERROR_BAD_INPUT, "签约信息不完整");
                }
                addSmsSequence(member, form.get("mobile"), data);
                return null;
            case "auth_code,cardno,code,codesq,customername,expiredate,idnumber,invoiceno,mobile":
                if (!store.useSmsCode(form.get("mobile"), form.get("code"))) {
                    return error(ERROR_BAD_INPUT, "验证码错误");
                }
                member.addProperty("bocomcardno", form.get("cardno"));
                data.addProperty("contractstatus", true);
                return null;
            case "auth_code,code,codeinvioceno,codesq,tradeno":
                if (!store.useSmsCode(member.get("mobile").getAsString(), form.get("code"))) {
                    return error(ERROR_BAD_INPUT, "验证码错误");
                }
                return bankPay(member, form.get("tradeno"));
            case "auth_code,paypass,tradeno":
                JsonObject passwordError = checkPayPassword(member, form.get("paypass"));
                return passwordError != null ? passwordError : bankPay(member, form.get("tradeno"));
            default:
                return null;
        }
    }

    // --- seats

    private JsonObject seatMap(String opiid) {
        return store.find("seatMaps", "opiid", opiid);
    }

    /** The opi's field, or the seat map's when the showtime has none. */
    static String opiField(JsonObject opi, JsonObject map, String field) {
        if (opi.has(field)) {
            return opi.get(field).getAsString();
        }
        return map.has(field) ? map.get(field).getAsString() : "";
    }

    private JsonObject openplay(String opiid) {
        JsonObject opi = store.find("opis", "opiid", opiid);
        if (opi == null) {
            return error(ERROR_BAD_INPUT, "场次不存在");
        }
        JsonObject map = seatMap(opiid) != null ? seatMap(opiid) : new JsonObject();
        JsonObject movie = store.find("movies", "id", opi.get("movieid").getAsString());
        JsonObject cinema = store.find("cinemas", "id", opi.get("cinemaid").getAsString());
        JsonObject detail = new JsonObject();
        detail.addProperty("opiid", opiid);
        detail.addProperty("id", opiid);
        detail.add("movieid", opi.get("movieid"));
        detail.add("cinemaid", opi.get("cinemaid"));
        detail.add("moviename", movie.get("name"));
        detail.add("cinemaname", cinema.get("cinemaname"));
        detail.addProperty("playtime", opi.get("playtime").getAsString());
        for (String field : new String[]{"roomid", "roomname", "roomtype", "edition", "language", "price", "servicefee"}) {
            detail.addProperty(field, opiField(opi, map, field));
        }
        detail.addProperty("maxcanbuy", map.has("maxcanbuy") ? map.get("maxcanbuy").getAsInt() : 0);
        detail.addProperty("isexpired", MovieCalls.closed(opi));
        detail.addProperty("closetime", new SimpleDateFormat(MovieCalls.TIME).format(MovieCalls.closeTime(opi)));
        JsonObject reply = new JsonObject();
        reply.add("opidetail", detail);
        reply.add("seatlogolist", new JsonArray());
        return ok(reply);
    }

    private JsonObject section(JsonObject map, String sectionid) {
        JsonArray sections = map.getAsJsonArray("sections");
        for (JsonElement section : sections) {
            if (blank(sectionid) || matches(section.getAsJsonObject(), "id", sectionid)) {
                return section.getAsJsonObject();
            }
        }
        return null;
    }

    /** A showtime whose cinema has sent no seat map yet answers its detail with no seats. */
    private JsonObject seats(String opiid, String sectionid) {
        JsonObject map = seatMap(opiid);
        JsonObject section = map == null ? null : section(map, sectionid);
        if (section == null) {
            if (store.find("opis", "opiid", opiid) == null) {
                return error(ERROR_BAD_INPUT, "场次不存在");
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("opiid", opiid);
            detail.addProperty("regular", true);
            JsonObject reply = new JsonObject();
            reply.add("opidetail", detail);
            reply.add("seatlist", new JsonArray());
            return ok(reply);
        }
        Set<String> taken = takenSeats(opiid);
        JsonArray seatlist = new JsonArray();
        JsonArray rows = section.getAsJsonArray("rows");
        int maxcolumn = 0;
        for (int r = 0; r < rows.size(); r++) {
            String[] row = rows.get(r).getAsString().split(":");
            maxcolumn = Math.max(maxcolumn, row[1].length());
            for (int c = 0; c < row[1].length(); c++) {
                char kind = row[1].charAt(c);
                if (kind == '-') {
                    continue;
                }
                String seatid = seatId(opiid, section, r + 1, c + 1);
                JsonObject seat = new JsonObject();
                seat.addProperty("opiid", opiid);
                seat.addProperty("seatid", seatid);
                seat.addProperty("name", row[0] + "排" + (c + 1) + "座");
                seat.addProperty("rowname", row[0]);
                seat.addProperty("row", r + 1);
                seat.addProperty("column", c + 1);
                seat.addProperty("status", kind == '1' || taken.contains(seatid) ? 1 : 0);
                seat.addProperty("flag", kind == 'L' ? 1 : 0);
                seat.addProperty("area", section.get("name").getAsString());
                seatlist.add(seat);
            }
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("opiid", opiid);
        detail.addProperty("regular", true);
        detail.add("maxcanbuy", map.get("maxcanbuy"));
        detail.addProperty("minrow", 1);
        detail.addProperty("maxrow", rows.size());
        detail.addProperty("mincolumn", 1);
        detail.addProperty("maxcolumn", maxcolumn);
        detail.addProperty("seatcount", seatlist.size());
        detail.addProperty("soldcount", taken.size());
        detail.add("notice", map.get("notice"));
        detail.add("tip_message", map.get("tip_message"));
        JsonObject reply = new JsonObject();
        reply.add("opidetail", detail);
        reply.add("seatlist", seatlist);
        return ok(reply);
    }

    private static String seatId(String opiid, JsonObject section, int row, int column) {
        return opiid + "-" + section.get("id").getAsString() + "-" + row + "-" + column;
    }

    /** The seats held by the showtime's paid orders and unpaid orders that have not expired. */
    private Set<String> takenSeats(String opiid) {
        Set<String> taken = new HashSet<>();
        for (JsonObject order : allOrders()) {
            if (matches(order, "opiid", opiid) && (unpaid(order) || matches(order, "status", "paid"))) {
                for (JsonElement seatid : order.getAsJsonArray("seatids")) {
                    taken.add(seatid.getAsString());
                }
            }
        }
        return taken;
    }

    /**
     * The rows with chosen seats, one character a column ('-' no seat, '0' free, '1' sold, '2'
     * chosen): a free seat left alone beside a chosen one is refused.
     */
    private JsonObject validPosition(String rowsseats) {
        if (blank(rowsseats)) {
            return error(ERROR_BAD_INPUT, "请选择座位");
        }
        for (String row : rowsseats.split(",")) {
            for (int c = 0; c < row.length(); c++) {
                boolean beside = (c > 0 && row.charAt(c - 1) == '2') || (c + 1 < row.length() && row.charAt(c + 1) == '2');
                if (row.charAt(c) == '0' && beside && !free(row, c - 1) && !free(row, c + 1)) {
                    return error(ERROR_BAD_INPUT, "请不要留下单个空座");
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        return reply;
    }

    private static boolean free(String row, int column) {
        return column >= 0 && column < row.length() && row.charAt(column) == '0';
    }

    // --- orders

    private List<JsonObject> allOrders() {
        return store.seed.has("orders") ? store.list("orders") : new ArrayList<>();
    }

    private List<JsonObject> orders(JsonObject member) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject order : allOrders()) {
            if (order.get("memberid").getAsString().equals(member.get("id").getAsString())) {
                result.add(order);
            }
        }
        return result;
    }

    private JsonObject order(JsonObject member, String tradeno) {
        for (JsonObject order : orders(member)) {
            if (matches(order, "tradeno", tradeno)) {
                return order;
            }
        }
        return null;
    }

    private JsonObject createOrder(JsonObject member, Map<String, String> form) {
        String opiid = form.get("opiid");
        JsonObject opi = store.find("opis", "opiid", opiid);
        JsonObject map = seatMap(opiid);
        if (opi == null || map == null) {
            return error(ERROR_BAD_INPUT, "场次不存在");
        }
        if (MovieCalls.closed(opi)) {
            return error(ERROR_BAD_INPUT, "临近开场,停止购票");
        }
        if (store.hasUnpaidOrder(member)) {
            return error(ERROR_UNPAID_ORDER, "您有未支付的订单");
        }
        if (blank(form.get("seatids"))) {
            return error(ERROR_BAD_INPUT, "请选择座位");
        }
        Set<String> taken = takenSeats(opiid);
        JsonArray seatids = new JsonArray();
        List<String> names = new ArrayList<>();
        for (String seatid : form.get("seatids").split("\\|")) {
            String name = seatName(map, seatid);
            if (name == null || taken.contains(seatid)) {
                return error(ERROR_BAD_INPUT, "座位已被占用，请重新选座");
            }
            seatids.add(seatid);
            names.add(name);
        }
        JsonObject movie = store.find("movies", "id", opi.get("movieid").getAsString());
        JsonObject cinema = store.find("cinemas", "id", opi.get("cinemaid").getAsString());
        int count = names.size();
        float fee = Float.parseFloat(opiField(opi, map, "servicefee"));
        float ticket = (Float.parseFloat(opiField(opi, map, "price")) + fee) / 100;
        float amount = 0;
        for (String seatid : form.get("seatids").split("\\|")) {
            Float area = "Y".equals(form.get("usearea")) ? areaPrices(opiField(opi, map, "areaPrice")).get(seatArea(map, seatid)) : null;
            amount += area == null ? ticket : area + fee / 100;
        }
        String moviename = movie.get("name").getAsString();
        String room = opiField(opi, map, "roomname");
        String seatdesc = String.join(" ", names);
        String playtime = opi.get("playtime").getAsString();

        JsonObject description = new JsonObject();
        description.addProperty("影片", moviename);
        description.addProperty("场次", playtime);
        description.addProperty("版本", opiField(opi, map, "edition"));
        description.addProperty("影院", cinema.get("cinemaname").getAsString());
        description.addProperty("影厅", room);
        description.addProperty("影票", seatdesc);

        JsonObject order = new JsonObject();
        order.addProperty("ordertype", "M");
        order.addProperty("title", moviename);
        order.addProperty("ordertitle", moviename);
        order.addProperty("amount", amount);
        order.addProperty("ticketamount", amount);
        order.addProperty("ticketprice", ticket);
        order.addProperty("originalamount", String.valueOf(amount));
        order.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("quantity", count);
        order.addProperty("mobile", form.getOrDefault("mobile", ""));
        order.addProperty("descriptionjson", description.toString());
        order.addProperty("opiid", opiid);
        order.add("seatids", seatids);
        order.addProperty("seatdesc", seatdesc);
        order.addProperty("playtime", playtime);
        order.addProperty("name", moviename);
        order.addProperty("cinema", cinema.get("cinemaname").getAsString() + " " + room);
        order.addProperty("screening", playtime);
        order.addProperty("seat", seatdesc);
        order.add("logo", movie.get("logo"));
        order.addProperty("loveseat", form.getOrDefault("loveseat", ""));
        order.addProperty("idcardid", form.getOrDefault("idCardId", ""));
        order.addProperty("expiresAt", System.currentTimeMillis() + map.get("lockminute").getAsLong() * 60 * 1000);
        order.add("items", items(order, new ArrayList<>()));
        JsonObject tradeno = new JsonObject();
        tradeno.addProperty("tradeno", store.addOrder(member, order));
        return ok(tradeno);
    }

    /** The yuan prices by area of an areaPrice text ("a:AREA,p:PRICE,f:FEE;..."). */
    static Map<String, Float> areaPrices(String areaPrice) {
        Map<String, Float> prices = new HashMap<>();
        for (String entry : areaPrice.split(";")) {
            String[] parts = entry.split(",");
            if (parts.length >= 2 && parts[0].startsWith("a:")) {
                prices.putIfAbsent(parts[0].substring(2), Float.parseFloat(parts[1].substring(parts[1].indexOf(':') + 1)));
            }
        }
        return prices;
    }

    /** The area (section name) of a seat id "opiid-section-row-column". */
    private static String seatArea(JsonObject map, String seatid) {
        String[] parts = seatid.split("-");
        for (JsonElement section : map.getAsJsonArray("sections")) {
            if (matches(section.getAsJsonObject(), "id", parts.length > 1 ? parts[1] : "")) {
                return section.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static String seatName(JsonObject map, String seatid) {
        for (JsonElement element : map.getAsJsonArray("sections")) {
            JsonObject section = element.getAsJsonObject();
            JsonArray rows = section.getAsJsonArray("rows");
            for (int r = 0; r < rows.size(); r++) {
                String[] row = rows.get(r).getAsString().split(":");
                for (int c = 0; c < row[1].length(); c++) {
                    if (seatId(map.get("opiid").getAsString(), section, r + 1, c + 1).equals(seatid)) {
                        return row[1].charAt(c) == '0' || row[1].charAt(c) == 'L' ? row[0] + "排" + (c + 1) + "座" : null;
                    }
                }
            }
        }
        return null;
    }

    /** The order as the order screens read it: the shared keys with defaults, the countdown and the member's card balance. */
    private JsonObject view(JsonObject member, JsonObject stored) {
        JsonObject order = stored.deepCopy();
        if (!order.has("items")) {
            order.add("items", items(order, new ArrayList<>()));
        }
        if (!order.has("spactivity")) {
            JsonObject spactivity = new JsonObject();
            spactivity.addProperty("spid", 0);
            spactivity.addProperty("amount", "0");
            order.add("spactivity", spactivity);
        }
        if (!order.has("quantity")) {
            order.addProperty("quantity", 1);
        }
        if (!order.has("ordertitle") && order.has("title")) {
            order.add("ordertitle", order.get("title"));
        }
        order.addProperty("remaining", unpaid(stored) ? remaining(stored) : 0);
        order.addProperty("vipcardbalance", Math.round(balance(member) * 100));
        order.addProperty("vipuseamount", 0);
        return order;
    }

    /** The ticket item (N) of the order's full amount, then one item a coupon with its discount. */
    private static JsonArray items(JsonObject order, List<JsonObject> coupons) {
        float full = order.has("ticketamount") ? order.get("ticketamount").getAsFloat() : order.get("amount").getAsFloat();
        JsonArray items = new JsonArray();
        JsonObject ticket = new JsonObject();
        ticket.addProperty("seqno", 1);
        ticket.addProperty("itemtype", "N");
        ticket.addProperty("itemdesc", order.get("title").getAsString());
        ticket.addProperty("amount", full);
        items.add(ticket);
        for (JsonObject coupon : coupons) {
            JsonObject item = new JsonObject();
            item.addProperty("seqno", items.size() + 1);
            item.add("itemtype", coupon.get("type"));
            item.add("itemdesc", coupon.get("typedesc"));
            item.addProperty("amount", -discount(order, coupon));
            item.add("cardno", coupon.get("cardno"));
            items.add(item);
        }
        return items;
    }

    /** An exchange coupon (A) pays one ticket; a voucher (D) takes its amount off. */
    private static float discount(JsonObject order, JsonObject coupon) {
        if ("A".equals(coupon.get("type").getAsString()) && order.has("ticketprice")) {
            return order.get("ticketprice").getAsFloat();
        }
        return coupon.get("amount").getAsFloat();
    }

    private float balance(JsonObject member) {
        return store.account(member).get("balance").getAsFloat();
    }

    // --- paying

    private JsonObject checkPayPassword(JsonObject member, String paypass) {
        if (!member.has("haspaypass") || !member.get("haspaypass").getAsBoolean()) {
            return error(ERROR_NO_PAY_PASSWORD, "您未设置支付密码");
        }
        if (!blank(paypass) && !store.payPasswordMatches(member, paypass)) {
            return error(ERROR_PAY_PASSWORD, "支付密码错误");
        }
        return null;
    }

    private JsonObject pay(JsonObject member, JsonObject order, String paymethod, String paypass) {
        if (!unpaid(order)) {
            return error(ERROR_BAD_INPUT, "new".equals(order.get("status").getAsString()) ? "订单已过期" : "订单不能支付");
        }
        float amount = order.get("amount").getAsFloat();
        List<String> methods = java.util.Arrays.asList(blank(paymethod) ? new String[0] : paymethod.split(","));
        if (methods.contains("vipPay")) {
            JsonObject passwordError = checkPayPassword(member, paypass);
            if (passwordError != null) {
                return passwordError;
            }
            if (methods.size() == 1) {
                if (balance(member) < amount) {
                    return error(ERROR_BAD_INPUT, "会员卡余额不足");
                }
                store.account(member).addProperty("balance", balance(member) - amount);
                return paid(order, "vipPay");
            }
        }
        String tradeno = order.get("tradeno").getAsString();
        String sign = Integer.toHexString((tradeno + amount).hashCode());
        JsonObject reply = new JsonObject();
        if (methods.contains("zeroPay")) {
            if (amount > 0) {
                return error(ERROR_BAD_INPUT, "订单金额不为0，请选择支付方式");
            }
            return paid(order, "zeroPay");
        } else if (methods.contains("aliPay")) {
            reply.addProperty("body", order.get("title").getAsString());
            reply.addProperty("subject", order.get("title").getAsString());
            reply.addProperty("price", amount);
            reply.addProperty("tradeNo", tradeno);
            reply.addProperty("notifyUrl", server.baseUrl() + "notify/alipay");
        } else if (methods.contains("wxPay")) {
            reply.addProperty("prepayid", "wx" + tradeno);
            reply.addProperty("partnerid", member.get("id").getAsString());
            reply.addProperty("noncestr", sign);
            reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            reply.addProperty("sign", sign);
        } else if (methods.contains("unionAppPay")) {
            reply.addProperty("tn", "tn" + tradeno);
        } else if (methods.contains("bocomPay")) {
            JsonObject params = new JsonObject();
            params.addProperty("amount", amount);
            params.addProperty("title", order.get("title").getAsString());
            params.addProperty("tradeno", tradeno);
            params.addProperty("contractStatus", member.has("bocomcardno"));
            reply.addProperty("payurl", server.baseUrl() + "bocom/pay");
            reply.add("payparams", params);
        } else {
            return error(ERROR_BAD_INPUT, "不支持的支付方式");
        }
        return ok(reply);
    }

    /** The order is paid: its coupons are used up and its seats sold. */
    private JsonObject paid(JsonObject order, String paymethod) {
        order.addProperty("status", "paid");
        order.addProperty("paymethod", paymethod);
        order.addProperty("paymenttime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (JsonObject coupon : orderCoupons(order)) {
            coupon.addProperty("status", "N");
        }
        return ok(new JsonObject());
    }

    private JsonObject bankPay(JsonObject member, String tradeno) {
        JsonObject order = order(member, tradeno);
        if (order == null || !unpaid(order)) {
            return error(ERROR_BAD_INPUT, "订单不能支付");
        }
        if (!store.seed.get("bankPays").getAsBoolean()) {
            return error(ERROR_BAD_INPUT, "银行未完成扣款，订单未支付");
        }
        paid(order, "bocomPay");
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    /** Sends the SMS code to the mobile and adds the bank's sequence and invoice numbers. */
    private void addSmsSequence(JsonObject member, String mobile, JsonObject data) {
        store.sendSmsCode(mobile);
        String sequence = member.get("id").getAsString() + System.currentTimeMillis();
        data.addProperty("codesq", "SQ" + sequence);
        data.addProperty("invoiceno", "INV" + sequence);
    }

    // --- ticket data

    private JsonObject ticket(JsonObject member, JsonObject order) {
        JsonObject ticket = view(member, order);
        ticket.addProperty("amount", new java.text.DecimalFormat("0.##").format(order.get("amount").getAsFloat()));
        ticket.addProperty("orderstatus", order.get("status").getAsString());
        ticket.addProperty("pointvalue", (int) order.get("amount").getAsFloat());
        if ("M".equals(order.get("ordertype").getAsString()) && order.has("descriptionjson")) {
            JsonObject description = new com.google.gson.JsonParser().parse(order.get("descriptionjson").getAsString()).getAsJsonObject();
            ticket.addProperty("moviename", order.get("title").getAsString());
            ticket.add("movielogo", order.get("logo"));
            ticket.add("cinema", description.get("影院"));
            ticket.add("moviehall", description.get("影厅"));
            ticket.add("edition", description.get("版本"));
            ticket.add("seat", order.get("seatdesc"));
            ticket.addProperty("ticketcode", String.valueOf(Math.abs(order.get("tradeno").getAsString().hashCode()) % 100000000));
        }
        return ticket;
    }

    // --- coupons on an order

    private List<JsonObject> coupons(JsonObject member) {
        List<JsonObject> result = new ArrayList<>();
        if (store.seed.has("coupons")) {
            for (JsonObject coupon : store.list("coupons")) {
                // The member cards (kind vipcard) the account area keeps in the same list are no coupons.
                if (matches(coupon, "memberid", member.get("id").getAsString()) && !matches(coupon, "kind", "vipcard")) {
                    result.add(coupon);
                }
            }
        }
        return result;
    }

    private List<JsonObject> orderCoupons(JsonObject order) {
        List<JsonObject> result = new ArrayList<>();
        if (order.has("cardnos") && store.seed.has("coupons")) {
            for (JsonElement cardno : order.getAsJsonArray("cardnos")) {
                JsonObject coupon = store.find("coupons", "cardno", cardno.getAsString());
                if (coupon != null) {
                    result.add(coupon);
                }
            }
        }
        return result;
    }

    /** Why the coupon can't go on the order, or null: used, or held by another unpaid order. */
    private String unusable(JsonObject coupon, JsonObject order) {
        if (!"Y".equals(coupon.get("status").getAsString())) {
            return "已使用";
        }
        for (JsonObject other : allOrders()) {
            if (other != order && unpaid(other) && orderCoupons(other).contains(coupon)) {
                return "已被其他订单占用";
            }
        }
        return null;
    }

    private JsonObject availableCoupons(JsonObject member, JsonObject order) {
        JsonArray usable = new JsonArray();
        JsonArray unusable = new JsonArray();
        for (JsonObject coupon : coupons(member)) {
            JsonObject item = coupon.deepCopy();
            String reason = unusable(coupon, order);
            item.addProperty("canbeused", reason == null);
            item.addProperty("unusedReason", reason == null ? "" : reason);
            (reason == null ? usable : unusable).add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("couponlist", usable);
        reply.add("unusedcouponlist", unusable);
        return ok(reply);
    }

    private JsonObject modifyCoupons(JsonObject member, JsonObject order, String cardnos) {
        if (!unpaid(order)) {
            return error(ERROR_BAD_INPUT, "订单不能修改");
        }
        List<JsonObject> chosen = new ArrayList<>();
        JsonArray numbers = new JsonArray();
        for (String cardno : blank(cardnos) ? new String[0] : cardnos.split(",")) {
            JsonObject coupon = null;
            for (JsonObject own : coupons(member)) {
                if (matches(own, "cardno", cardno)) {
                    coupon = own;
                }
            }
            if (coupon == null || unusable(coupon, order) != null) {
                return error(ERROR_BAD_INPUT, "卡券" + cardno + "不可用");
            }
            chosen.add(coupon);
            numbers.add(cardno);
        }
        if (chosen.size() > order.get("quantity").getAsInt()) {
            return error(ERROR_BAD_INPUT, "使用卡券的数量不能超过座位数");
        }
        float amount = order.has("ticketamount") ? order.get("ticketamount").getAsFloat() : order.get("amount").getAsFloat();
        if (!order.has("ticketamount")) {
            order.addProperty("ticketamount", amount);
        }
        for (JsonObject coupon : chosen) {
            amount -= discount(order, coupon);
        }
        order.addProperty("amount", Math.max(0, amount));
        order.add("cardnos", numbers);
        order.add("items", items(order, chosen));
        return ok(new com.google.gson.JsonPrimitive(true));
    }

    // --- ID cards

    private List<JsonObject> idcards(JsonObject member) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject card : store.list("idcards")) {
            if (matches(card, "memberid", member.get("id").getAsString())) {
                result.add(card);
            }
        }
        return result;
    }

    private JsonObject addIdcard(JsonObject member, String realname, String idcard) {
        if (blank(realname) || blank(idcard)) {
            return error(ERROR_BAD_INPUT, "请填写姓名和身份证号");
        }
        if (!idcard.matches("\\d{17}[0-9Xx]")) {
            return error(ERROR_BAD_INPUT, "身份证号格式不正确");
        }
        int id = 91000;
        for (JsonObject card : store.list("idcards")) {
            if (matches(card, "memberid", member.get("id").getAsString()) && matches(card, "idcard", idcard)) {
                return error(ERROR_BAD_INPUT, "该观影人已添加");
            }
            id = Math.max(id, card.get("id").getAsInt());
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", String.valueOf(id + 1));
        card.add("memberid", member.get("id"));
        card.addProperty("realname", realname);
        card.addProperty("idcard", idcard);
        store.seed.getAsJsonArray("idcards").add(card);
        return ok(new JsonObject());
    }
}
