// Stand-in for the app's backend: the mall, cart and goods calls (the mall lists of IndexDataRepository, MallDataRepository, GoodsDataRepository).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MallCalls extends Area {

    MallCalls(BackendServer server) {
        super(server, null);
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
            default:
                return null;
        }
    }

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
}
