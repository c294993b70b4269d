/*
 * Agreement consent row made of a tappable check image and a description text. setClickableUrls
 * turns character ranges of the text into bold, coloured links that open a web page, and the other
 * text setters hand HTML formatting to FontSpanUtil. The only consent state kept is the image's
 * selected flag, which isAgreementSelected reads.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.AgreementUrlBean;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.web.WebViewLauncher;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AgreementRemindView extends LinearLayout {
    private TextView agreementTextView;
    private ImageView selectView;

    public AgreementRemindView(Context context) {
        this(context, null);
    }

    public AgreementRemindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementRemindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.agreement_remind_view, this);
        agreementTextView = findViewById(R.id.agreement_desc_view);
        selectView = findViewById(R.id.agreement_select_view);
        // A tap flips the selected state and notifies no one, so callers must poll
        // isAgreementSelected.
        selectView.setOnClickListener(view -> onSelectClick(view));
    }

    private void onSelectClick(View view) {
        selectView.setSelected(!selectView.isSelected());
    }

    public boolean isAgreementSelected() {
        return selectView.isSelected();
    }

    public void setClickableUrls(String text, List<AgreementUrlBean> list) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A transparent highlight removes the coloured background a pressed link would otherwise
        // show.
        agreementTextView.setHighlightColor(getContext().getResources().getColor(R.color.transparent));
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                AgreementUrlBean urlBean = list.get(i);
                if (text.length() >= urlBean.getEndIndex()) {
                    // Each span captures its own urlBean, so every range opens its own URL.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NotNull View widget) {
                            WebViewLauncher.create(getContext()).setUrl(urlBean.getUrl()).start();
                        }

                        @Override
                        public void updateDrawState(@NotNull TextPaint ds) {
                            // Only the colour is set; because super is not called, the default
                            // link underline is not applied.
                            ds.setColor(getContext().getResources().getColor(R.color.rgb777777));
                        }
                    };
                    builder.setSpan(clickableSpan, urlBean.getStartIndex(), urlBean.getEndIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a range out of
                    // both spans.
                    builder.setSpan(new StyleSpan(Typeface.BOLD), urlBean.getStartIndex(), urlBean.getEndIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        agreementTextView.setText(builder);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setUnderlinedAgreementText(String text, boolean needUnderlined) {
        FontSpanUtil.setHtmlTextWithLinks(getContext(), agreementTextView, text, needUnderlined);
    }

    public void setAgreementTextWithSuffix(String text, boolean needUnderlined, String defaultClickColorText) {
        FontSpanUtil.setHtmlTextWithSuffix(getContext(), agreementTextView, text, needUnderlined, defaultClickColorText);
    }

    public TextView getAgreenmentTextView() {
        return agreementTextView;
    }

    public void setAgreementSelect(boolean isSelect) {
        selectView.setSelected(isSelect);
    }

    public void setAgreementText(String text) {
        FontSpanUtil.setHtmlText(getContext(), agreementTextView, text);
    }
}
