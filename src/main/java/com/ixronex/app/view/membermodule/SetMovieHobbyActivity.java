/*
 * Lets a member choose movie genres from twelve tappable rows and submit the choice. A launcher
 * passes the current genre string in the intent. onCreate reads that string, attaches the
 * presenter and builds the toolbar. initHobbyData then marks each row whose label occurs in the
 * string and seeds the shared hobby list with those labels. Each row tap flips its check mark and
 * adds or removes its label in that same list. The toolbar's right action joins the list into one
 * string for the presenter, and setHobbySuccess broadcasts the returned value over EventBus and
 * closes the screen.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.MemberinfoDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.event.SetMovieHobbyEvent;
import com.ixronex.app.view.membermodule.mvp.SetMovieHobbyPresenter;
import com.ixronex.app.view.membermodule.mvp.SetMovieHobbyView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SetMovieHobbyActivity extends BaseMvpActivity<SetMovieHobbyView, SetMovieHobbyPresenter> implements SetMovieHobbyView {

    /**
     * Intent extra key written by luach and read back in onCreate, so both sides must use this
     * same constant.
     */
    private static final String INTENT_MOVIE_LIKE = "movielike";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Row containers; tapping one toggles the check mark of the same genre declared further down.
     */
    @BindView(R.id.relativeLayout_romance)
    RelativeLayout itemRomance;
    @BindView(R.id.relativeLayout_comedy)
    RelativeLayout itemComedy;
    @BindView(R.id.relativeLayout_sic)
    RelativeLayout itemSic;
    @BindView(R.id.relativeLayout_action)
    RelativeLayout itemAction;
    @BindView(R.id.relativeLayout_mystery)
    RelativeLayout itemMystery;
    @BindView(R.id.relativeLayout_cartoon)
    RelativeLayout itemCartoon;
    @BindView(R.id.relativeLayout_young)
    RelativeLayout itemYoung;
    @BindView(R.id.relativeLayout_reasoning)
    RelativeLayout itemReasoning;
    @BindView(R.id.relativeLayout_history)
    RelativeLayout itemHistory;
    @BindView(R.id.relativeLayout_music)
    RelativeLayout itemMusic;
    @BindView(R.id.relativeLayout_terror)
    RelativeLayout itemTerror;
    @BindView(R.id.relativeLayout_disaster)
    RelativeLayout itemDisaster;

    /**
     * Check marks whose visibility is the selection state: VISIBLE means selected and GONE means
     * not. The click handlers read this state to decide whether to add or remove a label.
     */
    @BindView(R.id.tv_romance)
    TextView checkRomance;
    @BindView(R.id.tv_comedy)
    TextView checkComedy;
    @BindView(R.id.tv_sic)
    TextView checkSic;
    @BindView(R.id.tv_action)
    TextView checkAction;
    @BindView(R.id.tv_mystery)
    TextView checkMystery;
    @BindView(R.id.tv_cartoon)
    TextView checkCartoon;
    @BindView(R.id.tv_young)
    TextView checkYoung;
    @BindView(R.id.tv_reasoning)
    TextView checkReasoning;
    @BindView(R.id.tv_history)
    TextView checkHistory;
    @BindView(R.id.tv_music)
    TextView checkMusic;
    @BindView(R.id.tv_terror)
    TextView checkTerror;
    @BindView(R.id.tv_disaster)
    TextView checkDisaster;


    private SetMovieHobbyPresenter setMovieHobbyPresenter;
    /**
     * Raw genre string taken from the intent; it is null when the extra is absent, and then no row
     * is seeded as selected.
     */
    private String movielike;
    /**
     * Selected genre labels, kept in step with the check marks; created in initHobbyData, so it is
     * null until initViews has run.
     */
    private ArrayList<String> hobby;

    /**
     * Starts this screen with the given genre string; passing null opens it with no genre
     * pre-selected.
     */
    public static void luach(Context context,String movielike){
        Intent starter = new Intent(context, SetMovieHobbyActivity.class);
        starter.putExtra(INTENT_MOVIE_LIKE,movielike);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_movie_hobby);
        // Binding has to happen before initViews, because every @BindView field is null until
        // then.
        ButterKnife.bind(this);
        movielike = getIntent().getStringExtra(INTENT_MOVIE_LIKE);
        // The presenter is created and attached here, before any toolbar click can reach it.
        setMovieHobbyPresenter = createPresenter();
        setPresenter(setMovieHobbyPresenter);
        setMovieHobbyPresenter.attachView(this);
        initViews();
    }

    @Override
    protected void initViews() {
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle(R.string.movie_hobby);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        // The back icon closes the screen without calling the presenter, so any toggled genres are
        // discarded.
        toolbar.setLeftClick( v -> finish());
        toolbar.setRightText("确定");
        toolbar.setRightTextColorResources(R.color.text_black);
        // Creates the hobby list before the submit listener that reads it is registered.
        initHobbyData();
        toolbar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ArrayList.toString gives "[A, B]"; stripping the brackets leaves "A, B", with
                // labels joined by a comma and a space in list order. An empty list produces an
                // empty string, which is still sent.
                setMovieHobbyPresenter.setMovieHobby(hobby.toString().replace("[","")
                        .replace("]",""));
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public SetMovieHobbyPresenter createPresenter() {
        return new SetMovieHobbyPresenter();
    }

    /**
     * Seeding uses substring tests in a fixed genre order, not the order of the input string. For
     * example, an input listing the comedy label before the romance label still yields a list with
     * romance first. A label is matched wherever it appears inside the string, regardless of
     * separators.
     */
    private void initHobbyData(){
        Log.d("snow_userinfo", "movielike     "+movielike);
        hobby = new ArrayList<>();
        // With a null string the list stays empty and every mark keeps the visibility set by the
        // layout.
        if(movielike!=null){
            if(movielike.contains("爱情")){
                checkRomance.setVisibility(View.VISIBLE);
                hobby.add("爱情");
            }
            if(movielike.contains("喜剧")){
                checkComedy.setVisibility(View.VISIBLE);
                hobby.add("喜剧");
            }
            if(movielike.contains("科幻")){
                checkSic.setVisibility(View.VISIBLE);
                hobby.add("科幻");
            }
            if(movielike.contains("动作")){
                checkAction.setVisibility(View.VISIBLE);
                hobby.add("动作");
            }
            if(movielike.contains("悬疑")){
                checkMystery.setVisibility(View.VISIBLE);
                hobby.add("悬疑");
            }
            if(movielike.contains("动画")){
                checkCartoon.setVisibility(View.VISIBLE);
                hobby.add("动画");
            }
            if(movielike.contains("青春")){
                checkYoung.setVisibility(View.VISIBLE);
                hobby.add("青春");
            }
            if(movielike.contains("推理")){
                checkReasoning.setVisibility(View.VISIBLE);
                hobby.add("推理");
            }
            if(movielike.contains("历史")){
                checkHistory.setVisibility(View.VISIBLE);
                hobby.add("历史");
            }
            if(movielike.contains("音乐")){
                checkMusic.setVisibility(View.VISIBLE);
                hobby.add("音乐");
            }
            if(movielike.contains("恐怖")){
                checkTerror.setVisibility(View.VISIBLE);
                hobby.add("恐怖");
            }
            if(movielike.contains("灾难")){
                checkDisaster.setVisibility(View.VISIBLE);
                hobby.add("灾难");
            }

        }

        // Each handler treats the mark's visibility as the truth. GONE shows the mark and appends
        // the label; any other state hides the mark and removes the first equal label from the
        // list. Marks and list change together, so they stay in step.
        itemRomance.setOnClickListener( v -> {
            if(checkRomance.getVisibility()==View.GONE){
                checkRomance.setVisibility(View.VISIBLE);
                hobby.add("爱情");
            }else {
                checkRomance.setVisibility(View.GONE);
                hobby.remove("爱情");
            }
        });

        // Same toggle pattern as the row above, with only the mark and label changed. Adding a
        // genre therefore needs a row, a mark, a seeding check and a handler like this one.
        itemComedy.setOnClickListener( v -> {
            if (checkComedy.getVisibility()==View.GONE){
                checkComedy.setVisibility(View.VISIBLE);
                hobby.add("喜剧");
            }else {
                checkComedy.setVisibility(View.GONE);
                hobby.remove("喜剧");
            }
        });

        // Same toggle pattern; the label appended here is the one tested for in the seeding step.
        itemSic.setOnClickListener( v -> {
            if (checkSic.getVisibility()==View.GONE){
                checkSic.setVisibility(View.VISIBLE);
                hobby.add("科幻");
            }else {
                checkSic.setVisibility(View.GONE);
                hobby.remove("科幻");
            }
        });

        itemAction.setOnClickListener( v -> {
            if (checkAction.getVisibility()==View.GONE){
                checkAction.setVisibility(View.VISIBLE);
                hobby.add("动作");
            }else {
                checkAction.setVisibility(View.GONE);
                hobby.remove("动作");
            }
        });

        itemMystery.setOnClickListener( v -> {
            if (checkMystery.getVisibility()==View.GONE){
                checkMystery.setVisibility(View.VISIBLE);
                hobby.add("悬疑");
            }else {
                checkMystery.setVisibility(View.GONE);
                hobby.remove("悬疑");
            }
        });

        itemCartoon.setOnClickListener( v -> {
            if (checkCartoon.getVisibility()==View.GONE){
                checkCartoon.setVisibility(View.VISIBLE);
                hobby.add("动画");
            }else {
                checkCartoon.setVisibility(View.GONE);
                hobby.remove("动画");
            }
        });

        // Same toggle pattern; removal matches by string equality, so the label must be spelled
        // exactly as in seeding.
        itemYoung.setOnClickListener( v -> {
            if (checkYoung.getVisibility()==View.GONE){
                checkYoung.setVisibility(View.VISIBLE);
                hobby.add("青春");
            }else {
                checkYoung.setVisibility(View.GONE);
                hobby.remove("青春");
            }
        });

        itemReasoning.setOnClickListener( v -> {
            if (checkReasoning.getVisibility()==View.GONE){
                checkReasoning.setVisibility(View.VISIBLE);
                hobby.add("推理");
            }else {
                checkReasoning.setVisibility(View.GONE);
                hobby.remove("推理");
            }
        });

        itemHistory.setOnClickListener( v -> {
            if (checkHistory.getVisibility()==View.GONE){
                checkHistory.setVisibility(View.VISIBLE);
                hobby.add("历史");
            }else {
                checkHistory.setVisibility(View.GONE);
                hobby.remove("历史");
            }
        });

        itemMusic.setOnClickListener( v -> {
            if (checkMusic.getVisibility()==View.GONE){
                checkMusic.setVisibility(View.VISIBLE);
                hobby.add("音乐");
            }else {
                checkMusic.setVisibility(View.GONE);
                hobby.remove("音乐");
            }
        });

        itemTerror.setOnClickListener( v -> {
            if (checkTerror.getVisibility()==View.GONE){
                checkTerror.setVisibility(View.VISIBLE);
                hobby.add("恐怖");
            }else {
                checkTerror.setVisibility(View.GONE);
                hobby.remove("恐怖");
            }
        });

        // Last of the twelve handlers; its label, like the others, has to match the seeding check
        // for the mark to start in the right state.
        itemDisaster.setOnClickListener( v -> {
            if (checkDisaster.getVisibility()==View.GONE){
                checkDisaster.setVisibility(View.VISIBLE);
                hobby.add("灾难");
            }else {
                checkDisaster.setVisibility(View.GONE);
                hobby.remove("灾难");
            }
        });
    }

    @Override
    public void showMessage(String msg) {
            // Shows any message from the presenter as a toast.
            ToastUtils.showToast(this,msg);
    }

    @Override
    public void setHobbySuccess(MemberinfoDataEntity memberinfoDataEntity) {
        // Reads the genre value from the returned member info rather than the local list, so
        // subscribers get what the response carries.
        String strHobby = memberinfoDataEntity.getMemberinfo().getMovielike();
        Log.d("snow_userinfo",  "设置爱好成功   "+strHobby);
        // The event is posted before finish so that other screens can refresh their genre display;
        // the screen then closes.
        EventBus.getDefault().post(new SetMovieHobbyEvent(strHobby));
        finish();
    }
}
