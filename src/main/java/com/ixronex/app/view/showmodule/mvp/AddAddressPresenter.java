/*
 * Stages the fields of an address form on one save use case, sends it, deletes addresses and loads
 * the selectable area data. The setters only store values on the save use case; addExpressAddress
 * sends whatever was staged last. The auth code is taken from the stored user once, at
 * construction, and given to the save and delete use cases. Each request reports success or its
 * error description to the view, and detachView unsubscribes all three use cases.
 */
package com.ixronex.app.view.showmodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.show.AddExpressAddressUsecase;
import com.ixronex.app.domain.usecase.show.DelAddressUsecase;
import com.ixronex.app.domain.usecase.show.GetShowAreaUsecase;
import com.ixronex.app.model.entity.AddAddressEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.ShowAreaListEntity;

public class AddAddressPresenter extends BasePresenter<AddAddressView> {

    private GetShowAreaUsecase getShowAreaUsecase;
    private AddExpressAddressUsecase addExpressAddressUsecase;
    private DelAddressUsecase delAddressUsecase;

    public AddAddressPresenter() {
        getShowAreaUsecase = new GetShowAreaUsecase();
        addExpressAddressUsecase = new AddExpressAddressUsecase();
        delAddressUsecase = new DelAddressUsecase();
        // The auth code is read only here. Later changes to the stored user are not seen by this
        // presenter instance. The area use case is not given an auth code.
        String authCode = UserDaoImpl.getInstance().getUser().auth_code;
        addExpressAddressUsecase.setAuth_code(authCode);
        delAddressUsecase.setAuth_code(authCode);
    }

    /**
     * Staged values stay on the use case across calls. Call this and setArea before
     * addExpressAddress, or the previous or unset values are sent.
     */
    public void setUserInfo(String realname, String mobile, String address){
        addExpressAddressUsecase.setRealname(realname);
        addExpressAddressUsecase.setMobile(mobile);
        addExpressAddressUsecase.setAddress(address);
    }

    /**
     * Takes a code and a name for each of the province, city and county, and stores them as given.
     */
    public void setArea(String provincecode, String provincename, String citycode, String cityname,String countycode,String countyname){
        addExpressAddressUsecase.setProvincecode(provincecode);
        addExpressAddressUsecase.setProvincename(provincename);
        addExpressAddressUsecase.setCitycode(citycode);
        addExpressAddressUsecase.setCityname(cityname);
        addExpressAddressUsecase.setCountycode(countycode);
        addExpressAddressUsecase.setCountyname(countyname);
    }

    /**
     * Stored with the other staged fields, and still applied to later saves until it is set again.
     */
    public void setAddressId(String addressId){
        addExpressAddressUsecase.setAddressid(addressId);
    }

    public void setDefault(String isDefault){
        addExpressAddressUsecase.setIsdefault(isDefault);
    }

    /**
     * No loading indicator is shown. On an error the entity first goes through the base
     * presenter's check, then its description is shown.
     */
    public void getShowArea() {
        getShowAreaUsecase.execute(new DefaultSubscriber<ShowAreaListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ShowAreaListEntity data) {
                getView().initAreaData(data);
            }
        });
    }

    /**
     * Sends only the fields staged through the setters; it takes no arguments of its own.
     */
    public void addExpressAddress(){
        addExpressAddressUsecase.execute(new DefaultSubscriber<AddAddressEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(AddAddressEntity data) {
                getView().addAddressSuccess(data);
            }
        });
    }

    /**
     * The id is set on the delete use case just before it runs. onNext calls view.delAddress for
     * any emitted value, true or false.
     */
    public void delAddress(String addressid){
        delAddressUsecase.setAddressid(addressid);
        delAddressUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean data) {
                getView().delAddress();
            }
        });
    }

    /**
     * The base detach runs first, then each use case is unsubscribed, so pending requests stop
     * delivering to the view.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getShowAreaUsecase.unsubscribe();
        addExpressAddressUsecase.unsubscribe();
        delAddressUsecase.unsubscribe();
    }
}
