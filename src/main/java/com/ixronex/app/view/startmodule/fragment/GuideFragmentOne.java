/*
 * First guide page. It inflates `fragment_guide1` through `getLayoutId`, and its `imageView_jump`
 * view leaves the guide through `goHome`.
 */
package com.ixronex.app.view.startmodule.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixronex.app.R;

public class GuideFragmentOne extends BaseGuideFragment{
    public static Fragment newInstance() {
        return new GuideFragmentOne();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain `imageView_jump`; otherwise `findViewById` returns null and this
        // line throws.
        view.findViewById(R.id.imageView_jump).setOnClickListener(v -> goHome());
    }
}
