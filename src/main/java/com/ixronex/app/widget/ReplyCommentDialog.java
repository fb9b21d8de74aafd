/*
 * Builds a bottom dialog for writing a comment or reply, and enforces a length of 6 to 200
 * characters. The counter turns colorPrimary outside that range as the user types, and the send
 * button checks the same range again. A valid send passes the text, the dialog and the caller's
 * reply context to CommentPresenter.sendComment, then dismisses. Both constructors store their
 * arguments and build the whole view at once. show then displays it and opens the keyboard.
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
import com.ixronex.app.view.commentmodule.adapter.CommentAdapter;
import com.ixronex.app.view.commentmodule.adapter.SecondCommentAdapter;
import com.ixronex.app.view.commentmodule.mvp.CommentPresenter;

public class ReplyCommentDialog {

    private EditText editTextComment;
    /**
     * Refreshed from the field on each send tap, so it holds the text as of the last read.
     */
    private String comment;
    private TextView textViewCommentLength;
    private Dialog dialog;
    private String hintText;
    private Context context;
    private CommentPresenter commentPresenter;
    private int rootId;
    private int replayPosition;
    /**
     * holder and secondCommentAdapter are never used here; they are only handed on to sendComment.
     */
    private CommentAdapter.ViewHolder holder;
    private SecondCommentAdapter secondCommentAdapter;
    private boolean isFirstLevel;

    /**
     * isFirstLevel stays at its default false in this constructor.
     */
    public ReplyCommentDialog(Context context, String hint, CommentPresenter commentPresenter, int rootId, int position, CommentAdapter.ViewHolder holder, SecondCommentAdapter secondCommentAdapter) {
        this.context = context;
        this.hintText = hint;
        this.commentPresenter = commentPresenter;
        this.rootId = rootId;
        this.replayPosition = position;
        this.holder = holder;
        this.secondCommentAdapter = secondCommentAdapter;
        // Must come after the fields are assigned, because initView reads context and hintText.
        initView();
    }

    public ReplyCommentDialog(Context context, String hint, CommentPresenter commentPresenter, int rootId, boolean isFirstLevel, int position, CommentAdapter.ViewHolder holder, SecondCommentAdapter secondCommentAdapter) {
        this.context = context;
        this.hintText = hint;
        this.commentPresenter = commentPresenter;
        this.rootId = rootId;
        this.isFirstLevel = isFirstLevel;

        this.replayPosition = position;
        this.holder = holder;
        this.secondCommentAdapter = secondCommentAdapter;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog_bottom_full);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Inflated without a parent; the window size is set by setLayout at the end of initView.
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
                // s.length() counts UTF-16 units, so a character outside the BMP, such as many
                // emoji, counts as two.
                textViewCommentLength.setText("" + s.length());
                // Lengths of 5 and 201 give colorPrimary. Lengths of 6 and 200 give text_black.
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
        // The watcher fires only on changes, so the initial state is set directly. An empty field
        // shows "0" in colorPrimary.
        comment = editTextComment.getText().toString();
        textViewCommentLength.setText("" + comment.length());
        if (comment.length() < 6 || comment.length() > 200) {
            textViewCommentLength.setTextColor(ResourcesManager.getResources().getColor(R.color.colorPrimary));
        } else {
            textViewCommentLength.setTextColor(ResourcesManager.getResources().getColor(R.color.text_black));
        }

        textViewSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read at tap time so the check uses what is in the field now.
                comment = editTextComment.getText().toString();
                if (comment.length() < 6 || comment.length() > 200) {
                    // On a bad length the dialog stays open with the text intact.
                    Toast.makeText(context, "亲!评论内容为6-200个字", Toast.LENGTH_LONG).show();
                } else {
                    // The presenter also receives the dialog, which is then dismissed right here.
                    commentPresenter.sendComment(dialog, editTextComment.getText().toString(), rootId, isFirstLevel, replayPosition, holder, secondCommentAdapter);
                    dialog.dismiss();
                }
            }
        });
        window.setContentView(view);
        // Set after the content so the panel spans the full width and takes only the height it
        // needs.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
        // 稍作延迟后获取焦点并弹出软键盘
        // Focus and the soft keyboard are requested 100 ms after show(), once the window exists,
        // on the main thread that owns the views. Requesting them immediately may not open the
        // keyboard.
        editTextComment.postDelayed(new Runnable() {
            public void run() {
                // Focusability is set explicitly before requestFocus so the request can succeed.
                editTextComment.setFocusable(true);
                editTextComment.setFocusableInTouchMode(true);
                editTextComment.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editTextComment.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // A flags value of 0 asks for the keyboard without the SHOW_IMPLICIT hint.
                inputManager.showSoftInput(editTextComment, 0);
            }
        }, 100);
    }
}
