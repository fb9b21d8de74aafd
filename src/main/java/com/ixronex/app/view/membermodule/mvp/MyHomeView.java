/*
 * A view type that adds no callbacks to MvpView.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MyHomeView extends MvpView {
}
