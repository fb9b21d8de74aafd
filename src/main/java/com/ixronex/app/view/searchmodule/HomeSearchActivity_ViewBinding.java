/*
 * Copies views from an inflated layout into the fields of a HomeSearchActivity and later clears
 * them again. The constructor looks up each view by id under the given source view. It assigns
 * each one, cast to the field's declared type, to the matching field of the target. unbind nulls
 * those same fields and drops the held target. The target reference is the only state kept, and it
 * decides whether unbind may run: one unbind per binding, after which any further call fails.
 */
package com.ixronex.app.view.searchmodule;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The type parameter lets the binding serve HomeSearchActivity or a subclass, with the fields
 * written through the target's declared type.
 */
public class HomeSearchActivity_ViewBinding<T extends HomeSearchActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null here means the bindings have
   * already been released.
   */
  protected T target;

  /**
   * source must be a root that contains every listed id. Each lookup is required, so a missing id
   * or a view of the wrong class makes ButterKnife throw, naming the field from its description
   * string, and the fields after it stay unassigned.
   */
  public HomeSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string on each line is used only in the error message. The id, field and
    // class on a line must agree, so changing a layout id or a field's type means editing the
    // matching line here.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    target.textViewSearch = Utils.findRequiredViewAsType(source, R.id.textView_search, "field 'textViewSearch'", TextView.class);
    target.textViewSearchHistory = Utils.findRequiredViewAsType(source, R.id.textView_search_history, "field 'textViewSearchHistory'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.home_search_gridview, "field 'gridView'", GridView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.linearLayoutSearchAll = Utils.findRequiredViewAsType(source, R.id.linearLayout_search_all, "field 'linearLayoutSearchAll'", LinearLayout.class);
    target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.textView_empty, "field 'textViewEmpty'", TextView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageView_logo, "field 'imageViewLogo'", ImageView.class);
    // This field takes XRecyclerView from a separate library, while mRecyclerView and the four
    // category lists are plain RecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerView'", XRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_search, "field 'scrollView'", NestedScrollView.class);
    target.recyclerViewMovie = Utils.findRequiredViewAsType(source, R.id.recyclerView_movie, "field 'recyclerViewMovie'", RecyclerView.class);
    target.recyclerViewCinema = Utils.findRequiredViewAsType(source, R.id.recyclerView_cinema, "field 'recyclerViewCinema'", RecyclerView.class);
    target.recyclerViewShow = Utils.findRequiredViewAsType(source, R.id.recyclerView_show, "field 'recyclerViewShow'", RecyclerView.class);
    target.recyclerViewMall = Utils.findRequiredViewAsType(source, R.id.recyclerView_mall, "field 'recyclerViewMall'", RecyclerView.class);
    target.linearLayoutMovie = Utils.findRequiredViewAsType(source, R.id.linearLayout_movie_homesearch, "field 'linearLayoutMovie'", LinearLayout.class);
    target.linearLayoutCinema = Utils.findRequiredViewAsType(source, R.id.linearLayout_cinema_homesearch, "field 'linearLayoutCinema'", LinearLayout.class);
    target.linearLayoutShow = Utils.findRequiredViewAsType(source, R.id.linearLayout_show_homesearch, "field 'linearLayoutShow'", LinearLayout.class);
    target.linearLayoutMall = Utils.findRequiredViewAsType(source, R.id.linearLayout_mall_homesearch, "field 'linearLayoutMall'", LinearLayout.class);
    target.textViewMovie = Utils.findRequiredViewAsType(source, R.id.textView_movie_all, "field 'textViewMovie'", TextView.class);
    target.textViewCinema = Utils.findRequiredViewAsType(source, R.id.textView_cinema_all, "field 'textViewCinema'", TextView.class);
    target.textViewShow = Utils.findRequiredViewAsType(source, R.id.textView_show_all, "field 'textViewShow'", TextView.class);
    target.textViewMall = Utils.findRequiredViewAsType(source, R.id.textView_mall_all, "field 'textViewMall'", TextView.class);
    target.textViewAllCinema = Utils.findRequiredViewAsType(source, R.id.textView_all_cinema, "field 'textViewAllCinema'", TextView.class);
    target.textViewAllMovie = Utils.findRequiredViewAsType(source, R.id.textView_all_movie, "field 'textViewAllMovie'", TextView.class);
    target.textViewAllShow = Utils.findRequiredViewAsType(source, R.id.textView_all_show, "field 'textViewAllShow'", TextView.class);
    target.textViewAllMall = Utils.findRequiredViewAsType(source, R.id.textView_all_mall, "field 'textViewAllMall'", TextView.class);
    target.imageViewDelete = Utils.findRequiredViewAsType(source, R.id.imageView_delete, "field 'imageViewDelete'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText_content, "field 'editText'", EditText.class);
    target.linearLayoutHot = Utils.findRequiredViewAsType(source, R.id.linearLayout_hot, "field 'linearLayoutHot'", LinearLayout.class);
    target.linearLayoutSearching = Utils.findRequiredViewAsType(source, R.id.linearLayout_searching, "field 'linearLayoutSearching'", LinearLayout.class);
  }

  /**
   * Releases the target's references to its views after teardown; it may run only once per
   * binding.
   */
  @Override public void unbind() {
    T target = this.target;
    // Guards against repeat calls: after the first unbind the target is null, so a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same thirty fields the constructor assigned. A field added there must be added
    // here as well, or it keeps its view after unbind.
    target.imageViewBack = null;
    target.textViewSearch = null;
    target.textViewSearchHistory = null;
    target.gridView = null;
    target.mRecyclerView = null;
    target.linearLayoutSearchAll = null;
    target.textViewEmpty = null;
    target.imageViewLogo = null;
    target.xRecyclerView = null;
    target.scrollView = null;
    target.recyclerViewMovie = null;
    target.recyclerViewCinema = null;
    target.recyclerViewShow = null;
    target.recyclerViewMall = null;
    target.linearLayoutMovie = null;
    target.linearLayoutCinema = null;
    target.linearLayoutShow = null;
    target.linearLayoutMall = null;
    target.textViewMovie = null;
    target.textViewCinema = null;
    target.textViewShow = null;
    target.textViewMall = null;
    target.textViewAllCinema = null;
    target.textViewAllMovie = null;
    target.textViewAllShow = null;
    target.textViewAllMall = null;
    target.imageViewDelete = null;
    target.editText = null;
    target.linearLayoutHot = null;
    target.linearLayoutSearching = null;

    // Cleared last, so the guard above trips on the next call.
    this.target = null;
  }
}
