/*
 * Shows one goods description as HTML in a WebView: the markup travels in the fragment's arguments
 * from newInstance to onViewCreated, which passes it through HtmlUtils before loading it.
 */
package com.ixronex.app.view.goodsmodule.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.utils.HtmlUtils;

/**
 * Details tab of the goods screen: shows the goods' HTML description.
 */
public class DetailFragment extends Fragment {
    @BindView(R.id.webView)
    WebView webView;

    private static final String INTENT_CONTENT = "content";

    /**
     * 创建Fragment并传入商品详情的HTML
     */
    public static DetailFragment newInstance(String content) {
        DetailFragment fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_CONTENT, content);
        // The HTML is kept in the arguments bundle, not a field, because the framework restores
        // arguments when it recreates the fragment, so the description survives a rotation.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the load below, since webView stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);
        String content = getArguments().getString(INTENT_CONTENT);
        // Images are widened to the page width; there is no base URL for relative links.
        webView.loadDataWithBaseURL(null, HtmlUtils.getNewContent(content), "text/html", "utf-8", null);
    }
}
