/*
 * Builds a full-width reply dialog anchored to the bottom of the screen, with a comment box, a
 * live length counter and a send button. Each constructor stores the reply target and builds the
 * views at once, so the dialog is ready before show() is called. show() displays the dialog, then
 * focuses the box and asks for the soft keyboard. On send, text within the 6 to 200 character
 * range goes to the presenter together with the stored target and the dialog closes. Text outside
 * that range only produces a toast.
 */
package com.ixronex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixronex.app.R;
import com.ixronex.app.manger.ResourcesManager;
import com.ixronex.app.view.moviemodule.adapter.MovieCommentAdapter;
import com.ixronex.app.view.moviemodule.adapter.SecondMovieCommentAdapter;
import com.ixronex.app.view.moviemodule.mvp.MovieCommentPresenter;

public class ReplyMovieCommentDialog {

    private Context context;
    private Dialog dialog;
    private String hintText;
    private EditText editTextComment;
    private TextView textViewCommentLength;
    private String comment;
    private MovieCommentPresenter movieCommentPresenter;
    private int rootId;
    /**
     * Only the eight-argument constructor sets this flag; the seven-argument one leaves it at
     * Java's default of false.
     */
    private boolean isFirstLevel;
    private int replayPosition;
    private MovieCommentAdapter.ViewHolder holder;
    private SecondMovieCommentAdapter secondMovieCommentAdapter;
    /**
     * Keeps the reply target unchanged so it can be passed to sendComment later; refId is stored
     * as rootId.
     */
    public ReplyMovieCommentDialog(Context context, String hintText, MovieCommentPresenter movieCommentPresenter, int refId, boolean isFirstLevel, int replayPosition, MovieCommentAdapter.ViewHolder holder, SecondMovieCommentAdapter secondMovieCommentAdapter) {
        this.context = context;
        this.hintText = hintText;
        this.movieCommentPresenter = movieCommentPresenter;
        this.rootId = refId;
        this.isFirstLevel = isFirstLevel;
        this.replayPosition = replayPosition;
        this.holder = holder;
        this.secondMovieCommentAdapter = secondMovieCommentAdapter;
        initView();
    }
    /**
     * Same as the constructor above, except that isFirstLevel stays false.
     */
    public ReplyMovieCommentDialog(Context context, String hintText, MovieCommentPresenter movieCommentPresenter, int refId, int replayPosition, MovieCommentAdapter.ViewHolder holder, SecondMovieCommentAdapter secondMovieCommentAdapter) {
        this.context = context;
        this.hintText = hintText;
        this.movieCommentPresenter = movieCommentPresenter;
        this.rootId = refId;
        this.replayPosition = replayPosition;
        this.holder = holder;
        this.secondMovieCommentAdapter = secondMovieCommentAdapter;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog_bottom_full);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        // The view is inflated without a parent, so the window size comes from the setLayout call
        // at the end of initView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_reply, null);
        TextView textViewSend = (TextView) view.findViewById(R.id.textView_send);
        editTextComment = (EditText) view.findViewById(R.id.editText_comment);
        textViewCommentLength = (TextView) view.findViewById(R.id.text_view_comment_length);

        editTextComment.setHint(hintText);
        editTextComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length, spaces included. For example, "hello" shows 5
                // in colorPrimary because it is under 6. A length of 200 shows in text_black and
                // 201 switches back to colorPrimary.
                textViewCommentLength.setText(s.length() + "");
                if (s.length() > 200 || s.length() < 6) {
                    textViewCommentLength.setTextColor(ResourcesManager.getResources().getColor(R.color.colorPrimary));
                } else {
                    textViewCommentLength.setTextColor(ResourcesManager.getResources().getColor(R.color.text_black));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // onTextChanged only fires on edits, so the counter and its colour are set once here from
        // the box's starting text, using the same bounds as the watcher.
        comment = editTextComment.getText().toString();
        textViewCommentLength.setText(comment.length() + "");
        if (comment.length() < 6 || comment.length() > 200) {
            textViewCommentLength.setTextColor(ResourcesManager.getResources().getColor(R.color.colorPrimary));
        } else {
            textViewCommentLength.setTextColor(ResourcesManager.getResources().getColor(R.color.text_black));
        }
        textViewSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read again at click time, so what is checked is what the user last
                // typed. Both bounds are inclusive, so 6 and 200 characters are accepted.
                comment = editTextComment.getText().toString();
                if (comment.length() < 6 || comment.length() > 200) {
                    Toast.makeText(context, "亲!评论内容为6-200个字", Toast.LENGTH_LONG).show();
                } else {
                    // The presenter also receives the dialog, the holder and the second-level
                    // adapter, which let it act on the views of the comment being replied to.
                    movieCommentPresenter.sendComment(dialog, editTextComment.getText().toString(), rootId, isFirstLevel, replayPosition, holder, secondMovieCommentAdapter);
                    // The dismiss call follows sendComment directly, and nothing here checks what
                    // the send returned.
                    dialog.dismiss();
                }
            }
        });
        dialogWindow.setContentView(view);
        // This must follow setContentView. It makes the window as wide as its parent and only as
        // tall as its content.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    public void show() {
        dialog.show();
        //为了输入框获取焦点
        // Posted on the input box, so it runs on the main thread that owns the views.
        editTextComment.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 100 ms after dialog.show(). Focus is requested before showSoftInput,
                // and the flag value 0 passes no extra options.
                editTextComment.setFocusable(true);
                editTextComment.setFocusableInTouchMode(true);
                editTextComment.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager) editTextComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editTextComment, 0);
            }
        }, 100);
    }
}
