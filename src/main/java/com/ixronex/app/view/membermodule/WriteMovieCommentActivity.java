/*
 * Lets the user write, edit or remove their comment and score for one movie. onCreate attaches the
 * presenter, wires the views and asks the presenter to show any existing entry for the movie id.
 * showData then fills in the blurred poster, the score and the text, and remembers the entry's id.
 * The publish action calls send, which ends in sendSuccess or showError. Cancel asks for
 * confirmation, then either finishes right away when no id was loaded or asks the presenter to
 * delete that id, which ends in delSuccess. getContent and getScore expose the typed text and the
 * displayed score.
 */
package com.ixronex.app.view.membermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.MovieCommentDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.mvp.WriteMovieCommentPresenter;
import com.ixronex.app.view.membermodule.mvp.WriteMovieCommentView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

public class WriteMovieCommentActivity extends BaseMvpActivity<WriteMovieCommentView,WriteMovieCommentPresenter> implements WriteMovieCommentView{

   @BindView(R.id.textView_cancelsee)
    TextView textViewCancelsee;
    @BindView(R.id.textView_writemoviecomment_count)
    TextView textViewCount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.ratingbar_writemoviecomment)
    RatingBar ratingBar;
    @BindView(R.id.editText_moviecomment)
    EditText editTextMovieComment;
    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView simpleDraweeView;

    WriteMovieCommentPresenter writeMovieCommentPresenter;

    private static final String INTENT_MOVIEID = "movieid";
    private String movieId;
    /**
     * Twice the star rating as a string, rebuilt on every rating change.
     */
    private String progress;
    Dialog callDialog;
    /**
     * Stays empty unless showData received an existing entry id; the cancel dialog uses it to
     * choose between simply closing and deleting.
     */
    String id = "";
    public static void luach(Context context,String movieid){
        Intent intent=new Intent(context,WriteMovieCommentActivity.class);
        intent.putExtra(INTENT_MOVIEID,movieid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writemoviecomment);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);

        // The presenter is created only if none exists yet, then registered and attached before
        // initViews and show so that its callbacks can reach this view.
        if (writeMovieCommentPresenter == null)
        writeMovieCommentPresenter = createPresenter();
        setPresenter(writeMovieCommentPresenter);
        writeMovieCommentPresenter.attachView(this);
        movieId = getIntent().getStringExtra(INTENT_MOVIEID);
        initViews();

        // Runs after initViews, so a rating set by showData fires the rating listener that is
        // already registered.
        writeMovieCommentPresenter.show(movieId);
    }



    @Override
    protected void initViews() {

        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("写影评");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(view -> WriteMovieCommentActivity.this.onBackPressed());
        toolbar.setRightText("发表");
        toolbar.setRightTextColorResources(R.color.black);
        // The progress bar stays visible until sendSuccess or showError hides it.
        toolbar.setRightClick(view -> {
            progressBar.setVisibility(View.VISIBLE);
            writeMovieCommentPresenter.send(movieId);
        });

        textViewCancelsee.setOnClickListener(view -> {
         // The dialog is kept in a field so its own confirm listener can dismiss it before it
         // either finishes or deletes.
         callDialog = DialogUtils.createCallDialog(this, "您确定要取消看过么？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callDialog.dismiss();
                        Log.i("json", "id: " + id);
                        if (TextUtils.isEmpty(id)){
                            Log.i("json", "onClick: ");
                            finish();
                        }else {
                            writeMovieCommentPresenter.delete(id);
                        }

                    }
                });
                callDialog.show();

        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Maps stars to a 0–10 score and shows only the integer part followed by a dot.
                // For example, 3.5 stars gives "7.0", which splits into "7" and shows "7.".
                progress = 2 * rating + "";
                String []count=progress.split("\\.");
                textViewCount.setText(count[0]+".");
            }
        });
    }

    @Override
    public WriteMovieCommentPresenter createPresenter() {
        return new WriteMovieCommentPresenter();
    }

    @Override
    public void showError(String msg) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(WriteMovieCommentActivity.this,msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showData(MovieCommentDataEntity movieCommentDataEntity) {

        // The poster URL is the entity's logo with a fixed size suffix appended, shown blurred.
        ImageUtils.showUrlBlur(simpleDraweeView, movieCommentDataEntity.getLogo() + "_500x500.jpg", 1, 3);
        if (!TextUtils.isEmpty(movieCommentDataEntity.getId())) {
            id = movieCommentDataEntity.getId();
        }

        if (!TextUtils.isEmpty(movieCommentDataEntity.getScore())) {
            textViewCount.setText(movieCommentDataEntity.getScore() + ".");
            // The stored score is on the 0–10 scale, so halving it gives stars: "8" becomes 4.0
            // stars. A non-numeric score makes parseFloat throw. Setting the rating fires the
            // listener, which rewrites the text to the same "8.".
            Float f = Float.parseFloat(movieCommentDataEntity.getScore()) / 2;
            ratingBar.setRating(f);
        }
        if (!TextUtils.isEmpty(movieCommentDataEntity.getContent())){
            editTextMovieComment.setText(movieCommentDataEntity.getContent());
            // Places the cursor after the loaded text so editing continues at the end.
            editTextMovieComment.setSelection(movieCommentDataEntity.getContent().length());

        }
    }

    @Override
    public void sendSuccess() {
        // Hides the spinner that the publish click showed, then closes the page.
        progressBar.setVisibility(View.GONE);
        finish();
    }

    @Override
    public void delSuccess() {
        ToastUtils.showToast(WriteMovieCommentActivity.this,"删除成功");
        finish();
    }

    @Override
    public String getContent() {
        return editTextMovieComment.getText().toString();
    }

    @Override
    public String getScore() {
        // Reads the score back from the displayed text rather than the rating bar, dropping the
        // dots: "7." gives "7".
        return textViewCount.getText().toString().replace(".","");
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
    }
}
