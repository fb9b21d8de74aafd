/*
 * Lists points records in a RecyclerView, one row per record showing its type info, its add time
 * and its value with a leading plus sign. The adapter owns the list. refresh replaces it,
 * clearData empties it, and addData appends a page while notifying only the inserted range, so
 * existing rows are not rebound.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.PointvalueItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailAdapter extends RecyclerView.Adapter<ScoreDetailAdapter.ViewHolder> {

    private List<PointvalueItemEntity.Pointvalue> pointvalueList = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pointdetail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PointvalueItemEntity.Pointvalue pointvalue = pointvalueList.get(position);
        holder.tvAddtime.setText(pointvalue.getAddtime());
        // Every value gets a "+" prefix, so 20 appears as "+20".
        holder.tvPointvalue.setText("+" + pointvalue.getPointvalue());
        holder.tvPointdetail.setText(pointvalue.getTypeinfo());
    }

    @Override
    public int getItemCount() {
        return pointvalueList.size();
    }

    /**
     * Takes a raw List, so element types are not checked here. A wrong element type fails only
     * when onBindViewHolder reads it as a Pointvalue.
     */
    public void refresh(List newDatas) {
        pointvalueList.clear();
        pointvalueList.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void clearData() {
        pointvalueList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<PointvalueItemEntity.Pointvalue> newDatas) {
        //当前List个数
        int start = pointvalueList.size();
        //新增List个数
        int count = newDatas.size();

        pointvalueList.addAll(newDatas);
        // With 10 rows present and 5 added, rows 10 through 14 are announced as inserted.
        notifyItemRangeInserted(start, count);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pointdetail)
        TextView tvPointdetail;
        @BindView(R.id.tv_addtime)
        TextView tvAddtime;
        @BindView(R.id.tv_pointvalue)
        TextView tvPointvalue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
