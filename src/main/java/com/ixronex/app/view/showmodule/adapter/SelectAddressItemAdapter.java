/*
 * Lists saved delivery addresses in a RecyclerView and marks the one whose id matches the id given
 * to the constructor. Rows come from an internal list that refresh, clearData and remove change.
 * Each of those calls then redraws every row. Tapping a row's edit icon opens AddAddressActivity
 * for that address. Tapping the row itself posts a SelectAddressEvent on the default EventBus, so
 * whoever subscribes reacts to the choice.
 */
package com.ixronex.app.view.showmodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.ExpressAddressListEntity;
import com.ixronex.app.view.showmodule.AddAddressActivity;
import com.ixronex.app.view.showmodule.event.SelectAddressEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectAddressItemAdapter extends RecyclerView.Adapter<SelectAddressItemAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter owns this list. refresh copies the caller's elements into it instead of keeping
     * the caller's list.
     */
    private List<ExpressAddressListEntity.Addresslist> addresslists = new ArrayList<>();
    /**
     * Id of the address to mark. It is fixed at construction and no method here changes it.
     */
    private String addressId;
    public SelectAddressItemAdapter(Context context, String addressId){
        this.mContext = context;
        this.addressId = addressId;
    }

    @Override
    public SelectAddressItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_show_address, parent, false);
        SelectAddressItemAdapter.ViewHolder holder = new SelectAddressItemAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SelectAddressItemAdapter.ViewHolder holder, final int position) {
        final ExpressAddressListEntity.Addresslist addresslist =  addresslists.get(position);
        // The isEmpty check means a null or empty id marks no row. The else branch matters because
        // holders are recycled: without it, a tick shown for the marked row would stay visible on
        // whatever row later reuses that holder.
        if (!TextUtils.isEmpty(addressId) && addressId.equals(addresslist.getId())){
            holder.ivDefault.setVisibility(View.VISIBLE);
        }else{
            holder.ivDefault.setVisibility(View.GONE);
        }


        // Name and mobile are joined with two spaces. The address line joins province, city,
        // county and street the same way.
        holder.tvUserInfo.setText(addresslist.getRealname() + "  " + addresslist.getMobile());
        holder.tvUserAddress.setText(addresslist.getProvincename() + "  " + addresslist.getCityname() + "  "
        + addresslist.getCountyname() + "  " + addresslist.getAddress());

        holder.ivEdit.setOnClickListener(view -> AddAddressActivity.luach(mContext, addresslist, true));


        // The event carries the whole row entity. The mark does not move here, because addressId
        // is left unchanged.
        holder.viewAddress.setOnClickListener(view ->{
            EventBus.getDefault().post(new SelectAddressEvent(addresslist));

        });

    }


    @Override
    public int getItemCount() {

        return addresslists.size();
    }

    public static class  ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        @BindView(R.id.tv_user_address)
        TextView tvUserAddress;
        @BindView(R.id.view_user_express_address)
        RelativeLayout viewAddress;
        @BindView(R.id.imageView_edit)
        ImageView ivEdit;
        @BindView(R.id.imageView_default)
        ImageView ivDefault;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor fills all five fields before onBindViewHolder ever reads
            // them.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The raw List is unchecked. An element that is not an Addresslist only fails later, with a
     * ClassCastException in onBindViewHolder. A null argument makes addAll throw after the old
     * rows are already cleared.
     */
    public void refresh(List newDatas) {
        addresslists.clear();
        addresslists.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void clearData() {
        addresslists.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes by index. A p outside 0 to size minus 1 throws IndexOutOfBoundsException, and the
     * list is left unchanged.
     */
    public void remove(int p) {
        addresslists.remove(p);
        notifyDataSetChanged();
    }


}
