/*
 * Connects a ShowListAdapter.ViewHolder to the views of one show row. The constructor finds each
 * of the eight ids under the root view, checks its type and stores it in the holder field. unbind
 * clears those fields so the holder no longer refers to the row's views. The constructor must run
 * before the fields are used, and unbind works only once.
 */
package com.ixronex.app.view.showmodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShowListAdapter$ViewHolder_ViewBinding<T extends ShowListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShowListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the quoted field name in the message.
    target.linearLayoutShow = Utils.findRequiredViewAsType(source, R.id.linearLayout_show, "field 'linearLayoutShow'", LinearLayout.class);
    // The poster field is bound to an id with avatar in its name; the lookup only needs the id to
    // exist in the row layout with this type.
    target.ivShowPic = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'ivShowPic'", SimpleDraweeView.class);
    target.tvShowName = Utils.findRequiredViewAsType(source, R.id.textView_show_name, "field 'tvShowName'", TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.textview_time, "field 'tvShowTime'", TextView.class);
    target.tvShowAddress = Utils.findRequiredViewAsType(source, R.id.textview_address, "field 'tvShowAddress'", TextView.class);
    target.tvShowStatus = Utils.findRequiredViewAsType(source, R.id.textView_status, "field 'tvShowStatus'", TextView.class);
    target.tvShowPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'tvShowPrice'", TextView.class);
    target.tvShowPrice2 = Utils.findRequiredViewAsType(source, R.id.textView_price2, "field 'tvShowPrice2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when unbind is called again after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearLayoutShow = null;
    target.ivShowPic = null;
    target.tvShowName = null;
    target.tvShowTime = null;
    target.tvShowAddress = null;
    target.tvShowStatus = null;
    target.tvShowPrice = null;
    target.tvShowPrice2 = null;

    this.target = null;
  }
}
