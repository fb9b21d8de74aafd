/*
 * Each lifecycle hook passes its bundle or result to a lazily built TakePhoto before the normal
 * Activity handling. The picker thus gets the saved state and the answer of the camera or gallery
 * screen it started. The three result callbacks do nothing unless a subclass overrides them.
 */
package com.ixronex.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

/**
 * A presenter screen that picks or shoots photos through TakePhoto; the picker's answers come back
 * to takeSuccess, takeFail and takeCancel.
 */
public abstract class TakePhotoActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpActivity<V, P>
        implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so TakePhoto has its saved state before the base screen is
        // created.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created on first use, with this screen as both host and result listener. onCreate
            // calls this first, so later calls reuse the same instance.
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * The fragment the user sees now, or null.
     */
    protected Fragment getCurrenFragment() {
        // Null entries are skipped. With several visible fragments, the first in the manager's
        // list order wins.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        return null;
    }
}
