/*
 * Loads, edits and deletes shopping-cart items for the current user, each through its own usecase
 * held as a field. Unlike the order presenters, every call reads the user from the DAO again and
 * sets the auth code just before executing, so the latest stored user is used. Each reply closes
 * the view's loading indicator, and errors also show their description. Only a successful delete
 * reports back, passing on the list position the caller gave. detachView unsubscribes all three
 * usecases after calling the base class's detachView.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.DeleteCartUsecase;
import com.ixronex.app.domain.usecase.member.EditCartUsecase;
import com.ixronex.app.domain.usecase.member.GetShoppingUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;

public class ShoppingPresenter extends BasePresenter<ShoppingView> {
    private GetShoppingUsecase getShoppingUsecase = new GetShoppingUsecase();
    private DeleteCartUsecase deleteCartUsecase = new DeleteCartUsecase();
    private EditCartUsecase editCartUsecase = new EditCartUsecase();

    /**
     * Both callbacks call dismissLoading; this method never calls showLoading.
     */
    public void getShopping() {
        final UserTable userTable = UserDaoImpl.getInstance().getUser();
        getShoppingUsecase.setAuth_code(userTable.auth_code);
        getShoppingUsecase.execute(new DefaultSubscriber<ShoppingDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponse) {
                getView().dismissLoading();
                getView().showError(errorResponse.getError().getDesp());
            }

            @Override
            public void onNext(ShoppingDataEntity shoppingDataEntity) {
                getView().dismissLoading();
                getView().showShopping(shoppingDataEntity);
            }
        });
    }


    /**
     * The string in a successful reply is not used: it only closes the loading indicator, and the
     * view is not given the updated cart.
     */
    public void editShopping(int cartItemId, int qty) {
        final UserTable userTable = UserDaoImpl.getInstance().getUser();
        editCartUsecase.setAuth_code(userTable.auth_code);
        editCartUsecase.setCartItemId(cartItemId);
        editCartUsecase.setQty(qty);

        editCartUsecase.execute(new DefaultSubscriber<String>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponse) {
                getView().dismissLoading();
                getView().showError(errorResponse.getError().getDesp());
            }

            @Override
            public void onNext(String success) {
                getView().dismissLoading();
            }
        });
    }

    /**
     * The position never goes into the request. The callback captures it and hands it to
     * deleteShoppingSuccess, while cartItemId is what the usecase is given.
     */
    public void deleteShopping(final int posiiton, int cartItemId) {
        final UserTable userTable = UserDaoImpl.getInstance().getUser();
        deleteCartUsecase.setAuth_code(userTable.auth_code);
        deleteCartUsecase.setCartItemId(cartItemId);
        deleteCartUsecase.execute(new DefaultSubscriber<String>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponse) {
                getView().dismissLoading();
                getView().showError(errorResponse.getError().getDesp());
            }

            @Override
            public void onNext(String s) {
                getView().dismissLoading();
                getView().deleteShoppingSuccess(posiiton);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getShoppingUsecase.unsubscribe();
        deleteCartUsecase.unsubscribe();
        editCartUsecase.unsubscribe();
    }
}
