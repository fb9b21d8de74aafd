/*
 * Callbacks for the similar-goods screen: loading on and off, error text, and the list of similar
 * goods.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.GoodListEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SimilarityView extends MvpView {
    void showLoading();

    void dismissLoading();

    void showError(String error);

    void showMallSimilarity(GoodListEntity list);
}
