// Stand-in for the app's backend: the coupon, member card, pay password, balance and top-up calls (CouponDataRepository, ReChargeDataRepository).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.BackendServer.ERROR_BAD_INPUT;
import static server.BackendServer.ERROR_NOT_LOGIN;

/**
 * Coupons and member cards ("coupons": kind coupon or vipcard, bound to memberid, 0 when free;
 * status "Y" until used)
 * with their codes (cardpass), each member's diamond account ("accounts": balance and the
 * permission to top up by WeChat Pay or Alipay), recharge-card codes, top-ups ("charges": status
 * "new" until paid, "paid"), the amounts offered and the coupon switch. The order's member-card
 * payment (TicketCalls) pays from the same balance (Store.account). The pay password is the
 * member's "paypass" (haspaypass tells whether there is one), as the order payment reads it; the
 * pay-password SMS codes stay here.
 */
class AccountCalls extends Area {

    /**
     * The pay-password SMS codes sent, by mobile: kept apart from the login codes, since the
     * field set that sends them ({auth_code}) also fetches the profile and more.
     */
    private final Map<String, String> payCodes = new HashMap<>();

    AccountCalls(BackendServer server) {
        super(server, "seed-account.json");
    }

    @Override
    JsonObject answer(String method, Map<String, String> form) {
        switch (method) {
            case "ticket.switch.get":
                return ok(store.seed.get("ticketSwitch"));
            case "charge.item.list":
                return ok(object("chargeitems", store.seed.get("chargeItems")));
            case "member.coupon.list":
            case "member.coupon.vipcard.list":
            case "member.query.card":
            case "member.coupon.bind":
            case "member.charge.get":
            case "member.charge.permission":
            case "member.charge.card":
            case "member.charge.wxpay":
            case "member.charge.alipay":
            case "member.charge.list":
            case "member.charge.detail":
            case "member.charge.del":
                JsonObject member = store.memberByAuth(form.get("auth_code"));
                if (member == null) {
                    return error(ERROR_NOT_LOGIN, "请先登录");
                }
                return memberCall(method, member, form);
            default:
                return null;
        }
    }

    private JsonObject memberCall(String method, JsonObject member, Map<String, String> form) {
        switch (method) {
            case "member.coupon.list":
                return cards(member, "coupon", form);
            case "member.coupon.vipcard.list":
                return cards(member, "vipcard", form);
            case "member.query.card":
                return queryCard(member, form.get("cardpass"));
            case "member.coupon.bind":
                return bindCard(member, form.get("cardpass"));
            case "member.charge.get":
                return ok(object("balance", store.account(member).get("balance")));
            case "member.charge.permission":
                return ok(object("chargepermission", store.account(member).get("chargepermission")));
            case "member.charge.card":
                return cardRecharge(member, form.get("cardpass"));
            case "member.charge.wxpay":
            case "member.charge.alipay":
                return thirdPartyRecharge(member, form.get("amount"), method.endsWith("wxpay"));
            case "member.charge.list":
                return ok(object("chargelist", Store.array(page(paidCharges(member), form))));
            case "member.charge.detail":
                return chargeDetail(member, form.get("tradeno"));
            default:
                return removeCharge(member, form.get("tradeno"));
        }
    }

    /**
     * {auth_code}: Member.sendSetPayPasswordVerifyCode (MobileBindVerifyCodeDataEntity{renew}): sends
     * a code to the member's mobile. {auth_code,paypass,verify}: Member.resetPayPassword (Boolean),
     * with the code sent. {auth_code,oldpaypass,paypass}: Member.setPayPassword (Boolean), with the
     * old pay password when the member has one.
     */
    @Override
    JsonObject blank(String fields, Map<String, String> form, JsonObject data) {
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        switch (fields) {
            case "auth_code":
                if (member != null) {
                    payCodes.put(member.get("mobile").getAsString(), store.string("smsCode"));
                    data.add("renew", store.seed.get("smsRenew"));
                }
                return null;
            case "auth_code,paypass,verify":
                if (member == null) {
                    return error(ERROR_NOT_LOGIN, "请先登录");
                }
                if (!usePayCode(member.get("mobile").getAsString(), form.get("verify"))) {
                    return error(ERROR_BAD_INPUT, "验证码错误");
                }
                return setPayPassword(member, form.get("paypass"), data);
            case "auth_code,oldpaypass,paypass":
                if (member == null) {
                    return error(ERROR_NOT_LOGIN, "请先登录");
                }
                if (member.has("paypass") && !store.payPasswordMatches(member, form.get("oldpaypass"))) {
                    return error(ERROR_BAD_INPUT, "原支付密码错误");
                }
                return setPayPassword(member, form.get("paypass"), data);
            default:
                return null;
        }
    }

    /** True when verify is the pay-password code last sent to the mobile; the code is then used up. */
    private boolean usePayCode(String mobile, String verify) {
        if (mobile == null || verify == null || !verify.equals(payCodes.get(mobile))) {
            return false;
        }
        payCodes.remove(mobile);
        return true;
    }

    private JsonObject setPayPassword(JsonObject member, String paypass, JsonObject data) {
        if (blank(paypass)) {
            return error(ERROR_BAD_INPUT, "请输入支付密码");
        }
        store.setPayPassword(member, paypass);
        data.addProperty("haspaypass", true);
        return null;
    }

    // --- coupons and member cards

    /** CouponDataEntity / VipCardDataEntity: the member's coupons or cards, a page of them. */
    private JsonObject cards(JsonObject member, String kind, Map<String, String> form) {
        List<JsonObject> mine = new ArrayList<>();
        int available = 0;
        for (JsonObject card : store.list("coupons")) {
            // Coupons the other areas add to the list carry no kind: they are coupons.
            boolean ofKind = card.has("kind") ? matches(card, "kind", kind) : kind.equals("coupon");
            if (ofKind && matches(card, "memberid", member.get("id").getAsString())) {
                JsonObject shown = card.deepCopy();
                shown.remove("cardpass");
                mine.add(shown);
                available += matches(card, "status", "Y") ? 1 : 0;
            }
        }
        List<JsonObject> page = page(mine, form);
        int per = blank(form.get("per")) ? Math.max(mine.size(), 1) : Integer.parseInt(form.get("per"));
        int pageNo = blank(form.get("page_no")) ? 0 : Integer.parseInt(form.get("page_no"));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page_total", (mine.size() + per - 1) / per);
        pagination.addProperty("item_total", mine.size());
        pagination.addProperty("current_page", pageNo);
        pagination.addProperty("next", (pageNo + 1) * per < mine.size());
        JsonObject data = object("couponlist", Store.array(page));
        data.add("pagination", pagination);
        data.addProperty("available", available);
        return ok(data);
    }

    private JsonObject card(String cardpass) {
        return blank(cardpass) ? null : store.find("coupons", "cardpass", cardpass);
    }

    /** CardInfoEntity{coupon}: a free card can be bound, one bound already cannot. */
    private JsonObject queryCard(JsonObject member, String cardpass) {
        JsonObject card = card(cardpass);
        if (card == null) {
            return error(ERROR_BAD_INPUT, "卡券不存在");
        }
        boolean free = card.get("memberid").getAsInt() == 0;
        JsonObject coupon = new JsonObject();
        for (String key : new String[]{"logo", "startdate", "enddate", "typedesc", "cardno"}) {
            coupon.add(key, card.get(key));
        }
        coupon.add("rangedesc", card.get("couponrangedesc"));
        coupon.add("hasPayPass", member.get("haspaypass"));
        coupon.addProperty("canBind", free);
        coupon.addProperty("uncanBindReason", free ? "" : "该卡券已被绑定");
        return ok(object("coupon", coupon));
    }

    private JsonObject bindCard(JsonObject member, String cardpass) {
        JsonObject card = card(cardpass);
        if (card == null) {
            return error(ERROR_BAD_INPUT, "卡券不存在");
        }
        if (card.get("memberid").getAsInt() != 0) {
            return error(ERROR_BAD_INPUT, "该卡券已被绑定");
        }
        card.add("memberid", member.get("id"));
        return ok(new JsonObject());
    }

    // --- balance and top-ups

    private JsonObject addCharge(JsonObject member, int amount, int diamond, String paymethod, String status) {
        JsonArray charges = store.seed.getAsJsonArray("charges");
        JsonObject charge = new JsonObject();
        charge.addProperty("tradeno", "R" + System.currentTimeMillis() + charges.size());
        charge.add("memberid", member.get("id"));
        charge.addProperty("amount", amount);
        charge.addProperty("diamond", diamond);
        charge.addProperty("paymethod", paymethod);
        charge.addProperty("status", status);
        charge.addProperty("paytime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        charges.add(charge);
        return charge;
    }

    /** Boolean: the card's diamonds go to the balance, the card is used up. */
    private JsonObject cardRecharge(JsonObject member, String cardpass) {
        JsonObject card = blank(cardpass) ? null : store.find("rechargeCards", "cardpass", cardpass);
        if (card == null) {
            return error(ERROR_BAD_INPUT, "充值卡不存在");
        }
        if (card.get("used").getAsBoolean()) {
            return error(ERROR_BAD_INPUT, "充值卡已被使用");
        }
        card.addProperty("used", true);
        int diamond = card.get("diamond").getAsInt();
        JsonObject account = store.account(member);
        account.addProperty("balance", account.get("balance").getAsInt() + diamond);
        addCharge(member, 0, diamond, "card", "paid");
        return ok(new JsonObject());
    }

    /**
     * WeChatPayEntity (prepay fields) or AlipayDataEntity (the order to pay) for an offered
     * amount: an unpaid top-up that only a paid notice would add to the balance.
     */
    private JsonObject thirdPartyRecharge(JsonObject member, String amount, boolean wechat) {
        if (!store.account(member).get("chargepermission").getAsBoolean()) {
            return error(ERROR_BAD_INPUT, "暂无充值权限");
        }
        JsonObject item = blank(amount) ? null : store.find("chargeItems", "amount", amount);
        if (item == null) {
            return error(ERROR_BAD_INPUT, "请选择充值金额");
        }
        int diamond = item.get("diamond").getAsInt() + item.get("giftdiamond").getAsInt();
        String tradeno = addCharge(member, item.get("amount").getAsInt(), diamond, wechat ? "wxPay" : "aliPay", "new")
                .get("tradeno").getAsString();
        JsonObject data = new JsonObject();
        if (wechat) {
            data.add("partnerid", store.seed.get("wechatPartnerId"));
            data.addProperty("prepayid", "wx" + tradeno);
            data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", Integer.toHexString((tradeno + data.get("noncestr").getAsString()).hashCode()));
        } else {
            data.addProperty("tradeNo", tradeno);
            data.addProperty("price", item.get("amount").getAsInt());
            data.addProperty("subject", "钻石充值");
            data.addProperty("body", diamond + "钻石");
            data.addProperty("notifyUrl", server.baseUrl() + "notify/alipay");
        }
        return ok(data);
    }

    /** The member's paid top-ups, the newest first. */
    private List<JsonObject> paidCharges(JsonObject member) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject charge : store.list("charges")) {
            if (matches(charge, "memberid", member.get("id").getAsString()) && matches(charge, "status", "paid")) {
                result.add(0, charge);
            }
        }
        return result;
    }

    private JsonObject charge(JsonObject member, String tradeno) {
        JsonObject charge = blank(tradeno) ? null : store.find("charges", "tradeno", tradeno);
        return charge != null && matches(charge, "memberid", member.get("id").getAsString()) ? charge : null;
    }

    /** DiamondDetailEntity of a top-up; its instruction tells how it was paid and what it brought. */
    private JsonObject chargeDetail(JsonObject member, String tradeno) {
        JsonObject charge = charge(member, tradeno);
        if (charge == null) {
            return error(ERROR_BAD_INPUT, "充值记录不存在");
        }
        JsonObject detail = new JsonObject();
        detail.add("tradeno", charge.get("tradeno"));
        detail.addProperty("name", "钻石充值");
        detail.addProperty("quantity", charge.get("diamond").getAsString());
        detail.addProperty("amount", charge.get("amount").getAsString());
        detail.add("mobile", member.get("mobile"));
        detail.add("usingdate", charge.get("paytime"));
        String by = matches(charge, "paymethod", "card") ? "充值卡" : matches(charge, "paymethod", "wxPay") ? "微信支付" : "支付宝";
        detail.addProperty("instruction", by + "充值" + charge.get("diamond").getAsString() + "钻石");
        return ok(detail);
    }

    private JsonObject removeCharge(JsonObject member, String tradeno) {
        JsonObject charge = charge(member, tradeno);
        if (charge == null) {
            return error(ERROR_BAD_INPUT, "充值记录不存在");
        }
        store.seed.getAsJsonArray("charges").remove(charge);
        return ok(new JsonObject());
    }
}
