/*
 * Attaches the views of a news detail layout to fields of a NewsDetailActivity, and detaches them
 * later. The constructor takes the activity and a root view, keeps the activity as target, and
 * looks up each widget by id into its matching field. unbind() reverses this field by field, then
 * clears target. Calls must go in order: construct once after the layout exists, then unbind
 * exactly once.
 */
package com.ixronex.app.view.newsmodule;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T lets one binding serve NewsDetailActivity or any subclass of it, because every assignment goes
 * through fields that T inherits.
 */
public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind() runs; unbind() treats null as the sign that bindings
   * are already cleared.
   */
  protected T target;

  /**
   * source is the root searched for every id, so the layout must already be inflated under it; an
   * unfinished view tree makes the first lookup fail.
   */
  public NewsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class; a missing id
    // or a wrong widget class throws, and the quoted field description names the culprit. Fields
    // assigned before the failure stay set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageviewUserBgImg = Utils.findRequiredViewAsType(source, R.id.imageview_user_bg_img, "field 'imageviewUserBgImg'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.mLinearLayoutWebview = Utils.findRequiredViewAsType(source, R.id.linearLayout_webview, "field 'mLinearLayoutWebview'", LinearLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.imageviewUserAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'imageviewUserAvatar'", SimpleDraweeView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'textViewUserName'", TextView.class);
    target.textViewCreatedTime = Utils.findRequiredViewAsType(source, R.id.textView_created_time, "field 'textViewCreatedTime'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nsv'", NestedScrollView.class);
    target.imageViewLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'imageViewLoad'", ImageView.class);
    target.linearLayoutNews = Utils.findRequiredViewAsType(source, R.id.linearLayout_news, "field 'linearLayoutNews'", LinearLayout.class);
    target.viewUserHead = Utils.findRequiredViewAsType(source, R.id.view_user_head, "field 'viewUserHead'", LinearLayout.class);
    target.layoutTopAd = Utils.findRequiredViewAsType(source, R.id.layout_top_ad, "field 'layoutTopAd'", LinearLayout.class);
    // llMovie, llShow and llShop are all required, so the layout must contain all three containers
    // together with every text field bound below them.
    target.llMovie = Utils.findRequiredViewAsType(source, R.id.ll_movie, "field 'llMovie'", LinearLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.sdvAdLogo = Utils.findRequiredViewAsType(source, R.id.sdv_ad_logo, "field 'sdvAdLogo'", SimpleDraweeView.class);
    target.btnSee = Utils.findRequiredViewAsType(source, R.id.btn_see, "field 'btnSee'", ImageButton.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", TextView.class);
    target.tvMovieType = Utils.findRequiredViewAsType(source, R.id.tv_movie_type, "field 'tvMovieType'", TextView.class);
    target.tvMovieTime = Utils.findRequiredViewAsType(source, R.id.tv_movie_time, "field 'tvMovieTime'", TextView.class);
    // rbLoveStar is cast to RatingBar, so if a plain view or another widget sits at rb_love_star,
    // construction fails here.
    target.rbLoveStar = Utils.findRequiredViewAsType(source, R.id.rb_love_star, "field 'rbLoveStar'", RatingBar.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvShowName = Utils.findRequiredViewAsType(source, R.id.tv_show_name, "field 'tvShowName'", TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
    target.tvShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_show_price, "field 'tvShowPrice'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.layoutSide = Utils.findRequiredViewAsType(source, R.id.layout_side, "field 'layoutSide'", LinearLayout.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  /**
   * Ends the binding; a second call finds target null and throws IllegalStateException instead of
   * silently doing nothing.
   */
  @Override
  public void unbind() {
    // Reads target into a local once, so the null check and every clear below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's hold on the view tree so it can be collected; after
    // this, activity code that reads any of these fields gets null.
    target.toolbar = null;
    target.imageviewUserBgImg = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.mLinearLayoutWebview = null;
    target.llUser = null;
    target.imageviewUserAvatar = null;
    target.textViewUserName = null;
    target.textViewCreatedTime = null;
    target.nsv = null;
    target.imageViewLoad = null;
    target.linearLayoutNews = null;
    target.viewUserHead = null;
    target.layoutTopAd = null;
    target.llMovie = null;
    target.llShow = null;
    target.llShop = null;
    target.sdvAdLogo = null;
    target.btnSee = null;
    target.tvMovieName = null;
    target.tvMovieType = null;
    target.tvMovieTime = null;
    target.rbLoveStar = null;
    target.tvPoint = null;
    target.tvShowName = null;
    target.tvShowTime = null;
    target.tvShowPrice = null;
    target.tvShopName = null;
    target.tvShopPrice = null;
    target.layoutSide = null;
    target.ivLove = null;
    target.ivShare = null;

    // Cleared last, so that a failed or repeated call is detected by the check above and the
    // binding no longer keeps the activity reachable.
    this.target = null;
  }
}
