/*
 * Presenter for a news detail screen that loads one article and sets or clears a "love" attention
 * mark on it, sending each result to a NewsDetailView. The id given to setId is stored on the
 * detail use case and reused by every later getNewsDetail call. Each request reads the current
 * user's auth_code from the UserDao singleton at call time. Adding and deleting both send relate
 * "news" and action "love" with the caller's relateid, and detachView unsubscribes all three use
 * cases.
 */
package com.ixronex.app.view.newsmodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.AttentionAddUsecase;
import com.ixronex.app.domain.usecase.member.AttentionDelUsecase;
import com.ixronex.app.domain.usecase.news.GetNewsDetail4Usecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.NewsDetail4Entity;

public class NewsDetailPresenter extends BasePresenter<NewsDetailView> {
    /**
     * Each use case is created once and reused, so values set on it stay in place between calls.
     */
    private GetNewsDetail4Usecase getNewsDetail4Usecase = new GetNewsDetail4Usecase();
    private AttentionAddUsecase attentionAddUsecase = new AttentionAddUsecase();
    private AttentionDelUsecase attentionDelUsecase = new AttentionDelUsecase();

    private UserDao userDao = UserDaoImpl.getInstance();

    public void setId(int id) {
        getNewsDetail4Usecase.setId(id);
    }

    public void getNewsDetail() {
        // The auth code is read fresh on every call, so a change of user between calls is picked
        // up.
        getNewsDetail4Usecase.setAuthCode(userDao.getUser().auth_code);
        getNewsDetail4Usecase.execute(new DefaultSubscriber<NewsDetail4Entity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                // After checkErrorEntity runs, the error's description text is passed to the view.
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(NewsDetail4Entity newsDetail4Entity) {
                getView().showData(newsDetail4Entity);
            }
        });

    }


    public void addAttention(int relateid) {
        attentionAddUsecase.setAuth_code(userDao.getUser().auth_code);
        attentionAddUsecase.setRelate("news");
        attentionAddUsecase.setAction("love");
        attentionAddUsecase.setRelateid(relateid);

        attentionAddUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean t) {
                // Only a true result turns the mark on; false leaves the view unchanged.
                if(t)getView().showIsLove(true);
            }
        });
    }

    public void delAttention(int relateid) {
        attentionDelUsecase.setAuth_code(userDao.getUser().auth_code);
        attentionDelUsecase.setRelate("news");
        attentionDelUsecase.setAction("love");
        attentionDelUsecase.setRelateid(relateid);
        attentionDelUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean t) {
                // Only a true result turns the mark off in the view; false leaves it as it was.
                if(t)getView().showIsLove(false);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        // All three use cases are unsubscribed, whatever retainInstance is.
        getNewsDetail4Usecase.unsubscribe();
        attentionAddUsecase.unsubscribe();
        attentionDelUsecase.unsubscribe();
    }
}
