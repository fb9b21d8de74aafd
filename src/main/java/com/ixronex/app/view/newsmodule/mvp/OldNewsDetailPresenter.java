/*
 * Presenter for an older news detail screen: it loads a news item, then reports whether the
 * current user has favorited it and follows its author, and lets the view add or remove the
 * favorite and the follow. setId writes the news id into the get-news use case and all three
 * favorite use cases and fixes their type to "news", so those use cases carry whatever id was last
 * given to setId. The follow use cases instead receive an id on each call. Once news data arrives,
 * getNews chains into getFavoriteState and getFollowState, and both of those report false without
 * a request when no member is logged in. detachView unsubscribes all seven use cases.
 */
package com.ixronex.app.view.newsmodule.mvp;

import android.util.Log;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.AddFavoriteUsecase;
import com.ixronex.app.domain.usecase.member.AddFollowUsecase;
import com.ixronex.app.domain.usecase.member.GetFavoriteUsecase;
import com.ixronex.app.domain.usecase.member.GetFollowUsecase;
import com.ixronex.app.domain.usecase.member.RemoveFavoriteUsecase;
import com.ixronex.app.domain.usecase.member.RemoveFollowUsecase;
import com.ixronex.app.domain.usecase.news.GetNewsUsecase;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.FavoriteDataEntity;
import com.ixronex.app.model.entity.FollowDataEntity;
import com.ixronex.app.model.entity.NewsDataEntity;

public class OldNewsDetailPresenter extends BasePresenter<OldNewsDetailView> {
    private GetNewsUsecase getNewsUsecase = new GetNewsUsecase();
    private RemoveFavoriteUsecase removeFavoriteUsecase;
    private UserDao userDao;
    private AddFavoriteUsecase addFavoriteUsecase;
    private RemoveFollowUsecase removeFollowUsecase;
    private AddFollowUsecase addFollowUsecase;
    private GetFavoriteUsecase getFavoriteUsecase;
    private GetFollowUsecase getFollowUsecase;

    /**
     * Uses the shared UserDao singleton; each use case is created once here and reused for the
     * presenter's lifetime.
     */
    public OldNewsDetailPresenter() {
        userDao = UserDaoImpl.getInstance();
        addFavoriteUsecase = new AddFavoriteUsecase();
        removeFavoriteUsecase = new RemoveFavoriteUsecase();
        removeFollowUsecase = new RemoveFollowUsecase();
        addFollowUsecase = new AddFollowUsecase();
        getFavoriteUsecase = new GetFavoriteUsecase();
        getFollowUsecase = new GetFollowUsecase();
    }

    public void setId(int id) {
        // The news and favorite use cases share the news id, and the favorite ones are fixed to
        // type "news"; the follow use cases get their id per call instead.
        removeFavoriteUsecase.setId(id);
        getNewsUsecase.setId(id);
        addFavoriteUsecase.setId(id);
        getFavoriteUsecase.setId(id);
        addFavoriteUsecase.setType("news");
        removeFavoriteUsecase.setType("news");
        getFavoriteUsecase.setType("news");
    }


    public void getNews() {
        // Logged-out users can still load news; the auth code is attached only for a logged-in
        // member.
        if (MemberManger.getInstance().hasLogin()) {
            getNewsUsecase.setAuth_code(userDao.getUser().auth_code);
        }
        getNewsUsecase.execute(new DefaultSubscriber<NewsDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }


            @Override
            public void onNext(NewsDataEntity newsDataEntity) {
                // The view is filled before the favorite and follow states are requested.
                getView().showData(newsDataEntity);
                getFavoriteState();
                // The follow target is the author of the loaded item; for example, an author id of
                // 42 leads, when logged in, to getFollowUsecase.setId(42).
                getFollowState(newsDataEntity.getNews().getAuthor().getId());
            }
        });

    }

    public void removeFavorite() {
        removeFavoriteUsecase.setAuth_code(userDao.getUser().auth_code);
        removeFavoriteUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                // On failure the view is not told, so the favorite indicator keeps its previous
                // state.
                Log.d("ssss", "click取消收藏失败");
            }

            @Override
            public void onNext(Boolean aBoolean) {
                Log.d("ssss", "click取消收藏");
                // Any emitted value counts as success; aBoolean is not checked before showing
                // not-favorited.
                getView().refreshCollectionState(false);
            }
        });
    }


    public void getFollowState(int id) {
        // Without a login, not-followed is reported at once and no request is made.
        if (!MemberManger.getInstance().hasLogin()) {
            getView().refreshFollowState(false);
            return;
        }
        getFollowUsecase.setId(id);
        getFollowUsecase.setAuth_code(userDao.getUser().auth_code);
        getFollowUsecase.execute(new DefaultSubscriber<FollowDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // Errors only reach checkErrorEntity; the view's follow state is left as it was.
                checkErrorEntity(errorResponseEntity);
            }

            @Override
            public void onNext(FollowDataEntity followDataEntity) {
                getView().refreshFollowState(followDataEntity.getFollowed());
            }
        });
    }

    public void addFavorite() {
        addFavoriteUsecase.setAuth_code(userDao.getUser().auth_code);
        addFavoriteUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                Log.d("ssss", "click收藏失败");
            }

            @Override
            public void onNext(Boolean aBoolean) {
                Log.d("ssss", "click收藏");
                // Any emitted value is treated as success and marks the item favorited.
                getView().refreshCollectionState(true);
            }
        });

    }

    public void removeFollow(int id) {
        // id is the target to unfollow, written to the use case on each call.
        removeFollowUsecase.setId(id);
        removeFollowUsecase.setAuth_code(userDao.getUser().auth_code);
        removeFollowUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().refreshFollowState(false);
            }
        });
    }

    public void addFollow(int id) {
        // id is the target to follow, written to the use case on each call.
        addFollowUsecase.setId(id);
        addFollowUsecase.setAuth_code(userDao.getUser().auth_code);
        addFollowUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().refreshFollowState(true);
            }
        });
    }

    public void getFavoriteState() {
        // Same logged-out short-circuit as getFollowState, reporting not-favorited without a
        // request.
        if (!MemberManger.getInstance().hasLogin()) {
            getView().refreshCollectionState(false);
            return;
        }
        getFavoriteUsecase.setAuth_code(userDao.getUser().auth_code);
        getFavoriteUsecase.execute(new DefaultSubscriber<FavoriteDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);

            }

            @Override
            public void onNext(FavoriteDataEntity favoriteDataEntity) {
                getView().refreshCollectionState(favoriteDataEntity.getFavorited());
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        // All seven use cases are unsubscribed, whatever retainInstance is.
        getNewsUsecase.unsubscribe();
        addFavoriteUsecase.unsubscribe();
        removeFavoriteUsecase.unsubscribe();
        removeFollowUsecase.unsubscribe();
        addFollowUsecase.unsubscribe();
        getFollowUsecase.unsubscribe();
        getFavoriteUsecase.unsubscribe();
    }
}
