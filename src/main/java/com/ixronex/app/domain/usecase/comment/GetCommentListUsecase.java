/*
 * Builds a comment-list request from seven settable values by choosing one of four getCommentList
 * overloads. The choice depends on two tests: whether auth_code equals the fixed marker string,
 * which drops auth_code from the call, and whether level is 1, which drops rootid.
 */
package com.ixronex.app.domain.usecase.comment;

import io.reactivex.Flowable;

public class GetCommentListUsecase extends CommentUseCase {
    private String maintype;

    private int mainid;

    private String auth_code;

    private int level;

    private int rootid;

    private int per;

    private int page_no;

    public void setMaintype(String maintype) {
        this.maintype = maintype;
    }

    public void setMainid(int mainid) {
        this.mainid = mainid;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRootid(int rootid) {
        this.rootid = rootid;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Because the comparison starts from the literal, a null auth_code does not throw; it
        // takes the else branch and is sent as null.
        if("未登录".equals(auth_code)) {
            // With level 1, rootid is left out; with any other level, e.g. 2, rootid is sent as
            // well, and it is 0 if never set.
            if (level == 1) {
                return commentModuleRepository.getCommentList(maintype, mainid, level, per, page_no);
            } else {
                return commentModuleRepository.getCommentList(maintype, mainid, level, rootid, per, page_no);
            }
        }else {
            if (level == 1) {
                return commentModuleRepository.getCommentList(maintype, mainid, auth_code, level, per, page_no);
            } else {
                return commentModuleRepository.getCommentList(maintype, mainid, auth_code, level, rootid, per, page_no);
            }
        }
    }
}
