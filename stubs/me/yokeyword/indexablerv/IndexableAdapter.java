// Stand-in for IndexableAdapter (indexablerv, me.yokeyword), not served here: groups items by the first letter of
// their (pinyin) name and makes the title and content rows.
package me.yokeyword.indexablerv;

import android.icu.text.Transliterator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class IndexableAdapter<T> {

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    private List<EntityWrapper<T>> wrappers = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    private IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Sorts the items by letter ("#" last, original order within a letter), shows them, then calls back. */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        List<EntityWrapper<T>> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T item = datas.get(i);
            String text;
            if (item instanceof IndexableEntity) {
                text = ((IndexableEntity) item).getFieldIndexBy();
            } else {
                text = String.valueOf(item);
            }
            String pinyin = toPinyin(text == null ? "" : text);
            if (item instanceof IndexableEntity) {
                ((IndexableEntity) item).setFieldPinyinIndexBy(pinyin);
            }
            char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
            String index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            list.add(new EntityWrapper<>(item, index, i));
        }
        Collections.sort(list, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                return sortKey(a.getIndex()) - sortKey(b.getIndex());
            }
        });
        wrappers = list;
        if (layout != null) {
            layout.refresh();
        }
        if (callback != null) {
            callback.onFinished(list);
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    List<EntityWrapper<T>> getWrappers() {
        return wrappers;
    }

    OnItemContentClickListener<T> getContentClickListener() {
        return contentClickListener;
    }

    void setLayout(IndexableLayout layout) {
        this.layout = layout;
    }

    private static int sortKey(String index) {
        return "#".equals(index) ? 'Z' + 1 : index.charAt(0);
    }

    private static Transliterator transliterator;

    /** Latin letters for Han characters, e.g. 北京 gives "bei jing". */
    private static String toPinyin(String text) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).trim();
    }
}
