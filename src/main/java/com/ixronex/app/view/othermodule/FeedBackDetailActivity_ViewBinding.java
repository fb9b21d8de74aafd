/*
 * ButterKnife binding that fills the activity's package-private view fields. The constructor looks
 * up each required view by id inside source and casts it to the field's type. unbind clears those
 * fields and the held activity.
 */
package com.ixronex.app.view.othermodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.MyPtrFrameLayout.MyPtrFrameLayout;
import com.ixronex.app.widget.myXRecyclerView;
import com.ixronex.app.widget.toolbar.Toolbar;

public class FeedBackDetailActivity_ViewBinding<T extends FeedBackDetailActivity> implements Unbinder {
  protected T target;

  public FeedBackDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'layPtrFrame'", MyPtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerview_feedbackdetail, "field 'mRecyclerView'", myXRecyclerView.class);
    target.linearLayoutStatus = Utils.findRequiredViewAsType(source, R.id.linearLayout_status, "field 'linearLayoutStatus'", LinearLayout.class);
    target.textViewUnsolved = Utils.findRequiredViewAsType(source, R.id.textView_unsolved, "field 'textViewUnsolved'", TextView.class);
    target.textViewSolved = Utils.findRequiredViewAsType(source, R.id.textView_solved, "field 'textViewSolved'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.layPtrFrame = null;
    target.mRecyclerView = null;
    target.linearLayoutStatus = null;
    target.textViewUnsolved = null;
    target.textViewSolved = null;

    this.target = null;
  }
}
