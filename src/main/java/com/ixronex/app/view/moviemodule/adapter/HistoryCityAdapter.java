/*
 * Feeds a GridView of previously chosen city names and turns a tap into a new choice. A tap stores
 * that name as the location city in AppConfigManger and moves or inserts it at the front of the
 * history list. It then writes at most the first two names to preferences through SPUtils, redraws
 * so the chosen cell gets the selected background, and posts a SelectCityEvent on the default
 * EventBus. The displayed list and the history list are the same object, so reordering the history
 * also reorders the grid.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.utils.SPUtils;
import com.ixronex.app.view.moviemodule.event.SelectCityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryCityAdapter extends BaseAdapter {
    private List<String> datas = new ArrayList<>();
    /**
     * Preference key for the stored count; the names themselves go under this key plus an index,
     * as spKey0 and spKey1.
     */
    private String spKey = "spKey";
    private List<String> historys = new ArrayList<>();
    private AppConfigManger appConfigManger;
    private Context context;

    public HistoryCityAdapter(Context context, List<String> datas, GridView mGridView) {
        this.datas = datas;
        this.context = context;
        // Points at the caller's list itself, not a copy, so addHistoryCityData and add2SP change
        // the very list that getCount and getView read.
        historys = datas;
        appConfigManger = AppConfigManger.getInstance();
        // The constructor installs the grid's single item click listener, replacing any listener
        // the caller set before.
        mGridView.setOnItemClickListener((adapterView, view, i, l) -> {
            setSelectd(i);
        });
    }


    /**
     * Keeps the current location city unique and first: if present it is removed and re-added at
     * index 0, so [B, A, C] with A chosen becomes [A, B, C]; otherwise it is prepended, so [B, C]
     * with D becomes [D, B, C].
     */
    private void addHistoryCityData() {
        for (int i = 0; i < historys.size(); i++) {
            if (historys.get(i).equals(appConfigManger.getLocationCity())) {
                historys.remove(i);
                historys.add(0, appConfigManger.getLocationCity());

                add2SP();
                return;
            }
        }
        historys.add(0, appConfigManger.getLocationCity());
        add2SP();
    }

    public void add2SP() {
        // Caps the stored history at two: [A, B, C] writes spKey=2, spKey0=A and spKey1=B, while
        // [A] writes spKey=1 and spKey0=A only.
        if (historys.size() >= 2) {
            SPUtils.put(context, spKey, 2);
            for (int i = 0; i < 2; i++) {
                SPUtils.put(context, spKey + i, historys.get(i));
            }
        } else {
            SPUtils.put(context, spKey, historys.size());
            for (int i = 0; i < historys.size(); i++) {
                SPUtils.put(context, spKey + i, historys.get(i));
            }
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    private void setSelectd(int i) {
        // The city must be set first, because addHistoryCityData reads it back from
        // AppConfigManger and the redraw compares every cell against it.
        appConfigManger.setLocationCity(datas.get(i));
        addHistoryCityData();
        notifyDataSetChanged();
        EventBus.getDefault().post(new SelectCityEvent());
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
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_view_select_city, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_city = (TextView) view.findViewById(R.id.tv_city);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_city.setText(getItem(i));
        // Only the cell equal to the current location city gets the selected background; the else
        // branch resets cells whose views are being reused.
        if (appConfigManger.getLocationCity().equals(getItem(i))) {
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
