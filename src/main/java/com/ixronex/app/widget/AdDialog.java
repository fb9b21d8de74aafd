/*
 * Shows a banner of ad slides in a separate inner Dialog rather than in this Dialog itself. The
 * list constructor builds that inner dialog, binds the banner and close views from the inflated
 * layout, and wires both listeners; show and dismiss then act on the inner dialog. A banner tap by
 * a user who is not logged in calls the member manager's active. Otherwise the tap records the
 * slide id in a running string saved to the config manager and opens a screen chosen by the
 * slide's action key. Only the list constructor creates the inner dialog; the other constructors
 * leave it null.
 */
package com.ixronex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.utils.BannerUtils;
import com.ixronex.app.view.goodsmodule.GoodsDetailActivity;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;
import com.ixronex.app.view.othermodule.BannerWebViewActivity;
import com.ixronex.app.view.videomodule.VideoDetailActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class AdDialog extends Dialog  {

    /**
     * Bound by ButterKnife from the view inflated in initView, not from this Dialog's own content.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * The dialog actually displayed; this outer Dialog never gets content of its own.
     */
    private Dialog dialog;
    private Window dialogWindow;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Context context;
    /**
     * Slides fed to the banner; the click position indexes straight into this list.
     */
    private List<SlideDataEntity.Slide> slide;
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();
    /**
     * Ids of clicked slides, each followed by "|". For example, clicks on ids 7 then 9 give
     * "7|9|". It starts empty for each dialog instance, and the whole string is written to the
     * config manager after every logged-in click.
     */
    private String adIds = "";

    public AdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Stores context and slide before initView, because initView and showAd read both fields.
     */
    public AdDialog(@NonNull Context context, List<SlideDataEntity.Slide> slide) {
        super(context);
        this.context = context;
        this.slide = slide;
        initView();
    }

    protected AdDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initView() {
        // Back press cancels this inner dialog, but touches outside it do not.
        dialog = new Dialog(context, R.style.Dialog_Seat);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        View view = LayoutInflater.from(context).inflate(R.layout.view_banner_ad, null);
        // Binding must happen before showAd, which uses banner and ivClose.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        showAd();
    }

    private void showAd() {
        BannerUtils.updateBanner(banner, slide, 0);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A user who is not logged in gets only the member manager's active call and no
                // navigation; the dialog is still dismissed after the branch.
                if (!MemberManger.getInstance().hasLogin()) {
                    MemberManger.getInstance().active();
                } else {
                    adIds = adIds + slide.get(position).getId() + "|";
                    Log.i("json", "OnBannerClick: " + adIds);
                    appConfigManger.setAdIds(adIds);
                    String link = slide.get(position).getActionkey();
                    String target = slide.get(position).getActionvalue();
                    String descText = slide.get(position).getTitle();
                    String summary = slide.get(position).getSummary();
                    String smalllogo = slide.get(position).getSmalllogo();
                    // The first matching substring wins, so a key containing both "news" and
                    // "link" opens news. News and scene targets are parsed as int and goods
                    // targets as long; a non-numeric target throws NumberFormatException.
                    if (link.contains("news")) {
                        NewsDetailActivity.luach(context, Integer.parseInt(target));

                    } else if (link.contains("scene")) {
                        VideoDetailActivity.luach(context, Integer.parseInt(target));

                    } else if (link.contains("goods")) {
                        GoodsDetailActivity.luach(context, Long.parseLong(target));

                    } else if (link.contains("webview")) {
                        // These two webview targets check login a second time before opening;
                        // other webview targets open directly.
                        if (target.contains("virtual/auth") || target.contains("pay/bocom/first")) {
                            if (!MemberManger.getInstance().hasLogin()) {
                                MemberManger.getInstance().active();
                            } else {
                                BannerWebViewActivity.luach(context, target, descText, summary, smalllogo);
                            }
                        } else {
                            BannerWebViewActivity.luach(context, target, descText, summary, smalllogo);
                        }
                    } else if (link.contains("link")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
                        // NEW_TASK lets the external ACTION_VIEW intent start from a context that
                        // may not be an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
                // Runs after every tap, including keys that match no branch.
                dismiss();
            }
        });
        ivClose.setOnClickListener(v->{
            // The close time is saved before dismissing; a banner tap does not save it.
            appConfigManger.setAdTime(System.currentTimeMillis());
            dismiss();
        });
    }

    /**
     * Shows the inner dialog, and only if the list constructor built it. The second
     * setWindowAnimations call replaces the first, so Dialog_From_Button is the style that stays
     * on the window.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
            dialogWindow.setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setWindowAnimations(R.style.Dialog_From_Button);
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Dismisses the inner dialog only while it is showing.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
