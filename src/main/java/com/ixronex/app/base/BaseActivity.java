package com.ixronex.app.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens without a presenter. Subclasses call initViews() themselves once their
 * views are bound; the status bar is set up right after the content view.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }

    protected abstract void initViews();

    /**
     * Screens that colour the status bar override this.
     */
    protected void setStatusBar() {
    }
}
