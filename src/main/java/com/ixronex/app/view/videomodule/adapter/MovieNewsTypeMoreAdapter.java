/*
 * Supplies the same eighteen category labels to a list-style AdapterView through BaseAdapter,
 * marking the row whose index was passed to the constructor. getView inflates a row only when
 * there is none to reuse. It caches that row's child views in a ViewHolder stored as the view's
 * tag, and on reuse reads them back from the tag. The selection is fixed at construction, and this
 * class sets no click listeners.
 */
package com.ixronex.app.view.videomodule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.app.R;

import java.util.ArrayList;
import java.util.List;

public class MovieNewsTypeMoreAdapter extends BaseAdapter {
    private List<String> data;
    /**
     * This is the marked row index. Only equality is tested, so a value outside 0 to 17 marks no
     * row.
     */
    private int selectPosition;

    public MovieNewsTypeMoreAdapter(int position) {
        data = new ArrayList<>();
        String[] types = {"全部", "剧情", "动作", "喜剧", "科幻", "爱情", "悬疑", "动画", "历史",
                "音乐", "惊悚", "古装", "犯罪", "家庭", "奇幻", "战争", "纪录片", "其它"};
        for (int i = 0; i < types.length; i++) {
            data.add(types[i]);
        }
        selectPosition = position;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        String type = data.get(position);

        // convertView is null when the AdapterView has no row to recycle, and only then do the
        // findViewById lookups run.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_movie_news_more_type,
                    parent, false);
            mHolder = new ViewHolder();
            mHolder.tvNewsType = (TextView) convertView.findViewById(R.id.textView_date);
            mHolder.viewChecked = convertView.findViewById(R.id.view_checked);
            mHolder.relayoutItem = (RelativeLayout) convertView.findViewById(R.id.relativeLayout_news_type);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        mHolder.tvNewsType.setText(type);
        // The row container is made non-clickable, so it does not consume the touch itself.
        mHolder.relayoutItem.setClickable(false);

        // Both states are set because a recycled row may still carry the mark from another
        // position. For example, if selectPosition is 2, only row 2 shows viewChecked.
        if (selectPosition == position) {
            mHolder.viewChecked.setVisibility(View.VISIBLE);
        } else {
            mHolder.viewChecked.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        View viewChecked;
        RelativeLayout relayoutItem;
        TextView tvNewsType;
    }
}
