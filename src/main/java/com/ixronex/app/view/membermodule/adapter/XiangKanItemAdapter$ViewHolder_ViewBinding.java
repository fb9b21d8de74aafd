/*
 * Connects a XiangKanItemAdapter.ViewHolder to its row views. The constructor finds each required
 * view by id and stores it in the holder, and unbind clears those fields and the target so that a
 * second call throws.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class XiangKanItemAdapter$ViewHolder_ViewBinding<T extends XiangKanItemAdapter.ViewHolder> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the binding is already released.
     */
    protected T target;

    public XiangKanItemAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or wrong view class fails here with the quoted field name, not later in
        // onBindViewHolder.
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_xiangkan, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_xiangkan_title, "field 'textViewTitle'", TextView.class);
        target.textViewDirector = Utils.findRequiredViewAsType(source, R.id.textView_xiangkan_director, "field 'textViewDirector'", TextView.class);
        target.textViewActor = Utils.findRequiredViewAsType(source, R.id.textView_xiangkan_actor, "field 'textViewActor'", TextView.class);
        target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textView_xiangkan_number, "field 'textViewNumber'", TextView.class);
        target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.textView_xiangkan_point, "field 'textViewPoint'", TextView.class);
        target.textViewEdition = Utils.findRequiredViewAsType(source, R.id.textView_edition, "field 'textViewEdition'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against releasing the same binding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the holder's references to the row views.
        target.simpleDraweeView = null;
        target.textViewTitle = null;
        target.textViewDirector = null;
        target.textViewActor = null;
        target.textViewNumber = null;
        target.textViewPoint = null;
        target.textViewEdition = null;

        this.target = null;
    }
}
