/*
 * Shows a list of image URLs in a swipeable pager that starts at a chosen position, with a toolbar
 * title counting the current page. A caller starts it through the static launcher, which puts the
 * list and the start index into the intent. On creation the layout is inflated and the views are
 * bound. initViews then reads those two extras back, fills the pager and keeps the title in step
 * with page changes.
 */
package com.ixronex.app.widget.bigpic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.widget.toolbar.Toolbar;

import java.util.ArrayList;
import java.util.Locale;

public class ShowBigPicAc extends BaseActivity {

    @BindView(R.id.vp_big_view)
    public ViewPager vp_big_view;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * The extra keys "urls" and "index" must match the ones initViews reads back.
     */
    public static void luach(Context context, int index, ArrayList<String> urls) {
        Intent intent = new Intent(context, ShowBigPicAc.class);
        intent.putExtra("urls", urls);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_pic);
        // Binding must follow setContentView so the IDs resolve. initViews must follow binding
        // because it uses both bound views.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {

        final ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        int index = getIntent().getIntExtra("index",0);

        toolbar.setLeftIcon(R.mipmap.ico_back);
        toolbar.setLeftClick(v -> onBackPressed());
        // The title is one-based, so index 0 with three URLs shows "1/3". This requires the "urls"
        // extra to be present.
        toolbar.setTitle(String.format(Locale.getDefault(),"%d/%d",index+1,urls.size()));

        BigPicAdapter bigPicAdapter = new BigPicAdapter(this,urls);
        vp_big_view.setAdapter(bigPicAdapter);
        vp_big_view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                toolbar.setTitle(String.format(Locale.getDefault(),"%d/%d",position+1,urls.size()));
            }
        });
        // This runs after the listener is attached, so a non-zero index also updates the title
        // through onPageSelected. For index 0 no page change fires, which is why the title is set
        // above.
        vp_big_view.setCurrentItem(index);
    }
}
