/*
 * Loads the user's comment list at 10 per page, deletes one comment by id and fetches a movie
 * comment's details, reporting each result through MyCommentView. The three use cases are built
 * once in the constructor. refresh opens the loading dialog and closes it on either outcome.
 * loadMore reuses the same list use case with a page number the caller tracks, and detachView
 * unsubscribes all three.
 */
package com.ixronex.app.view.messagemodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.message.SendCommentUsecase;
import com.ixronex.app.domain.usecase.member.MovieCommentDetailsUsecase;
import com.ixronex.app.domain.usecase.message.RemoveSendCommentItemsUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MovieCommentDetailsEntity;
import com.ixronex.app.model.entity.MyCommentDataEntity;
import com.ixronex.app.view.messagemodule.adapter.MyCommentItemAdapter;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class MyCommentPresenter extends MvpBasePresenter<MyCommentView> {

    private SendCommentUsecase aiGuoUsecase;
    private RemoveSendCommentItemsUsecase removeSendCommentItemsUsecase;
    private MovieCommentDetailsUsecase movieCommentDetailsUsecase;
    private UserTable userTable;

    public MyCommentPresenter(){
        aiGuoUsecase = new SendCommentUsecase();
        removeSendCommentItemsUsecase = new RemoveSendCommentItemsUsecase();
        movieCommentDetailsUsecase  =  new MovieCommentDetailsUsecase();
        // The logged-in user is read once here, and its auth code is set on the list and delete
        // use cases.
        userTable = UserDaoImpl.getInstance().getUser();
        aiGuoUsecase.setAuth_code(userTable.auth_code);
        removeSendCommentItemsUsecase.setAuth_code(userTable.auth_code);
    }

    /**
     * Fetches page 0 at 10 per page. Both outcomes dismiss the dialog before passing on the data
     * or the error text.
     */
    public void refresh(){
        getView().showDialog();
        aiGuoUsecase.setPer(10);
        aiGuoUsecase.setPage_no(0);
        aiGuoUsecase.execute(new DefaultSubscriber<MyCommentDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().dissmissDialog();
                getView().showMessage(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MyCommentDataEntity aiGuoDataEntity) {
                getView().dissmissDialog();
                getView().showRefreshData(aiGuoDataEntity);
            }
        });
    }
    /**
     * Opens no dialog. The caller supplies the page number, and errors reach the view only as a
     * message.
     */
    public void loadMore(int page_no){
        aiGuoUsecase.setPer(10);
        aiGuoUsecase.setPage_no(page_no);
        aiGuoUsecase.execute(new DefaultSubscriber<MyCommentDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().showMessage(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MyCommentDataEntity aiGuoDataEntity) {
                getView().showMoreData(aiGuoDataEntity);

            }
        });
    }
    /**
     * Deletes by comment id. The comment's row is removed only after the server answers, whatever
     * Boolean it returns.
     */
    public void removeMySendCommentItems(final MyCommentItemAdapter myCommentItemAdapter, final int pos, final MyCommentDataEntity.Comment_list comment_list){
        // A single comment id is sent as a string.
        removeSendCommentItemsUsecase.setCommentids(""+comment_list.getId());
        removeSendCommentItemsUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().showMessage(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean success) {
                myCommentItemAdapter.remove(comment_list);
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
        // Cancels pending requests so their callbacks do not reach a detached view.
        aiGuoUsecase.unsubscribe();
        removeSendCommentItemsUsecase.unsubscribe();
        movieCommentDetailsUsecase.unsubscribe();
    }
}
