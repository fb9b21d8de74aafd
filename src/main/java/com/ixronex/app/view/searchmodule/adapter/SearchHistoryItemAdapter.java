/*
 * Shows saved search terms as RecyclerView rows and forwards taps to the owning
 * HomeSearchActivity. Tapping a row calls startSearch with its position, and tapping the close
 * icon calls removeOne. The list shows at most two rows until showAll(true) is called, which also
 * redraws every row.
 */
package com.ixronex.app.view.searchmodule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.view.searchmodule.HomeSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryItemAdapter extends RecyclerView.Adapter<SearchHistoryItemAdapter.ViewHolder> {
    private HomeSearchActivity context;
    /**
     * The constructor replaces this with the caller's list reference, not a copy, so the
     * activity's edits show here once it notifies the adapter.
     */
    private List<String> historys=new ArrayList<>();
    private boolean isShowAll;

    public SearchHistoryItemAdapter(HomeSearchActivity context,List<String> historys) {
        this.context = context;
        this.historys=historys;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_search_history, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A term longer than 18 characters is cut to its first 18 plus "...": a 25-character term
        // becomes 21 characters on screen.
        if(historys.get(position).length()>18)
            holder.textViewTitle.setText(historys.get(position).substring(0,18)+"...");
        else
            holder.textViewTitle.setText(historys.get(position));

        holder.imageViewClose.setOnClickListener(v->	context.removeOne(position));
        holder.itemView.setOnClickListener(v->{
                context.startSearch(position);
        });
       }

    @Override
    public int getItemCount() {
        // When collapsed, the count is the smaller of the list size and 2: three terms give 2
        // rows, one gives 1, and an empty list gives 0.
        if(isShowAll)
            return historys.size();
        else{
            if(historys.size()>2)
                return 2;
            else
                return historys.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle;
        ImageView imageViewClose;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewTitle = (TextView) itemView.findViewById(R.id.textView_history_title);
            imageViewClose=(ImageView)itemView.findViewById(R.id.imageView_close);
        }
    }

    /**
     * Redraws every row because switching modes changes getItemCount.
     */
    public void showAll(boolean isAll){
        this.isShowAll=isAll;
    this.notifyDataSetChanged();
    }
}
