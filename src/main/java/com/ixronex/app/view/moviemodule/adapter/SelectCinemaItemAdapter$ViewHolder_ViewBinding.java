/*
 * Binds the four views of a cinema list row to SelectCinemaItemAdapter.ViewHolder by id, failing
 * if one is missing or has another type, and nulls those fields again on unbind.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class SelectCinemaItemAdapter$ViewHolder_ViewBinding<T extends SelectCinemaItemAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public SelectCinemaItemAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_cinema_name, "field 'textViewName'", TextView.class);
        target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textView_cinema_address, "field 'textViewAddress'", TextView.class);
        target.textViewDistance = Utils.findRequiredViewAsType(source, R.id.textView_cinema_distance, "field 'textViewDistance'", TextView.class);
        target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textViewName = null;
        target.textViewAddress = null;
        target.textViewDistance = null;
        target.ivFav = null;

        this.target = null;
    }
}
