/*
 * Binds a list of category entries to name rows and routes each tap to the store screen for that
 * category. refresh replaces the contents of the backing list and redraws. onBindViewHolder reads
 * that list by position, and the click listener captures the bound category, so a tap uses the
 * entry shown at bind time.
 */
package com.ixronex.app.view.homemodule.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.HomeCategoryEntity;
import com.ixronex.app.view.authmodule.LoginOrRegActivity;
import com.ixronex.app.view.membermodule.StoreActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home grid of mall product categories. A tap opens the store on that category, or the login
 * screen when no member is logged in.
 */
public class HomeProductCategoryItemAdapter extends RecyclerView.Adapter<HomeProductCategoryItemAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Created empty and never reassigned, so callers of getData and the adapter share this one
     * list object.
     */
    private List<HomeCategoryEntity.Baseinfo> data = new ArrayList<>();

    public HomeProductCategoryItemAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_home_product_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeCategoryEntity.Baseinfo category = data.get(position);
        holder.tvName.setText(category.getName());
        holder.itemView.setOnClickListener(v -> {
            // Login is checked when the row is tapped, not when it is bound, so logging in later
            // takes effect without a redraw.
            if (!MemberManger.getInstance().hasLogin()) {
                LoginOrRegActivity.luach(activity);
            } else {
                StoreActivity.luach(activity, category.getCategoryId(), category.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The categories shown; empty until the first refresh.
     */
    public List<HomeCategoryEntity.Baseinfo> getData() {
        return data;
    }

    public void refresh(List<HomeCategoryEntity.Baseinfo> newDatas) {
        // Clearing first means a null argument leaves the grid empty instead of keeping the old
        // categories.
        data.clear();
        if (newDatas != null) {
            data.addAll(newDatas);
        }
        // One full redraw covers both the removal and the insertion.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
