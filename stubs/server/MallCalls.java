// Stand-in for the app's backend: the mall, cart and goods calls (the mall lists of IndexDataRepository, MallDataRepository, GoodsDataRepository, the mall calls of MemberDataRepository).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MallCalls extends Area {

    /** mall.product.list pages (pageNo from 1). */
    private static final int PAGE_SIZE = 10;
    static final int ERROR_PAY_NEED = 6021;

    MallCalls(BackendServer server) {
        super(server, "seed-mall.json");
    }

    @Override
    JsonObject answer(String method, Map<String, String> form) {
        switch (method) {
            case "mall.product.categoryandsub.list":
                // HomeCategoryEntity reads the list from a "data" key: an array data fails to parse
                // as the entity, and RepositoryUtils then parses the whole body.
                return ok(store.seed.get("productCategories"));
            case "mall.cate.sub.category.list":
                return ok(store.find("productCategories", "categoryId", store.string("cateCategoryId")).get("subCategoryList"));
            case "mall.index.cate.product.list":
                return ok(goods(products("categoryId", store.string("cateCategoryId"))));
            case "mall.cate.product.list":
                return ok(goods(products("subCategoryId", form.get("subCategoryId"))));
            case "mall.index.hot.product.list":
                return ok(goods(products("hot", "true")));
            case "mall.index.bottom.product.list":
                return ok(goods(store.list("products")));
            case "mall.product.category.list":
                return ok(categories());
            case "mall.product.categoryandbrand.list":
                return ok(brands());
            case "mall.product.list":
                return ok(productList(form));
            case "mall.index.random.product.list.byProductId":
                return ok(goods(similar(form.get("productId"))));
            case "mall.product.detail":
                return detail(form.get("productId"));
            case "mall.product.sku.list":
                return ok(Store.array(skus(form.get("productId"))));
            case "mall.product.picture.list":
                return ok(Store.array(pictures(form.get("productId"))));
            case "mall.product.expressfee":
                return ok(new JsonPrimitive(expressFee(form.get("provincecode"))));
            case "mall.product.expressfeeByCart":
                return ok(new JsonPrimitive(expressFee(form.get("provincecode"))));
            case "goods.info.get":
                return goodsInfo(form.get("gid"));
            default:
                return memberCall(method, form);
        }
    }

    /** The calls of a logged-in member: 401 without a valid auth_code. */
    private JsonObject memberCall(String method, Map<String, String> form) {
        switch (method) {
            case "member.mall.cart.list":
            case "member.mall.cart.add":
            case "member.mall.cart.edit":
            case "member.mall.cart.del":
            case "member.mall.product.createOrder":
            case "member.mall.product.createOrderByCart":
            case "member.goods.order.create":
                break;
            default:
                return null;
        }
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        if (member == null) {
            return error(BackendServer.ERROR_NOT_LOGIN, "请先登录");
        }
        switch (method) {
            case "member.mall.cart.list":
                return ok(Store.array(cart(member)));
            case "member.mall.cart.add":
                return addCart(member, form);
            case "member.mall.cart.edit":
                return editCart(member, form);
            case "member.mall.cart.del":
                return deleteCart(member, form);
            case "member.mall.product.createOrder":
                return createOrder(member, form);
            case "member.mall.product.createOrderByCart":
                return createOrderByCart(member, form);
            default:
                return createGoodsOrder(member, form);
        }
    }

    /**
     * auth_code,tradeno: the mall order's detail (Member.getOrderDetail, OrderDetailEntity{order})
     * for a mall order ("S") of the member. Member.delOrder sends the same fields and parses a
     * String, which a data object cannot give: for a mall order the reply carries the tradeno as
     * data and the keys of data (the order and the other areas' keys) beside it, where
     * RepositoryUtils parses the entity callers' bodies from once data is no object. The two calls
     * cannot be told apart, so nothing is deleted.
     */
    @Override
    JsonObject blank(String fields, Map<String, String> form, JsonObject data) {
        if (!fields.equals("auth_code,tradeno")) {
            return null;
        }
        JsonObject member = store.memberByAuth(form.get("auth_code"));
        JsonObject order = store.seed.has("orders") ? store.find("orders", "tradeno", form.get("tradeno")) : null;
        if (member == null || !matches(order, "ordertype", "S") || !matches(order, "memberid", member.get("id").getAsString())) {
            return null;
        }
        data.add("order", orderDetail(order));
        JsonObject reply = ok(new JsonPrimitive(form.get("tradeno")));
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            reply.add(entry.getKey(), entry.getValue());
        }
        return reply;
    }

    // --- products

    private List<JsonObject> products(String field, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject product : store.list("products")) {
            if (matches(product, field, value)) {
                result.add(product);
            }
        }
        return result;
    }

    private static JsonObject goods(List<JsonObject> products) {
        JsonObject data = object("productList", Store.array(products));
        data.add("pagination", object("next", new JsonPrimitive(false)));
        return data;
    }

    private JsonArray categories() {
        JsonArray result = new JsonArray();
        for (JsonObject category : store.list("productCategories")) {
            JsonObject item = new JsonObject();
            item.add("categoryId", category.get("categoryId"));
            item.add("name", category.get("name"));
            item.add("logo", withBase(category.get("logo")));
            result.add(item);
        }
        return result;
    }

    /** The categories, each with its brands (a brand's id is the subCategoryId of its products). */
    private JsonArray brands() {
        JsonArray result = new JsonArray();
        for (JsonObject category : store.list("productCategories")) {
            JsonArray brandList = new JsonArray();
            for (JsonObject brand : store.list("productBrands")) {
                if (matches(brand, "categoryId", category.get("categoryId").getAsString())) {
                    brandList.add(withBase(brand));
                }
            }
            JsonObject item = new JsonObject();
            item.add("name", category.get("name"));
            item.add("brandList", brandList);
            result.add(item);
        }
        return result;
    }

    /** mall.product.list: filtered by the non-blank fields, sorted by sold or price, paged. */
    private JsonObject productList(Map<String, String> form) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject product : store.list("products")) {
            if ((blank(form.get("categoryId")) || matches(product, "categoryId", form.get("categoryId")))
                    && (blank(form.get("subCategoryId")) || matches(product, "subCategoryId", form.get("subCategoryId")))
                    && (blank(form.get("productId")) || matches(product, "productId", form.get("productId")))
                    && (blank(form.get("name")) || product.get("name").getAsString().contains(form.get("name")))) {
                result.add(withBase(product).getAsJsonObject());
            }
        }
        String sortField = form.get("sortField");
        if ("sold".equals(sortField) || "price".equals(sortField)) {
            Comparator<JsonObject> order = Comparator.comparing(product -> sortValue(product, sortField));
            result.sort("false".equals(form.get("asc")) ? order.reversed() : order);
        }
        int pageNo = blank(form.get("pageNo")) ? 1 : Math.max(1, Integer.parseInt(form.get("pageNo")));
        int from = Math.min((pageNo - 1) * PAGE_SIZE, result.size());
        int to = Math.min(from + PAGE_SIZE, result.size());
        JsonObject data = object("productList", Store.array(result.subList(from, to)));
        data.add("pagination", object("next", new JsonPrimitive(to < result.size())));
        return data;
    }

    private BigDecimal sortValue(JsonObject product, String sortField) {
        if (sortField.equals("sold")) {
            return productDetail(product.get("productId").getAsString()).get("sold").getAsBigDecimal();
        }
        return new BigDecimal(product.get("priceDesc").getAsString().replaceAll("[^0-9.]", ""));
    }

    /** Other products of the same category. */
    private List<JsonObject> similar(String productId) {
        JsonObject product = store.find("products", "productId", productId);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject other : store.list("products")) {
            if (product != null && matches(other, "categoryId", product.get("categoryId").getAsString())
                    && !matches(other, "productId", productId)) {
                result.add(withBase(other).getAsJsonObject());
            }
        }
        return result;
    }

    private JsonObject productDetail(String productId) {
        return store.find("productDetails", "productId", productId);
    }

    /** GoodDetailEntity: the product with its details and its first SKU. */
    private JsonObject detail(String productId) {
        JsonObject product = store.find("products", "productId", productId);
        if (product == null) {
            return error(BackendServer.ERROR_BAD_INPUT, "商品不存在");
        }
        JsonObject data = withBase(product).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : productDetail(productId).entrySet()) {
            data.add(entry.getKey(), entry.getValue());
        }
        List<JsonObject> skus = skus(productId);
        data.addProperty("skuId", skus.isEmpty() ? 0 : skus.get(0).get("skuId").getAsInt());
        return ok(data);
    }

    /** GoodSkuEntity's rows: maxBuy is the per-order limit, capped by the stock. */
    private List<JsonObject> skus(String productId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject sku : store.list("skus")) {
            if (matches(sku, "productId", productId)) {
                JsonObject item = sku.deepCopy();
                item.addProperty("maxBuy", Math.min(sku.get("limit").getAsInt(), sku.get("stock").getAsInt()));
                result.add(item);
            }
        }
        return result;
    }

    private List<JsonObject> pictures(String productId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject picture : store.list("productPictures")) {
            if (matches(picture, "productId", productId)) {
                result.add(withBase(picture).getAsJsonObject());
            }
        }
        return result;
    }

    /** The province's fee, else the fee of the entry with a blank province. */
    private String expressFee(String provincecode) {
        JsonObject fee = store.find("expressFees", "provincecode", provincecode == null ? "" : provincecode);
        return (fee != null ? fee : store.find("expressFees", "provincecode", "")).get("fee").getAsString();
    }

    // --- cart

    private List<JsonObject> cart(JsonObject member) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : store.list("cartItems")) {
            if (matches(item, "memberid", member.get("id").getAsString())) {
                result.add(cartRow(item));
            }
        }
        return result;
    }

    /** ShoppingDataEntity.Baseinfo of a cart item, from its SKU and product. */
    private JsonObject cartRow(JsonObject item) {
        JsonObject sku = store.find("skus", "skuId", item.get("skuId").getAsString());
        String productId = sku.get("productId").getAsString();
        JsonObject product = store.find("products", "productId", productId);
        JsonObject detail = productDetail(productId);
        JsonObject row = new JsonObject();
        row.addProperty("cartItemId", item.get("cartItemId").getAsString());
        row.add("skuId", sku.get("skuId"));
        row.add("skuName", sku.get("name"));
        row.add("productId", sku.get("productId"));
        row.add("productName", product.get("name"));
        row.add("logo", withBase(product.get("logo")));
        row.add("price", sku.get("sellPrice"));
        row.add("sellPrice", sku.get("sellPrice"));
        row.add("qty", item.get("qty"));
        row.add("addTime", item.get("addTime"));
        row.addProperty("selected", false);
        row.add("needReceivedTime", detail.get("needReceivedTime"));
        row.add("birthdaytxt", detail.get("birthdaytxt"));
        return row;
    }

    /** Adds qty of the SKU (to the member's item of that SKU if any); answers the cart's item count. */
    private JsonObject addCart(JsonObject member, Map<String, String> form) {
        JsonObject sku = store.find("skus", "skuId", form.get("skuId"));
        int qty = Integer.parseInt(form.get("qty"));
        if (sku == null) {
            return error(BackendServer.ERROR_BAD_INPUT, "商品不存在");
        }
        JsonObject item = null;
        for (JsonObject other : store.list("cartItems")) {
            if (matches(other, "memberid", member.get("id").getAsString()) && matches(other, "skuId", form.get("skuId"))) {
                item = other;
            }
        }
        int total = qty + (item == null ? 0 : item.get("qty").getAsInt());
        if (qty < 1 || total > sku.get("stock").getAsInt()) {
            return error(BackendServer.ERROR_BAD_INPUT, "库存不足");
        }
        if (item == null) {
            item = new JsonObject();
            item.addProperty("cartItemId", nextId("cartItems", "cartItemId", 42000));
            item.add("memberid", member.get("id"));
            item.add("skuId", sku.get("skuId"));
            item.addProperty("addTime", now());
            store.seed.getAsJsonArray("cartItems").add(item);
        }
        item.addProperty("qty", total);
        return ok(new JsonPrimitive(String.valueOf(cart(member).size())));
    }

    private JsonObject memberCartItem(JsonObject member, String cartItemId) {
        JsonObject item = store.find("cartItems", "cartItemId", cartItemId);
        return matches(item, "memberid", member.get("id").getAsString()) ? item : null;
    }

    private JsonObject editCart(JsonObject member, Map<String, String> form) {
        JsonObject item = memberCartItem(member, form.get("cartItemId"));
        int qty = Integer.parseInt(form.get("qty"));
        if (item == null) {
            return error(BackendServer.ERROR_BAD_INPUT, "购物车中没有该商品");
        }
        if (qty < 1 || qty > store.find("skus", "skuId", item.get("skuId").getAsString()).get("stock").getAsInt()) {
            return error(BackendServer.ERROR_BAD_INPUT, "库存不足");
        }
        item.addProperty("qty", qty);
        return ok(new JsonPrimitive(String.valueOf(qty)));
    }

    private JsonObject deleteCart(JsonObject member, Map<String, String> form) {
        JsonObject item = memberCartItem(member, form.get("cartItemId"));
        if (item == null) {
            return error(BackendServer.ERROR_BAD_INPUT, "购物车中没有该商品");
        }
        store.seed.getAsJsonArray("cartItems").remove(item);
        return ok(new JsonPrimitive(String.valueOf(cart(member).size())));
    }

    // --- orders

    /** member.mall.product.createOrder: one SKU bought now. */
    private JsonObject createOrder(JsonObject member, Map<String, String> form) {
        JsonObject sku = store.find("skus", "skuId", form.get("skuId"));
        if (sku == null || !matches(sku, "productId", form.get("productId"))) {
            return error(BackendServer.ERROR_BAD_INPUT, "商品不存在");
        }
        JsonObject line = new JsonObject();
        line.add("skuId", sku.get("skuId"));
        line.addProperty("qty", Integer.parseInt(form.get("qty")));
        List<JsonObject> lines = new ArrayList<>();
        lines.add(line);
        return mallOrder(member, lines, form);
    }

    /** member.mall.product.createOrderByCart: the member's cart items named; they leave the cart. */
    private JsonObject createOrderByCart(JsonObject member, Map<String, String> form) {
        List<JsonObject> lines = new ArrayList<>();
        for (String cartItemId : form.getOrDefault("cartItemIds", "").split(",")) {
            JsonObject item = memberCartItem(member, cartItemId);
            if (item == null) {
                return error(BackendServer.ERROR_BAD_INPUT, "购物车中没有该商品");
            }
            lines.add(item);
        }
        JsonObject reply = mallOrder(member, lines, form);
        if (reply.get("success").getAsBoolean()) {
            for (JsonObject item : lines) {
                store.seed.getAsJsonArray("cartItems").remove(item);
            }
        }
        return reply;
    }

    /** Checks and adds a mall order of lines {skuId, qty}; lowers the stock; answers the tradeno. */
    private JsonObject mallOrder(JsonObject member, List<JsonObject> lines, Map<String, String> form) {
        if (store.hasUnpaidOrder(member)) {
            return error(ERROR_PAY_NEED, "您当前还有未支付的订单");
        }
        JsonObject address = store.find("dramaAddresses", "id", form.get("addressid"));
        if (address == null || !matches(address, "memberid", member.get("id").getAsString())) {
            return error(BackendServer.ERROR_BAD_INPUT, "请添加收货地址");
        }
        JsonArray buyItems = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        int quantity = 0;
        boolean needTime = false;
        for (JsonObject line : lines) {
            JsonObject sku = store.find("skus", "skuId", line.get("skuId").getAsString());
            int qty = line.get("qty").getAsInt();
            if (qty < 1 || qty > Math.min(sku.get("limit").getAsInt(), sku.get("stock").getAsInt())) {
                return error(BackendServer.ERROR_BAD_INPUT, "库存不足");
            }
            JsonObject row = cartRow(line.has("cartItemId") ? line : withCartFields(line));
            row.addProperty("qty", qty);
            buyItems.add(row);
            total = total.add(new BigDecimal(sku.get("sellPrice").getAsString()).multiply(BigDecimal.valueOf(qty)));
            quantity += qty;
            needTime |= "Y".equals(row.get("needReceivedTime").getAsString());
        }
        if (needTime && (blank(form.get("deliverydate")) || blank(form.get("deliveryhour")))) {
            return error(BackendServer.ERROR_BAD_INPUT, "请选择配送时间");
        }
        String fee = expressFee(address.get("provincecode").getAsString());
        JsonObject first = buyItems.get(0).getAsJsonObject();
        JsonObject order = new JsonObject();
        order.addProperty("ordertype", "S");
        order.add("title", first.get("productName"));
        order.addProperty("amount", total.add(new BigDecimal(fee)).floatValue());
        order.addProperty("addtime", now());
        order.addProperty("quantity", quantity);
        order.addProperty("expressfee", fee);
        order.addProperty("originalamount", total.toPlainString());
        order.addProperty("discount", "0");
        order.add("logo", first.get("logo"));
        order.add("mobile", address.get("mobile"));
        for (String field : new String[] {"memberRemark", "deliverydate", "deliveryhour", "birthdaytxt"}) {
            order.addProperty(field, form.getOrDefault(field, ""));
        }
        order.add("items", new JsonArray());
        JsonObject spactivity = new JsonObject();
        spactivity.addProperty("amount", "0");
        spactivity.addProperty("spid", 0);
        order.add("spactivity", spactivity);
        order.add("buyItemList", buyItems);
        JsonObject receiver = new JsonObject();
        for (String field : new String[] {"realname", "mobile", "provincename", "cityname", "countyname", "address"}) {
            receiver.add(field, address.get(field));
        }
        order.add("receiveraddress", receiver);
        order.add("expressList", new JsonArray());
        for (JsonObject line : lines) {
            store.take(order, "skus", "skuId", line.get("skuId").getAsString(), "stock", line.get("qty").getAsInt());
        }
        return ok(new JsonPrimitive(store.addOrder(member, order)));
    }

    private static JsonObject withCartFields(JsonObject line) {
        JsonObject item = line.deepCopy();
        item.addProperty("cartItemId", "");
        item.addProperty("addTime", now());
        return item;
    }

    /** member.goods.order.create: quantity of the goods item, within its stock. */
    private JsonObject createGoodsOrder(JsonObject member, Map<String, String> form) {
        JsonObject goods = store.find("goods", "id", form.get("gid"));
        int quantity = Integer.parseInt(form.get("quantity"));
        if (goods == null || !goods.get("canbuy").getAsBoolean()) {
            return error(BackendServer.ERROR_BAD_INPUT, "该商品暂不可购买");
        }
        if (store.hasUnpaidOrder(member)) {
            return error(ERROR_PAY_NEED, "您当前还有未支付的订单");
        }
        if (quantity < 1 || quantity > goods.get("remainnum").getAsInt()) {
            return error(BackendServer.ERROR_BAD_INPUT, "库存不足");
        }
        JsonObject order = new JsonObject();
        order.addProperty("ordertype", "G");
        order.add("title", goods.get("title"));
        order.add("ordertitle", goods.get("title"));
        order.add("subtitle", goods.get("subtitle"));
        order.addProperty("goodsid", goods.get("id").getAsString());
        order.add("logo", withBase(goods.get("bannerpic")));
        order.addProperty("quantity", quantity);
        order.addProperty("salesprice", yuan(goods.get("saleprice").getAsInt()).toPlainString());
        order.addProperty("faceprice", yuan(goods.get("faceprice").getAsInt()).toPlainString());
        order.addProperty("amount", yuan(goods.get("saleprice").getAsInt() * quantity).floatValue());
        order.add("expirydate", goods.get("expirydate"));
        order.addProperty("addtime", now());
        order.add("mobile", member.get("mobile"));
        order.add("items", new JsonArray());
        JsonObject spactivity = new JsonObject();
        spactivity.addProperty("amount", "0");
        spactivity.addProperty("spid", 0);
        order.add("spactivity", spactivity);
        store.take(order, "goods", "id", goods.get("id").getAsString(), "remainnum", quantity);
        JsonObject tradeno = new JsonObject();
        tradeno.addProperty("tradeno", store.addOrder(member, order));
        return ok(tradeno);
    }

    private JsonObject goodsInfo(String gid) {
        JsonObject goods = store.find("goods", "id", gid);
        if (goods == null) {
            return error(BackendServer.ERROR_BAD_INPUT, "商品不存在");
        }
        return ok(object("goods", withBase(goods)));
    }

    /** OrderDetailEntity.Order of a mall order: its keys plus the texts of its status and payment. */
    private JsonObject orderDetail(JsonObject order) {
        JsonObject detail = withBase(order).getAsJsonObject();
        String status = order.get("status").getAsString();
        detail.addProperty("orderstatustext", status.equals("paid") ? "已付款" : status.equals("cancel") ? "已取消" : "待付款");
        if (!detail.has("paymethodtext")) {
            detail.addProperty("paymethodtext", status.equals("paid") ? "已支付" : "未支付");
        }
        return detail;
    }

    // --- helpers

    private int nextId(String key, String field, int base) {
        int id = base;
        for (JsonObject item : store.list(key)) {
            id = Math.max(id, item.get(field).getAsInt());
        }
        return id + 1;
    }

    private static BigDecimal yuan(int fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
