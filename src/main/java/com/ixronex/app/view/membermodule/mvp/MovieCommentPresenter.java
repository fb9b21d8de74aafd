package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

/**
 *Describe 获得评论
 */

public class MovieCommentPresenter extends MvpBasePresenter<MovieCommentView> {

    /**
     * User snapshot taken at construction, which is not refreshed if the stored user changes
     * later.
     */
    private UserTable userTable;

    public MovieCommentPresenter(String memberId){
        userTable = UserDaoImpl.getInstance().getUser();
    }


    public void refresh(){
    }

    public void loadMore(int page_no){
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
    }
}
