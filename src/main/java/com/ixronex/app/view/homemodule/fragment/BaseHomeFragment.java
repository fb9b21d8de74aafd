package com.ixronex.app.view.homemodule.fragment;

import com.ixronex.app.view.homemodule.mvp.BaseHomePresenter;
import com.ixronex.app.view.homemodule.mvp.BaseHomeView;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

/**
 * description: 首页相关基类
 */
public abstract class BaseHomeFragment<V extends BaseHomeView, P extends BaseHomePresenter<V>> extends MvpFragment<V, P> {
}
