/*
 * Shows a static layout under a white toolbar titled with a back icon; the static luach method
 * starts it from any Context. onCreate sets the layout and the entry animation, binds the toolbar,
 * and then configures it in initViews. The toolbar's left icon closes the screen.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

public class MyHuoDongActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static void luach(Context context) {
        Intent intent = new Intent(context, MyHuoDongActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        // Binding must come before initViews, because initViews uses the bound toolbar.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("我的活动");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls finish directly instead of onBackPressed.
                finish();
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }
}
