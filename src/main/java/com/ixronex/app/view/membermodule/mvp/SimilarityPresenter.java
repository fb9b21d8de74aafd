/*
 * Fetches goods similar to a given product and passes the list to the view. Each call reads the
 * stored user again, then sets its auth code and the product id on the one usecase field before
 * executing. Both replies close the loading indicator first, and errors then show their
 * description. detachView unsubscribes the usecase after the base class releases the view.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.GetSimilarityGoodListUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class SimilarityPresenter extends MvpBasePresenter<SimilarityView> {

    private GetSimilarityGoodListUsecase similarityGoodListUsecase = new GetSimilarityGoodListUsecase();

    /**
     * showLoading is not called here; only dismissLoading runs, on both outcomes.
     */
    public void getSimilarityList(String productId) {
        final UserTable userTable = UserDaoImpl.getInstance().getUser();
        similarityGoodListUsecase.setAuth_code(userTable.auth_code);
        similarityGoodListUsecase.setProductId(productId);
        similarityGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponse) {
                getView().dismissLoading();
                getView().showError(errorResponse.getError().getDesp());
            }

            @Override
            public void onNext(GoodListEntity list) {
                getView().dismissLoading();
                getView().showMallSimilarity(list);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        similarityGoodListUsecase.unsubscribe();
    }
    
}
