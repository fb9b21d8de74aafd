/*
 * Last guide page. It inflates `fragment_guide3`, and a tap anywhere on it leaves the guide.
 */
package com.ixronex.app.view.startmodule.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixronex.app.R;

public class GuideFragmentThree extends BaseGuideFragment{
    public static Fragment newInstance() {
        return new GuideFragmentThree();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide3;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener sits on the root view rather than on a button, so any tap on the page calls
        // `goHome`.
        view.setOnClickListener(v -> goHome());
    }
}
