/*
 * Shows a list of offers as selectable rows and highlights the one whose spid equals
 * selectedYouHuiId. A tap always posts YouhuiClickEvent first. Tapping the highlighted row posts
 * CancelYouHuiEvent. Tapping any other row opens that offer's page in a web view, with the trade
 * number and mobile given to the constructor. The screen that owns the adapter fills it with
 * addData and marks the choice with setSelectedYouHui.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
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
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.model.entity.SpactivitieListDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.membermodule.AppWebViewWithBackActivity;
import com.ixronex.app.view.membermodule.event.CancelYouHuiEvent;
import com.ixronex.app.view.membermodule.event.YouhuiClickEvent;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YouHuiAdapter extends RecyclerView.Adapter<YouHuiAdapter.ViewHolder> {

    /**
     * Replaced as a whole by addData; every position lookup reads from this list.
     */
    private List<SpactivitieListDataEntity.Spactivities> data=new ArrayList<>(); //页面显示数据集合
    private Context mContext;
    /**
     * Starts at 0, so until it is set, only an offer whose spid is 0 would show as selected.
     */
    private int selectedYouHuiId;
    private String tradeno;
    private String mobile;
    private boolean youhuiSuccess;


    public YouHuiAdapter(Context context,String tradeno,String mobile) {
        this.mContext = context;
        this.tradeno = tradeno;
        this.mobile = mobile;

    }

    /**
     * Only stores the id and notifies nothing, so rows show the new selection the next time they
     * are bound.
     */
    public void setSelectedYouHui(int youhuiId){
        this.selectedYouHuiId = youhuiId;
    }

    /**
     * Replaces the list rather than appending to it: adding 3 offers to a list of 5 leaves 3.
     * Every row is then redrawn.
     */
    public void addData(List<SpactivitieListDataEntity.Spactivities> newDatas){
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_order_youhui, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Indexes the list directly, so a position outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public SpactivitieListDataEntity.Spactivities getItem(int position){
        SpactivitieListDataEntity.Spactivities data = this.data.get(position);
        return data;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SpactivitieListDataEntity.Spactivities item = data.get(position);
        holder.ivLogo.setAspectRatio(1);
        ImageUtils.load(holder.ivLogo , AppConstant.IMAGE_RES + item.getLogo());
        holder.tvTitle.setText(item.getTitle());
        // The selected row gets a visible check mark and a yellow outline. All other rows hide the
        // mark but keep its space, because INVISIBLE is used rather than GONE.
        if (selectedYouHuiId == item.getSpid()){
            holder.tvChecked.setVisibility(View.VISIBLE);
            holder.rlYouhui.setBackgroundResource(R.drawable.bg_round_yellow_stroke);
        }else{
            holder.tvChecked.setVisibility(View.INVISIBLE);
            holder.rlYouhui.setBackgroundResource(R.drawable.bg_moviedate_unchecked);
        }
        // There is one field for the whole adapter. Each bind sets it from the row being bound,
        // and the click handler sets it again from the tapped row before reading it.
        youhuiSuccess = selectedYouHuiId == item.getSpid();
        Log.d("youhui", "优惠是否使用成功" + youhuiSuccess);
        holder.rlYouhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted on every tap, before the code decides whether this tap cancels the offer
                // or opens its page.
                EventBus.getDefault().post(new YouhuiClickEvent());
                youhuiSuccess = selectedYouHuiId == item.getSpid();
                // Tapping the offer that is already selected posts a cancel event instead of
                // opening the page again.
                if (youhuiSuccess) {
                    youhuiSuccess = false;
                    EventBus.getDefault().post(new CancelYouHuiEvent());
                } else {
                    String youhuiH5Url ;

                    // A URL without '?' gets the query appended. For spid 7 that gives
                    // url?spid=7&auth_code=…&tradeno=…&mobile=…. A URL that already has a query is
                    // used unchanged, so none of these parameters are added to it.
                    if (!item.getUrl().contains("?")) {
                        youhuiH5Url = item.getUrl() + "?spid=" +
                                item.getSpid() +"&auth_code=" + UserDaoImpl.getInstance().getUser().auth_code
                                    + "&tradeno=" + tradeno + "&mobile=" + mobile;
                    } else {
                        youhuiH5Url = item.getUrl() ;
                    }
                    Log.d("youhui", "优惠活动H5地址" + youhuiH5Url);
                    // The spid is passed along with the URL to the web view screen.
                    AppWebViewWithBackActivity.luach(mContext, youhuiH5Url,
                            item.getSpid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Its views are filled in by the generated YouHuiAdapter$ViewHolder_ViewBinding when the
     * constructor calls ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_youhui)
        SimpleDraweeView ivLogo;
        @BindView(R.id.textview_youhui_title)
        TextView tvTitle;
        @BindView(R.id.tv_checked)
        SimpleDraweeView tvChecked;
        @BindView(R.id.relativeLayout_youhui)
        RelativeLayout rlYouhui;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }



}
