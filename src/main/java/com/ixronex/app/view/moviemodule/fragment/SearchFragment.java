package com.ixronex.app.view.moviemodule.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.CityListDataEntity;
import com.ixronex.app.view.moviemodule.event.SelectCityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * City search results of the city screen, which shows this fragment while its search box holds
 * text. A city matches when its name contains the query or its pinyin starts with it. Picking a
 * result stores it as the location city and posts SelectCityEvent, as a pick in the list does.
 */
public class SearchFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private TextView tvEmpty;
    private List<CityListDataEntity.Citylist> mDatas = new ArrayList<>();
    private List<CityListDataEntity.Citylist> mResults = new ArrayList<>();
    private SearchAdapter mAdapter = new SearchAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_city, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        tvEmpty = view.findViewById(R.id.textView_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        return view;
    }

    /**
     * The cities to search, once the city list has been indexed (which fills in their pinyin).
     */
    public void bindDatas(List<CityListDataEntity.Citylist> datas) {
        mDatas = datas;
    }

    public void bindQueryText(String queryText) {
        String query = queryText.trim().toLowerCase();
        mResults.clear();
        if (query.length() > 0) {
            for (CityListDataEntity.Citylist city : mDatas) {
                String pinyin = city.getPinyin() == null ? "" : city.getPinyin().replace(" ", "").toLowerCase();
                if ((city.getName() != null && city.getName().contains(query)) || pinyin.startsWith(query)) {
                    mResults.add(city);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(query.length() > 0 && mResults.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_city, parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            CityListDataEntity.Citylist city = mResults.get(position);
            holder.tvName.setText(city.getName());
            holder.itemView.setOnClickListener(v -> {
                AppConfigManger.getInstance().setLocationCity(city.getName());
                EventBus.getDefault().post(new SelectCityEvent());
            });
        }

        @Override
        public int getItemCount() {
            return mResults.size();
        }

        class VH extends RecyclerView.ViewHolder {
            private TextView tvName;

            public VH(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
