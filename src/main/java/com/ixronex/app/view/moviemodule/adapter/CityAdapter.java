/*
 * Binds city entries to an indexed list from the indexablerv library, with one holder type for
 * index title rows and one for city rows. Each holder looks up its text view once in its
 * constructor, and binding only sets text.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.CityListDataEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * The lettered city list of the city screen. Title rows show a letter or a header's title such as
 * 热门城市; content rows show a city name.
 */
public class CityAdapter extends IndexableAdapter<CityListDataEntity.Citylist> {

    /**
     * Made once from the constructor's context and used for both row kinds.
     */
    private LayoutInflater mInflater;

    public CityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new IndexVH(mInflater.inflate(R.layout.item_index_city_title, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentVH(mInflater.inflate(R.layout.item_index_city, parent, false));
    }

    /**
     * The cast assumes the holder came from onCreateTitleViewHolder, which only builds IndexVH.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);
    }

    /**
     * The cast assumes the holder came from onCreateContentViewHolder, which only builds
     * ContentVH.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityListDataEntity.Citylist entity) {
        ((ContentVH) holder).tvName.setText(entity.getName());
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        private TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
