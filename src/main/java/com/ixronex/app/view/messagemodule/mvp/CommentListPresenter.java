/*
 * Loads messages of a given type page by page, deletes single messages from the received-comment,
 * like and system adapters, and fetches a movie comment's details. Each of these runs through a
 * use case built once in the constructor, and results and error texts go back through
 * CommentListView. refresh also opens and closes the loading dialog. The message type is stored in
 * the shared MessageAllUsecase, so loadMore reuses whatever type the last refresh set, and refresh
 * must therefore run first.
 */
package com.ixronex.app.view.messagemodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.MovieCommentDetailsUsecase;
import com.ixronex.app.domain.usecase.message.MessageAllUsecase;
import com.ixronex.app.domain.usecase.message.RemoveItemsUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MovieCommentDetailsEntity;
import com.ixronex.app.model.entity.MyMessageDataEntity;
import com.ixronex.app.view.messagemodule.adapter.LikeItemAdapter;
import com.ixronex.app.view.messagemodule.adapter.ReceiveCommentItemAdapter;
import com.ixronex.app.view.messagemodule.adapter.SystemMsgItemAdapter;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class CommentListPresenter extends MvpBasePresenter<CommentListView> {

    private MessageAllUsecase messageAllUsecase;
    private RemoveItemsUsecase removeItemsUsecase;
    private MovieCommentDetailsUsecase movieCommentDetailsUsecase;
    private UserTable userTable;

    public CommentListPresenter(){
        messageAllUsecase  = new MessageAllUsecase();
        removeItemsUsecase = new RemoveItemsUsecase();
        movieCommentDetailsUsecase = new MovieCommentDetailsUsecase();
        // The logged-in user is read once here, and its auth code is set on all three use cases
        // for every later request.
        userTable = UserDaoImpl.getInstance().getUser();
        messageAllUsecase.setAuth_code(userTable.auth_code);
        removeItemsUsecase.setAuth_code(userTable.auth_code);
        movieCommentDetailsUsecase.setAuth_code(userTable.auth_code);
    }
    /**
     * Fetches page 0 at 10 per page for msgType. Both outcomes dismiss the dialog before passing
     * on the data or the error text.
     */
    public void refresh(String msgType){
        getView().showDialog();
        messageAllUsecase.setMsgtype(msgType);
        messageAllUsecase.setPer(10);
        // Pages start at 0 here, and the fragment's load-more counter then starts at 1.
        messageAllUsecase.setPage_no(0);
        messageAllUsecase.execute(new DefaultSubscriber<MyMessageDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().dissmissDialog();
                getView().showMessage(responseEntity.getError().getDesp());

            }

            @Override
            public void onNext(MyMessageDataEntity myMessageDataEntity) {
                getView().dissmissDialog();
                getView().showRefreshData(myMessageDataEntity);
            }
        });

    }

    /**
     * Opens no dialog and sets no message type, so the request uses the type from the last
     * refresh. Errors reach the view only as a message.
     */
    public void loadMore(int page_no){
        messageAllUsecase.setPer(10);
        messageAllUsecase.setPage_no(page_no);
        messageAllUsecase.execute(new DefaultSubscriber<MyMessageDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().showMessage(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MyMessageDataEntity myMessageDataEntity) {
                getView().showMoreData(myMessageDataEntity);
            }
        });
    }

    /**
     * The message's row is removed on any onNext, whatever Boolean arrives (by the message, as
     * rows may have moved since the tap), and an error leaves it in place.
     */
    public void removeCommentItems(final ReceiveCommentItemAdapter receiveCommentItemAdapter, final int pos, final MyMessageDataEntity.Msg_Inf msg_inf){
        // The three remove methods share one use case and set its type and id on every call. The
        // type names the list that the id belongs to.
        removeItemsUsecase.setMsgtype("recComment");
        removeItemsUsecase.setIdString(""+msg_inf.getId());
        removeItemsUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().showMessage(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean success) {
                receiveCommentItemAdapter.remove(msg_inf);
            }
        });
    }

    public void removeLikeItems(final LikeItemAdapter likeItemAdapter, final int pos, final MyMessageDataEntity.Msg_Inf msg_inf){
        // Uses type "voteMsg" for the like list and otherwise works like removeCommentItems.
        removeItemsUsecase.setMsgtype("voteMsg");
        removeItemsUsecase.setIdString(""+msg_inf.getId());
        removeItemsUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().showMessage(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean success) {
                likeItemAdapter.remove(msg_inf);
            }
        });
    }

    public void removeSystemItems(final SystemMsgItemAdapter systemMsgItemAdapter, final int pos, final MyMessageDataEntity.Msg_Inf msg_inf){
        // Uses "sysMsg", the same type the system list passes to refresh.
        removeItemsUsecase.setMsgtype("sysMsg");
        removeItemsUsecase.setIdString(""+msg_inf.getId());
        removeItemsUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().showMessage(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean success) {
                systemMsgItemAdapter.remove(msg_inf);
            }
        });
    }
    /**
     * Passes the result on together with the id it was requested for.
     */
    public void getMovieComment(final int mainId){
        movieCommentDetailsUsecase.setId(mainId);
        movieCommentDetailsUsecase.execute(new DefaultSubscriber<MovieCommentDetailsEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().showMessage(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieCommentDetailsEntity movieCommentDetailsEntity) {
                getView().showMovieComment(movieCommentDetailsEntity,mainId);
            }
        });
    }
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancelling pending requests stops their callbacks from calling getView() after the view
        // has detached.
        messageAllUsecase.unsubscribe();
        removeItemsUsecase.unsubscribe();
        movieCommentDetailsUsecase.unsubscribe();
    }
}
