/*
 * Supplies mall categories to an AdapterView. Each cell shows a logo and a label and spans a
 * quarter of the screen width. Cells are recycled through convertView with a ViewHolder kept in
 * the view's tag, so each getView call resets the image, width, label and click listener. Tapping
 * a named cell opens the login screen for guests, or the store screen for that category for
 * logged-in members.
 */
package com.ixronex.app.view.homemodule.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.MallCategoryEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.view.authmodule.LoginOrRegActivity;
import com.ixronex.app.view.membermodule.StoreActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MallCategoryAdapter extends BaseAdapter {

    private List<MallCategoryEntity.Baseinfo> data = new ArrayList<>();
    private Context activity;

    public MallCategoryAdapter(Activity activity) {
        this.activity = activity;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MallCategoryEntity.Baseinfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change meaning after each refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MallCategoryEntity.Baseinfo categoryEntity = data.get(position);
        ViewHolder viewHolder;
        // Only a fresh view pays for inflation and findViewById; a reused view gets its cached
        // holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_mall_category, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvLabel = (TextView) convertView.findViewById(R.id.tv_label);
            viewHolder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
            viewHolder.llMallCategory = (LinearLayout) convertView.findViewById(R.id.ll_mall_category);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The cast requires iv_logo in the layout to be a SimpleDraweeView, or a
        // ClassCastException is thrown.
        ImageUtils.load((SimpleDraweeView) viewHolder.ivLogo,categoryEntity.getLogo());

        // four categories per row
        final int width = ScreenUtils.getScreenWidth();
        // Example: a 1080 px screen gives 270 px cells, and 1081 px also gives 270 because integer
        // division drops the remainder. No margin is subtracted here.
        LinearLayout.LayoutParams paramLogo = new LinearLayout.LayoutParams(width / 4, LinearLayout.LayoutParams.WRAP_CONTENT);
        viewHolder.llMallCategory.setLayoutParams(paramLogo);
        // Cells with an empty name get an empty label and no click listener.
        if (!TextUtils.isEmpty(categoryEntity.getName())) {
            viewHolder.tvLabel.setText(categoryEntity.getName());
            viewHolder.llMallCategory.setOnClickListener(v->{
                if (!MemberManger.getInstance().hasLogin()) {
                    LoginOrRegActivity.luach(activity);
                } else {
                    StoreActivity.luach(activity, categoryEntity.getCategoryId(), categoryEntity.getName());
                }
            });
        } else {
            viewHolder.tvLabel.setText("");
            // The listener is cleared so a recycled cell does not keep the previous category's
            // click action.
            viewHolder.llMallCategory.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * newDatas must not be null, because ArrayList.addAll(null) throws before the view is
     * notified.
     */
    public void refresh(List<MallCategoryEntity.Baseinfo> newDatas) {
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }


    /**
     * The holder is static, so it holds no reference to the adapter.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvLabel;
        LinearLayout llMallCategory;
    }
}
