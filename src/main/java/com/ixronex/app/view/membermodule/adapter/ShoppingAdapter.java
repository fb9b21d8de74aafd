/*
 * Cart rows backed by ShoppingDataEntity.Baseinfo items, whose selected flag is the check state of
 * each row. Every change to the checked amount posts a PriceChangeEvent on the default EventBus: a
 * row check or uncheck, a quantity step on a checked row, select all or none, a reload, and
 * removal of a checked row, so the screen can keep a running total from the events alone. Quantity
 * edits, delete taps and the all-or-none state go to the onSwipeListener, which is called without
 * a null check and so must be set before any row is tapped.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.membermodule.event.PriceChangeEvent;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The cart rows: check box, picture, name, SKU, sell price, quantity with minus and plus, and a
 * delete button. Every change to the checked total is posted as a PriceChangeEvent; quantity
 * changes and deletes go to the screen through onSwipeListener.
 */
public class ShoppingAdapter extends RecyclerView.Adapter<ShoppingAdapter.ViewHolder> {

    private Context mContext;
    private List<ShoppingDataEntity.Baseinfo> data = new ArrayList<>();
    private onSwipeListener mOnSwipeListener;
    /**
     * Set only around the onCheckAllOrNone(false) call in the row check handler; while it is true,
     * selectNone returns at once.
     */
    private boolean keepSelection;

    public ShoppingAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_shopping, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ShoppingDataEntity.Baseinfo item = data.get(position);
        ImageUtils.load(holder.sdvLogo, item.getLogo());
        holder.tvName.setText(item.getProductName());
        holder.tvSku.setText(item.getSkuName());
        holder.tvPrice.setText(item.getSellPrice());
        holder.tvNum.setText(String.valueOf(item.getQty()));
        holder.cbSelect.setChecked(item.isSelected());
        // A click listener, not a checked-change one, so that binding a recycled row posts nothing.
        holder.cbSelect.setOnClickListener(v -> {
            // The box has already toggled when the click listener runs, so isChecked is the new
            // state.
            boolean checked = ((CheckBox) v).isChecked();
            item.setSelected(checked);
            // The row's full amount moves: a price of 12.50 with quantity 2 posts 25.0 as "add" or
            // "subtract".
            EventBus.getDefault().post(new PriceChangeEvent(getPrice(item) * item.getQty(), checked ? "add" : "subtract"));
            // Checking the last unchecked row makes every row checked: with 3 rows, the third
            // check makes getInfo().size() 3 and the screen's select-all state is set.
            if (checked && getInfo().size() == data.size()) {
                mOnSwipeListener.onCheckAllOrNone(true);
            } else if (!checked && getInfo().size() == data.size() - 1) {
                // Unchecking the screen's select-all box calls selectNone; the other rows stay checked.
                keepSelection = true;
                mOnSwipeListener.onCheckAllOrNone(false);
                // Reset at once, so a later uncheck of the select-all box itself clears every row.
                keepSelection = false;
            }
        });
        // The position is the one last bound; removals redraw with notifyDataSetChanged, so rows
        // are rebound with their new positions.
        holder.tvAdd.setOnClickListener(v -> changeQty(item, position, item.getQty() + 1));
        // The quantity stays at least 1; the delete button removes the row.
        holder.tvSubtract.setOnClickListener(v -> {
            if (item.getQty() > 1) {
                changeQty(item, position, item.getQty() - 1);
            }
        });
        holder.buttonDelete.setOnClickListener(v -> mOnSwipeListener.onRemoveItem(position, item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void changeQty(ShoppingDataEntity.Baseinfo item, int position, int qty) {
        if (item.isSelected()) {
            // Posted before setQty because the add or subtract choice compares the new quantity
            // with the old one; a single step moves the total by one unit price, such as 12.50.
            EventBus.getDefault().post(new PriceChangeEvent(getPrice(item), qty > item.getQty() ? "add" : "subtract"));
        }
        item.setQty(qty);
        notifyItemChanged(position);
        // The cart item id must be a decimal integer string, or parseInt throws
        // NumberFormatException.
        mOnSwipeListener.editShoppingCart(Integer.parseInt(item.getCartItemId()), qty);
    }

    private double getPrice(ShoppingDataEntity.Baseinfo item) {
        // The sell price must parse as a double; an empty string makes parseDouble throw
        // NumberFormatException and a null one NullPointerException.
        return Double.parseDouble(item.getSellPrice());
    }

    public void selectAll() {
        double total = 0;
        for (ShoppingDataEntity.Baseinfo item : data) {
            item.setSelected(true);
            // Rows at 10.00 × 2 and 5.50 × 1 give a total of 25.5, posted as "all".
            total += getPrice(item) * item.getQty();
        }
        notifyDataSetChanged();
        EventBus.getDefault().post(new PriceChangeEvent(total, "all"));
    }

    public void selectNone() {
        if (keepSelection) {
            return;
        }
        for (ShoppingDataEntity.Baseinfo item : data) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
        EventBus.getDefault().post(new PriceChangeEvent(0, "none"));
    }

    /**
     * The cart item ids of the checked rows, in list order.
     */
    public List<String> getIds() {
        List<String> ids = new ArrayList<>();
        for (ShoppingDataEntity.Baseinfo item : data) {
            if (item.isSelected()) {
                ids.add(item.getCartItemId());
            }
        }
        return ids;
    }

    /**
     * The checked rows.
     */
    public List<ShoppingDataEntity.Baseinfo> getInfo() {
        List<ShoppingDataEntity.Baseinfo> infos = new ArrayList<>();
        for (ShoppingDataEntity.Baseinfo item : data) {
            if (item.isSelected()) {
                infos.add(item);
            }
        }
        return infos;
    }

    /**
     * All rows.
     */
    public List<ShoppingDataEntity.Baseinfo> getInfos() {
        // Returns the adapter's own list, not a copy, so changes made through it change the rows
        // without any notification.
        return data;
    }

    /**
     * The reloaded rows come unchecked, so the checked total goes back to zero.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
        EventBus.getDefault().post(new PriceChangeEvent(0, "none"));
    }

    public void addData(List<ShoppingDataEntity.Baseinfo> newDatas) {
        // newDatas must not be null; the inserted range starts at the old row count.
        int size = newDatas.size();
        data.addAll(newDatas);
        notifyItemRangeInserted(getItemCount() - size, size);
    }

    /**
     * Called once the server has deleted the row; a checked row's amount leaves the total.
     */
    public void remove(int position) {
        ShoppingDataEntity.Baseinfo item = data.remove(position);
        if (item.isSelected()) {
            EventBus.getDefault().post(new PriceChangeEvent(getPrice(item) * item.getQty(), "delete"));
        }
        // A full refresh rebinds the remaining rows, so the positions their click handlers
        // captured move down by one.
        notifyDataSetChanged();
    }

    public void setOnSwipeListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }

    public interface onSwipeListener {
        void onRemoveItem(int pos, ShoppingDataEntity.Baseinfo info);

        void onCheckAllOrNone(boolean isAll);

        void editShoppingCart(int cartItemId, int num);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.sdv_logo)
        SimpleDraweeView sdvLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sku)
        TextView tvSku;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_subtract)
        TextView tvSubtract;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.buttonDelete)
        TextView buttonDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
