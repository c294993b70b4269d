/*
 * Builds styled text for display: yuan amounts whose currency sign or fraction gets an absolute
 * dip size, and HTML whose links are turned into clickable spans that open the target in
 * WebAgreementActivity. setHtmlText and setHtmlTextWithLinks go through buildHtmlWithLinks.
 * setHtmlTextWithSuffix goes through buildHtmlWithSuffix, which differs only by appending a suffix
 * to each link before opening it. Both setters then clear the press highlight and install
 * LinkMovementMethod so the spans receive taps. Empty amount strings give empty text, and null or
 * empty HTML gives an empty builder.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.WebAgreementActivity;
import com.alraren.ruizhidian.web.WebViewLauncher;

/**
 * 字体大小
 */
public class FontSpanUtil {
    /**
     * Prefixes ¥ at 16dip. When amount has a fractional part, the dot and the digits after it in
     * amountStr get 14dip. For amount 12.5 and amountStr "12.50", the text is "¥12.50" (length 6)
     * and getDecimalLength gives 3, so the span covers indexes 3 to 6, ".50". For 12.0 no decimal
     * span is set. The fraction test reads amount while the span length comes from amountStr, so
     * both must describe the same value.
     */
    public static SpannableString formatYuanAmount(double amount, String amountStr) {
        if (EmptyUtils.isEmpty(amountStr)) return new SpannableString("");

        SpannableString spannableString = new SpannableString("¥" + amountStr);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if ((int) amount != amount) {
            AbsoluteSizeSpan decimalAddSizeSpan = new AbsoluteSizeSpan(14, true);
            spannableString.setSpan(decimalAddSizeSpan, spannableString.length() - getDecimalLength(amountStr), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * The text is "-", then the renminbi string resource, then money. The 12dip span always covers
     * the first four characters, which are the minus sign plus the next three, whatever length the
     * resource text has.
     */
    public static SpannableString buildNegativeYuanSpan(String money) {
        if (EmptyUtils.isEmpty(money)) return new SpannableString("");

        SpannableString spannableString = new SpannableString("-" + EducationApplication.getInstance().getString(R.string.renminbi) + money);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(sizeSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Like formatYuanAmount but without the fraction styling: only the ¥ at index 0 is set to
     * 12dip.
     */
    public static SpannableString buildYuanSpan(String money) {
        if (EmptyUtils.isEmpty(money)) return new SpannableString("");

        SpannableString spannableString = new SpannableString("¥" + money);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Counts the decimal part including its dot. "3.14" gives 3, and "5" gives 0 because split
     * yields a single element.
     */
    private static int getDecimalLength(String str) {
        String[] split = str.split("\\.");
        if (split.length < 2) {
            return 0;
        }
        return split[1].length() + 1;
    }

    public static void setHtmlText(Context context, TextView textView, String html) {
        setHtmlTextWithLinks(context, textView, html, false);
    }

    public static void setHtmlTextWithLinks(Context context, TextView textView, String html, boolean isHasLinks) {
        String tempHtml = html;
        SpannableStringBuilder spannableStringBuilder = buildHtmlWithLinks(context, tempHtml, isHasLinks);
        textView.setText(spannableStringBuilder);
        // A transparent highlight colour stops the TextView from painting a coloured background
        // over a link while it is pressed.
        textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // 必须要，否则链接不会激活
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setHtmlTextWithSuffix(Context context, TextView textView, String html, boolean isHasLinks, String suffix) {
        String tempHtml = html;
        SpannableStringBuilder spannableStringBuilder = buildHtmlWithSuffix(context, tempHtml, isHasLinks, suffix);
        textView.setText(spannableStringBuilder);
        textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // 必须要，否则链接不会激活
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Links are rewritten in place only when Html.fromHtml returns a SpannableStringBuilder. Each
     * URLSpan is replaced by a ClickableSpan over the same range that opens url + suffix; for
     * example, url "page" and suffix "#top" open "page#top". The suffix is concatenated as is, so
     * a null suffix adds the text "null".
     */
    private static SpannableStringBuilder buildHtmlWithSuffix(final Context context, String str, final boolean isHasLinks, String suffix) {
        if (!TextUtils.isEmpty(str)) {
            Spanned spanned;
            spanned = Html.fromHtml(str);

            if (spanned instanceof SpannableStringBuilder) {
                SpannableStringBuilder ssb = (SpannableStringBuilder) spanned;
                URLSpan[] spans = ssb.getSpans(0, ssb.length(), URLSpan.class);
                if (spans != null && spans.length != 0) {
                    for (Object obj : spans) {
                        // Start and end are read before removeSpan, because a removed span no
                        // longer has a position and getSpanStart would return -1.
                        int start = ssb.getSpanStart(obj);
                        int end = ssb.getSpanEnd(obj);
                        if (obj instanceof URLSpan) {
                            final String url = ((URLSpan) obj).getURL();
                            // Dropping the URLSpan leaves the new ClickableSpan as the only link
                            // span on the range, so both the tap handling and the link colour come
                            // from it alone.
                            ssb.removeSpan(obj);
                            ssb.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    WebViewLauncher.create(context).setUrl(url + suffix).setActivityClass(WebAgreementActivity.class).start();
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(context.getResources().getColor(R.color.color0));//设置超链接的文本颜色
                                    ds.setUnderlineText(false);//去掉超链接的下划线
                                }
                            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        }
                    }
                }
                return ssb;
            }
        }
        // Reached when str is null or empty, or when fromHtml returns another Spanned type. The
        // raw string is then returned with its tags unparsed, and null becomes empty text.
        return new SpannableStringBuilder(str == null ? "" : str);
    }

    /**
     * Same link rewriting as buildHtmlWithSuffix, but each click opens the URL exactly as written
     * in the href.
     */
    private static SpannableStringBuilder buildHtmlWithLinks(final Context context, String str, final boolean isHasLinks) {
        if (!TextUtils.isEmpty(str)) {
            Spanned spanned;
            spanned = Html.fromHtml(str);

            if (spanned instanceof SpannableStringBuilder) {
                SpannableStringBuilder ssb = (SpannableStringBuilder) spanned;
                URLSpan[] spans = ssb.getSpans(0, ssb.length(), URLSpan.class);
                if (spans != null && spans.length != 0) {
                    for (Object obj : spans) {
                        int start = ssb.getSpanStart(obj);
                        int end = ssb.getSpanEnd(obj);
                        if (obj instanceof URLSpan) {
                            final String url = ((URLSpan) obj).getURL();
                            ssb.removeSpan(obj);
                            ssb.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    WebViewLauncher.create(context).setUrl(url).setActivityClass(WebAgreementActivity.class).start();
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(context.getResources().getColor(R.color.color0));//设置超链接的文本颜色
                                    ds.setUnderlineText(false);//去掉超链接的下划线
                                }
                            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        }
                    }
                }
                return ssb;
            }
        }
        return new SpannableStringBuilder(str == null ? "" : str);
    }

}
