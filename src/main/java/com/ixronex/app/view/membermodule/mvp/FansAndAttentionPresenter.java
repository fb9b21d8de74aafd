/*
 * Presenter for FansAndAttentionView; it adds nothing to Mosby's base attach and detach.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class FansAndAttentionPresenter extends MvpBasePresenter<FansAndAttentionView> {
}
