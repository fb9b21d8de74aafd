/*
 * View contract paired with FansAndAttentionPresenter; it declares no methods beyond MvpView.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface FansAndAttentionView extends MvpView {
}
