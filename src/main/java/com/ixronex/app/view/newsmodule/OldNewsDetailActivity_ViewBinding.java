/*
 * Attaches the views of an older news detail layout, including two video player sets, to fields of
 * an OldNewsDetailActivity, and detaches them again. The constructor stores the activity as
 * target, then resolves each id under the root view into its field. Most lookups cast to a fixed
 * widget class, while a few keep a plain View. unbind() nulls the same fields and clears target,
 * so it must follow the constructor and run only once.
 */
package com.ixronex.app.view.newsmodule;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.IxroNexVideoView;
import com.ixronex.app.widget.ad.AdView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Because of the type parameter, any subclass of OldNewsDetailActivity can be bound here; only
 * fields declared on T are touched.
 */
public class OldNewsDetailActivity_ViewBinding<T extends OldNewsDetailActivity> implements Unbinder {
  /**
   * Stays non-null between the constructor and unbind(); its null state is how unbind() detects a
   * repeated call.
   */
  protected T target;

  /**
   * Every lookup searches source, so the full layout, both player sets included, must already sit
   * under this view.
   */
  public OldNewsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, with the quoted field name in the
    // message, leaving the fields already set in place.
    target.imageviewUserBgImg = Utils.findRequiredViewAsType(source, R.id.imageview_user_bg_img, "field 'imageviewUserBgImg'", SimpleDraweeView.class);
    target.flowlayoutTag = Utils.findRequiredViewAsType(source, R.id.flowlayout_tag, "field 'flowlayoutTag'", TagFlowLayout.class);
    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    target.mLinearLayoutWebview = Utils.findRequiredViewAsType(source, R.id.linearLayout_webview, "field 'mLinearLayoutWebview'", LinearLayout.class);
    // The fab fields are cast to ImageView, so any ImageView or subclass at these ids is accepted.
    target.mFloatingActionButtonFav = Utils.findRequiredViewAsType(source, R.id.fab_fav, "field 'mFloatingActionButtonFav'", ImageView.class);
    target.mFloatingActionButtonForward = Utils.findRequiredViewAsType(source, R.id.fab_forward, "field 'mFloatingActionButtonForward'", ImageView.class);
    // findRequiredView performs no cast, so any widget at relativeLayout_scrollaware passes; only
    // its absence fails. The same holds for fab_view and both network tip ids below.
    target.mRelativeLayoutScrollaware = Utils.findRequiredView(source, R.id.relativeLayout_scrollaware, "field 'mRelativeLayoutScrollaware'");
    target.mFloatingActionButtonBack = Utils.findRequiredViewAsType(source, R.id.fab_back, "field 'mFloatingActionButtonBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewMovie = Utils.findRequiredViewAsType(source, R.id.recyclerView_movie, "field 'recyclerViewMovie'", RecyclerView.class);
    target.imageviewUserAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'imageviewUserAvatar'", SimpleDraweeView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'textViewUserName'", TextView.class);
    target.textViewReleaseNumber = Utils.findRequiredViewAsType(source, R.id.textView_release_number, "field 'textViewReleaseNumber'", TextView.class);
    target.textViewFollowers = Utils.findRequiredViewAsType(source, R.id.textView_followers, "field 'textViewFollowers'", TextView.class);
    // buttonFollow is cast to TextView, so a button widget at button_follow passes only if it
    // extends TextView.
    target.buttonFollow = Utils.findRequiredViewAsType(source, R.id.button_follow, "field 'buttonFollow'", TextView.class);
    // The id here is textView_time, not textView_created_time as in the NewsDetailActivity
    // binding, so changing either id needs its own binding edited to match.
    target.textViewCreatedTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewCreatedTime'", TextView.class);
    target.textviewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_subtitle, "field 'textviewSubtitle'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nsv'", NestedScrollView.class);
    target.mFloatingActionButtonComment = Utils.findRequiredViewAsType(source, R.id.fab_comment, "field 'mFloatingActionButtonComment'", ImageView.class);
    target.mFloatingActionView = Utils.findRequiredView(source, R.id.fab_view, "field 'mFloatingActionView'");
    target.textViewFav = Utils.findRequiredViewAsType(source, R.id.textView_fav, "field 'textViewFav'", TextView.class);
    target.textViewComment = Utils.findRequiredViewAsType(source, R.id.textView_comment, "field 'textViewComment'", TextView.class);
    target.imageViewLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'imageViewLoad'", ImageView.class);
    target.linearLayoutNews = Utils.findRequiredViewAsType(source, R.id.linearLayout_news, "field 'linearLayoutNews'", LinearLayout.class);
    target.textViewRelate = Utils.findRequiredViewAsType(source, R.id.textView_relate, "field 'textViewRelate'", TextView.class);
    // The layout carries two player sets, a bottom one and a top one. Each needs its own network
    // tip, continue-play text, AdView and IxroNexVideoView ids, and every one of these is
    // required.
    target.linearLayoutBottomVideo = Utils.findRequiredViewAsType(source, R.id.linearLayout_bottom_video, "field 'linearLayoutBottomVideo'", LinearLayout.class);
    target.linearLayoutTopVideo = Utils.findRequiredViewAsType(source, R.id.linearLayout_top_video, "field 'linearLayoutTopVideo'", LinearLayout.class);
    target.bottomLinearLayoutNetworkTip = Utils.findRequiredView(source, R.id.bottom_linearLayout_network_tip, "field 'bottomLinearLayoutNetworkTip'");
    target.bottomTextViewContinuePlay = Utils.findRequiredViewAsType(source, R.id.bottom_textView_continue_play, "field 'bottomTextViewContinuePlay'", TextView.class);
    target.bottomAdView = Utils.findRequiredViewAsType(source, R.id.bottom_adView, "field 'bottomAdView'", AdView.class);
    // The bottom set uses ids with the bottom_ prefix, and each maps to an unprefixed id in the
    // second set: bottom_videoplayer to videoplayer, bottom_adView to adView.
    target.bottomVideoplayer = Utils.findRequiredViewAsType(source, R.id.bottom_videoplayer, "field 'bottomVideoplayer'", IxroNexVideoView.class);
    // The second set's network tip is bound as a plain View, like its bottom counterpart, so its
    // widget class is unchecked.
    target.linearLayoutNetworkTip = Utils.findRequiredView(source, R.id.linearLayout_network_tip, "field 'linearLayoutNetworkTip'");
    target.textViewContinuePlay = Utils.findRequiredViewAsType(source, R.id.textView_continue_play, "field 'textViewContinuePlay'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.ixroNexVideoView = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'ixroNexVideoView'", IxroNexVideoView.class);
    // Here viewUserHead must be a RelativeLayout, while the NewsDetailActivity binding casts the
    // same id to LinearLayout, so each screen's layout must declare the matching container.
    target.viewUserHead = Utils.findRequiredViewAsType(source, R.id.view_user_head, "field 'viewUserHead'", RelativeLayout.class);
    target.tvViewCnt = Utils.findRequiredViewAsType(source, R.id.tv_view_cnt, "field 'tvViewCnt'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call, because the first call leaves target null.
   */
  @Override
  public void unbind() {
    // Keeps one local reference for the check and for every clear that follows.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each assignment only drops a reference and calls nothing on the views.
    target.imageviewUserBgImg = null;
    target.flowlayoutTag = null;
    target.textviewTitle = null;
    target.mLinearLayoutWebview = null;
    target.mFloatingActionButtonFav = null;
    target.mFloatingActionButtonForward = null;
    target.mRelativeLayoutScrollaware = null;
    target.mFloatingActionButtonBack = null;
    target.recyclerView = null;
    target.recyclerViewMovie = null;
    target.imageviewUserAvatar = null;
    target.textViewUserName = null;
    target.textViewReleaseNumber = null;
    target.textViewFollowers = null;
    target.buttonFollow = null;
    target.textViewCreatedTime = null;
    target.textviewSubtitle = null;
    target.nsv = null;
    target.mFloatingActionButtonComment = null;
    target.mFloatingActionView = null;
    target.textViewFav = null;
    target.textViewComment = null;
    target.imageViewLoad = null;
    target.linearLayoutNews = null;
    target.textViewRelate = null;
    target.linearLayoutBottomVideo = null;
    target.linearLayoutTopVideo = null;
    target.bottomLinearLayoutNetworkTip = null;
    target.bottomTextViewContinuePlay = null;
    // Both AdView instances and both IxroNexVideoView instances are only dereferenced here, so any
    // stopping or releasing of them must happen outside this method.
    target.bottomAdView = null;
    target.bottomVideoplayer = null;
    target.linearLayoutNetworkTip = null;
    target.textViewContinuePlay = null;
    target.adView = null;
    target.ixroNexVideoView = null;
    target.viewUserHead = null;
    target.tvViewCnt = null;

    // Reset after all fields are cleared, which marks the binding spent and releases the activity
    // reference.
    this.target = null;
  }
}
