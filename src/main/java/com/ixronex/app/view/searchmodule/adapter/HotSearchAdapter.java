/*
 * BaseAdapter for a grid of hot search words, with the view-holder pattern in getView. getItem
 * returns the word entity for the grid's click listener, and getItemId returns the position. Words
 * are only ever added by addList; nothing in the class clears them.
 */
package com.ixronex.app.view.searchmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.HotSearchDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot search words in a grid. Taps are handled by the grid's own item click listener.
 */
public class HotSearchAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Grows only through addList.
     */
    private List<HotSearchDataEntity.Wordlist> data = new ArrayList<>();

    public HotSearchAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public HotSearchDataEntity.Wordlist getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row is inflated. Its holder rides in the tag and is reused when the grid
        // recycles that row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_view_hot_search, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvHotWord = convertView.findViewById(R.id.tv_hot_word);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, because a recycled row still shows its previous word.
        viewHolder.tvHotWord.setText(data.get(position).getName());
        return convertView;
    }

    /**
     * Appends the words after those already shown.
     */
    public void addList(List<HotSearchDataEntity.Wordlist> newDatas) {
        // There is no null check here: ArrayList.addAll(null) throws NullPointerException. Calling
        // twice with the same words shows them twice.
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    public class ViewHolder {
        TextView tvHotWord;
    }
}
