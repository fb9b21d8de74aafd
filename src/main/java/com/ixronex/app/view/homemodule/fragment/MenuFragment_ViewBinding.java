/*
 * Finds each view MenuFragment uses in the inflated layout and writes it into the fragment's
 * matching field, then clears those fields again on unbind. The constructor does all ten lookups
 * at once. unbind nulls the same ten fields and drops the target, so each binding can be undone
 * only once.
 */
package com.ixronex.app.view.homemodule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class MenuFragment_ViewBinding<T extends MenuFragment> implements Unbinder {
  protected T target;

  public MenuFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.linearLayoutHome =
        Utils.findRequiredViewAsType(source, R.id.linearLayout_home, "field 'linearLayoutHome'",
            LinearLayout.class);
    target.linearLayoutTicket =
        Utils.findRequiredViewAsType(source, R.id.linearLayout_ticket, "field 'linearLayoutTicket'",
            LinearLayout.class);
    target.linearLayoutMy =
        Utils.findRequiredViewAsType(source, R.id.linearLayout_my, "field 'linearLayoutMy'",
            LinearLayout.class);
    target.linearLayoutMyAccount =
        Utils.findRequiredViewAsType(source, R.id.linearLayout_my_account,
            "field 'linearLayoutMyAccount'", LinearLayout.class);
    target.linearLayoutSeeting =
        Utils.findRequiredViewAsType(source, R.id.linearLayout_seeting, "field 'linearLayoutSeeting'",
            LinearLayout.class);
    target.fabBack = Utils.findRequiredViewAsType(source, R.id.fab_back, "field 'fabBack'", ImageView.class);
    target.linearLayoutBuyTicket =
        Utils.findRequiredViewAsType(source, R.id.linearLayout_buy_ticket, "field 'linearLayoutBuyTicket'",
            LinearLayout.class);
    target.linearLayoutMyTicket =
        Utils.findRequiredViewAsType(source, R.id.linearLayout_my_ticket, "field 'linearLayoutMyTicket'",
            LinearLayout.class);
    target.relativeLayoutMovie =
        Utils.findRequiredViewAsType(source, R.id.relativeLayout_movie, "field 'relativeLayoutMovie'",
            RelativeLayout.class);
    // root_view is declared as a plain View, so the lookup needs no type argument.
    target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind lands here and throws, because the target was cleared at the end of the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.linearLayoutHome = null;
    target.linearLayoutTicket = null;
    target.linearLayoutMy = null;
    target.linearLayoutMyAccount = null;
    target.linearLayoutSeeting = null;
    target.fabBack = null;
    target.linearLayoutBuyTicket = null;
    target.linearLayoutMyTicket = null;
    target.relativeLayoutMovie = null;
    target.root_view = null;

    // Clearing the target arms the guard above against repeat calls.
    this.target = null;
  }
}
