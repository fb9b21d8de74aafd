/*
 * Drives the mall screens under Robolectric against mall data reached through a MallRun. Each test
 * opens a screen by its own luach call or by a click, then waits for product, brand and category
 * texts to appear or vanish. MallRun's static helpers open activities, find and tap texts, and
 * check which activity a tap starts. The per-test instance changes the data the screens load, and
 * restore is called on it after each test. The class config gives a 400dp by 2000dp screen, so
 * more list rows are laid out at once.
 */
package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.moviemodule.BuyTicketActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.ixronex.app.view.membermodule.MallRun.host;
import static com.ixronex.app.view.membermodule.MallRun.assertStarts;
import static com.ixronex.app.view.membermodule.MallRun.open;
import static com.ixronex.app.view.membermodule.MallRun.shows;
import static com.ixronex.app.view.membermodule.MallRun.started;
import static com.ixronex.app.view.membermodule.MallRun.tapText;
import static com.ixronex.app.view.membermodule.MallRun.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The mall: the mall home, a category's store and the cake list, the product search and a
 * product's page with its similar products.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MallShopTest {

    /**
     * Per-test handle on the mall data, which inCart, find and list change; setUp replaces it
     * before every test and tearDown calls restore on it.
     */
    private MallRun mall;

    @Before
    public void setUp() {
        mall = new MallRun();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when a test fails, so restore is reached after every test,
        // including one that stopped at an assertion.
        mall.restore();
    }

    /** The bottom bar's Mall shows categories, brands, products and the cart's count. */
    @Test
    public void mallHomeShowsCategoriesBrandsProductsAndTheCartBadge() {
        // Puts an entry in the cart before the mall opens, so the badge has something to count;
        // after this single call the badge must read 1, not the call's last argument 2.
        mall.inCart(42001, 43003, 2);
        // The mall is reached as a user reaches it, through the ticket screen's mall button, and
        // the next assertion checks which activity that click started.
        Activity buy = open(() -> BuyTicketActivity.luach(host(), 0));
        Activity shop = open(() -> buy.findViewById(R.id.textView_buy_mall).performClick());
        assertTrue(shop instanceof MyShop4Point2Activity);
        waitForText(shop, "草莓奶油蛋糕");
        waitForText(shop, "甜心烘焙");
        waitForText(shop, "家居日用");
        TextView badge = shop.findViewById(R.id.tv_badgeview);
        // The badge is only checked once it is visible, since it shows only after its data has
        // loaded.
        AppRun.waitUntil(() -> badge.getVisibility() == View.VISIBLE, 10000);
        assertEquals("1", badge.getText().toString());

        // Waiting for the strawberry cake to disappear before awaiting the matcha mousse proves
        // that the brand tap replaced the list rather than adding to it.
        tapText(shop, "抹茶屋");
        AppRun.waitUntil(() -> !shows(shop, "草莓奶油蛋糕"), 10000);
        waitForText(shop, "抹茶慕斯");

        // Switching to 家居日用 must swap the cake brand 甜心烘焙 for 家居优选 and the cake for the steel cup.
        tapText(shop, "家居日用");
        waitForText(shop, "不锈钢保温杯");
        AppRun.waitUntil(() -> !shows(shop, "草莓奶油蛋糕"), 10000);
        assertFalse(shows(shop, "甜心烘焙"));
        assertTrue(shows(shop, "家居优选"));

        assertStarts(MyShopDetailActivity.class, started(() -> tapText(shop, "不锈钢保温杯")));
    }

    /** A category's store narrows to a sub-category and sorts by price. */
    @Test
    public void storeFiltersBySubCategoryAndSortsByPrice() {
        // The store for category "2" must list household items and no cake.
        Activity store = open(() -> StoreActivity.luach(host(), "2", "家居日用"));
        waitForText(store, "陶瓷餐具套装");
        assertTrue(shows(store, "不锈钢保温杯"));
        assertFalse(shows(store, "草莓奶油蛋糕"));

        // Each click on the price header re-sorts the list, read through firstProduct from the top
        // row: the first click must bring 限量礼盒(已售罄) to the top and the second must put 不锈钢保温杯
        // there.
        store.findViewById(R.id.ll_price).performClick();
        AppRun.waitUntil(() -> firstProduct(store).equals("限量礼盒(已售罄)"), 10000);
        store.findViewById(R.id.ll_price).performClick();
        AppRun.waitUntil(() -> firstProduct(store).equals("不锈钢保温杯"), 10000);

        // The cake list for category "1" first shows the matcha mousse; choosing 生日蛋糕 must show
        // the strawberry cake and drop the mousse.
        Activity cakes = open(() -> CateListActivity.luach(host(), "1", "精美蛋糕"));
        waitForText(cakes, "抹茶慕斯");
        tapText(cakes, "生日蛋糕");
        waitForText(cakes, "草莓奶油蛋糕");
        AppRun.waitUntil(() -> !shows(cakes, "抹茶慕斯"), 10000);
    }

    /** Scrolling to the end of a full page loads the next page. */
    @Test
    public void storeLoadsTheNextPage() {
        // Adds nine products with ids 4101 to 4109 and names 餐具 1 号 to 餐具 9 号, so the store has
        // more items than its first page holds.
        for (int i = 1; i <= 9; i++) {
            // deepCopy gives each added entry its own object; adding one shared object nine times
            // would leave every entry with the last id and name set.
            com.google.gson.JsonObject product = mall.find("products", "productId", "4004").deepCopy();
            product.addProperty("productId", 4100 + i);
            product.addProperty("name", "餐具 " + i + " 号");
            mall.list("products").add(product);
        }
        Activity store = open(() -> StoreActivity.luach(host(), "2", "家居日用"));
        waitForText(store, "餐具 1 号");
        android.support.v7.widget.RecyclerView list = store.findViewById(R.id.recyclerview);
        // Item count of the first page as loaded; the next-page load must go above it.
        int firstPage = list.getAdapter().getItemCount();
        list.scrollToPosition(firstPage - 1);
        // Item 7 is expected on the first page; the idle state is then sent by hand because
        // scrollToPosition jumps without changing the scroll state, so no scroll-state callback
        // would otherwise fire.
        waitForText(store, "餐具 7 号");
        list.onScrollStateChanged(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() > firstPage, 10000);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Item 9 appears only after the next page is added.
        waitForText(store, "餐具 9 号");
    }

    /** The search box finds products by name; empty text runs no search. */
    @Test
    public void searchFindsProductsByName() {
        Activity search = open(() -> StoreSearchActivity.luach(host()));
        waitForText(search, "草莓奶油蛋糕");
        // Tapping the search bar opens a dialog with its own text field and search button, and
        // that dialog is the latest one.
        search.findViewById(R.id.rl_search_warp).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_search)).setText("");
        // With empty text, the search button must leave the dialog open, showing that no search
        // ran; the dialog's class name is the failure message.
        dialog.findViewById(R.id.tv_search).performClick();
        assertTrue(dialog.getClass().getName(), dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_search)).setText("慕斯");
        dialog.findViewById(R.id.tv_search).performClick();
        // A search for 慕斯 must replace the full list: the cake goes, the mousse stays, and the
        // screen's search bar shows the term.
        AppRun.waitUntil(() -> !shows(search, "草莓奶油蛋糕"), 10000);
        waitForText(search, "抹茶慕斯");
        assertEquals("慕斯", ((TextView) search.findViewById(R.id.tv_search)).getText().toString());
    }

    /** A product's name, price, sale time and similar products. */
    @Test
    public void productPageShowsTheProductAndSimilarOnes() {
        Activity detail = open(() -> MyShopDetailActivity.luach(host(), 4001, 0));
        waitForText(detail, "草莓奶油蛋糕");
        // The page must show the name, the ¥198 price, the sale period and similar products that
        // exclude the household cup.
        waitForText(detail, "¥198");
        assertTrue(shows(detail, "2026.01.01-2027.12.31"));
        waitForText(detail, "抹茶慕斯");
        assertFalse(shows(detail, "不锈钢保温杯"));

        android.view.ViewGroup toolbar = detail.findViewById(R.id.toolbar);
        // The toolbar's last child is clicked as the share action; the dialog it opens must offer
        // QQ空间, found by text in its window's view tree.
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick();
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertTrue(MallRun.findText(share.getWindow().getDecorView(), "QQ空间") != null);

        // The similar screen is handed a ProductList built here for product 4003, not one loaded
        // from the mall data, and must list 陶瓷餐具套装 without the cake.
        Activity similar = open(() -> SimilarityActivity.luach(host(), product(4003)));
        waitForText(similar, "陶瓷餐具套装");
        assertFalse(shows(similar, "草莓奶油蛋糕"));
    }

    /**
     * Sets only the id, name, logo path and price text; every other field keeps its default.
     */
    private static com.ixronex.app.model.entity.GoodListEntity.ProductList product(int id) {
        com.ixronex.app.model.entity.GoodListEntity.ProductList product =
                new com.ixronex.app.model.entity.GoodListEntity.ProductList();
        product.setProductId(id);
        product.setName("不锈钢保温杯");
        product.setLogo("mall/4003.jpg");
        product.setPriceDesc("¥89");
        return product;
    }

    /**
     * Returns the title of the first attached row that has a tv_title, which is the top product
     * shown; it returns an empty string when no row has one yet, so a waitUntil that compares
     * against a name keeps polling instead of failing on null.
     */
    private static String firstProduct(Activity activity) {
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_title);
            if (name != null) {
                return name.getText().toString();
            }
        }
        return "";
    }
}
