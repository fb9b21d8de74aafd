/*
 * Binds the views of a comment-reply row to the fields of SecondMovieCommentAdapter.ViewHolder.
 * The constructor looks up each required view by id inside the row's root view and stores it in
 * the holder. unbind clears those fields and the stored target again.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class SecondMovieCommentAdapter$ViewHolder_ViewBinding<T extends SecondMovieCommentAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public SecondMovieCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType fails with an error naming the quoted field if the id is
        // missing from the row layout or the view has another type, so a layout change that drops
        // or retypes one of these views fails here at bind time.
        target.imageViewUserAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'imageViewUserAvatar'", ImageView.class);
        target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'textViewUserName'", TextView.class);
        target.textViewCommentTime = Utils.findRequiredViewAsType(source, R.id.textView_comment_time, "field 'textViewCommentTime'", TextView.class);
        target.textViewCommentContent = Utils.findRequiredViewAsType(source, R.id.textView_comment_content, "field 'textViewCommentContent'", TextView.class);
        target.textViewGood = Utils.findRequiredViewAsType(source, R.id.textView_good, "field 'textViewGood'", TextView.class);
        target.imageViewLike = Utils.findRequiredViewAsType(source, R.id.imageView_like, "field 'imageViewLike'", ImageView.class);
        // This view is looked up without a type check because the holder declares
        // linearLayoutComment as a plain View.
        target.linearLayoutComment = Utils.findRequiredView(source, R.id.linearLayout_comment, "field 'linearLayoutComment'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call throws instead of silently
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageViewUserAvatar = null;
        target.textViewUserName = null;
        target.textViewCommentTime = null;
        target.textViewCommentContent = null;
        target.textViewGood = null;
        target.imageViewLike = null;
        target.linearLayoutComment = null;

        this.target = null;
    }
}
