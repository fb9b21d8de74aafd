/*
 * Drives one show's detail page, bound to the id passed to the constructor. getShowDetail loads
 * the detail with an HTML description under a load dialog. getPlayItem loads the play dates
 * separately, with no dialog. addAttention and delAttention set or clear a "xiangkan" mark with
 * relate "drama" and report the new state through refreshState. Every error goes through
 * checkErrorEntity and then showError, and detachView unsubscribes all four use cases.
 */
package com.ixronex.app.view.showmodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.AttentionAddUsecase;
import com.ixronex.app.domain.usecase.member.AttentionDelUsecase;
import com.ixronex.app.domain.usecase.show.GetPlayItemUsecase;
import com.ixronex.app.domain.usecase.show.GetShowDetail4UseCase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.PlayItemEntity;
import com.ixronex.app.model.entity.ShowDetail4Entity;

public class ShowDetailPresenter extends BasePresenter<ShowDetailView> {

    private GetShowDetail4UseCase getShowDetailUseCase;
    private AttentionAddUsecase attentionAddUsecase;
    private AttentionDelUsecase attentionDelUsecase;
    private GetPlayItemUsecase getPlayItemUsecase;

    /**
     * did is fixed for the detail and play-item use cases. The attention use cases instead take
     * their id on each call. The play-item use case is given no auth code here.
     */
    public ShowDetailPresenter(int did) {
        getShowDetailUseCase = new GetShowDetail4UseCase();
        attentionAddUsecase = new AttentionAddUsecase();
        attentionDelUsecase = new AttentionDelUsecase();
        getPlayItemUsecase = new GetPlayItemUsecase();

        String authCode = UserDaoImpl.getInstance().getUser().auth_code;
        getShowDetailUseCase.setDid(did);
        getPlayItemUsecase.setDid(did);
        getShowDetailUseCase.setAuth_code(authCode);
        attentionAddUsecase.setAuth_code(authCode);
        attentionDelUsecase.setAuth_code(authCode);
    }

    public void getShowDetail() {
        getView().showLoadDialog();
        // Set to "Y" on every call, just before execute.
        getShowDetailUseCase.setHtmlDesc("Y");
        getShowDetailUseCase.execute(new DefaultSubscriber<ShowDetail4Entity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().dismissLoadDialog();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ShowDetail4Entity showDetailEntity) {
                getView().dismissLoadDialog();
                getView().showDetail(showDetailEntity);
            }
        });
    }

    /**
     * Only relateID varies per call; relate and action are fixed strings. onNext reports
     * refreshState(true) for any emitted value.
     */
    public void addAttention(int relateID) {
        attentionAddUsecase.setRelateid(relateID);
        attentionAddUsecase.setRelate("drama");
        attentionAddUsecase.setAction("xiangkan");
        attentionAddUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean result) {
                getView().refreshState(true);
            }
        });
    }

    /**
     * Mirrors addAttention with the same relate and action, on the delete use case; onNext reports
     * refreshState(false) for any emitted value.
     */
    public void delAttention(int relateID) {
        attentionDelUsecase.setRelateid(relateID);
        attentionDelUsecase.setRelate("drama");
        attentionDelUsecase.setAction("xiangkan");
        attentionDelUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean result) {
                getView().refreshState(false);
            }
        });
    }

    /**
     * Unlike getShowDetail, this request shows and dismisses no load dialog.
     */
    public void getPlayItem(){
        getPlayItemUsecase.execute(new DefaultSubscriber<PlayItemEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(PlayItemEntity playItemEntity) {
                getView().showPlayItem(playItemEntity);
            }
        });
    }

    /**
     * Each of the four use cases is unsubscribed after the base detach, so no pending request
     * reaches the view.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getShowDetailUseCase.unsubscribe();
        attentionDelUsecase.unsubscribe();
        attentionAddUsecase.unsubscribe();
        getPlayItemUsecase.unsubscribe();
    }
}
