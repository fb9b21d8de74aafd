/*
 * Presents a comment thread through two usecases held for the presenter's lifetime: one posts
 * comments and one pages through comment lists. The setters route each identifier to the usecase
 * that needs it: main type and main id go to both, refid only to posting, and level and root id
 * only to listing. Top-level pages go straight to the view, while second-level reply pages are
 * posted on the default EventBus together with the adapter meant to show them. Setters must run
 * before the matching request, because each request sends whatever its usecase currently holds.
 */
package com.ixronex.app.view.moviemodule.mvp;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.comment.GetCommentListUsecase;
import com.ixronex.app.domain.usecase.comment.SendCommentUsecase;
import com.ixronex.app.model.entity.CommentListDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.SendCommentDataEntity;
import com.ixronex.app.view.moviemodule.adapter.MovieCommentAdapter;
import com.ixronex.app.view.moviemodule.adapter.SecondMovieCommentAdapter;
import com.ixronex.app.view.moviemodule.event.MovieCommentListItemEvent;

import org.greenrobot.eventbus.EventBus;

public class MovieCommentPresenter extends BasePresenter<MovieCommentView> {
    private SendCommentUsecase sendCommentUsecase;
    private GetCommentListUsecase getCommentListUsecase;
    /**
     * Next page to request for second-level replies. refreshReply fetches page 0 and then resets
     * this to 1, and each successful loadMoreReply advances it by one.
     */
    private int currentPager = 1;

    /**
     * The user's auth code is read once here and copied into both usecases, so it is not read
     * again for later requests.
     */
    public MovieCommentPresenter() {
        this.sendCommentUsecase = new SendCommentUsecase();
        this.getCommentListUsecase = new GetCommentListUsecase();
        String auth_code = UserDaoImpl.getInstance().getUser().auth_code;
        sendCommentUsecase.setAuth_code(auth_code);
        getCommentListUsecase.setAuth_code(auth_code);
    }

    public void setMainType(String mainType) {
        sendCommentUsecase.setMaintype(mainType);
        getCommentListUsecase.setMaintype(mainType);
    }

    public void setMainId(int mainId) {
        sendCommentUsecase.setMainid(mainId);
        getCommentListUsecase.setMainid(mainId);
    }

    public void setRefid(int refid) {
        sendCommentUsecase.setRefid(refid);
    }

    public void setLevel(int level) {
        getCommentListUsecase.setLevel(level);
    }

    public void setRootid(int rootid) {
        getCommentListUsecase.setRootid(rootid);
    }

    /**
     * Plain top-level post: the text is the only input given per call, and everything else comes
     * from earlier setter calls. Success reports a fixed message through sendCommentSuccess.
     */
    public void sendComment(String text) {
        sendCommentUsecase.setContent(text);
        sendCommentUsecase.execute(new DefaultSubscriber<SendCommentDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(SendCommentDataEntity data) {
                getView().sendCommentSuccess("发送成功!");
            }
        });
    }

    /**
     * Reply variant. rootId, isFrom2Level, replayPosition, holder and the adapter play no part in
     * the request itself. They are captured by the callback and passed, with the server's reply
     * data, to sendReplyCommentSuccess so the view knows where the new reply belongs.
     */
    public void sendComment(Dialog dialog, String text, int rootId, boolean isFrom2Level, int replayPosition, MovieCommentAdapter.ViewHolder holder, SecondMovieCommentAdapter secondCommentAdapter) {
        sendCommentUsecase.setContent(text);
        sendCommentUsecase.execute(new DefaultSubscriber<SendCommentDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(SendCommentDataEntity data) {
                getView().sendReplyCommentSuccess("发送成功!", data, rootId, isFrom2Level, replayPosition, holder, secondCommentAdapter);
            }
        });
    }

    /**
     * Reports through Toasts on the given context instead of the attached view. The dialog is
     * dismissed only on success, so after an error it stays open.
     */
    public void sendCommentFromMsg(Context context, Dialog dialog, String text) {
        sendCommentUsecase.setContent(text);
        sendCommentUsecase.execute(new DefaultSubscriber<SendCommentDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                Toast.makeText(context, responseEntity.getError().getDesp(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(SendCommentDataEntity sendCommentDataEntity) {
                Toast.makeText(context, "回复成功", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches page 0 with 10 per page. Page and size are set on every call because refresh,
     * loadMore and the reply loaders share one usecase, and the last call's values would otherwise
     * carry over.
     */
    public void refresh() {
        getCommentListUsecase.setPage_no(0);
        getCommentListUsecase.setPer(10);
        getCommentListUsecase.execute(new DefaultSubscriber<CommentListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CommentListDataEntity commentDataEntity) {
                Log.d("snow_comment", "成功获取评论列表=====" + commentDataEntity.getCommentList().size());
                getView().showRefreshData(commentDataEntity);
            }
        });
    }

    /**
     * The caller decides which page comes next; this presenter does not track top-level pages.
     */
    public void loadMore(int page_no) {
        getCommentListUsecase.setPage_no(page_no);
        getCommentListUsecase.setPer(10);
        getCommentListUsecase.execute(new DefaultSubscriber<CommentListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CommentListDataEntity commentDataEntity) {
                Log.d("snow", "成功gengduo=====" + commentDataEntity.getCommentList().size());
                getView().showMoreData(commentDataEntity);
            }
        });
    }

    /**
     * Delivers the result as a MovieCommentListItemEvent whose flag is true, marking a fresh reply
     * list for secondCommentAdapter rather than an extra page. Whatever subscribes to that event
     * performs the update.
     */
    public void refreshReply(final MovieCommentAdapter commentAdapter, final SecondMovieCommentAdapter secondCommentAdapter) {
        getCommentListUsecase.setPage_no(0);
        getCommentListUsecase.setPer(10);
        getCommentListUsecase.execute(new DefaultSubscriber<CommentListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CommentListDataEntity commentDataEntity) {
                Log.d("snow_comment_", "成功获取二级评论列表=====" + commentDataEntity.getPagination().getItemTotal());
                Log.d("snow_comment_", "secondCommentAdapter=====" + secondCommentAdapter);
                // The counter is reset only on success, so a failed refresh keeps the paging
                // position of the earlier list.
                currentPager = 1;
                EventBus.getDefault().post(new MovieCommentListItemEvent(commentDataEntity, secondCommentAdapter, true));
            }
        });
    }

    /**
     * Requests the page held in currentPager instead of one chosen by the caller. For example,
     * after refreshReply loads page 0 the counter is 1, so this call asks for page 1 and, on
     * success, sets the counter to 2 for the next call. A failed request leaves the counter alone,
     * so the same page is asked for again.
     */
    public void loadMoreReply(final SecondMovieCommentAdapter secondCommentAdapter) {
        getCommentListUsecase.setPage_no(currentPager);
        getCommentListUsecase.setPer(10);
        getCommentListUsecase.execute(new DefaultSubscriber<CommentListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CommentListDataEntity commentDataEntity) {
                currentPager+=1;
                Log.d("snow", "成功获取更多二级评论");
                // A flag of false marks this as a page to append.
                EventBus.getDefault().post(new MovieCommentListItemEvent(commentDataEntity, secondCommentAdapter, false));
            }
        });
    }

    /**
     * Cancels both usecases' subscriptions after the base class detaches the view, since every
     * callback above calls getView().
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        sendCommentUsecase.unsubscribe();
        getCommentListUsecase.unsubscribe();
    }
}
