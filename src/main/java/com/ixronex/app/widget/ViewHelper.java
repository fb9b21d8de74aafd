/*
 * Builds list decoration views in code for a RecyclerView. createFooter and createEmptyView both
 * give the same centred grey text with 30 dp vertical padding, and createLoadView gives a spinner
 * with 20 dp, each with full-width RecyclerView layout params; show and hidden toggle a
 * RelativeLayout between visible and gone.
 */
package com.ixronex.app.widget;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Hint, empty and loading views for the lists, built in code, and showing or hiding a layout.
 */
public class ViewHelper {

    public static View createFooter(RecyclerView recyclerView, String text) {
        return createTextView(recyclerView, text);
    }

    public static View createEmptyView(RecyclerView recyclerView, String text) {
        return createTextView(recyclerView, text);
    }

    public static View createLoadView(RecyclerView recyclerView) {
        ProgressBar progressBar = new ProgressBar(recyclerView.getContext());
        int padding = dp(recyclerView, 20);
        progressBar.setPadding(0, padding, 0, padding);
        progressBar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return progressBar;
    }

    public static void show(RelativeLayout layout) {
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * GONE, unlike INVISIBLE, also frees the layout's space in its parent.
     */
    public static void hidden(RelativeLayout layout) {
        layout.setVisibility(View.GONE);
    }

    private static TextView createTextView(RecyclerView recyclerView, String text) {
        TextView textView = new TextView(recyclerView.getContext());
        int padding = dp(recyclerView, 30);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setText(text);
        // RecyclerView.LayoutParams with MATCH_PARENT width lets the text fill the list's width
        // when it is added as a row.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Scales dp to pixels and truncates toward zero; at density 2.625, 30 dp gives 78.75, so 78
     * px.
     */
    private static int dp(View view, int value) {
        return (int) (view.getResources().getDisplayMetrics().density * value);
    }
}
