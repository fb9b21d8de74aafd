/*
 * Shows the comments on one item, chosen by a type string and an int id from the launching intent,
 * and posts new top-level comments. CommentPresenter does the loading. Pull-down refresh from
 * PtrFrameLayout, load-more from XRecyclerView, onCreate, onResume and a successful send all call
 * it with level 1. Results come back through showRefreshData or showMoreData, which keep
 * currentPager in step. Reply lists and collapse positions arrive as EventBus events, so the
 * activity registers in onCreate and unregisters in onDestroy.
 */
package com.ixronex.app.view.commentmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.CommentListDataEntity;
import com.ixronex.app.model.entity.SendCommentDataEntity;
import com.ixronex.app.view.commentmodule.adapter.CommentAdapter;
import com.ixronex.app.view.commentmodule.adapter.SecondCommentAdapter;
import com.ixronex.app.view.commentmodule.event.CommentListItemEvent;
import com.ixronex.app.view.commentmodule.event.ShouQiEvent;
import com.ixronex.app.view.commentmodule.mvp.CommentPresenter;
import com.ixronex.app.view.commentmodule.mvp.CommentView;
import com.ixronex.app.widget.ViewHelper;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentActivity extends BaseMvpActivity<CommentView,CommentPresenter> implements CommentView{

	/**
	 * Extra keys written by luach and read back in onCreate.
	 */
	private static final String INTENT_MAIN_TYPE = "maintype";
	private static final String INTENT_MAIN_ID = "mainid";
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.imageView_back)
	ImageView imageViewBack;
	@BindView(R.id.recyclerview)
	XRecyclerView mRecyclerView;
	@BindView(R.id.ptrFrameLayout)
	PtrFrameLayout layPtrFrame;
	@BindView(R.id.textview_send_comment)
	TextView textViewSend;
	@BindView(R.id.editText_comment)
	EditText editTextComment;
	@BindView(R.id.textView_empty)
	TextView textViewEmpty;
	@BindView(R.id.imageView_logo)
	ImageView imageViewLogo;
	@BindView(R.id.text_view_comment_length)
	TextView textViewCommentLength;
	private CommentAdapter commentAdapter;
	private CommentPresenter commentPresenter;
	private RefreshHeader refreshHeader;
	private String mainType;
	private int mainId;
	/**
	 * Count of comment pages shown: set to 1 by each refresh, raised by 1 after each appended
	 * page, and passed as is to loadMore. For example, after a refresh loadMore(1) is called, and
	 * once that page arrives the next call is loadMore(2).
	 */
	private int currentPager = 1;
	private View footer;
	private int replyCurrentPager = 1;
	private String comment;
	private LinearLayoutManager layoutManager;
	private SecondCommentAdapter secondCommentAdapter;

	/**
	 * Starts the screen for one item; onCreate reads the id back with -1 when the extra is
	 * missing.
	 */
	public static void luach(Context context,String mainType,int id){
		Intent luachIntent = new Intent(context,CommentActivity.class);
		luachIntent.putExtra(INTENT_MAIN_TYPE,mainType);
		luachIntent.putExtra(INTENT_MAIN_ID,id);
		context.startActivity(luachIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
		// The presenter is created and attached by hand here, and it receives the type and id
		// before the first refresh further down.
		commentPresenter = createPresenter();
		setPresenter(commentPresenter);
		commentPresenter.attachView(this);
		mainType = getIntent().getStringExtra(INTENT_MAIN_TYPE);
		mainId = getIntent().getIntExtra(INTENT_MAIN_ID,-1);
		commentPresenter.setMainType(mainType);
		commentPresenter.setMainId(mainId);
		initViews();
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		// XRecyclerView's own pull refresh is off because PtrFrameLayout handles pull-down; only
		// its load-more is used, so onRefresh stays empty.
		mRecyclerView.setPullRefreshEnabled(false);
		mRecyclerView.setLoadingMoreEnabled(true);
		mRecyclerView.setLoadingMoreProgressStyle(7);
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
			//无需
			}

			@Override
			public void onLoadMore() {
				// The level is presenter state set by a setter, and the adapter holds the same
				// presenter, so every list request here sets it to 1 first.
				commentPresenter.setLevel(1);
				commentPresenter.loadMore(currentPager);
			}
		});
		refreshHeader = new RefreshHeader(this);
		layPtrFrame.setHeaderView(refreshHeader);
		layPtrFrame.addPtrUIHandler(refreshHeader);
		layPtrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Pull-down only starts when checkCanDoRefreshs reports the list at its top.
				return checkCanDoRefreshs();
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				commentPresenter.setLevel(1);
				commentPresenter.refresh();
			}
		});
		// The adapter gets the presenter and the input box so list items can work with both.
		commentAdapter = new CommentAdapter(this,commentPresenter,editTextComment);
		mRecyclerView.setAdapter(commentAdapter);
		commentPresenter.setLevel(1);
		commentPresenter.refresh();
		// The footer is hidden again by every refresh result.
		footer = ViewHelper.createFooter(mRecyclerView,"上拉加载更多");
		// Touching the list drops focus from the input and hides the keyboard. It asks parent
		// layouts not to intercept the rest of the touch and returns false so the list still
		// scrolls.
		mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				editTextComment.clearFocus();
				InputMethodManager imm = (InputMethodManager)CommentActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(editTextComment.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				mRecyclerView.requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
	}

	@Override
	protected void initViews() {
		toolbar.setTitleColor(Color.BLACK);
		imageViewBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		editTextComment.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				textViewCommentLength.setText(""+s.length());
				// The counter turns colorPrimary outside 6 to 200 characters: 5 or 201 characters
				// are marked, while 6 and 200 are shown in text_black.
				if(s.length() > 200 || s.length() < 6){
					textViewCommentLength.setTextColor(getResources().getColor(R.color.colorPrimary));
				}else{
					textViewCommentLength.setTextColor(getResources().getColor(R.color.text_black));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// The watcher only fires on changes, so the counter and its color are set once here for
		// the starting text.
		comment = editTextComment.getText().toString();
		textViewCommentLength.setText(""+comment.length());
		if(comment.length() < 6 || comment.length() > 200){
			textViewCommentLength.setTextColor(getResources().getColor(R.color.colorPrimary));
		}else{
			textViewCommentLength.setTextColor(getResources().getColor(R.color.text_black));
		}

		textViewSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a login the text is kept and MemberManger.active() is called instead of
				// sending.
				if (!MemberManger.getInstance().hasLogin()) {
					MemberManger.getInstance().active();
				} else {
					comment = editTextComment.getText().toString();
					if(comment.length() >= 6 && comment.length() <= 200){
						Log.d("snow","发送一级评论");
						// Refid 0 marks the comment as top level; the same 6 to 200 bounds as the
						// counter apply.
						commentPresenter.setRefid(0);
						commentPresenter.sendComment(comment);
					}else {
						Toast.makeText(getApplicationContext(),"亲!评论内容为6-200个字",Toast.LENGTH_LONG).show();
					}
				}
			}
		});
	}

	/**
	 * Decides whether pull-down may begin. An empty list allows it, and a first child whose top is
	 * not 0 stops it. With a LinearLayoutManager it is allowed when position 1 is the first
	 * completely visible item, or when none is complete (-1) and position 0 is the first visible
	 * one. If position 3 is the first complete item it returns false, and any other layout manager
	 * also gives false.
	 */
	public boolean checkCanDoRefreshs() {
		int count = mRecyclerView.getChildCount();
		View firstChild = null;
		if (count == 0) {
			return true;
		} else {
			firstChild = mRecyclerView.getChildAt(0);


			if (firstChild.getTop() != 0) {
				return false;
			}


			RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
			if(lm instanceof LinearLayoutManager){
				int completelyVisibleItemPosition = ((LinearLayoutManager)lm).findFirstCompletelyVisibleItemPosition();
				if(completelyVisibleItemPosition == 1){
					return true;
				}else if(completelyVisibleItemPosition == -1){
					int firstVisibleItemPosition = ((LinearLayoutManager)lm).findFirstVisibleItemPosition();
					if(firstVisibleItemPosition==0){
						return true;
					}else {
						return false;
					}
				}else {
					return false;
				}
			}
		}
		return false;
	}

	@Override
	public CommentPresenter createPresenter() {
		return new CommentPresenter();
	}

	@Override
	public void showRefreshData(CommentListDataEntity commentListDataEntity) {
		footer.setVisibility(View.GONE);
		toolbar.setTitle(commentListDataEntity.getCommentcnt()+"条评论");
		// A null or empty first page swaps the list for the empty text and logo.
		if(commentListDataEntity.getCommentList() == null || commentListDataEntity.getCommentList().size() == 0){
			textViewEmpty.setVisibility(View.VISIBLE);
			imageViewLogo.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.GONE);
		}else {
			textViewEmpty.setVisibility(View.GONE);
			imageViewLogo.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
		}
		// The adapter now holds only the first page, so the page count starts again at 1.
		currentPager = 1;
		commentAdapter.refresh(commentListDataEntity.getCommentList());
		// Load-more is closed when the pagination reports no next page.
		mRecyclerView.setIsnomore(!commentListDataEntity.getPagination().getNext());
		// Both indicators are closed because this result can follow a pull, onCreate, onResume or
		// a send.
		refreshHeader.refreshComplete(layPtrFrame);
		mRecyclerView.loadMoreComplete();
	}

	@Override
	public void showMoreData(CommentListDataEntity commentListDataEntity) {
		mRecyclerView.setIsnomore(!commentListDataEntity.getPagination().getNext());
		// The count rises only when a page has arrived here.
		currentPager ++;
		commentAdapter.addData(commentListDataEntity.getCommentList());
		mRecyclerView.loadMoreComplete();
	}

	@Override
	public void showMessage(String msg) {
		Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
	}

	@Override
	public void sendCommentSuccess(String msg) {
		showMessage(msg);
		// Clears the input and reloads from the first page so the new comment appears in the list.
		editTextComment.setText("");
		commentPresenter.setLevel(1);
		commentPresenter.refresh();
	}

	@Override
	public void sendReplyCommentSuccess(String msg, SendCommentDataEntity entiy, int rootId,boolean isFirstLevel,int replayPosition,CommentAdapter.ViewHolder holder,SecondCommentAdapter adapter) {
		showMessage(msg);
		// A reply is inserted into the existing rows through the adapter, holder and reply adapter
		// it belongs to, without reloading the list.
		commentAdapter.addReplyComment(entiy, rootId, isFirstLevel, replayPosition, holder, adapter);
	}

	@Override
	protected void setStatusBar() {
		StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
	}

	@Override
	public boolean isSupportSwipeBack() {
		return false;
	}

	@Override
    public void onResume() {
        super.onResume();
		// Every return to the foreground reloads from the first page.
		if(commentPresenter != null){
			commentPresenter.setLevel(1);
			commentPresenter.refresh();
		}

    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onCommentEvent(CommentListItemEvent commentListItemEvent){
		replyCurrentPager = 1;
		if(commentListItemEvent.isRefresh()){
			Log.d("getSecondCommentAdapter","刷新"+commentListItemEvent.getSecondCommentAdapter());
			commentListItemEvent.getSecondCommentAdapter().refresh(commentListItemEvent.getCommentDataEntity().getCommentList());
			// The adapter from the last refresh event is kept. Append events add to the adapter
			// they carry.
			secondCommentAdapter = commentListItemEvent.getSecondCommentAdapter();
		}else {
			commentListItemEvent.getSecondCommentAdapter().addData(commentListItemEvent.getCommentDataEntity().getCommentList());
		}
		// hasMore is set on the main adapter from the pagination of the reply page just handled.
		if(commentListItemEvent.getCommentDataEntity().getPagination().getNext()){
			commentAdapter.setHasMore(true);
		}else {
			commentAdapter.setHasMore(false);
		}
	}

	@Subscribe
	public void onShouQiEvent(ShouQiEvent shouQiEvent){
		// Scrolls so the item at the event's position sits at the top with no offset.
		layoutManager.scrollToPositionWithOffset(shouQiEvent.getShouQiPosition(),0);
	}
}
