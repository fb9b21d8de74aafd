/*
 * Shows system messages in a RecyclerView, one row per item with its content and time. The list
 * changes through refresh, clearData, addData and remove, each followed by a notify call. Delete
 * taps are forwarded to the onSwipeListener. The canDelete flag set by deleteAllItems opens or
 * closes each row's swipe menu when the row is bound.
 */
package com.ixronex.app.view.messagemodule.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.MyMessageDataEntity;
import com.ixronex.app.widget.MySwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgItemAdapter extends RecyclerView.Adapter<SystemMsgItemAdapter.ViewHolder>{
    private ArrayList<MyMessageDataEntity.Msg_Inf> data = new ArrayList<>();
    private boolean canDelete;

    public SystemMsgItemAdapter() {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_sys_msg, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Content and time are read from the item at bind time; the delete listener reads the item
        // again when tapped.
        holder.textviewSysMsg.setText(data.get(position).getContent());
        holder.textviewSysSmgTime.setText(data.get(position).getAddtime());

        // setOnDelListener must be called before a delete tap; the adapter leaves removal to the
        // listener.
        holder.itemView.findViewById(R.id.buttonDelete).setOnClickListener(v -> {
            mOnSwipeListener.onRemoveItem(position,data.get(position));
        });

        // LinkMovementMethod lets links inside the message text respond to taps.
        holder.textviewSysMsg.setMovementMethod(LinkMovementMethod.getInstance());

        // Recycled holders keep their old menu state, so each bind sets it explicitly from
        // canDelete.
        if (canDelete) {
            holder.swipeMenuLayout.openMenu();
        } else {
            holder.swipeMenuLayout.closeMenu();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void refresh(List newDatas) {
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
     * The range starts at the old size. With 3 rows and 2 new items, this calls
     * notifyItemRangeInserted(3, 2).
     */
    public void addData(List newDatas) {
        int preSiz = getItemCount();
        int size = newDatas.size();
        data.addAll(newDatas);
        notifyItemRangeInserted(preSiz, size);
    }


    /**
     * Sets the flag, then rebinds all rows so every swipe menu follows it.
     */
    public void deleteAllItems(boolean cnaDelete){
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
     * Gets the tapped position and item; the caller then decides whether to call remove.
     */
    public interface onSwipeListener{
        void onRemoveItem(int pos, MyMessageDataEntity.Msg_Inf msg_inf);
    }

    /**
     * Removes the first equal item, then rebinds all rows.
     */
    public void remove(MyMessageDataEntity.Msg_Inf msg_inf){
        data.remove(msg_inf);
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, using ids that must exist in
     * item_view_sys_msg.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_sys_smg_time)
        TextView textviewSysSmgTime;
        @BindView(R.id.textview_sys_name)
        TextView textviewSysName;
        @BindView(R.id.imageview_user_avatar)
        ImageView imageviewUser;
        @BindView(R.id.textview_sys_msg)
        TextView textviewSysMsg;
        @BindView(R.id.swipeMenuLayout)
        MySwipeMenuLayout swipeMenuLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);

        }
    }
}
