/*
 * ButterKnife view binding for CommentActivity: the constructor looks up nine views in source by
 * id and stores them in the activity's fields, and unbind clears those fields and the target.
 */
package com.ixronex.app.view.commentmodule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws an exception naming the field when the id is missing or the view
   * has another type, so the layout must contain all nine.
   */
  public CommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.layPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'layPtrFrame'", PtrFrameLayout.class);
    target.textViewSend = Utils.findRequiredViewAsType(source, R.id.textview_send_comment, "field 'textViewSend'", TextView.class);
    target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editText_comment, "field 'editTextComment'", EditText.class);
    target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.textView_empty, "field 'textViewEmpty'", TextView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageView_logo, "field 'imageViewLogo'", ImageView.class);
    target.textViewCommentLength = Utils.findRequiredViewAsType(source, R.id.text_view_comment_length, "field 'textViewCommentLength'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.imageViewBack = null;
    target.mRecyclerView = null;
    target.layPtrFrame = null;
    target.textViewSend = null;
    target.editTextComment = null;
    target.textViewEmpty = null;
    target.imageViewLogo = null;
    target.textViewCommentLength = null;

    // Dropping target here is what makes a repeated unbind detectable.
    this.target = null;
  }
}
