/*
 * Shows a fixed list of eighteen category labels in a RecyclerView and tracks one selected row.
 * Each bound row sets its label and shows viewChecked when its position equals selectPosition.
 * Clicking a row calls setSelectd, which stores the position, posts a SelectNewsEvent with the
 * position and label on the default EventBus, and rebinds the rows so the mark moves.
 */
package com.ixronex.app.view.videomodule.adapter;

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
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.videomodule.event.SelectNewsEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MovieNewsTypeAdapter extends RecyclerView.Adapter<MovieNewsTypeAdapter.ViewHolder> {
    private List<String> data;
    /**
     * This is the index of the marked row. It starts at 0, the first label.
     */
    private int selectPosition = 0;
    public MovieNewsTypeAdapter() {
        data = new ArrayList<>();
        String[] types = {"全部", "剧情", "动作", "喜剧", "科幻", "爱情", "悬疑", "动画", "历史",
                "音乐", "惊悚", "古装", "犯罪", "家庭", "奇幻", "战争", "纪录片", "其它"};
        for (int i = 0; i < types.length; i++) {
            data.add(types[i]);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R
                .layout.item_view_movie_news_type, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //绑定数据到item
        String type = data.get(position);
        holder.tvNewsType.setText(type);
        // The listener is set again on every bind because holders are reused. It captures this
        // bind's position and label, and it selects only when Utils.isFastClick(v) returns true.
        holder.relayoutItem.setOnClickListener(v -> {
            if (Utils.isFastClick(v))
                setSelectd(position,type);
        });

        // Both branches are needed, since a recycled holder may still show the mark from an
        // earlier row. INVISIBLE keeps the mark's layout space, so rows do not shift.
        if (selectPosition == position) {
            holder.viewChecked.setVisibility(View.VISIBLE);
        } else {
            holder.viewChecked.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relativeLayout_news_type)
        RelativeLayout relayoutItem;
        @BindView(R.id.textView_date)
        TextView tvNewsType;
        @BindView(R.id.view_checked)
        View viewChecked;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void  setSelectd(int position,String newtype){
        selectPosition = position;
        Log.d("newstype","      setSelectd         ---");
        EventBus.getDefault().post(new SelectNewsEvent(position,newtype));
        // Rebinding the rows hides the mark on the previously selected row and shows it on the new
        // one.
        notifyDataSetChanged();
    }
}
