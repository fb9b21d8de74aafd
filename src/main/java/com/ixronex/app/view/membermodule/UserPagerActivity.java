/*
 * Shows another member's profile page: the user id from the launching Intent is handed to the
 * presenter, which loads the member's base info and calls back showBaseInfo to fill the header
 * images, nickname, gender/age badge and counters. Below the header, a pager holds two fragments
 * built for the same id: released items at index 0 and movie comments at index 1. Swiping is
 * turned off, so the page changes only when the user taps one of the two tab rows, which also
 * toggles their indicator views. The presenter must be attached before getBaseInfo runs, and the
 * fragment list must be filled before the adapter is set.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.membermodule.fragment.MovieCommentFragment;
import com.ixronex.app.view.membermodule.fragment.ReleaseFragment;
import com.ixronex.app.view.membermodule.mvp.UserPagerPresenter;
import com.ixronex.app.view.membermodule.mvp.UserPagerView;
import com.ixronex.app.widget.NoScrollViewPager;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class UserPagerActivity extends BaseMvpActivity<UserPagerView,UserPagerPresenter> implements UserPagerView{

    /**
     * Intent extra key shared by luach, which writes it, and onCreate, which reads it.
     */
    private static final String INTENT_KEY_USER_ID="user_id";
    @BindView(R.id.mine_toolbar)
    Toolbar toolbar;
    @BindView(R.id.textview_title)
    TextView emojiconTextViewNickname;
    @BindView(R.id.textView_fans_count)
    TextView textViewFansCount;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.textView_focus_count)
    TextView textViewFocusCount;
    @BindView(R.id.textView_mc_count)
    TextView textViewMcCount;
    @BindView(R.id.ll_mc)
    LinearLayout llMc;
    @BindView(R.id.textView_release_count)
    TextView textViewReleaseCount;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;
    @BindView(R.id.textView_age)
    TextView textViewAge;
    @BindView(R.id.imageView_edit)
    ImageView imageViewEdit;
    @BindView(R.id.simpleDraweeView_header)
    SimpleDraweeView simpleDraweeViewHeader;
    @BindView(R.id.imageview_user_header_iamge)
    SimpleDraweeView simpleDraweeViewUserHeaderImage;
    @BindView(R.id.imageView_sex)
    ImageView imageViewSex;
    @BindView(R.id.ll_age)
    LinearLayout linearLayoutAge;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.view_release)
    View viewRelease;
    @BindView(R.id.view_mc)
    View viewMc;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    private String userId;
    private UserDao authCodeDao = UserDaoImpl.getInstance();
    private UserPagerAdapter userPagerAdapter;
    private UserPagerPresenter userPagerPresenter;
    private ReleaseFragment releaseFragment;
    private MovieCommentFragment movieCommentFragment;
    /**
     * The order in which getFragments adds entries fixes the pager index: the release fragment is
     * at 0 and the movie comment fragment is at 1, matching the tab handlers in setListener.
     */
    private List<Fragment> fragments=new ArrayList<>();

    /**
     * The id is passed as a string, but onCreate feeds it to Integer.parseInt, so callers must
     * pass a numeric id.
     */
    public static void luach(Context context,String userID){
        Intent intent=new Intent(context,UserPagerActivity.class);
        intent.putExtra(INTENT_KEY_USER_ID,userID);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home_pager);
        ButterKnife.bind(this);
        // A missing or non-numeric extra makes the parseInt on the next lines throw before any
        // view is set up.
        userId=getIntent().getStringExtra(INTENT_KEY_USER_ID);
        userPagerPresenter=createPresenter();
        userPagerPresenter.setUserId(Integer.parseInt(userId));
        setPresenter(userPagerPresenter);
        // The view is attached before initViews and getBaseInfo, so the presenter's showBaseInfo
        // or showError callbacks have a view to reach.
        userPagerPresenter.attachView(this);
        initViews();
        userPagerPresenter.getBaseInfo();
    }

    @Override
    protected void initViews() {
        toolbar.setLeftIcon(R.mipmap.ic_back_white);
        toolbar.setLeftClick(view -> UserPagerActivity.this.onBackPressed());
        // This must run before the adapter is created, because UserPagerAdapter reads the same
        // fragments list for getItem and getCount, and the fragments need userId, which is already
        // set by then.
        getFragments();
        userPagerAdapter=new UserPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(userPagerAdapter);
        // Turns off swiping; setListener's tab clicks become the only way to move between index 0
        // and index 1.
        viewPager.setNoScroll(true);
        setListener();
    }

    @Override
    public void showBaseInfo(MemberDataEntity memberDataEntity) {
        // The focus and fans rows get their click handlers only once data arrives, because they
        // need the loaded member id; before that, tapping them does nothing. The two launches
        // differ only in their last flag.
        llFocus.setOnClickListener(view -> {
            FansAndAttentionActivity.luach(UserPagerActivity.this,memberDataEntity.getMember().getId(),true,false);
        });
        llFans.setOnClickListener(view -> {
            FansAndAttentionActivity.luach(UserPagerActivity.this,memberDataEntity.getMember().getId(),true,true);
        });

        // The edit icon is always hidden on this page.
        imageViewEdit.setVisibility(View.GONE);
        // A background image loads only for a non-null, non-empty URL. Clearing the view's
        // background first removes the layout's placeholder; otherwise the placeholder stays.
        if (!"".equals(memberDataEntity.getMember().getBgimgurl())&&memberDataEntity.getMember().getBgimgurl()!= null){
            simpleDraweeViewHeader.setBackground(null);
            ImageUtils.load(simpleDraweeViewHeader, memberDataEntity.getMember().getBgimgurl());
        }
        if (memberDataEntity.getMember().getHeadimgurl() != null&&!"".equals(memberDataEntity.getMember().getHeadimgurl())){
            simpleDraweeViewUserHeaderImage.setBackground(null);
            ImageUtils.load(simpleDraweeViewUserHeaderImage, memberDataEntity.getMember().getHeadimgurl());
        }

        emojiconTextViewNickname.setText(memberDataEntity.getMember().getNickname());
        String sex = memberDataEntity.getMember().getGender();
        if (sex == null){
            sex = "";
        }
        String age = "" + memberDataEntity.getMember().getAge();
        if (age == null){
            age = "";
        }
        // A null gender becomes an empty string, so setSaxAndAge can compare it without a null
        // check.
        setSaxAndAge(sex, age);

        // The follower count is shown in the focus counter and the followed count in the fans
        // counter.
        int focuscount = memberDataEntity.getMember().getFollower_count();
        int fanscount = memberDataEntity.getMember().getFollowed_count();
        setFocusAndFans(focuscount, fanscount);
        textViewMcCount.setText("" + memberDataEntity.getMember().getMovie_comment());

        textViewReleaseCount.setText("" + memberDataEntity.getMember().getPublishcount());
    }



    @Override
    public void showError(String msg) {
        Toast.makeText(UserPagerActivity.this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @NonNull
    public UserPagerPresenter createPresenter() {
        return new UserPagerPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.header_color_2b));
    }

    /**
     * Hides the badge only when both values are empty. A sex equal to the male literal gets the
     * male background and icon. Any other non-empty value gets the female ones. An empty sex with
     * an age gets the male background but leaves the sex icon as it was.
     */
    public void setSaxAndAge(String sex,String age){

        if (sex.equals("") && age.equals("")){
            linearLayoutAge.setVisibility(View.GONE);
        }else {
            linearLayoutAge.setVisibility(View.VISIBLE);
            textViewAge.setText(age);
            if (!sex.equals("")){
                if (sex.equals("男")){
                    linearLayoutAge.setBackgroundResource(R.drawable.bg_round_maleage);
                    imageViewSex.setImageResource(R.mipmap.male_icon);
                }else {
                    linearLayoutAge.setBackgroundResource(R.drawable.bg_round_femaleage);
                    imageViewSex.setImageResource(R.mipmap.female_icon);
                }
            }else {
                linearLayoutAge.setBackgroundResource(R.drawable.bg_round_maleage);
            }
        }
    }

    /**
     * Counts of 1000 or more are shown divided by 1000 with integer truncation and no suffix. For
     * example, 2500 shows "2" and 999 shows "999".
     */
    public void setFocusAndFans(int focuscount,int fanscount){

        if (focuscount >= 1000){
            int i=focuscount/1000;
            textViewFocusCount.setText(""+i);
        }
        else {
            textViewFocusCount.setText("" + focuscount);
        }

        if (fanscount >= 1000){
            int i=fanscount/1000;
            textViewFansCount.setText(""+i);
        }
        else {
            textViewFansCount.setText("" + fanscount);
        }
    }

    private void getFragments() {
            releaseFragment=ReleaseFragment.newInstance(userId);
            movieCommentFragment=MovieCommentFragment.newInstance(userId);
            fragments.add(releaseFragment);
            fragments.add(movieCommentFragment);
    }

    private void setListener() {
        // Each tab shows its own indicator, hides the other one and moves the pager to the
        // matching fragment index.
        llRelease.setOnClickListener(view -> {
            viewRelease.setVisibility(View.VISIBLE);
            viewMc.setVisibility(View.GONE);
            viewPager.setCurrentItem(0);
        });

        llMc.setOnClickListener(view -> {
            viewRelease.setVisibility(View.GONE);
            viewMc.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(1);
        });
    }


    /**
     * Inner class, so it serves the outer fragments list directly; its page count is whatever
     * getFragments added, which is two.
     */
    public class UserPagerAdapter extends FragmentPagerAdapter {

        public UserPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
