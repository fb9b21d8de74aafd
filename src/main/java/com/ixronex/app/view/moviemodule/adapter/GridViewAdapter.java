/*
 * Shows district names in a grid, one TextView per cell, and gives the cell at selectedPosition
 * the selected background. setDatePosition moves the mark and redraws; the list passed to the
 * constructor is the one read on every getView.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixronex.app.R;

import java.util.ArrayList;

/**
 * Grid of district names on the cinema list. The chosen cell is highlighted; the first one
 * (附近) until another is chosen. The caller's list is kept, not copied.
 */
public class GridViewAdapter extends BaseAdapter {
    private ArrayList<String> datas;
    private Context context;
    /**
     * Not range-checked: a value past the last cell leaves no cell marked.
     */
    private int selectedPosition;

    public GridViewAdapter(Context context, ArrayList<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatePosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public String getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled cell carries its holder in the tag, so findViewById runs only for newly
        // inflated cells.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_view_select_city, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_city = view.findViewById(R.id.tv_city);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_city.setText(getItem(i));
        // Both backgrounds are set explicitly, since a recycled cell keeps the previous cell's
        // background.
        if (selectedPosition == i) {
            viewHolder.tv_city.setBackgroundResource(R.drawable.bg_city_rectangle_selected);
        } else {
            viewHolder.tv_city.setBackgroundResource(R.drawable.bg_city_rectangle_unselected);
        }
        return view;
    }

    class ViewHolder {
        TextView tv_city;
    }
}
