/*
 * Declares an activity with an empty initViews whose presenter is a plain MvpBasePresenter, so it
 * holds no coupon logic of its own.
 */
package com.ixronex.app.view.membermodule;

import android.support.annotation.NonNull;

import com.ixronex.app.base.BaseMvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public class MyCouponListActivity extends BaseMvpActivity {
    @Override
    protected void initViews() {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

}
