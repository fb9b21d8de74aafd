/*
 * Drives the comment screen by sending comments and fetching comment lists through two use cases,
 * one for sending and one for list fetching. Setters copy the comment target (maintype, mainid,
 * refid, level, rootid) into those use cases, and that state stays on them until set again, so
 * callers set it before any send or fetch. First-level results go back through the CommentView
 * callbacks, while reply-list pages are posted on the EventBus as CommentListItemEvent.
 * currentPager is shared between refreshReply and loadMoreReply, so a refresh has to come before
 * the first load-more. detachView unsubscribes both use cases.
 */
package com.ixronex.app.view.commentmodule.mvp;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.comment.GetCommentListUsecase;
import com.ixronex.app.domain.usecase.comment.SendCommentUsecase;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.CommentListDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.SendCommentDataEntity;
import com.ixronex.app.view.commentmodule.adapter.CommentAdapter;
import com.ixronex.app.view.commentmodule.adapter.SecondCommentAdapter;
import com.ixronex.app.view.commentmodule.event.CommentListItemEvent;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.greenrobot.eventbus.EventBus;

public class CommentPresenter extends MvpBasePresenter<CommentView> {

    private SendCommentUsecase sendCommentUsecase;
    private GetCommentListUsecase getCommentListUsecase;

    /**
     * Next page for reply-list load-more. refreshReply resets it to 1 and each successful
     * loadMoreReply advances it. For example, after a refresh the first load-more asks for page 1
     * and leaves it at 2, and the next asks for page 2.
     */
    private int currentPager = 1; // 二级评论列表第一页开始

    /**
     * The auth code is chosen once here from the login state. Later calls that do not re-read it
     * keep using this value, or whatever value a later send or refresh stored.
     */
    public CommentPresenter () {
        sendCommentUsecase = new SendCommentUsecase ();
        getCommentListUsecase = new GetCommentListUsecase ();
        if ( !MemberManger.getInstance ().hasLogin () ) {
            sendCommentUsecase.setAuth_code ( "未登录" );
            getCommentListUsecase.setAuth_code ( "未登录" );
        } else {
            String auth_code = UserDaoImpl.getInstance ().getUser ().auth_code;
            sendCommentUsecase.setAuth_code ( auth_code );
            getCommentListUsecase.setAuth_code ( auth_code );
        }

    }

    /**
     * Both use cases get the same maintype and mainid, so a sent comment and the fetched list
     * refer to the same target.
     */
    public void setMainType (String maintype) {
        sendCommentUsecase.setMaintype ( maintype );
        getCommentListUsecase.setMaintype ( maintype );
    }

    public void setMainId (int mainid) {
        sendCommentUsecase.setMainid ( mainid );
        getCommentListUsecase.setMainid ( mainid );
    }

    /**
     * Only the send use case takes refid. List fetches never see it.
     */
    public void setRefid (int refid) {
        sendCommentUsecase.setRefid ( refid );
    }

    /**
     * Level and rootid only affect list fetches, and they persist across refresh, loadMore and the
     * reply-list calls.
     */
    public void setLevel (int level) {
        getCommentListUsecase.setLevel ( level );
    }

    public void setRootid (int refid) {
        getCommentListUsecase.setRootid ( refid );
    }

    //============================================发送一级评论  开始=================================================

    /**
     * 发送一级评论
     */
    public void sendComment (String content) {
        // Login state is checked again on each send because the user may have logged in or out
        // after the presenter was built.
        if ( !MemberManger.getInstance ().hasLogin () ) {
            sendCommentUsecase.setAuth_code ( "未登录" );
        } else {
            String auth_code = UserDaoImpl.getInstance ().getUser ().auth_code;
            sendCommentUsecase.setAuth_code ( auth_code );
        }
        sendCommentUsecase.setContent ( content );
        sendCommentUsecase.execute ( new DefaultSubscriber<SendCommentDataEntity> () {
            @Override
            protected void onErrorResponse (ErrorResponseEntity errorResponseEntity) {
                Log.d ( "snow" , "发送失败" );
                // The server's error description is shown as-is through the view.
                getView ().showMessage ( errorResponseEntity.getError ().getDesp () );
            }

            @Override
            public void onNext (SendCommentDataEntity sendCommentDataEntity) {
                Log.d ( "snow" , "发送成功" );
                getView ().sendCommentSuccess ( "发送成功!" );
            }
        } );

    }

    //============================================发送一级评论  结束=================================================

    //============================================发送二级评论、三级评论、四级评论  开始=================================================

    /**
     * 发送任一级评论
     */
    public void sendComment (Dialog dialog , String content , int rootId , boolean isFirstLevel , int replayPosition , CommentAdapter.ViewHolder holder , SecondCommentAdapter adapter) {
        // The dialog parameter is not used in this body. On success, rootId, isFirstLevel,
        // replayPosition, holder and adapter are handed back unchanged so the view can place the
        // new reply in the list it came from.
        if ( !MemberManger.getInstance ().hasLogin () ) {
            sendCommentUsecase.setAuth_code ( "未登录" );
        } else {
            String auth_code = UserDaoImpl.getInstance ().getUser ().auth_code;
            sendCommentUsecase.setAuth_code ( auth_code );
        }
        sendCommentUsecase.setContent ( content );
        sendCommentUsecase.execute ( new DefaultSubscriber<SendCommentDataEntity> () {
            @Override
            protected void onErrorResponse (ErrorResponseEntity errorResponseEntity) {
                Log.d ( "snow" , "发送失败" );
                getView ().showMessage ( errorResponseEntity.getError ().getDesp () );
            }

            @Override
            public void onNext (SendCommentDataEntity sendCommentDataEntity) {
                Log.d ( "snow" , "发送回复成功   rootId====" + rootId + "   isFirstLevel       " + isFirstLevel );
                getView ().sendReplyCommentSuccess ( "发送成功!" , sendCommentDataEntity , rootId , isFirstLevel , replayPosition , holder , adapter );
            }
        } );

    }

    /**
     * This variant reports through Toasts on the given Context instead of the view, and it
     * dismisses the dialog only on success, so the dialog stays open after an error.
     */
    public void sendCommentFromMsg (Context context , Dialog sublMoiveCommetDialog , String content) {
        if ( !MemberManger.getInstance ().hasLogin () ) {
            sendCommentUsecase.setAuth_code ( "未登录" );
        } else {
            String auth_code = UserDaoImpl.getInstance ().getUser ().auth_code;
            sendCommentUsecase.setAuth_code ( auth_code );
        }
        sendCommentUsecase.setContent ( content );
        sendCommentUsecase.execute ( new DefaultSubscriber<SendCommentDataEntity> () {
            @Override
            protected void onErrorResponse (ErrorResponseEntity errorResponseEntity) {
                Toast.makeText ( context , errorResponseEntity.getError ().getDesp () , Toast.LENGTH_LONG ).show ();
            }

            @Override
            public void onNext (SendCommentDataEntity sendCommentDataEntity) {
                Toast.makeText ( context , "回复成功" , Toast.LENGTH_LONG ).show ();
                sublMoiveCommetDialog.dismiss ();
            }
        } );
    }

    //============================================发送二级评论、三级评论、四级评论  结束=================================================


    //============================================获取一级评论列表  开始=================================================

    /**
     * 刷新数据
     */
    public void refresh () {
        // The auth code is refreshed before the first page so a login change since construction is
        // picked up. loadMore does not do this and relies on the value stored here.
        if ( !MemberManger.getInstance ().hasLogin () ) {
            getCommentListUsecase.setAuth_code ( "未登录" );
        } else {
            String auth_code = UserDaoImpl.getInstance ().getUser ().auth_code;
            getCommentListUsecase.setAuth_code ( auth_code );
        }
        // 刷新操作都是从page_no为0开始，之后的操作才是从page_no＝1开始
        getCommentListUsecase.setPage_no ( 0 );
        // Each page asks for 10 items. loadMore uses the same size, so its page numbers line up
        // with these pages.
        getCommentListUsecase.setPer ( 10 );
        getCommentListUsecase.execute ( new DefaultSubscriber<CommentListDataEntity> () {
            @Override
            protected void onErrorResponse (ErrorResponseEntity errorResponseEntity) {
                getView ().showMessage ( errorResponseEntity.getError ().getDesp () );
            }

            @Override
            public void onNext (CommentListDataEntity commentDataEntity) {
                Log.d ( "snow_comment" , "成功获取评论列表=====" + commentDataEntity.getCommentList ().size () );
                getView ().showRefreshData ( commentDataEntity );
            }
        } );

    }

    /**
     * 加载更多
     */
    public void loadMore (int pagerNo) {
        // The page number comes from the caller here. currentPager is neither read nor changed,
        // because that counter belongs only to reply lists.
        getCommentListUsecase.setPage_no ( pagerNo );
        getCommentListUsecase.setPer ( 10 );
        getCommentListUsecase.execute ( new DefaultSubscriber<CommentListDataEntity> () {
            @Override
            protected void onErrorResponse (ErrorResponseEntity errorResponseEntity) {
                getView ().showMessage ( errorResponseEntity.getError ().getDesp () );
            }

            @Override
            public void onNext (CommentListDataEntity commentDataEntity) {
                Log.d ( "snow" , "成功gengduo=====" + commentDataEntity.getCommentList ().size () );
                getView ().showMoreData ( commentDataEntity );
            }
        } );
    }

    //============================================获取一级评论列表  结束=================================================

    //============================================获取二级评论列表  开始=================================================

    /**
     * 刷新数据  二级评论列表，从0开始
     */
    public void refreshReply (final CommentAdapter commentAdapter , final SecondCommentAdapter secondCommentAdapter) {
        // 刷新操作都是从page_no为0开始，之后的操作才是从page_no＝1开始
        getCommentListUsecase.setPage_no ( 0 );
        // The reply-list refresh neither refreshes the auth code nor sets level or rootid. Those
        // come from the earlier setters and calls.
        getCommentListUsecase.setPer ( 10 );
        getCommentListUsecase.execute ( new DefaultSubscriber<CommentListDataEntity> () {
            @Override
            protected void onErrorResponse (ErrorResponseEntity errorResponseEntity) {
                getView ().showMessage ( errorResponseEntity.getError ().getDesp () );
            }

            @Override
            public void onNext (CommentListDataEntity commentDataEntity) {
                Log.d ( "snow_comment_" , "成功获取二级评论列表=====" + commentDataEntity.getPagination ().getItemTotal () );
                Log.d ( "snow_comment_" , "secondCommentAdapter=====" + secondCommentAdapter );
                // This is reset only on success, so after a failed refresh load-more keeps the old
                // counter.
                currentPager = 1;
                // true marks a refresh, so the subscriber replaces the reply list. The
                // commentAdapter argument is not passed on.
                EventBus.getDefault ().post ( new CommentListItemEvent ( commentDataEntity , secondCommentAdapter , true ) );
            }
        } );

    }

    /**
     * 加载更多  二级评论列表，加载更多  1 2 3 4 5开始
     */
    public void loadMoreReply (final SecondCommentAdapter secondCommentAdapter) {
        // Reading currentPager before the request means a failed request leaves the counter
        // unchanged, and the same page is asked for again next time.
        getCommentListUsecase.setPage_no ( currentPager );
        getCommentListUsecase.setPer ( 10 );
        getCommentListUsecase.execute ( new DefaultSubscriber<CommentListDataEntity> () {
            @Override
            protected void onErrorResponse (ErrorResponseEntity errorResponseEntity) {
                getView ().showMessage ( errorResponseEntity.getError ().getDesp () );
            }

            @Override
            public void onNext (CommentListDataEntity commentDataEntity) {
                // The counter advances only after a page arrives.
                currentPager++;
                Log.d ( "snow" , "成功获取更多二级评论" );
                // false marks an appended page for the adapter carried in the event.
                EventBus.getDefault ().post ( new CommentListItemEvent ( commentDataEntity , secondCommentAdapter , false ) );
            }
        } );
    }

    //============================================获取二级评论列表  结束=================================================

    @Override
    public void detachView (boolean retainInstance) {
        super.detachView ( retainInstance );
        // Unsubscribing both use cases stops pending callbacks from reaching getView() after the
        // view has gone.
        sendCommentUsecase.unsubscribe ();
        getCommentListUsecase.unsubscribe ();
    }
}
