// Stand-in for IndexableLayout (indexablerv, me.yokeyword), not served here: a list of header rows and letter
// sections with a side letter bar that jumps to a section.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class IndexableLayout extends FrameLayout {

    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private static final String ALL_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final TextView overlay;
    private final List<IndexableHeaderAdapter> headerAdapters = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();
    private final List<Integer> letterRows = new ArrayList<>();
    private final RowAdapter rowAdapter = new RowAdapter();
    private IndexableAdapter adapter;
    private boolean showAllLetter = true;
    private boolean showOverlay;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams((int) (24 * density), LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextSize(36);
        overlay.setTextColor(0xFFFFFFFF);
        overlay.setBackgroundColor(0x99000000);
        overlay.setVisibility(GONE);
        int size = (int) (70 * density);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // No span size lookup is set, so under a GridLayoutManager each title row fills a single
        // cell, whereas the library's layout makes title rows span the full width.
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setLayout(this);
        recyclerView.setAdapter(rowAdapter);
        refresh();
    }

    /** The section titles do not stick to the top here. */
    public void setStickyEnable(boolean enable) {
    }

    /** false: the side bar lists only the letters that have items. */
    public void showAllLetter(boolean show) {
        showAllLetter = show;
        refresh();
    }

    /** Items are ordered by their first letter only, whatever the mode. */
    public void setCompareMode(int mode) {
    }

    /** Shows the touched letter large in the middle while the side bar is touched. */
    public void setOverlayStyle_Center() {
        showOverlay = true;
    }

    /** Headers added later are shown above those added before. */
    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headerAdapters.add(0, headerAdapter);
        refresh();
    }

    @SuppressWarnings("unchecked")
    void refresh() {
        rows.clear();
        letters.clear();
        letterRows.clear();
        for (IndexableHeaderAdapter header : headerAdapters) {
            if (header.index != null) {
                letters.add(header.index);
                letterRows.add(rows.size());
            }
            if (header.indexTitle != null) {
                rows.add(new Row(TYPE_TITLE, header.indexTitle, null, null, -1));
            }
            for (Object item : header.datas) {
                rows.add(new Row(header.getItemViewType(), item, header, null, -1));
            }
        }
        if (adapter != null) {
            List<EntityWrapper> wrappers = adapter.getWrappers();
            String current = null;
            for (int i = 0; i < wrappers.size(); i++) {
                EntityWrapper wrapper = wrappers.get(i);
                if (!wrapper.getIndex().equals(current)) {
                    current = wrapper.getIndex();
                    letters.add(current);
                    letterRows.add(rows.size());
                    rows.add(new Row(TYPE_TITLE, current, null, null, -1));
                }
                rows.add(new Row(TYPE_CONTENT, wrapper.getData(), null, wrapper, i));
            }
        }
        rowAdapter.notifyDataSetChanged();
        indexBar.invalidate();
    }

    private List<String> barLetters() {
        if (!showAllLetter) {
            return letters;
        }
        List<String> all = new ArrayList<>();
        for (String letter : letters) {
            if (!ALL_LETTERS.contains(letter)) {
                all.add(letter);
            }
        }
        for (int i = 0; i < ALL_LETTERS.length(); i++) {
            all.add(String.valueOf(ALL_LETTERS.charAt(i)));
        }
        return all;
    }

    private void scrollToLetter(String letter) {
        int i = letters.indexOf(letter);
        if (i < 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(letterRows.get(i), 0);
        } else {
            layoutManager.scrollToPosition(letterRows.get(i));
        }
    }

    private static class Row {
        final int type;
        final Object data;
        final IndexableHeaderAdapter header;
        final EntityWrapper wrapper;
        /** Position among the indexed items, for content rows. */
        final int contentPosition;

        Row(int type, Object data, IndexableHeaderAdapter header, EntityWrapper wrapper, int contentPosition) {
            this.type = type;
            this.data = data;
            this.header = header;
            this.wrapper = wrapper;
            this.contentPosition = contentPosition;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        IndexableAdapter.OnItemContentClickListener listener = adapter.getContentClickListener();
                        if (listener != null && position != RecyclerView.NO_POSITION) {
                            Row row = rows.get(position);
                            listener.onItemClick(v, row.wrapper.getOriginalPosition(), row.contentPosition, row.data);
                        }
                    }
                });
                return holder;
            }
            for (IndexableHeaderAdapter header : headerAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no header adapter for view type " + viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, (String) row.data);
            } else if (row.type == TYPE_CONTENT) {
                adapter.onBindContentViewHolder(holder, row.data);
            } else {
                row.header.onBindContentViewHolder(holder, row.data);
            }
        }
    }

    /** The letters down the right edge; touching one scrolls to its section. */
    private class IndexBar extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(0xFF666666);
            paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            List<String> bar = barLetters();
            if (bar.isEmpty()) {
                return;
            }
            float step = Math.min(getHeight() / (float) bar.size(), paint.getTextSize() * 1.6f);
            float top = (getHeight() - step * bar.size()) / 2;
            for (int i = 0; i < bar.size(); i++) {
                canvas.drawText(bar.get(i), getWidth() / 2f, top + step * i + step * 0.75f, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            List<String> bar = barLetters();
            if (bar.isEmpty()) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                overlay.setVisibility(GONE);
                return true;
            }
            float step = Math.min(getHeight() / (float) bar.size(), paint.getTextSize() * 1.6f);
            float top = (getHeight() - step * bar.size()) / 2;
            int i = Math.max(0, Math.min(bar.size() - 1, (int) ((event.getY() - top) / step)));
            String letter = bar.get(i);
            scrollToLetter(letter);
            if (showOverlay) {
                overlay.setText(letter);
                overlay.setVisibility(VISIBLE);
            }
            return true;
        }
    }
}
