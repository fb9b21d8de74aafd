package com.ixronex.app.view.homemodule;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.app.GlobalVariable;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.view.ContentRun;
import com.ixronex.app.view.authmodule.LoginOrRegActivity;
import com.ixronex.app.view.goodsmodule.GoodsDetailActivity;
import com.ixronex.app.widget.MyPtrFrameLayout.MyPtrFrameLayout;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen: the sections the layout picks and pull to refresh, the offer to switch to the
 * located city, the update offer and its download, and the pop-up ad.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private JsonObject seed;
    private JsonObject saved;

    @Before
    public void setUp() {
        seed = Backend.data(AppRun.server());
        saved = seed.deepCopy();
        AppConfigManger.getInstance().sethasStartPrivacy(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A new start of the app: the pop-up ad is offered once per process.
        GlobalVariable.getInstance().setShowAd(false);
    }

    @After
    public void restoreSeed() {
        for (String key : new String[] {"homeLayout", "movies", "appVersion", "slides"}) {
            seed.add(key, saved.get(key));
        }
    }

    /** The sections come from layout.get and the backend; a pull reloads them. */
    @Test
    public void homeSectionsFollowTheLayoutAndPullRefreshes() {
        HomeActivity home = launchHome();
        View root = home.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.visibleTexts(root).containsAll(
                List.of("星际远航", "雷雨", "精美蛋糕", "抹茶慕斯")), 15000);

        seed.addProperty("homeLayout", "movie,cate,mall");
        seed.getAsJsonArray("movies").get(0).getAsJsonObject().addProperty("name", "星际远航2");
        // A pull, as autoRefresh starts it; with no header animation, whose Scroller re-posts itself
        // at one clock time and so never ends under Robolectric's paused looper.
        ((MyPtrFrameLayout) home.findViewById(R.id.ptrFrameLayout)).autoRefresh(true, 0);
        AppRun.waitUntil(() -> AppRun.visibleTexts(root).contains("星际远航2"), 15000);

        assertFalse(AppRun.visibleTexts(root).contains("雷雨"));
        assertEquals(View.GONE, home.findViewById(R.id.rlv_show_title).getVisibility());
        assertTrue(AppRun.visibleTexts(root).contains("精美蛋糕"));
    }

    /**
     * A movie card bound again for a movie whose buy type ("pre") has no style of its own shows
     * the layout's buy button, not the one of the movie it showed before.
     */
    @Test
    public void movieCardWithOtherBuyTypeDropsThePreviousButton() {
        HomeActivity home = launchHome();
        View root = home.getWindow().getDecorView();
        AppRun.waitUntil(() -> "购票".equals(buyText(root, "星际远航")), 15000);

        JsonObject movie = seed.getAsJsonArray("movies").get(0).getAsJsonObject();
        movie.addProperty("name", "星际远航2");
        movie.addProperty("buytype", "pre");
        ((MyPtrFrameLayout) home.findViewById(R.id.ptrFrameLayout)).autoRefresh(true, 0);
        AppRun.waitUntil(() -> buyText(root, "星际远航2") != null, 15000);

        assertEquals("购买", buyText(root, "星际远航2"));
    }

    /** A location in another seeded city offers the switch; yes switches the home city. */
    @Test
    public void locatedInAnotherCityOffersToSwitch() {
        HomeActivity home = launchHome();
        AppRun.waitUntil(() -> "上海".equals(locationText(home)), 15000);
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(0);
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        location.setCity("北京市");
        home.locationListener.onLocationChanged(location);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("定位到您在北京,是否切换?",
                ((TextView) dialog.findViewById(R.id.textview_msg)).getText().toString());
        dialog.findViewById(R.id.button_right).performClick();
        AppRun.waitUntil(() -> "北京".equals(locationText(home)), 15000);
        assertFalse(dialog.isShowing());
        assertEquals("110100", AppConfigManger.getInstance().getCityCode());
    }

    /** A newer version on the backend is offered; confirming downloads its file. */
    @Test
    // A sandbox of its own: AppConstant.UPDATE_APK_PATH is fixed when the class is first loaded (once
    // per process on a device); in a shared sandbox that is in an earlier test's data directory,
    // which this test's FileProvider does not serve.
    @Config(instrumentedPackages = "com.ixronex.app.app.AppConstant")
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        Dialog update = updateOffered("9.9");
        update.findViewById(R.id.textView_next).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.visibleTexts(progress.getWindow().getDecorView()).contains("正在下载apk"));

        // The download completes and the package goes to the system installer (the device's part).
        Intent[] install = new Intent[1];
        AppRun.waitUntil(() -> (install[0] = nextStarted()) != null, 15000);
        assertFalse(progress.isShowing());
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content://com.ixronex.app.fileprovider/files/update/ixronex_9.9.apk",
                install[0].getData().toString());
        assertEquals("apk 9.9", new String(Files.readAllBytes(
                Paths.get(AppConstant.UPDATE_APK_PATH, "ixronex_9.9.apk")), StandardCharsets.UTF_8));
    }

    /**
     * The update file is gone when its download is confirmed: the progress closes and the failure
     * is told; the offer's button starts the download again.
     */
    @Test
    public void failedUpdateDownloadIsTold() {
        Dialog update = updateOffered("9.8");
        seed.getAsJsonObject("appVersion").addProperty("url", "{base}download/other.apk");
        update.findViewById(R.id.textView_next).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        ContentRun.toast("下载失败，请稍后再试");
        assertFalse(progress.isShowing());
        ShadowToast.reset();
        update.findViewById(R.id.textView_next).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ContentRun.toast("下载失败，请稍后再试");
    }

    /** Home with a newer version on the backend: its offer, with FileDownloader's service ready. */
    private Dialog updateOffered(String version) {
        seed.getAsJsonObject("appVersion").addProperty("version", version);
        seed.getAsJsonObject("appVersion").addProperty("note", "修复问题");
        launchHome();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.textView_newVersion) != null, 15000);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本" + version,
                ((TextView) update.findViewById(R.id.textView_newVersion)).getText().toString());
        // Robolectric runs no service on bindService: bind FileDownloader to its own service.
        Intent service = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service)
                .create().get().onBind(service);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                service, service.getComponent(), binder);
        return update;
    }

    /** With no update the pop-up ad shows; close hides it, opening its target needs login. */
    @Test
    public void popupAdClosesAndOpensBehindLogin() {
        JsonObject popup = seed.getAsJsonArray("slides").get(4).getAsJsonObject();
        popup.addProperty("actionkey", "goods");
        popup.addProperty("actionvalue", "4001");

        Dialog ad = popupAd();
        ad.findViewById(R.id.iv_close).performClick();
        assertFalse(ad.isShowing());

        // Half a day after the close the ad is offered again; logged out, opening it asks for login.
        AppConfigManger.getInstance().setAdTime(System.currentTimeMillis() - 13 * 3600 * 1000L);
        ad = popupAd();
        assertNull(nextStarted());
        openAd(ad);
        assertFalse(ad.isShowing());
        assertEquals(LoginOrRegActivity.class.getName(), nextStarted().getComponent().getClassName());

        AppRun.login();
        ad = popupAd();
        openAd(ad);
        Intent opened = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4001L, opened.getLongExtra("pid", 0));
    }

    private static HomeActivity launchHome() {
        return (HomeActivity) AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /** The shown buy button's text on the movie card with this name, or null without such a card. */
    private static String buyText(View root, String movieName) {
        TextView name = ContentRun.text(root, movieName);
        View buy = name == null ? null : ((View) name.getParent()).findViewById(R.id.btn_buy);
        return buy != null && buy.isShown() ? ((TextView) buy).getText().toString() : null;
    }

    private static String locationText(Activity home) {
        return ((TextView) home.findViewById(R.id.textView_home_location)).getText().toString();
    }

    private Dialog popupAd() {
        GlobalVariable.getInstance().setShowAd(false);
        launchHome();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_close) != null, 15000);
        return ShadowDialog.getLatestDialog();
    }

    private static void openAd(Dialog ad) {
        ViewPager pager = (ViewPager) ((ViewGroup) ad.findViewById(R.id.banner)).getChildAt(0);
        AppRun.waitUntil(() -> pager.getChildCount() > 0, 5000);
        pager.getChildAt(0).performClick();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
