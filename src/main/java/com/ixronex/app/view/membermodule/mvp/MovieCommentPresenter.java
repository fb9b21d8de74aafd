/*
 * Pages through a member's movie comments for a MovieCommentView. The member id and, when a user
 * is stored, its auth code are set once in the constructor. Refresh and loadMore both call one
 * private load, which differs only in the page it sends and in whether the result goes to
 * showRefreshData or showMoreData.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.PersonalMovieCommentUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.PersonalMovieCommentDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

/**
 *Describe 获得评论
 */

public class MovieCommentPresenter extends MvpBasePresenter<MovieCommentView> {

    /**
     * Read only in the constructor, for the auth code lookup.
     */
    private UserTable userTable;

    private PersonalMovieCommentUsecase personalMovieCommentUsecase = new PersonalMovieCommentUsecase();

    public MovieCommentPresenter(String memberId){
        userTable = UserDaoImpl.getInstance().getUser();
        // A guest (no stored user) sends the member id alone, as UserPagerPresenter does.
        personalMovieCommentUsecase.setAuth_code(userTable == null ? null : userTable.auth_code);
        personalMovieCommentUsecase.setMemberid(memberId);
    }


    public void refresh(){
        load(0, true);
    }

    public void loadMore(int page_no){
        load(page_no, false);
    }

    /** Pages of 10, as KanGuoPresenter's; page 0 refreshes the list, a later page adds to it. */
    private void load(int page_no, final boolean refresh){
        personalMovieCommentUsecase.setPer(10);
        personalMovieCommentUsecase.setPage_no(page_no);
        personalMovieCommentUsecase.execute(new DefaultSubscriber<PersonalMovieCommentDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(PersonalMovieCommentDataEntity entity) {
                // The refresh flag is a final parameter so the anonymous subscriber can read it
                // when the result arrives. For example, loadMore(3) sends page 3, and its result
                // reaches showMoreData.
                if (refresh) {
                    getView().showRefreshData(entity);
                } else {
                    getView().showMoreData(entity);
                }
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels a load still pending from refresh or loadMore, as both use this one usecase.
        personalMovieCommentUsecase.unsubscribe();
    }
}
