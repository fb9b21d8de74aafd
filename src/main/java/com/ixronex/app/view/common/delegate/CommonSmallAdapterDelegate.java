/*
 * Binds a half-width card for any BaseCellEntity in a RecyclerView list, showing a cover, title,
 * clickable tags and counts. isForViewType accepts every non-null entry, and onCreateViewHolder
 * inflates the small card layout into a ButterKnife-bound holder. onBindViewHolder fills the
 * holder's views, builds the tag list and wires tag clicks to the search screen. Subclasses narrow
 * the type check and set the card's click action after the base bind.
 */
package com.ixronex.app.view.common.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.entity.BaseCellEntity;
import com.ixronex.app.entity.TagsEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.view.searchmodule.SearchActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.List;

public abstract class CommonSmallAdapterDelegate implements AdapterDelegate<List<BaseCellEntity>> {

    /**
     * Overwritten on every bind, so it holds only the add time of the item bound most recently.
     */
    private String time;

    @Override
    public boolean isForViewType(@NonNull List<BaseCellEntity> items, int position) {
        BaseCellEntity entity = items.get(position);
        // instanceof is false only for a null entry, so every non-null item in the list matches.
        return entity instanceof BaseCellEntity;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_common_small, parent, false);
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseCellEntity> items, int position,
                                 @NonNull RecyclerView.ViewHolder holder) {
        BaseCellEntity currentItemData = items.get(position);
        CommonViewHolder currentViewHolder = (CommonViewHolder) holder;
        // Uses half the screen width at 16:9: a 1080-pixel screen gives 540 by 303, since 540 / 16
        // * 9 = 303.75 is truncated.
        int coverImageWidth = ScreenUtils.getScreenWidth() / 2;
        int coverImageHeight = (int) (coverImageWidth / 16F * 9F);
        ResizeOptions resizeOptions = new ResizeOptions(coverImageWidth, coverImageHeight);
        Log.d("ssss", "           " + currentItemData.getImg());
        // With an empty or null image the load is skipped, and the cover of a recycled holder is
        // cleared.
        if (!TextUtils.isEmpty(currentItemData.getImg())) {
            // GIF covers use the animated loader, and both paths append "/w374" to the image
            // address.
            if (currentItemData.getImg().endsWith(".gif")) {
                ImageUtils.loadGif(currentViewHolder.imageviewCover, currentItemData.getImg() + "/w374", resizeOptions);
            } else {
                ImageUtils.load(currentViewHolder.imageviewCover, currentItemData.getImg() + "/w374", resizeOptions);
            }
        } else {
            currentViewHolder.imageviewCover.setImageURI((android.net.Uri) null);
        }
        currentViewHolder.textviewTitle.setText(currentItemData.getTitle());
        // A new TagAdapter is set on every bind, so a recycled holder shows the current item's
        // tags, with one inflated text view per tag holding its name.
        currentViewHolder.flowlayoutTags.setAdapter(new TagAdapter<TagsEntity>(currentItemData.getTags()) {
            @Override
            public View getView(FlowLayout parent, int position, TagsEntity tags) {
                TextView textViewTag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_tags_text, parent, false);
                textViewTag.setText(tags.getName());
                return textViewTag;
            }
        });
        // The listener reads the tag at the clicked position from the same list the adapter was
        // given and passes that tag's name and id to SearchActivity.luach. Returning true marks
        // the click as handled.
        currentViewHolder.flowlayoutTags.setOnTagClickListener((view, position1, parent) -> {
            TagsEntity tags = currentItemData.getTags().get(position1);
            SearchActivity.luach(view.getContext(), tags.getName(), tags.getId());
            return true;
        });
        if (currentItemData.getViewcnt() > 1000) {
            // Dividing by 1000.0 keeps the fraction, and "#.#" prints at most one decimal with no
            // trailing zero: 2300 gives "2.3k" and 2000 gives "2k". Exactly 1000 takes the else
            // branch and shows "1000".
            double d1 = currentItemData.getViewcnt() / 1000.0;
            DecimalFormat df = new DecimalFormat("#.#");
            currentViewHolder.textViewViewCnt.setText(df.format(d1) + "k");
        } else {
            currentViewHolder.textViewViewCnt.setText(currentItemData.getViewcnt() + "");
        }
        time = currentItemData.getAddtime();
        // Only the text before the first space of the add time is shown; if there is no space,
        // split returns the whole string as split[0].
        String[] split = time.split(" ");
        currentViewHolder.textViewDate.setText(split[0]);
        currentViewHolder.textViewCommentNumber.setText(currentItemData.getCommentcnt() + "");

        if (currentItemData.getType().equals("scene")) {
            currentViewHolder.imageViewMovieStart.setVisibility(View.VISIBLE);
        } else {
            currentViewHolder.imageViewMovieStart.setVisibility(View.GONE);
        }

        // This check is evaluated last, so whether getQiniusource is empty decides the final
        // visibility of the start icon.
        if (TextUtils.isEmpty(currentItemData.getQiniusource())) {
            currentViewHolder.imageViewMovieStart.setVisibility(View.GONE);
        } else {
            currentViewHolder.imageViewMovieStart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holder for the small card; its fields are not private, so ButterKnife can assign them in the
     * constructor.
     */
    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview_cover)
        SimpleDraweeView imageviewCover;
        @BindView(R.id.textview_title)
        TextView textviewTitle;
        @BindView(R.id.flowlayout_tags)
        TagFlowLayout flowlayoutTags;
        @BindView(R.id.textView_collection_number)
        TextView textViewViewCnt;
        @BindView(R.id.textView_date)
        TextView textViewDate;
        @BindView(R.id.textView_comment_number)
        TextView textViewCommentNumber;
        @BindView(R.id.imageView_movie_start)
        ImageView imageViewMovieStart;

        public CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
