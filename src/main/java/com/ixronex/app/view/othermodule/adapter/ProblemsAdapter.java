/*
 * RecyclerView adapter over its own list of questions. refresh replaces the list and loadMore
 * appends to it, and both redraw the whole list. Each bound row shows the question text, and a tap
 * opens ProblemDetailActivity with the item's id, question and answer.
 */
package com.ixronex.app.view.othermodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.ProblemItemEntity;
import com.ixronex.app.view.othermodule.ProblemDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Help-centre questions. A tap opens the question with its answer.
 */
public class ProblemsAdapter extends RecyclerView.Adapter<ProblemsAdapter.ViewHolder> {

    /**
     * Used to start the detail screen, so it must be able to start activities.
     */
    private Context mContext;
    /**
     * The adapter's own list: callers' lists are copied in by addAll, so later changes to those
     * lists are not seen.
     */
    private List<ProblemItemEntity> data = new ArrayList<>();

    public ProblemsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_problem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured for the listener. The listener is set again on every bind, so a recycled row
        // opens its current question.
        final ProblemItemEntity problem = data.get(position);
        holder.tvIssue.setText(problem.getIssue());
        holder.itemView.setOnClickListener(v ->
                ProblemDetailActivity.luach(mContext, problem.getId(), problem.getIssue(), problem.getAnswer()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces all questions; a null list leaves the adapter empty.
     */
    public void refresh(List<ProblemItemEntity> newDatas) {
        data.clear();
        if (newDatas != null) {
            data.addAll(newDatas);
        }
        // Redraws every row; an empty or null list leaves an empty view.
        notifyDataSetChanged();
    }

    /**
     * Appends the next page of questions.
     */
    public void loadMore(List<ProblemItemEntity> newDatas) {
        if (newDatas != null) {
            data.addAll(newDatas);
        }
        // A null page adds nothing, but the list is still redrawn; items already present are not
        // checked, so a repeated page appears twice.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_issue)
        TextView tvIssue;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvIssue from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
