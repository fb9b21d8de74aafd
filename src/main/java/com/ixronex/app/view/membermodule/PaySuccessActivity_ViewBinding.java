/*
 * Binds PaySuccessActivity's fields to their views in the given layout in the constructor and
 * clears them in unbind. Each lookup fails with an error naming the quoted field if its id is
 * missing or belongs to another view class, and the first failure leaves later fields unset.
 * unbind nulls every field and then the target, so a second call throws.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  public PaySuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textView_amount, "field 'textViewAmount'", TextView.class);
    target.textViewTips = Utils.findRequiredViewAsType(source, R.id.textView_tips, "field 'textViewTips'", TextView.class);
    // Several ids carry an orderdata part that the field names drop: the drawee image, edition,
    // movie name, time, cinema and seat.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_orderdata, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.textViewEdition = Utils.findRequiredViewAsType(source, R.id.textview_orderdata_edition, "field 'textViewEdition'", TextView.class);
    target.textViewMoviename = Utils.findRequiredViewAsType(source, R.id.textView_orderdata_moviename, "field 'textViewMoviename'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_orderdata_time, "field 'textViewTime'", TextView.class);
    target.textViewCinema = Utils.findRequiredViewAsType(source, R.id.textView_orderdata_cinema, "field 'textViewCinema'", TextView.class);
    target.textViewSeat = Utils.findRequiredViewAsType(source, R.id.textView_orderdata_seat, "field 'textViewSeat'", TextView.class);
    target.textViewPayCount = Utils.findRequiredViewAsType(source, R.id.textView_paycount, "field 'textViewPayCount'", TextView.class);
    target.textViewConfirm = Utils.findRequiredViewAsType(source, R.id.textView_confirm, "field 'textViewConfirm'", TextView.class);
    target.tvPointvalue = Utils.findRequiredViewAsType(source, R.id.textView_point_value, "field 'tvPointvalue'", TextView.class);
    // Banner is the last binding; a new field needs a line here and a null in unbind.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.textViewAmount = null;
    target.textViewTips = null;
    target.simpleDraweeView = null;
    target.textViewEdition = null;
    target.textViewMoviename = null;
    target.textViewTime = null;
    target.textViewCinema = null;
    target.textViewSeat = null;
    target.textViewPayCount = null;
    target.textViewConfirm = null;
    target.tvPointvalue = null;
    target.banner = null;

    // Cleared last so the null check above rejects a repeated unbind.
    this.target = null;
  }
}
