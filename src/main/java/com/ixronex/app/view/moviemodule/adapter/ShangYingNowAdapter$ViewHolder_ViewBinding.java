/*
 * Connects the ten views of a `ShangYingNowAdapter.ViewHolder` to its fields. It looks each one up
 * by id in the item view and checks that it exists and has the right type. `unbind` sets all of
 * those fields back to null and clears the target, so the binding can be released once.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShangYingNowAdapter$ViewHolder_ViewBinding<T extends ShangYingNowAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Any missing view or wrong view type throws here, while the holder is being built, rather
     * than later when data is bound.
     */
    public ShangYingNowAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.linearLayoutMovie = Utils.findRequiredViewAsType(source, R.id.linearLayout_movie, "field 'linearLayoutMovie'", LinearLayout.class);
        // The poster field is bound to the view id `imageview_user_avatar`. If the layout id
        // changes, this line and the `@BindView` annotation in the holder must change together.
        target.imageviewMoviePic = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'imageviewMoviePic'", SimpleDraweeView.class);
        target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.textView_movie_name, "field 'tvMovieName'", TextView.class);
        target.tvDirector = Utils.findRequiredViewAsType(source, R.id.textview_director, "field 'tvDirector'", TextView.class);
        target.tvMainCharacter = Utils.findRequiredViewAsType(source, R.id.textview_main_character, "field 'tvMainCharacter'", TextView.class);
        target.textViewEdition = Utils.findRequiredViewAsType(source, R.id.textView_edition, "field 'textViewEdition'", TextView.class);
        target.linearLayoutPoint = Utils.findRequiredViewAsType(source, R.id.linearLayout_point, "field 'linearLayoutPoint'", LinearLayout.class);
        target.textViewPoint1 = Utils.findRequiredViewAsType(source, R.id.textView_point1, "field 'textViewPoint1'", TextView.class);
        target.textViewPoint2 = Utils.findRequiredViewAsType(source, R.id.textView_point2, "field 'textViewPoint2'", TextView.class);
        target.textViewButton = Utils.findRequiredViewAsType(source, R.id.textView_button, "field 'textViewButton'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice. The second call throws, because `target` was set to null
        // the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.linearLayoutMovie = null;
        target.imageviewMoviePic = null;
        target.tvMovieName = null;
        target.tvDirector = null;
        target.tvMainCharacter = null;
        target.textViewEdition = null;
        target.linearLayoutPoint = null;
        target.textViewPoint1 = null;
        target.textViewPoint2 = null;
        target.textViewButton = null;

        // Clearing `target` is what makes a later `unbind` call throw.
        this.target = null;
    }
}
