/*
 * Presenter for loading, writing and deleting a movie comment, each through its own use case that
 * receives the stored user's auth code once at construction. show fetches existing comment data
 * for a movie, send validates the view's score and content before creating a comment, and delete
 * removes a comment by id. Results and error descriptions go back to WriteMovieCommentView, and
 * detachView unsubscribes all three use cases.
 */
package com.ixronex.app.view.membermodule.mvp;

import android.text.TextUtils;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.DeleteMovieCommentUsecase;
import com.ixronex.app.domain.usecase.member.MovieCommentCreateUsecase;
import com.ixronex.app.domain.usecase.member.MovieCommentDataUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MovieCommentCreateEntity;
import com.ixronex.app.model.entity.MovieCommentDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class WriteMovieCommentPresenter extends MvpBasePresenter<WriteMovieCommentView> {

    private MovieCommentDataUsecase movieCommentDataUsecase = new MovieCommentDataUsecase();
    private MovieCommentCreateUsecase movieCommentCreateUsecase = new MovieCommentCreateUsecase();
    private DeleteMovieCommentUsecase deleteMovieCommentUsecase = new DeleteMovieCommentUsecase();

    private UserTable userTable;

    {
        // A user must already be stored when the presenter is created, because its auth code is
        // read here and set on all three use cases, which keep it for later calls.
        userTable = UserDaoImpl.getInstance().getUser();
        movieCommentDataUsecase.setAuth_code(userTable.auth_code);
        movieCommentCreateUsecase.setAuth_code(userTable.auth_code);
        deleteMovieCommentUsecase.setAuth_code(userTable.auth_code);
    }

    //获取影评信息
    public void show(String movieid) {
        movieCommentDataUsecase.setMovieid(movieid);
        movieCommentDataUsecase.execute(new DefaultSubscriber<MovieCommentDataEntity>() {

            @Override
            public void onNext(MovieCommentDataEntity movieCommentEntity) {

                getView().showData(movieCommentEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    //发送影评
    public void send(String movieid) {
        // Score and content are read from the view at send time rather than passed in, so the view
        // must be attached.
        String content = getView().getContent();
        String score = getView().getScore();

        // Only the exact string "0" is rejected as a score. This check runs first, so a zero score
        // reports its error even when the content is also out of range.
        if (score.equals("0")) {  //评分不能为0
            getView().showError("评分不能为0");
        } else if(!TextUtils.isEmpty(content) && (content.length()>200||content.length()<6)){
            getView().showError("亲！影评内容为6-200个字");
        } else {
            movieCommentCreateUsecase.setMovieid(movieid);
            movieCommentCreateUsecase.setScore(score);
            movieCommentCreateUsecase.setContent(content);
            movieCommentCreateUsecase.execute(new DefaultSubscriber<MovieCommentCreateEntity>() {

                @Override
                public void onNext(MovieCommentCreateEntity movieCommentCreateEntity) {
                    getView().sendSuccess();
                }

                @Override
                protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                    getView().showError(errorResponseEntity.getError().getDesp());
                }
            });
        }
    }

    //删除影评
    public void delete(String id) {
        deleteMovieCommentUsecase.setId(id);
        deleteMovieCommentUsecase.execute(new DefaultSubscriber<Boolean>() {

            @Override
            public void onNext(Boolean aBoolean) {

                getView().delSuccess();
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Any of the three requests may still be pending, so all are cancelled.
        movieCommentDataUsecase.unsubscribe();
        movieCommentCreateUsecase.unsubscribe();
        deleteMovieCommentUsecase.unsubscribe();
    }
}
