/*
 * Binds a full-width card for a BigCellEntity in a RecyclerView list driven by adapter delegates.
 * isForViewType claims positions holding a BigCellEntity, and onCreateViewHolder inflates the big
 * card layout into a holder whose views ButterKnife fills. onBindViewHolder then copies the
 * entity's image, texts and counts into those views. The class is abstract, and its subclasses
 * narrow the type check and add click handling after calling the base bind.
 */
package com.ixronex.app.view.common.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.entity.BaseCellEntity;
import com.ixronex.app.entity.BigCellEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

public abstract class CommonBigAdapterDelegate implements AdapterDelegate<List<BaseCellEntity>> {

    @Override
    public boolean isForViewType(@NonNull List<BaseCellEntity> items, int position) {
        // items.get throws for a position outside the list.
        BaseCellEntity entity = items.get(position);
        return entity instanceof BigCellEntity;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_common_big, parent, false);
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseCellEntity> items, int position,
                                 @NonNull RecyclerView.ViewHolder holder) {
        // The cast holds only when isForViewType accepted this position, and that check requires a
        // BigCellEntity.
        BigCellEntity currentItemData = (BigCellEntity) items.get(position);
        CommonViewHolder currentViewHolder = (CommonViewHolder) holder;
        int coverImageWidth = ScreenUtils.getScreenWidth();
        // The cover keeps a 16:9 ratio of the full screen width: a 1080-pixel screen gives 1080 /
        // 16 * 9 = 607.5, which is truncated to 607.
        int coverImageHeight = (int) (coverImageWidth / 16F * 9F);
        // Passed to the image loader as the target size for decoding the cover.
        ResizeOptions resizeOptions = new ResizeOptions(coverImageWidth, coverImageHeight);

        // A name ending in ".gif" goes through the animated loader, and both branches append the
        // same "/w750" suffix to the image address.
        if (currentItemData.getImg().endsWith(".gif")) {
            ImageUtils.loadGif(currentViewHolder.imageviewCover, currentItemData.getImg() + "/w750", resizeOptions);
        } else {
            ImageUtils.load(currentViewHolder.imageviewCover, currentItemData.getImg() + "/w750", resizeOptions);
        }
        currentViewHolder.textviewTitle.setText(currentItemData.getTitle());
        // Counts above 1000 are shown in whole thousands by integer division: 1500 gives "1k" and
        // 2999 gives "2k", while exactly 1000 stays "1000".
        if (currentItemData.getViewcnt() > 1000) {
            currentViewHolder.textViewCollectionNumber.setText(currentItemData.getViewcnt() / 1000 + "k");
        } else {
            currentViewHolder.textViewCollectionNumber.setText(currentItemData.getViewcnt() + "");
        }
        currentViewHolder.textViewDate.setText(currentItemData.getAddtime());
        currentViewHolder.textviewSubtitle.setText(currentItemData.getSubtitle());
        // Appending to "" turns the numeric count into text for setText.
        currentViewHolder.textViewCommentNumber.setText(currentItemData.getCommentcnt() + "");

        if (currentItemData.getType().equals("scene")) {
            currentViewHolder.imageViewMovieStart.setVisibility(View.VISIBLE);
        } else {
            currentViewHolder.imageViewMovieStart.setVisibility(View.GONE);
        }

        // This check runs after the type check, so whether getQiniusource is empty decides the
        // final visibility of the start icon.
        if (TextUtils.isEmpty(currentItemData.getQiniusource())) {
            currentViewHolder.imageViewMovieStart.setVisibility(View.GONE);
        } else {
            currentViewHolder.imageViewMovieStart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holder with one field per view of the big card; ButterKnife assigns them in the constructor,
     * which is why they are not private.
     */
    static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview_cover)
        SimpleDraweeView imageviewCover;
        @BindView(R.id.textview_title)
        TextView textviewTitle;
        @BindView(R.id.textview_subtitle)
        TextView textviewSubtitle;
        @BindView(R.id.textView_collection_number)
        TextView textViewCollectionNumber;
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
