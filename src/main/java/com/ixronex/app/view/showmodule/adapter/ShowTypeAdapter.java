/*
 * Shows a row of show categories with one selected. refresh always puts an "all" entry first.
 * Tapping a row calls setSelectd, which stores the position, posts a SelectShowTypeEvent on the
 * default EventBus and redraws, so the marker moves to the tapped row.
 */
package com.ixronex.app.view.showmodule.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.ShowTypeEntity;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.showmodule.event.SelectShowTypeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowTypeAdapter extends RecyclerView.Adapter<ShowTypeAdapter.ViewHolder> {
    private List<ShowTypeEntity.Categorylist> data = new ArrayList<>();
    /**
     * Starts at 0, which after refresh is the prepended 全部 (all) entry.
     */
    private int selectPosition = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_movie_news_type, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShowTypeEntity.Categorylist showType = data.get(position);
        holder.tvType.setTextSize(14);
        holder.tvType.setText(showType.getName());
        // The position captured at bind time is passed on, and the tap acts only when
        // Utils.isFastClick returns true.
        holder.relayoutItem.setOnClickListener(v -> {
            if (Utils.isFastClick(v)) {
                setSelectd(position, showType.getId(), showType.getName());
            }
        });
        // Each bind sets the marker explicitly, so recycled rows never keep a stale selection;
        // INVISIBLE keeps the row height steady.
        if (selectPosition == position) {
            holder.viewChecked.setVisibility(View.VISIBLE);
        } else {
            holder.viewChecked.setVisibility(View.INVISIBLE);
        }
    }

    public void refresh(List<ShowTypeEntity.Categorylist> datas) {
        data.clear();
        // A synthetic entry with an empty id and the name 全部 is prepended, so the given categories
        // start at position 1.
        ShowTypeEntity.Categorylist categorylist = new ShowTypeEntity().new Categorylist();
        categorylist.setId("");
        categorylist.setName("全部");
        data.add(categorylist);
        data.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Any EventBus subscriber receives the position, id and name. The full redraw then hides the
     * marker on every other row.
     */
    public void setSelectd(int position, String typeId, String type) {
        selectPosition = position;
        Log.d("showtype", "      setSelectd         ---");
        EventBus.getDefault().post(new SelectShowTypeEvent(position, typeId, type));
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_date)
        TextView tvType;
        @BindView(R.id.view_checked)
        View viewChecked;
        @BindView(R.id.relativeLayout_news_type)
        RelativeLayout relayoutItem;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
