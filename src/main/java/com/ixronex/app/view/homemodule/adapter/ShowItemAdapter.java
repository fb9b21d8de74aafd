/*
 * Lists shows as rows with a logo, a short name and a start date converted by DateUtil, capped at
 * ten rows. A tap is handled only when Utils.isFastClick(v) returns true; then it calls
 * MemberManger's active() when no member is logged in, or opens ShowDetailActivity with the
 * entry's id. refresh replaces the entries and clear removes them, both redrawing the whole list.
 */
package com.ixronex.app.view.homemodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.ShowListEntity;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.showmodule.ShowDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ShowItemAdapter extends RecyclerView.Adapter<ShowItemAdapter.ViewHolder> {

    private List<ShowListEntity.Dramalist> data = new ArrayList<>();
    private Context mContext;

    public ShowItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_showlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ShowListEntity.Dramalist dramalist = data.get(position);
        // The logo string is parsed as is into the image URI.
        holder.simpleDraweeView.setImageURI(Uri.parse(dramalist.getLogo()));
        if (!TextUtils.isEmpty(dramalist.getShortname())) {
            holder.textViewName.setText(dramalist.getShortname());
        } else {
            holder.textViewName.setText("");
        }

        // When the start date is empty, the date view is cleared.
        if (!TextUtils.isEmpty(dramalist.getStartdate())) {
            // The stored start date is parsed into a date and then formatted back to text for
            // display.
            String dateString = DateUtil.getTime(DateUtil.parseDate(dramalist.getStartdate()));
            holder.textViewDate.setText(dateString);
        } else {
            holder.textViewDate.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes on only when Utils.isFastClick(v) returns true.
                if (Utils.isFastClick(v)) {

                    if (!MemberManger.getInstance().hasLogin()) {
                        MemberManger.getInstance().active();
                    } else {
                       ShowDetailActivity.luach(mContext,dramalist.getId());
                    }


                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Rows are capped at ten: 25 entries give 10 rows and 4 give 4, while entries past the
        // tenth stay stored but are not shown.
        return data.size() <= 10 ? data.size() : 10;
    }


    /**
     * Copies the elements of newDatas into the adapter's own list; a null argument makes addAll
     * throw.
     */
    public void refresh(List<ShowListEntity.Dramalist> newDatas) {
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }


    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }





    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simpleDraweeView_item)
                SimpleDraweeView simpleDraweeView;
        @BindView(R.id.textView_item_name)
                TextView textViewName;
        @BindView(R.id.textView_item_date)
                TextView textViewDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
