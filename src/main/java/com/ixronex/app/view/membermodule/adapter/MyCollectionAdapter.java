package com.ixronex.app.view.membermodule.adapter;

import android.support.v7.widget.RecyclerView;

import com.ixronex.app.R;
import com.ixronex.app.entity.BaseCellEntity;
import com.ixronex.app.view.membermodule.delegate.SwipeEmptySmallAdapterDelegate;
import com.ixronex.app.view.membermodule.delegate.SwipeNewsSmallAdapterDelegate;
import com.ixronex.app.view.membermodule.delegate.SwipeVideoSmallAdapterDelegate;
import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * My favourites: news and video cells with a delete button. The empty delegate takes any other
 * cell, so it comes last. addRefreshData and addList leave notifyDataSetChanged to the caller.
 */
public class MyCollectionAdapter extends ListDelegationAdapter<List<BaseCellEntity>> {

    private onSwipeListener mOnSwipeListener;

    public MyCollectionAdapter() {
        delegatesManager.addDelegate(new SwipeNewsSmallAdapterDelegate());
        delegatesManager.addDelegate(new SwipeVideoSmallAdapterDelegate());
        delegatesManager.addDelegate(new SwipeEmptySmallAdapterDelegate());
        setItems(new ArrayList<BaseCellEntity>());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // MyCollectActivity sets no listener; there the button does nothing.
        holder.itemView.findViewById(R.id.buttonDelete).setOnClickListener(v -> {
            if (mOnSwipeListener != null) {
                mOnSwipeListener.onRemoveItem(position, items.get(position));
            }
        });
    }

    /**
     * Replaces the items with data.
     */
    public void addRefreshData(List<BaseCellEntity> data) {
        items.clear();
        items.addAll(data);
    }

    public void addList(List<BaseCellEntity> data) {
        items.addAll(data);
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Uses a full refresh so the remaining rows rebind with their shifted positions.
     */
    public void remove(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    /**
     * Called from a row's delete button with that row's position and its cell.
     */
    public interface onSwipeListener {
        void onRemoveItem(int pos, BaseCellEntity entity);
    }
}
