package com.ixronex.app.base;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Base of the screens with a presenter. Subclasses create and attach their presenter and call
 * initViews() themselves; the status bar is set up right after the content view.
 * <p>
 * MvpActivity is extended raw: some screens declare createPresenter() as returning a plain
 * MvpPresenter. The presenter field is typed here instead, and kept equal to Mosby's.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity {

    protected P presenter;

    @Override
    public void setPresenter(MvpPresenter presenter) {
        super.setPresenter(presenter);
        this.presenter = (P) presenter;
    }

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

    /**
     * The root view of the screen's layout.
     */
    protected View getRootView() {
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Runs the task on the main thread.
     */
    protected void post(Runnable runnable) {
        getWindow().getDecorView().post(runnable);
    }

    /**
     * Runs the task on the main thread after the delay.
     */
    protected void postDelayed(Runnable runnable, long delayMillis) {
        getWindow().getDecorView().postDelayed(runnable, delayMillis);
    }

    protected void snackbarMessage(String msg) {
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT).show();
    }
}
