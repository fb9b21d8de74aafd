/*
 * Handles taps on a banner slide. A signed-out user is sent to the login screen; otherwise the
 * slide at the tapped position decides which screen opens. Slides with both an action key and an
 * action value take the first route, where a "link" action builds a web URL with auth and app
 * parameters. Failing that, a relate type with an id opens a movie, drama, shop or goods detail
 * screen. Failing that, the banner item's link text picks news, scene, goods, web view or an
 * outside app. Every route that logs an event reuses the shared map as its payload.
 */
package com.ixronex.app.view.homemodule.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.authmodule.LoginOrRegActivity;
import com.ixronex.app.view.goodsmodule.GoodsDetailActivity;
import com.ixronex.app.view.membermodule.MyShopDetailActivity;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;
import com.ixronex.app.view.othermodule.BannerWebViewActivity;
import com.ixronex.app.view.othermodule.IndexBannerWebViewActivity;
import com.ixronex.app.view.showmodule.ShowDetailActivity;
import com.ixronex.app.view.videomodule.VideoDetailActivity;
import com.ixronex.app.widget.loopview.AdLoopView;
import com.ixronex.app.widget.loopview.internal.BaseLoopAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * Desc:广告条点击事件
 */
public class OnAdItemClickListener implements BaseLoopAdapter.OnItemClickListener {

    private Activity activity;
    private AdLoopView adLoopView;
    /**
     * Must be in the same order as the banner's items, since both are read with the same position.
     */
    private List<SlideDataEntity.Slide> slideList;
    /**
     * Held by the caller as well; cleared and refilled before each analytics event.
     */
    private HashMap<String, String> map;

    public OnAdItemClickListener(Activity activity, AdLoopView adLoopView, List<SlideDataEntity.Slide> slideList, HashMap<String, String> map) {
        this.activity = activity;
        this.adLoopView = adLoopView;
        this.slideList = slideList;
        this.map = map;
    }

    @Override
    public void onItemClick(PagerAdapter adapter, View view, int position, int realPosition) {
        // Not logged in: opens the login screen and stops here, with no event logged.
        if(!MemberManger.getInstance().hasLogin()){
            LoginOrRegActivity.luach(activity);
        }else {
            // link, target and the share texts come from the banner's parsed data, while the slide
            // itself is read from slideList at the same index.
            String link = adLoopView.getLoopData().items.get(position).link;
            String target = adLoopView.getLoopData().items.get(position).target;
            String descText = adLoopView.getLoopData().items.get(position).descText;
            String summary = adLoopView.getLoopData().items.get(position).summary;
            String smalllogo = adLoopView.getLoopData().items.get(position).smalllogo;
            Log.d("HomeFragmentTAG", "link==" + link);
            SlideDataEntity.Slide slide = slideList.get(position);
            String action = null;
            String action_value = null;
            // Each value also needs a non-empty action field; otherwise both stay null, and the
            // relate and link routes are tried instead.
            if (!TextUtils.isEmpty(slide.getAction()) && !TextUtils.isEmpty(slide.getActionkey())) {
                action = slide.getActionkey();
            }
            if (!TextUtils.isEmpty(slide.getAction()) && !TextUtils.isEmpty(slide.getActionvalue())) {
                action_value = slide.getActionvalue();
            }

            // Once both are set, only the "link" action does anything; any other action key
            // matches no case, and the later branches are skipped.
            if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(action_value)) {
                map.clear();
                map.put(action, action_value);
                MobclickAgent.onEventValue(activity, "appOpen", map, 1);

                switch (action) {
                    case "link":
                        // Builds the query step by step. For example, "page" becomes "page?", then
                        // "page?auth_code=X" with auth code X, then "page?auth_code=X&appkey=…";
                        // with no user it becomes "page?&appkey=…".
                        if (!action_value.contains("?")) {
                            action_value += "?";
                        }
                        UserTable user = UserDaoImpl.getInstance().getUser();

                        if (user != null) {
                            LogTools.d("OnAdItemClickListenerTAG", "user==" + user.appkey);
                            // Skips auth_code when the user has none or the value already holds
                            // one; the "&" goes in only when the value does not end in "?".
                            if (!TextUtils.isEmpty(user.auth_code) && !action_value.contains("auth_code")) {
                                if (!action_value.substring(action_value.length() - 1).equals("?")) {
                                    action_value += "&";
                                }
                                action_value += "auth_code=" + user.auth_code;
                            }
                        }
                        // Each check is a plain substring test, so a value that holds the text
                        // anywhere skips that parameter; for example, any "cv" in it skips the
                        // version.
                        if (!action_value.contains("appkey")) {
                            action_value += "&appkey=YOUR_APP_KEY";
                        }
                        if (!action_value.contains("citycode") && !TextUtils.isEmpty(AppConfigManger.getInstance().getCityCode())) {
                            action_value += "&citycode=" + AppConfigManger.getInstance().getCityCode();
                        }
                        if (!action_value.contains("cv") && !TextUtils.isEmpty(Utils.getVersionName(activity))) {
                            action_value += "&cv=" + Utils.getVersionName(activity);
                        }
                        IndexBannerWebViewActivity.luach(activity, action_value, "");
                        break;

                }
            } else if (!TextUtils.isEmpty(slide.getRelate()) && !TextUtils.isEmpty(slide.getRelateid())) {
                // relateid is a string; the mall and goods cases parse it as an int, which throws
                // on non-numeric text, and an unknown relate opens nothing.
                switch (slide.getRelate()) {
                    case "movie":
                        MovieDetailActivity.luach(activity, slide.getRelateid() + "");//电影
                        break;
                    case "drama":
                        ShowDetailActivity.luach(activity, slide.getRelateid() + "");//话剧
                        break;
                    case "mall":
                        MyShopDetailActivity.luach(activity,Integer.parseInt(slide.getRelateid()), 0);//店铺
                        break;
                    case "goods":
                        GoodsDetailActivity.luach(activity, Integer.parseInt(slide.getRelateid()));//商品
                        break;
                }
            } else if (link.contains("news")) {//资讯
                map.clear();
                map.put("news", target);
                Log.d("HomeFragmentTAG", "target==" + target);
                MobclickAgent.onEventValue(activity, "bannarAndroid", map, 1);
                // target must be numeric here and in the scene and goods branches, or the parse
                // throws.
                NewsDetailActivity.luach(activity, Integer.parseInt(target));
            } else if (link.contains("scene")) {//看剧

                map.clear();
                map.put("scene", target);
                MobclickAgent.onEventValue(activity, "bannarAndroid", map, 1);
                VideoDetailActivity.luach(activity, Integer.parseInt(target));
            } else if (link.contains("goods")) {//商品详情
                map.clear();
                map.put("goods", target);
                MobclickAgent.onEventValue(activity, "bannarAndroid", map, 1);
                GoodsDetailActivity.luach(activity, Long.parseLong(target));
            } else if (link.contains("webview")) {
                // These two target paths need login; when signed out, MemberManger.active() runs
                // instead and no event is logged.
                if (target.contains("virtual/auth") || target.contains("pay/bocom/first")) {
                    if (!MemberManger.getInstance().hasLogin()) {
                        MemberManger.getInstance().active();
                    } else {
                        map.clear();
                        map.put("webview", target);
                        MobclickAgent.onEventValue(activity, "bannarAndroid", map, 1);
                        BannerWebViewActivity.luach(activity, target, descText, summary, smalllogo);
                    }
                } else {
                    map.clear();
                    map.put("webview", target);
                    MobclickAgent.onEventValue(activity, "bannarAndroid", map, 1);
                    BannerWebViewActivity.luach(activity, target, descText, summary, smalllogo);
                }
            } else if (link.contains("link")) {//其他应用
                map.clear();
                map.put("link", target);
                MobclickAgent.onEventValue(activity, "bannarAndroid", map, 1);
                // target is parsed as a URI and opened with ACTION_VIEW in a new task.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
    }
}
