/*
 * Shows received comment messages in a RecyclerView. Each row shows the comment that was replied
 * to, the reply, its date, a shortened nickname and an avatar, with reply, delete and open
 * actions. Rows come from the data list, which refresh, clearData, addData and remove change, each
 * followed by a notify call. Reply sets the row's main id, type and ref id on the shared
 * commentPresenter and then opens a bottom dialog; its send button passes text of 6 to 200
 * characters to that presenter. Delete taps go to the onSwipeListener, and the canDelete flag set
 * by deleteAllItems opens or closes every row's swipe menu when the row is bound.
 */
package com.ixronex.app.view.messagemodule.adapter;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.manger.ResourcesManager;
import com.ixronex.app.model.entity.MyMessageDataEntity;
import com.ixronex.app.view.commentmodule.mvp.CommentPresenter;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.ixronex.app.view.messagemodule.mvp.CommentListPresenter;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;
import com.ixronex.app.view.videomodule.VideoDetailActivity;
import com.ixronex.app.widget.MySwipeMenuLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ReceiveCommentItemAdapter extends RecyclerView.Adapter<ReceiveCommentItemAdapter.ViewHolder> {
    /**
     * Backing list for all rows; every mutator below changes it and then notifies the
     * RecyclerView.
     */
    private ArrayList<MyMessageDataEntity.Msg_Inf> data = new ArrayList<>();
    private boolean canDelete;
    private Context mContext;
    /**
     * Holds the text last read from the reply box, when the dialog opens and again on each send
     * tap.
     */
    private String comment;
    /**
     * One presenter shared by all rows, so each reply tap overwrites its main id, type and ref id
     * with that row's values.
     */
    private CommentPresenter commentPresenter;
    private CommentListPresenter commentListPresenter;
    /**
     * Receives the movie-comment lookup when a row of type "moviecomment" is tapped.
     */
    private CommentListPresenter presenter;

    public ReceiveCommentItemAdapter(Context context, CommentListPresenter presenter) {
        mContext = context;
        this.presenter = presenter;
        commentPresenter = new CommentPresenter();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // still passed so the layout params from the XML apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_receive_comment, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Listeners below capture this position and read data.get(position) only when tapped, so
        // they see whatever item sits at that index at tap time.
        holder.textviewMyComment.setText(data.get(position).getRefcomment());
        holder.textviewReplyComment.setText(data.get(position).getContent());
        holder.textviewCommentDate.setText(data.get(position).getAddtime());
        // Names longer than 10 characters are cut to 9 plus "...". A 12-character name shows its
        // first 9 characters and "...", while a name of exactly 10 stays whole. A null nickname
        // would throw here.
        if (data.get(position).getNickname().length() > 10) {
            holder.textViewUserName.setText(data.get(position).getNickname().substring(0, 9) + "...");
        } else {
            holder.textViewUserName.setText(data.get(position).getNickname());
        }
        // A value starting with "http" is used as a full URL. Any other value is treated as a path
        // and appended to AppConstant.IMAGE_RES, so "a.jpg" becomes IMAGE_RES + "a.jpg".
        if (data.get(position).getHeadpic().startsWith("http")) {
            Uri uri = Uri.parse(data.get(position).getHeadpic());
            holder.imageviewUser.setImageURI(uri);//引用图片
        } else {
            Uri uri = Uri.parse(AppConstant.IMAGE_RES + data.get(position).getHeadpic());
            holder.imageviewUser.setImageURI(uri);//引用图片
        }
        holder.imageviewUser.setOnClickListener(v -> {
            UserPagerActivity.luach(mContext, data.get(position).getMemberid());
        });

        // Recycled holders keep their old menu state, so every bind must explicitly open or close
        // the menu to match canDelete.
        if (canDelete) {
            holder.swipeMenuLayout.openMenu();
        } else {
            holder.swipeMenuLayout.closeMenu();
        }

        holder.buttonReply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // These values are set before the dialog opens so that sendCommentFromMsg posts
                // the reply against this row's item.
                commentPresenter.setMainId(data.get(position).getMainid());
                commentPresenter.setMainType(data.get(position).getMaintype());
                commentPresenter.setRefid(data.get(position).getRefid());
                final Dialog dialog = new Dialog(mContext, R.style.dialog_bottom_full);
                // 获取Dialog的窗口对象及属性
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_send_reply, null);
                TextView textViewSend = (TextView) view.findViewById(R.id.textView_send);
                final EditText editTextComment = (EditText) view.findViewById(R.id.editText_comment);
                final TextView textViewCommentLength = (TextView) view.findViewById(R.id.text_view_comment_length);
                // The hint addresses the reply to the row's author by nickname.
                editTextComment.setHint("@" + data.get(position).getNickname() + ": ");

                editTextComment.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The counter shows the current length: black when it is within 6 to 200,
                        // colorPrimary otherwise. For example, 5 characters show in colorPrimary,
                        // 6 in black and 201 in colorPrimary again.
                        textViewCommentLength.setText(s.length() + "");
                        if (s.length() <= 200 && s.length() >= 6) {
                            textViewCommentLength.setTextColor(ResourcesManager.getResources().getColor(R.color.text_black));
                        } else {
                            textViewCommentLength.setTextColor(ResourcesManager.getResources().getColor(R.color.colorPrimary));
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // The watcher only fires on edits, so the counter and its colour are set once here
                // for the text the box starts with.
                comment = editTextComment.getText().toString();
                textViewCommentLength.setText(comment.length() + "");
                if (comment.length() >= 6 && comment.length() <= 200) {
                    textViewCommentLength.setTextColor(ResourcesManager.getResources().getColor(R.color.text_black));
                } else {
                    textViewCommentLength.setTextColor(ResourcesManager.getResources().getColor(R.color.colorPrimary));
                }



                textViewSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is read again at tap time, and the same 6 to 200 rule is
                        // enforced before anything is sent. Shorter or longer text only shows a
                        // toast and keeps the dialog open.
                        comment = editTextComment.getText().toString();
                        if (comment.length() < 6 || comment.length() > 200) {
                            Toast.makeText(mContext, "亲!评论内容为6-200个字", Toast.LENGTH_LONG).show();
                        } else {

                            // The dialog is handed to the presenter together with the text.
                            commentPresenter.sendCommentFromMsg(mContext, dialog, editTextComment.getText().toString());
                        }
                    }
                });


                // 设置窗口的内容页面
                dialogWindow.setContentView(view);
                // A width of -1 is MATCH_PARENT, so the dialog spans the screen width at the
                // bottom.
                dialogWindow.setLayout(-1, WindowManager.LayoutParams.WRAP_CONTENT);  //设置宽度
                dialog.show();
                // Forced to pop-up input method
                Timer timer = new Timer();

                // Delayed 100 ms so the dialog is showing before focus and the keyboard are
                // requested. The task posts the view work to the main thread.
                timer.schedule(new TimerTask() {
                    public void run() {
                        // Cancelling inside the single run ends the Timer's background thread,
                        // which would otherwise stay alive after the task finishes.
                        timer.cancel();
                        editTextComment.post(() -> {
                            editTextComment.setFocusable(true);
                            editTextComment.setFocusableInTouchMode(true);
                            editTextComment.requestFocus();
                            InputMethodManager inputManager = (InputMethodManager) editTextComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Focus is requested first because showSoftInput applies to the
                            // focused view.
                            inputManager.showSoftInput(editTextComment, 0);
                        });
                    }
                }, 100);

            }
        });


        // The delete button is found by id on each bind. setOnDelListener must have been called
        // before any delete tap, and the adapter does not remove the row itself.
        holder.itemView.findViewById(R.id.buttonDelete).setOnClickListener(v -> {
            mOnSwipeListener.onRemoveItem(position, data.get(position));
        });

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch depends on maintype. "news" opens NewsDetailActivity, "scene" opens
                // VideoDetailActivity, "moviecomment" asks the list presenter for the movie
                // comment, and any other type does nothing.
                if (data.get(position).getMaintype().equals("news")) {
                    NewsDetailActivity.luach(mContext, data.get(position).getMainid());
                } else if (data.get(position).getMaintype().equals("scene")) {
                    VideoDetailActivity.luach(mContext, data.get(position).getMainid());
                } else if (data.get(position).getMaintype().equals("moviecomment")) {
                    presenter.getMovieComment(data.get(position).getMainid());
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the whole list, then rebinds every row.
     */
    public void refresh(ArrayList<MyMessageDataEntity.Msg_Inf> newDatas) {
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    // 清空list
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }


    /**
     * The old count is taken before addAll, so the inserted range starts at the previous end. With
     * 10 rows and 5 new items, this calls notifyItemRangeInserted(10, 5). The list is raw, so
     * elements are not type-checked when added.
     */
    public void addData(ArrayList newDatas) {
        int preSiz = getItemCount();
        int size = newDatas.size();
        data.addAll(newDatas);
        notifyItemRangeInserted(preSiz, size);
    }


    /**
     * Sets the flag, then rebinds every row so each swipe menu opens or closes accordingly.
     */
    public void deleteAllItems(boolean cnaDelete) {
        this.canDelete = cnaDelete;
        notifyDataSetChanged();

    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    private onSwipeListener mOnSwipeListener;

    /**
     * Gets the tapped adapter position and its item. The receiver decides whether to call remove.
     */
    public interface onSwipeListener {
        void onRemoveItem(int pos, MyMessageDataEntity.Msg_Inf msg_inf);
    }

    /**
     * Removes the first item equal to the argument, then rebinds all rows so the positions
     * captured by listeners line up with the list again.
     */
    public void remove(MyMessageDataEntity.Msg_Inf msg_inf) {
        data.remove(msg_inf);
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the matching
     * _ViewBinding class, so their ids must exist in item_view_receive_comment.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview_my_comment)
        TextView textviewMyComment;
        @BindView(R.id.textview_comment_date)
        TextView textviewCommentDate;
        @BindView(R.id.imageview_user_avatar)
        ImageView imageviewUser;
        @BindView(R.id.textview_user_name)
        TextView textViewUserName;
        @BindView(R.id.textview_reply_comment)
        TextView textviewReplyComment;
        @BindView(R.id.button_reply)
        Button buttonReply;
        @BindView(R.id.swipeMenuLayout)
        MySwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.linearLayout_commentfragment)
        LinearLayout linearLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);

        }
    }
}
