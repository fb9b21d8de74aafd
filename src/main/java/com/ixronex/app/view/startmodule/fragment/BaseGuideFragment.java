/*
 * Base for the guide pages. It keeps the host when that host is a GuideActivity, so subclasses can
 * call `goHome`. Under any other host `guideActivity` stays null, and `goHome` throws
 * NullPointerException.
 */
package com.ixronex.app.view.startmodule.fragment;

import android.content.Context;

import com.ixronex.app.base.BaseFragment;
import com.ixronex.app.view.startmodule.GuideActivity;

public abstract class BaseGuideFragment extends BaseFragment {
    private GuideActivity guideActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof GuideActivity){
            guideActivity= (GuideActivity) context;
        }
    }

    protected void goHome(){
        guideActivity.goHome();
    }
}
