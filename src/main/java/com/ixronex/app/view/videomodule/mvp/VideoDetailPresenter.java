/*
 * Drives a video detail screen: it loads one scene video, then that video's favorite state and its
 * author's follow state, and toggles favorite and follow for the signed-in user. Each request runs
 * through its own use case object, held for the presenter's whole life, so values set on one
 * persist between calls. setId must run before getVideoDeatils and the favorite calls, because
 * only setId gives those use cases the video id and the "scene" type. Results go to the attached
 * VideoDetailView. Failures of the state and toggle requests are dropped without touching the
 * view, and detachView cancels all seven subscriptions.
 */
package com.ixronex.app.view.videomodule.mvp;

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
import com.ixronex.app.domain.usecase.video.GetVideoUsecase;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.FavoriteDataEntity;
import com.ixronex.app.model.entity.FollowDataEntity;
import com.ixronex.app.model.entity.VideoDataEntity;

public class VideoDetailPresenter extends BasePresenter<VideoDetailView> {

    private RemoveFollowUsecase removeFollowUsecase = new RemoveFollowUsecase();
    private AddFollowUsecase addFollowUsecase = new AddFollowUsecase();
    private GetVideoUsecase getVideoUsecase = new GetVideoUsecase();
    /**
     * Source of the stored user's auth_code, which is read again before each authenticated
     * request.
     */
    private UserDao userDao = UserDaoImpl.getInstance();
    private AddFavoriteUsecase addFavoriteUsecase = new AddFavoriteUsecase();
    private RemoveFavoriteUsecase removeFavoriteUsecase = new RemoveFavoriteUsecase();
    private GetFavoriteUsecase getFavoriteUsecase = new GetFavoriteUsecase();
    private GetFollowUsecase getFollowUsecase = new GetFollowUsecase();

    /**
     * Shares one video id across the video fetch and the three favorite use cases, and marks
     * favorites as type "scene"; the follow use cases instead take an author id on each call.
     */
    public void setId(int id) {
        getVideoUsecase.setId(id);
        addFavoriteUsecase.setId(id);
        getFavoriteUsecase.setId(id);
        removeFavoriteUsecase.setId(id);
        addFavoriteUsecase.setType("scene");
        removeFavoriteUsecase.setType("scene");
        getFavoriteUsecase.setType("scene");
    }

    /**
     * The auth code is attached only when signed in, so guests can still load the video. On
     * success the view gets the data first, and then two follow-up requests start: favorite state
     * for this video, and follow state for the author id found at
     * entity.getScene().getAuthor().getId().
     */
    public void getVideoDeatils() {
        if (MemberManger.getInstance().hasLogin()) {
            getVideoUsecase.setAuth_code(userDao.getUser().auth_code);
        }
        getVideoUsecase.execute(new DefaultSubscriber<VideoDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // Only the video fetch reports its errors to the view, using the desp text of the
                // error.
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(VideoDataEntity entity) {
                getView().showData(entity);
                getFavoriteState();
                getFollowState(entity.getScene().getAuthor().getId());
            }
        });
    }

    /**
     * Reads the auth code without a login check, so it is meant for a signed-in user. The view
     * switches to not favorited only after the server answers; on an error it stays as it was.
     */
    public void removeFavorite() {
        removeFavoriteUsecase.setAuth_code(userDao.getUser().auth_code);
        removeFavoriteUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().refreshCollectionState(false);
            }
        });
    }

    /**
     * Guests are shown as not following, and no request is made. For a signed-in user the author
     * id is stored on the use case, so the last id passed stays set for later executions.
     */
    public void getFollowState(int id) {
        if(!MemberManger.getInstance().hasLogin()) {
            getView().refreshFollowState(false);
            return;
        }
        getFollowUsecase.setId(id);
        getFollowUsecase.setAuth_code(userDao.getUser().auth_code);
        getFollowUsecase.execute(new DefaultSubscriber<FollowDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
            }

            @Override
            public void onNext(FollowDataEntity followDataEntity) {
                getView().refreshFollowState(followDataEntity.getFollowed());
            }
        });
    }

    /**
     * Mirror of removeFavorite, with the same precondition: the view shows favorited only once the
     * request succeeds.
     */
    public void addFavorite() {
        addFavoriteUsecase.setAuth_code(userDao.getUser().auth_code);
        addFavoriteUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().refreshCollectionState(true);
            }
        });
    }

    /**
     * Guests get a not-favorited state at once; otherwise the view shows the server's favorited
     * flag for the id given to setId.
     */
    public void getFavoriteState() {
        if(!MemberManger.getInstance().hasLogin()) {
            getView().refreshCollectionState(false);
            return;
        }
        getFavoriteUsecase.setAuth_code(userDao.getUser().auth_code);
        getFavoriteUsecase.execute(new DefaultSubscriber<FavoriteDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
            }

            @Override
            public void onNext(FavoriteDataEntity favoriteDataEntity) {
                getView().refreshCollectionState(favoriteDataEntity.getFavorited());
            }
        });
    }

    /**
     * Unfollows the given author for the signed-in user. The view switches to not followed only on
     * success, and errors are ignored.
     */
    public void removeFollow(int author_id) {
        removeFollowUsecase.setId(author_id);
        removeFollowUsecase.setAuth_code(userDao.getUser().auth_code);
        removeFollowUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().refreshFollowState(false);
            }
        });
    }

    /**
     * Counterpart of removeFollow. The two use separate use cases, so each holds its own last
     * author id.
     */
    public void addFollow(int author_id) {
        addFollowUsecase.setId(author_id);
        addFollowUsecase.setAuth_code(userDao.getUser().auth_code);
        addFollowUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().refreshFollowState(true);
            }
        });
    }

    /**
     * Cancels in-flight requests so that no callback reaches a view that is going away.
     */
    @Override
    public void detachView(boolean retainInstance) {
        getVideoUsecase.unsubscribe();
        addFavoriteUsecase.unsubscribe();
        removeFavoriteUsecase.unsubscribe();
        addFollowUsecase.unsubscribe();
        removeFollowUsecase.unsubscribe();
        getFavoriteUsecase.unsubscribe();
        getFollowUsecase.unsubscribe();
    }
}
