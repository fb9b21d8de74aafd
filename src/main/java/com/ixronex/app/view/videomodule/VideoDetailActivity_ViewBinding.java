/*
 * Wires the views of the video detail screen into fields of a VideoDetailActivity and later
 * releases them. The constructor looks up each field's view by resource id inside the given root
 * view and assigns it to the target. unbind nulls the same fields and then drops the target
 * reference. The constructor must therefore run first, and unbind can succeed only once. Because
 * the class implements Unbinder, a caller can keep this object and release all the view references
 * when the screen is torn down.
 */
package com.ixronex.app.view.videomodule;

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

public class VideoDetailActivity_ViewBinding<T extends VideoDetailActivity> implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * source is the root view searched for every id. If an id is missing, or the view found is of
   * another type, the Utils lookup throws with the quoted field name in its message, so a layout
   * lacking any of these ids cannot be bound.
   */
  public VideoDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mFloatingActionButtonForward = Utils.findRequiredViewAsType(source, R.id.fab_forward, "field 'mFloatingActionButtonForward'", ImageView.class);
    target.mFloatingActionButtonFav = Utils.findRequiredViewAsType(source, R.id.fab_fav, "field 'mFloatingActionButtonFav'", ImageView.class);
    target.mFloatingActionButtonBack = Utils.findRequiredViewAsType(source, R.id.fab_back, "field 'mFloatingActionButtonBack'", ImageView.class);
    target.relativeLayoutScrollaware = Utils.findRequiredViewAsType(source, R.id.relativeLayout_scrollaware, "field 'relativeLayoutScrollaware'", RelativeLayout.class);
    target.ixroNexVideoView = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'ixroNexVideoView'", IxroNexVideoView.class);
    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    target.textviewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_subtitle, "field 'textviewSubtitle'", TextView.class);
    target.flowlayoutTag = Utils.findRequiredViewAsType(source, R.id.flowlayout_tag, "field 'flowlayoutTag'", TagFlowLayout.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textViewDate'", TextView.class);
    target.imageviewUserRelatedAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'imageviewUserRelatedAvatar'", SimpleDraweeView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'textViewUserName'", TextView.class);
    target.textViewReleaseNumber = Utils.findRequiredViewAsType(source, R.id.textView_release_number, "field 'textViewReleaseNumber'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.textViewFollowers = Utils.findRequiredViewAsType(source, R.id.textView_followers, "field 'textViewFollowers'", TextView.class);
    target.buttonFollow = Utils.findRequiredViewAsType(source, R.id.button_follow, "field 'buttonFollow'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This field, like mFloatingActionView below, is fetched with findRequiredView and no class.
    // It receives the plain View, and no type cast is checked for it.
    target.linearLayoutNetworkTip = Utils.findRequiredView(source, R.id.linearLayout_network_tip, "field 'linearLayoutNetworkTip'");
    target.textViewContinuePlay = Utils.findRequiredViewAsType(source, R.id.textView_continue_play, "field 'textViewContinuePlay'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.mFloatingActionButtonComment = Utils.findRequiredViewAsType(source, R.id.fab_comment, "field 'mFloatingActionButtonComment'", ImageView.class);
    target.mFloatingActionView = Utils.findRequiredView(source, R.id.fab_view, "field 'mFloatingActionView'");
    target.textViewFav = Utils.findRequiredViewAsType(source, R.id.textView_fav, "field 'textViewFav'", TextView.class);
    target.textViewComment = Utils.findRequiredViewAsType(source, R.id.textView_comment, "field 'textViewComment'", TextView.class);
    target.imageViewLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'imageViewLoad'", ImageView.class);
    target.linearLayoutVideo = Utils.findRequiredViewAsType(source, R.id.linearLayout_video, "field 'linearLayoutVideo'", LinearLayout.class);
    target.textViewRelate = Utils.findRequiredViewAsType(source, R.id.textView_relate, "field 'textViewRelate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned in the constructor is cleared here, so the activity holds no view
    // references after unbinding. A field added to the constructor needs a matching line in this
    // list.
    target.mFloatingActionButtonForward = null;
    target.mFloatingActionButtonFav = null;
    target.mFloatingActionButtonBack = null;
    target.relativeLayoutScrollaware = null;
    target.ixroNexVideoView = null;
    target.textviewTitle = null;
    target.textviewSubtitle = null;
    target.flowlayoutTag = null;
    target.textViewDate = null;
    target.imageviewUserRelatedAvatar = null;
    target.textViewUserName = null;
    target.textViewReleaseNumber = null;
    target.nestedScrollView = null;
    target.textViewFollowers = null;
    target.buttonFollow = null;
    target.recyclerView = null;
    target.linearLayoutNetworkTip = null;
    target.textViewContinuePlay = null;
    target.adView = null;
    target.mFloatingActionButtonComment = null;
    target.mFloatingActionView = null;
    target.textViewFav = null;
    target.textViewComment = null;
    target.imageViewLoad = null;
    target.linearLayoutVideo = null;
    target.textViewRelate = null;

    // Clearing the target last marks this binding as spent for the null check above.
    this.target = null;
  }
}
