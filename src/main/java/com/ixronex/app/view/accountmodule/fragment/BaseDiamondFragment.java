/*
 * Gives the diamond recharge fragments one shared way to ask their host activity to change its
 * current item, using a reference to that activity kept from onAttach.
 */
package com.ixronex.app.view.accountmodule.fragment;

import android.content.Context;

import com.ixronex.app.view.accountmodule.DiamondThirdPartRechargeActivity;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

public abstract class BaseDiamondFragment extends MvpFragment {

    private DiamondThirdPartRechargeActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a DiamondThirdPartRechargeActivity host is stored, so setCurrentItem needs the
        // fragment to be attached to that activity.
        if (context instanceof DiamondThirdPartRechargeActivity) {
            activity = ((DiamondThirdPartRechargeActivity) context);
        }
    }

    public void setCurrentItem(int position) {
        activity.setCurrentItem(position);
    }
}
