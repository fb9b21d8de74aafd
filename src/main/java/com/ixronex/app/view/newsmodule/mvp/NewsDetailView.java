/*
 * Callbacks NewsDetailPresenter uses to push loaded detail, error text and love state to the
 * screen.
 */
package com.ixronex.app.view.newsmodule.mvp;

import com.ixronex.app.model.entity.NewsDetail4Entity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface NewsDetailView extends MvpView {
    void showData(NewsDetail4Entity data);
    void showError(String error);
    void showIsLove(boolean isLove);
}
