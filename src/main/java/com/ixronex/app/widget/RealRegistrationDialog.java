/*
 * Shows the notice dialog that comes before ticket purchase. It presents real-name collection text
 * with two tappable links and two bold passages. The agree button calls IdCardsActivity.luach and
 * then dismisses. loadView, dialog and context come from BaseDialog. Every span offset is counted
 * back from the end of one fixed string, so the spans stay correct only while that text is
 * unchanged.
 */
package com.ixronex.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.view.accountmodule.IdCardsActivity;
import com.ixronex.app.view.authmodule.AgreementActivity;
import com.ixronex.app.view.othermodule.AppWebViewActivity;
import com.ixronex.app.widget.iosdiolog.BaseDialog;

public class RealRegistrationDialog extends BaseDialog {
    @BindView(R.id.textview_msg)
    TextView textView;
    @BindView(R.id.tv_agree)
    TextView tvAgree;


    public RealRegistrationDialog(Context context) {
        super(context);
    }

    @Override
    public RealRegistrationDialog createDialog() {
        View view = loadView(R.layout.view_dialog_real_registration);
        ButterKnife.bind(this,view);
        dialog.setContentView(view);
        String str="　　感谢您信任并使用星河票务服务，依据国家电影局《关于在疫情防控常态化条件下有序推进电影院恢复开放的通知》（国影发【2020】1号）中《中国电影发行放映协会电影放映场所恢复开放疫情防控指南》的要求，在您购票前，我们将增加收集购票人的实名信息，主要包括：【姓名、证件号】。您提供的上述信息，我们将可能会向影院、电影行业主管部门、防疫监管部门分享，以便符合疫情防控管理要求。\n" +
                "　　其他与个人信息收集、使用、保护和共享的内容，请您仔细阅读《用户服务协议》和《隐私政策》。";
        SpannableString spannable =new SpannableString(str);
        // Take the tail 《用户服务协议》和《隐私政策》。, with the final 。 at length-1. Then [length-7, length-1)
        // is the six characters of 《隐私政策》 and [length-16, length-8) is the eight of 《用户服务协议》.
        int length=str.length();
        //在所设字段的括号里添加点击事件
        spannable.setSpan(new Clickable(),length-7, length-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The first range, 《隐私政策》, opens the privacy page; this one, 《用户服务协议》, the user
        // agreement.
        spannable.setSpan(new Clickable() {
            @Override
            public void onClick(View widget) {
                // This override replaces the privacy-page action, but the span keeps Clickable's
                // link colour and the absence of an underline.
                AgreementActivity.luach(context);
            }
        },length-16, length-8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //加粗信息收集与分享的说明
        spannable.setSpan(new StyleSpan(Typeface.BOLD),length-81,length-63, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second bold range spans 29 characters ending at length-98. Like the others, it
        // shifts if any text after it changes length.
        spannable.setSpan(new StyleSpan(Typeface.BOLD),length-127,length-98, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight colour stops a tapped link from flashing a background block.
        textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IdCardsActivity.luach(context);
                dismiss();
            }
        });
        return this;
    }


    /**
     * The default link action opens the privacy URL from AppConstant in AppWebViewActivity. When
     * that URL is null or empty, a toast is shown instead.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        @Override
        public void onClick(View widget) {
            if (TextUtils.isEmpty(AppConstant.getConstantEntity().getPrivacy())) {
                Toast.makeText(context, "获取星河隐私政策失败", Toast.LENGTH_SHORT).show();
                return;
            }
            AppWebViewActivity.luach(context, AppConstant.getConstantEntity().getPrivacy(), "星河隐私政策");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Draws links in a fixed blue with no underline, overriding the theme's link style set
            // by super.
            ds.setColor(Color.parseColor("#5092F3"));
            ds.setUnderlineText(false);
        }
    }
}
