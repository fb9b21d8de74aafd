/*
 * Shows one help-center question and its answer on a white-toolbar screen, taking both texts from
 * the launching intent. onCreate binds the views, creates and attaches the presenter once, styles
 * the toolbar and then fills the texts and asks the presenter for the question's detail by its id.
 * The presenter reports back through the view methods; a commit result shows a toast and closes
 * the screen.
 */
package com.ixronex.app.view.othermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.ProblemItemEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.othermodule.mvp.ProblemDetailPresenter;
import com.ixronex.app.view.othermodule.mvp.ProblemsDetailView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

/**
 * Description 问题详情页面
 */

public class ProblemDetailActivity extends BaseMvpActivity<ProblemsDetailView, ProblemDetailPresenter> implements ProblemsDetailView {

    /**
     * Created in onCreate only when still null, then handed to the base class and attached to this
     * view before initData uses it.
     */
    private ProblemDetailPresenter problemPresenter;

    @BindView(R.id.textView_issue)
    TextView tvIssue;
    @BindView(R.id.textView_answer)
    TextView tvAnswer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Packs the id, question and answer under the keys "id", "issue" and "answer", which initData
     * reads back unchanged, then starts this screen from the given context.
     */
    public static void luach(Context context, int id, String issue, String answer) {
        Intent intent = new Intent(context, ProblemDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("issue", issue);
        intent.putExtra("answer", answer);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_detail);
        // The window animation is set right after the layout, so the screen slides in with that
        // style.
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        // Binding has to follow setContentView so the ids exist, and has to precede initViews and
        // initData, which touch the bound toolbar and text views.
        ButterKnife.bind(this);
        if (problemPresenter == null) {
            problemPresenter = createPresenter();
        }
        setPresenter(problemPresenter);
        // Attaching before initData matters because initData starts a presenter request whose
        // result comes back through this view.
        problemPresenter.attachView(this);
        initViews();
        initData();
    }

    @Override
    @NonNull
    public ProblemDetailPresenter createPresenter() {
        return new ProblemDetailPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("问题咨询");
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        // The back icon behaves like the system back key.
        toolbar.setLeftClick((v) -> onBackPressed());
    }

    private void initData() {
        Intent intent = getIntent();
        // Falls back to 0 when the launcher passed no "id" extra.
        int id = intent.getIntExtra("id", 0);
        tvIssue.setText(intent.getStringExtra("issue"));
        // The answer gets the "答：" label in front; a missing extra gives null, which string
        // concatenation turns into "答：null".
        tvAnswer.setText("答：" + intent.getStringExtra("answer"));
        // The texts shown come from the extras; the detail request by id is sent only after they
        // are set.
        problemPresenter.getProblemDetail(id);
    }

    @Override
    public void getSuccess(ProblemItemEntity data) {
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Shows the message as a toast before closing the screen.
     */
    @Override
    public void commitSuccess(String msg) {
        showMsg(msg);
        finish();
    }
}
