/*
 * Shows a screen titled with a movie name that lays out that movie's trailer image list in a
 * three-column grid. A caller starts it through the static launcher, which packs the title and
 * list into the Intent. onCreate reads both back and then builds the toolbar and grid in
 * initViews. The presenter is a plain BasePresenter, because the screen loads nothing after
 * opening.
 */
package com.ixronex.app.view.moviemodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.view.moviemodule.adapter.MovieTrailersAdapter;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;

public class MovieTrailersActivity extends BaseMvpActivity {

    @BindView(R.id.tb_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rlv_trailers)
    public RecyclerView rlvTrailers;

    private String movieTitle = null;
    /**
     * Replaced in onCreate by the Intent extra, which can be null when the extra is absent, so the
     * empty-list default does not survive.
     */
    private ArrayList<String> movieTrailers = new ArrayList<>();

    private static final String INTENT_MOVIE_TITLE = "movie_title";
    private static final String INTENT_MOVIE_TRAILERS = "movie_trailers";
    private static final int IMAGE_HORIZONTAL_COUNT = 3;

    /**
     * Every extra written here must use the same key constants that onCreate reads, or the screen
     * opens with no title and no grid.
     */
    public static void luach(Context context, String movieTitle,ArrayList<String> imgList) {
        Intent i = new Intent(context, MovieTrailersActivity.class);
        i.putExtra(INTENT_MOVIE_TITLE, movieTitle);
        i.putExtra(INTENT_MOVIE_TRAILERS, imgList);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the toolbar and
        // list inside the content view and fails if they are absent.
        setContentView(R.layout.activity_movietrailers);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        movieTitle = getIntent().getStringExtra(INTENT_MOVIE_TITLE);
        movieTrailers = getIntent().getStringArrayListExtra(INTENT_MOVIE_TRAILERS);
        initViews();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void initViews() {
        toolbar.setTitleColorResources(R.color.black_03);
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v->{
            onBackPressed();
        });
        // An empty or null title leaves the toolbar's default title in place.
        if (!TextUtils.isEmpty(movieTitle)) {
            toolbar.setTitle(movieTitle);
        }
        rlvTrailers.setLayoutManager(new GridLayoutManager(MovieTrailersActivity.this,IMAGE_HORIZONTAL_COUNT));
        // With a null or empty list no adapter is attached, so the grid stays blank instead of
        // failing.
        if (movieTrailers != null && movieTrailers.size() > 0) {
            MovieTrailersAdapter itemAdapter = new MovieTrailersAdapter(MovieTrailersActivity.this, movieTrailers);
            rlvTrailers.setAdapter(itemAdapter);
        }
    }
}
