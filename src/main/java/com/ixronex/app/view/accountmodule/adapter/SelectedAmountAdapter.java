/*
 * Backs a grid of amount buttons from a list of charge items and shows at most the first six. The
 * constructor makes the adapter the grid's click handler. Tapping a cell stores its position in
 * selectedItem, posts a SelectedAmountEvent with that item's amount, gift diamond and diamond
 * counts on the default EventBus, and redraws the grid so only the selected cell is highlighted.
 * An event for the first item is posted during construction, so subscribers start with a
 * selection, and the list must hold at least one item.
 */
package com.ixronex.app.view.accountmodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import com.ixronex.app.R;
import com.ixronex.app.event.SelectedAmountEvent;
import com.ixronex.app.manger.ResourcesManager;
import com.ixronex.app.model.entity.ChargeItemsDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectedAmountAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list; the field holds that same
     * list object.
     */
    private List<ChargeItemsDataEntity.Chargeitems> datas = new ArrayList<>();
    private Context context;
    /**
     * Position of the highlighted cell. It starts at 0, which matches the event posted in the
     * constructor.
     */
    private int selectedItem;

    public SelectedAmountAdapter(Context context, List<ChargeItemsDataEntity.Chargeitems> datas, GridView mGridView) {
        this.datas = datas;
        this.context = context;
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                setSelectd(position);
            }
        });
        getEvent(0);
    }

    @Override
    public int getCount() {
        // Limits the grid to six cells: a list of 9 items shows 6, and a list of 4 shows 4.
        return datas.size() <= 6 ? datas.size() : 6;
    }

    /**
     * Returns the selected item's amount as text, so an amount of 30 gives "30".
     */
    public String getValue(){
        return getItem(selectedItem).getAmount()+"";
    }

    /**
     * The position is stored before notifyDataSetChanged, so the redraw compares each cell against
     * the new selection.
     */
    private void setSelectd(int position) {
        selectedItem = position;
        getEvent(position);
        notifyDataSetChanged();
    }

    /**
     * Reads amount, gift diamond and diamond from the item at this position and broadcasts them
     * together in one event.
     */
    private void getEvent(int position) {
        int amount = datas.get(position).getAmount();
        int giftDiamond = datas.get(position).getGiftdiamond();
        int diamond = datas.get(position).getDiamond();
        EventBus.getDefault().post(new SelectedAmountEvent(amount,giftDiamond,diamond));
    }

    @Override
    public ChargeItemsDataEntity.Chargeitems getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A cell is inflated only when no recycled view is passed in. Its button is cached in a
        // ViewHolder tag, so later calls skip findViewById.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_view_amount_button, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.button = (Button) convertView.findViewById(R.id.button_amount);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both background and text color are set on every call, because a recycled view may still
        // carry the selected style from another position.
        if (selectedItem == position) {
            viewHolder.button.setBackgroundResource(R.drawable.bg_pay_button_selected);
            viewHolder.button.setTextColor(ResourcesManager.getColor(R.color.checked));
        } else {
            viewHolder.button.setBackgroundResource(R.drawable.bg_pay_button_normal);
            viewHolder.button.setTextColor(Color.BLACK);
        }
        // The label is the amount with a yuan sign in front, so 50 shows as "¥50".
        viewHolder.button.setText("¥"+datas.get(position).getAmount());
        return convertView;
    }

    class ViewHolder {
        Button button;
    }


}
