/*
 * Butter Knife binding for AvailableYouHuiActivity. The constructor looks up each bound id in the
 * source view and stores the result in the matching activity field, casting where the field's type
 * needs it. unbind clears those fields and this binding's target. A second unbind throws.
 */
package com.ixronex.app.view.membermodule;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;

public class AvailableYouHuiActivity_ViewBinding<T extends AvailableYouHuiActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to tell that bindings were already
   * cleared.
   */
  protected T target;

  public AvailableYouHuiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type. The quoted
    // field description is used in that error message.
    target.llYouhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'llYouhui'", LinearLayout.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tvYouhuiCnt = Utils.findRequiredViewAsType(source, R.id.textView_youhui_count, "field 'tvYouhuiCnt'", TextView.class);
    target.tvCardCnt = Utils.findRequiredViewAsType(source, R.id.textView_card_count, "field 'tvCardCnt'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.textView_youhui, "field 'tvYouhui'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.textView_card, "field 'tvCard'", TextView.class);
    // The plain View fields use findRequiredView, which needs no cast.
    target.viewYouhui = Utils.findRequiredView(source, R.id.view_youhui, "field 'viewYouhui'");
    target.viewCard = Utils.findRequiredView(source, R.id.view_card, "field 'viewCard'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llYouhui = null;
    target.llCard = null;
    target.tvYouhuiCnt = null;
    target.tvCardCnt = null;
    target.tvYouhui = null;
    target.tvCard = null;
    target.viewYouhui = null;
    target.viewCard = null;
    target.viewPager = null;
    target.viewBg = null;
    target.toolbar = null;

    this.target = null;
  }
}
