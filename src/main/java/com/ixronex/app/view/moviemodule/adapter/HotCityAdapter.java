/*
 * Feeds a GridView of hot cities, each a CityListDataEntity.Citylist shown by its name, and turns
 * a tap into a location-city choice. The tap stores the name in AppConfigManger and moves or
 * prepends it in the history list handed to the constructor. It then writes the first two history
 * names to preferences under the same spKey keys the history grid uses, redraws this grid to
 * highlight the choice, and posts a SelectCityEvent. Here the displayed list and the history list
 * are separate parameters, so only the history list is reordered.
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
import com.ixronex.app.model.entity.CityListDataEntity;
import com.ixronex.app.utils.SPUtils;
import com.ixronex.app.view.moviemodule.event.SelectCityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotCityAdapter extends BaseAdapter {
    private List<CityListDataEntity.Citylist> datas = new ArrayList<>();
    private Context context;
    private String spKey = "spKey";
    private List<String> historys = new ArrayList<>();

    private AppConfigManger appConfigManger;

    public HotCityAdapter(Context context, List<CityListDataEntity.Citylist> datas, GridView mGridView, List<String> historys) {
        this.datas = datas;
        this.context = context;
        // Holds the caller's history list itself, so names added here are seen by anything else
        // holding that same list.
        this.historys = historys;
        appConfigManger = AppConfigManger.getInstance();
        mGridView.setOnItemClickListener((adapterView, view, i, l) -> {
            setSelectd(i);
        });
    }

    /**
     * History [X, Y] with hot city Z chosen becomes [Z, X, Y]; choosing X instead is removed from
     * index 0 and put back, leaving [X, Y].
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
        // Writes min(size, 2) under spKey and that many names under spKey0 and spKey1; these are
        // the same keys HistoryCityAdapter writes, so each adapter overwrites the other's entries.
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
        // Stores only the entity's name, since both the history list and the highlight in getView
        // compare plain strings.
        appConfigManger.setLocationCity(datas.get(i).getName());
        addHistoryCityData();
        // Redraws only this grid, whose selected background follows the new location city.
        notifyDataSetChanged();
        EventBus.getDefault().post(new SelectCityEvent());
    }

    @Override
    public CityListDataEntity.Citylist getItem(int i) {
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
        viewHolder.tv_city.setText(getItem(i).getName());
        // Matching is by name, so two entries with the same name would both show the selected
        // background.
        if (appConfigManger.getLocationCity().equals(getItem(i).getName())) {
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
