/*
 * Makes two fixed character ranges of an agreement sentence in a TextView clickable, each opening
 * a web page whose URL is read from shared preferences when it is clicked.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.web.WebViewLauncher;

public class LoginServiceUtil {

    /**
     * Offsets are fixed: chars 8 to 11 open PROTOCOL_USER and chars 13 to 16 open
     * PROTOCOL_PRIVACY, so the text must keep those words at those positions. Trimmed text under
     * 12 chars is left untouched, and the second link is added only from 17 chars up. The
     * transparent highlight hides the press background, and LinkMovementMethod lets the spans
     * receive clicks.
     */
    public static void highlightProtocolLinks(Context context, TextView tv) {
        String selectTip = tv.getText().toString().trim();
        if (TextUtils.isEmpty(selectTip) || selectTip.length() < 12) return;
        tv.setHighlightColor(context.getResources().getColor(R.color.transparent));
        SpannableStringBuilder builder = new SpannableStringBuilder(selectTip);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.rgb4f71fa));
            }

            @Override
            public void onClick(View widget) {
                WebViewLauncher.create(context)
                        .setUrl(SharedPreferenceUtil.getString("PROTOCOL_USER"))
                        .start();
            }
        }, 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (selectTip.length() >= 17) builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.rgb4f71fa));
            }

            @Override
            public void onClick(View widget) {
                WebViewLauncher.create(context)
                        .setUrl(SharedPreferenceUtil.getString("PROTOCOL_PRIVACY"))
                        .start();
            }
        }, 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
