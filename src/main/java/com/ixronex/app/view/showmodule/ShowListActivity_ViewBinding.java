/*
 * Connects the views in ShowListActivity's layout to its fields, and later clears them. The
 * constructor finds each id under the source view, checks the view's class and writes it to the
 * matching field on the target. unbind sets those same seventeen fields back to null and then
 * drops the target, so a second unbind throws. Once unbind has run, the activity's view fields are
 * null, so no code that touches them may run after it.
 */
package com.ixronex.app.view.showmodule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShowListActivity_ViewBinding<T extends ShowListActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are written. It is null once unbind has run, and that null is
   * the marker unbind uses to refuse a second call.
   */
  protected T target;

  /**
   * Every lookup is required. If an id is missing under source, or its view is of another class,
   * the call throws and quotes the field name. A layout change that drops or retypes one of these
   * ids therefore fails here, at bind time, and not later when the field is used.
   */
  public ShowListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.textView_location, "field 'tvLocation'", TextView.class);
    target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.imageView_search, "field 'imageViewSearch'", ImageView.class);
    target.recyclerviewShowType = Utils.findRequiredViewAsType(source, R.id.recyclerview_show_type, "field 'recyclerviewShowType'", RecyclerView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_transparent_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_transparent_right, "field 'ivRight'", ImageView.class);
    // This field needs an XRecyclerView from that library, not the platform RecyclerView that the
    // show-type list above uses. Swapping the widget in the layout breaks this cast.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    // The view at ptrFrameLayout must be the cube-views PtrFrameLayout class, or this lookup
    // throws.
    target.layPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'layPtrFrame'", PtrFrameLayout.class);
    target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.textView_empty, "field 'textViewEmpty'", TextView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageView_logo, "field 'imageViewLogo'", ImageView.class);
    target.textViewHome = Utils.findRequiredViewAsType(source, R.id.textView_show_home, "field 'textViewHome'", TextView.class);
    target.textViewMall = Utils.findRequiredViewAsType(source, R.id.textView_show_mall, "field 'textViewMall'", TextView.class);
    target.textViewBuy = Utils.findRequiredViewAsType(source, R.id.textView_show_buy, "field 'textViewBuy'", TextView.class);
    target.textViewMine = Utils.findRequiredViewAsType(source, R.id.textView_show_mine, "field 'textViewMine'", TextView.class);
    target.imageViewHome = Utils.findRequiredViewAsType(source, R.id.imageView_show_home, "field 'imageViewHome'", ImageView.class);
    target.imageViewMall = Utils.findRequiredViewAsType(source, R.id.imageView_show_mall, "field 'imageViewMall'", ImageView.class);
    target.imageViewBuy = Utils.findRequiredViewAsType(source, R.id.imageView_show_buy, "field 'imageViewBuy'", ImageView.class);
    target.imageViewMine = Utils.findRequiredViewAsType(source, R.id.imageView_show_mine, "field 'imageViewMine'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocation = null;
    target.imageViewSearch = null;
    target.recyclerviewShowType = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.mRecyclerView = null;
    target.layPtrFrame = null;
    target.textViewEmpty = null;
    target.imageViewLogo = null;
    target.textViewHome = null;
    target.textViewMall = null;
    target.textViewBuy = null;
    target.textViewMine = null;
    target.imageViewHome = null;
    target.imageViewMall = null;
    target.imageViewBuy = null;
    target.imageViewMine = null;

    // Clearing target last is what makes the null check above fail on any later call.
    this.target = null;
  }
}
