package com.ixronex.app.base;

import android.support.design.widget.Snackbar;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Base of the screens with a presenter. Subclasses create and attach their presenter and call
 * initViews() themselves; the status bar is set up right after the content view.
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P> {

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

    public boolean isSupportSwipeBack() {
        return true;
    }

    protected void snackbarMessage(String msg) {
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT).show();
    }
}
