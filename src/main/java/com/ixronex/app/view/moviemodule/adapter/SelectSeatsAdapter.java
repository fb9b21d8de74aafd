/*
 * Holds the seats the user has picked, shows each with its name, price and delete button, and adds
 * up their total price. Callers grow and shrink the list with `addData`, `removeData` and
 * `clearData`. Each of these calls a full `notifyDataSetChanged`. When the delete button is
 * tapped, the adapter does not remove the row itself. It passes the seat and its position to the
 * registered `OnItemDelClickListener`, which is expected to call `removeData`. A seat's price
 * comes from its `priceExt` when that is present, and otherwise from the shared `price` string.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.MovieSeatDataEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectSeatsAdapter extends RecyclerView.Adapter<SelectSeatsAdapter.ViewHolder> {


    private int selectedItem;
    private List<MovieSeatDataEntity.Seatlist> datas = new ArrayList<>();
    private OnItemDelClickListener itemDelClickListener;
    /**
     * A fallback price string, used both for display and in `totalPrice`, for seats that have no
     * `priceExt`.
     */
    private String price;

    public SelectSeatsAdapter() {

    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Appends the seat without checking for duplicates, so the same seat can be added twice.
     */
    public void addData(MovieSeatDataEntity.Seatlist selectSeat){
        datas.add(selectSeat);
        notifyDataSetChanged();
    }
    /**
     * `List.remove` drops the first element equal to the argument. If the seat is not in the list,
     * nothing is removed, but the list is still refreshed.
     */
    public void removeData(MovieSeatDataEntity.Seatlist unSelectSeat){
        datas.remove(unSelectSeat);
        notifyDataSetChanged();
    }
    public void clearData(){
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * An empty list gives 0. A seat with `priceExt` adds its parsed price times 100, and any other
     * seat adds the parsed `price` as is. For example, one seat with `priceExt` "35.5" and one
     * without, with `price` "4000", gives 3550 + 4000 = 7550. Text that cannot be parsed throws
     * `NumberFormatException`, and a null `price` throws `NullPointerException`.
     */
    public double totalPrice(){
        double moviePirce=0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getPriceExt()!=null) {
                moviePirce += Double.parseDouble(datas.get(i).getPriceExt().getPrice())*100;
            }else {
                moviePirce+=Double.parseDouble(price);
            }
        }
        return moviePirce;
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    private void setSelectd(int i) {
        selectedItem = i;
        notifyDataSetChanged();
    }

    /**
     * The id is simply the adapter position.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_select_seats, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The price text is shown as received, without the ×100 scaling used in `totalPrice`.
        holder.tvSelectSeat.setText(datas.get(position).getName());
        if (datas.get(position).getPriceExt()!=null) {
            holder.tvSelectSeatPrice.setText(datas.get(position).getPriceExt().getPrice());
        }else {
            holder.tvSelectSeatPrice.setText(price);
        }
        // The callback gets the seat and the position as they were at bind time. With no listener
        // set, a tap does nothing.
        holder.imageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemDelClickListener!=null){
                    itemDelClickListener.onItemDelClick(datas.get(position),position);
                }
            }
        });
    }

    public void setItemDelClickListener(OnItemDelClickListener itemDelClickListener) {
        this.itemDelClickListener = itemDelClickListener;
    }

    /**
     * Called when a row's delete button is tapped, with that row's seat and position.
     */
    public interface OnItemDelClickListener {
        void onItemDelClick(MovieSeatDataEntity.Seatlist seat, int position);
    }

    /**
     * ButterKnife fills the fields in the constructor, so they are ready for `onBindViewHolder`.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textView_select_seat)
        TextView tvSelectSeat;
        @BindView(R.id.textView_select_seat_price)
        TextView tvSelectSeatPrice;
        @BindView(R.id.img_del)
        ImageButton imageDel;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
