/*
 * Pages through the user's favorites list and removes single favorites, reporting results to the
 * attached view. refresh loads page "0" behind a loading dialog, and loadMore appends a page the
 * caller names. Paging values go to the use case as strings. A removal deletes the row from the
 * given adapter only after the server answers.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.MyFavoriteListUsecase;
import com.ixronex.app.domain.usecase.member.RemoveFavoriteUsecase;
import com.ixronex.app.entity.BaseCellEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MyFavoriteListDataEntity;
import com.ixronex.app.view.membermodule.adapter.MyCollectionAdapter;

public class MyFavoritePresenter extends BasePresenter<MyFavoriteView> {

    private MyFavoriteListUsecase myFavoriteListUsecase = new MyFavoriteListUsecase();
    private RemoveFavoriteUsecase removeFavoriteUsecase=new RemoveFavoriteUsecase();
    /**
     * Only removeFavorite reads the user through this field; the list methods fetch the DAO
     * instance again on each call.
     */
    private UserDao userDao= UserDaoImpl.getInstance();

    /**
     * The page number is turned into text, so pager_no 3 is sent as "3". The auth code is read
     * again on every call, so it follows the currently stored user.
     */
    public void loadMore(int pager_no) {
        myFavoriteListUsecase.setPer("10");
        myFavoriteListUsecase.setPage_no(pager_no + "");
        myFavoriteListUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        myFavoriteListUsecase.execute(new DefaultSubscriber<MyFavoriteListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MyFavoriteListDataEntity myFavoriteListEntity) {
                getView().showMoreData(myFavoriteListEntity);
            }
        });
    }

    /**
     * A fresh load always asks for page "0" with ten rows, and the dialog shown here is dismissed
     * in both callbacks.
     */
    public void refresh() {
        getView().showLoadingDialog();
        myFavoriteListUsecase.setPer("10");
        myFavoriteListUsecase.setPage_no("0");
        myFavoriteListUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        myFavoriteListUsecase.execute(new DefaultSubscriber<MyFavoriteListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoadingDialog();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MyFavoriteListDataEntity myFavoriteListEntity) {
                getView().dismissLoadingDialog();
                getView().showRefreshData(myFavoriteListEntity);
            }
        });
    }

    /**
     * The type and id of the tapped cell identify the favorite on the server; pos is the adapter
     * row to drop once the removal succeeds.
     */
    public void removeFavorite(final MyCollectionAdapter myCollectionAdapter, final int pos, BaseCellEntity baseCellEntity){
        removeFavoriteUsecase.setType(baseCellEntity.getType());
        removeFavoriteUsecase.setId(baseCellEntity.getId());
        removeFavoriteUsecase.setAuth_code(userDao.getUser().auth_code);
        removeFavoriteUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // On an error the adapter is left untouched, so the row stays visible next to the
                // error message.
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean result) {
                    // The Boolean result is not checked: any emitted value removes the row at the
                    // position captured when the call began.
                    myCollectionAdapter.remove(pos);
            }
        });

    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        myFavoriteListUsecase.unsubscribe();
        // Both use cases are cancelled so no list or removal response arrives after the view
        // detaches.
        removeFavoriteUsecase.unsubscribe();
    }
}
