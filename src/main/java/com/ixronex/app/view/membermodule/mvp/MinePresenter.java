/*
 * Drives the member's own page through several requests, each with its own usecase created in the
 * constructor. Every request reads the auth code from the stored user when it is started, not once
 * at construction. On success, the base-info request shows the member data and then asks the
 * member manager singleton to update the stored user, sending that step's failure message to the
 * view. Each request reports an error response's description through showError, and detaching
 * cancels them all.
 */
package com.ixronex.app.view.membermodule.mvp;

import android.util.Log;

import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.AttentionCountUsecase;
import com.ixronex.app.domain.usecase.member.FollowListUsecase;
import com.ixronex.app.domain.usecase.member.GetTodayOrdersUsecase;
import com.ixronex.app.domain.usecase.member.MemberMineInfoUsecase;
import com.ixronex.app.domain.usecase.recharge.GetBalanceUseCase;
import com.ixronex.app.manger.LoginCallBck;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.AttentionCountEntity;
import com.ixronex.app.model.entity.BalanceDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.FollowListDataEntity;
import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.model.entity.TodayOrderEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class MinePresenter extends MvpBasePresenter<MineView> {

    /**
     * The user store is kept and queried on each request, so each auth code reflects the stored
     * user at the moment the request starts.
     */
    private UserDao userDao;
    private MemberMineInfoUsecase memberMineInfoUsecase;
    private AttentionCountUsecase attentionCountUsecase;
    private FollowListUsecase followListUsecase;
    private GetBalanceUseCase getBalanceUseCase;
    private GetTodayOrdersUsecase getTodayOrdersUsecase;

    /**
     * Each usecase is a separate instance, so the requests never share page or auth settings with
     * one another.
     */
    public MinePresenter() {
        userDao = UserDaoImpl.getInstance();
        memberMineInfoUsecase = new MemberMineInfoUsecase();
        attentionCountUsecase = new AttentionCountUsecase();
        followListUsecase = new FollowListUsecase();
        getBalanceUseCase = new GetBalanceUseCase();
        getTodayOrdersUsecase = new GetTodayOrdersUsecase();
    }

    public void getTodayOrders() {

        getTodayOrdersUsecase.setAuth_code(userDao.getUser().auth_code);
        getTodayOrdersUsecase.execute(new DefaultSubscriber<TodayOrderEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(TodayOrderEntity todayOrderEntity) {

            }
        });

    }

    public void getAttentionCount() {

        attentionCountUsecase.setAuth_code(userDao.getUser().auth_code);
        attentionCountUsecase.execute(new DefaultSubscriber<AttentionCountEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(AttentionCountEntity attentionCountEntity) {

            }
        });
    }

    public void getBaseInfo() {

        memberMineInfoUsecase.setAuth_code(userDao.getUser().auth_code);
        memberMineInfoUsecase.execute(new DefaultSubscriber<MemberDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MemberDataEntity memberDataEntity) {
                getView().showBaseInfo(memberDataEntity);
                // Runs after showBaseInfo, so the screen already shows the fetched data before the
                // stored-user update begins.
                updateUseInfo();
            }
        });
    }


    /**
     * 获取关注列表
     */
    public void getMineFocusInfo() {

        // Page "0" is a String, the form this usecase's page setter takes. loadMore sends its int
        // page the same way, so 2 becomes "2".
        followListUsecase.setPage_no("0");
        followListUsecase.setAuth_code(userDao.getUser().auth_code);
        followListUsecase.execute(new DefaultSubscriber<FollowListDataEntity>() {
            @Override
            public void onNext(FollowListDataEntity followListDataEntity) {

            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    public void loadMore(int pagerNo) {

        // This sets the page on the same usecase getMineFocusInfo uses, so a later
        // getMineFocusInfo puts it back to "0".
        followListUsecase.setPage_no(pagerNo + "");
        followListUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        followListUsecase.execute(new DefaultSubscriber<FollowListDataEntity>() {
            @Override
            public void onNext(FollowListDataEntity followListDataEntity) {

            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    public void getBalance() {
        getBalanceUseCase.setAuth_code(userDao.getUser().auth_code);
        getBalanceUseCase.execute(new DefaultSubscriber<BalanceDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(BalanceDataEntity balanceDataEntity) {

            }
        });
    }


    /**
     * Passes a callback to the member manager: onSuccess only logs, while onError forwards the
     * message to the view through showError.
     */
    private void updateUseInfo() {

        MemberManger memberManger = MemberManger.getInstance();
        memberManger.updateUserInfo(new LoginCallBck() {
            @Override
            public void onSuccess() {

                Log.d("userinfo", "success mine page");
            }

            @Override
            public void onError(String msg) {

                getView().showError(msg);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        // super runs first, and then every request this presenter starts is cancelled, the
        // stored-user update included.
        super.detachView(retainInstance);

        memberMineInfoUsecase.unsubscribe();
        followListUsecase.unsubscribe();
        getBalanceUseCase.unsubscribe();
        attentionCountUsecase.unsubscribe();
        getTodayOrdersUsecase.unsubscribe();
        MemberManger.getInstance().cancelRequest();
    }
}
