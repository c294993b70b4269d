/*
 * setContent keeps the raw text and its web-address ranges in a FormatData. render rebuilds the
 * shown text whenever the content, the width or the expand state changes. It measures the text
 * with a StaticLayout at the view's inner width. Past three lines, it either cuts the third line
 * to fit the ellipsis and expand word, or shows everything with the collapse word. That word
 * carries a ClickableSpan that flips status and calls render again.
 */
package com.alraren.ruizhidian.view.expandabletextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Text that is shown in its first lines with "展开" when it is longer; "展开" shows it all with
 * "收起" after it. Web addresses in it are links.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;
    private static final String EXPAND_TEXT = "展开";
    private static final String CONTRACT_TEXT = "收起";
    private static final String ELLIPSIS = "...";

    /**
     * null until setContent is called; render does nothing while it is null.
     */
    private FormatData formatData;
    /**
     * Starts collapsed, and setContent resets it, so new text always opens collapsed.
     */
    private StatusType status = StatusType.STATUS_CONTRACT;
    private final int linkColor = Color.parseColor("#FF5871");

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinkMovementMethod makes the ClickableSpan and the URLSpans respond to taps. The
        // transparent highlight hides the flash on a tap.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setContent(String content) {
        // Null is treated as empty text.
        formatData = format(content == null ? "" : content);
        status = StatusType.STATUS_CONTRACT;
        render();
    }

    public StatusType getStatus() {
        return status;
    }

    /**
     * Finds the web addresses in content.
     */
    private static FormatData format(String content) {
        FormatData data = new FormatData();
        List<FormatData.PositionData> positions = new ArrayList<>();
        // Match offsets are char positions in content, and withLinks uses them as they are.
        Matcher matcher = Patterns.WEB_URL.matcher(content);
        while (matcher.find()) {
            positions.add(new FormatData.PositionData(matcher.start(), matcher.end(), matcher.group(), LinkType.LINK_TYPE));
        }
        data.setContent(content);
        data.setPositionDatas(positions);
        return data;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // Posted so the new width is in place when render reads getWidth. Changes to height
            // alone do not re-render.
            post(this::render);
        }
    }

    private void render() {
        if (formatData == null) {
            return;
        }
        String content = formatData.getContent();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is 0, so the full text is shown; onSizeChanged renders
        // again once there is a width.
        if (width <= 0) {
            setText(withLinks(content, content.length()));
            return;
        }
        Layout layout = StaticLayout.Builder.obtain(content, 0, content.length(), getPaint(), width).build();
        // Text of three lines or fewer needs no toggle.
        if (layout.getLineCount() <= COLLAPSED_LINES) {
            setText(withLinks(content, content.length()));
            return;
        }
        SpannableStringBuilder text;
        String action;
        if (status == StatusType.STATUS_CONTRACT) {
            // Cut the last shown line so that "...展开" fits after it.
            int end = layout.getLineEnd(COLLAPSED_LINES - 1);
            float room = width - getPaint().measureText(ELLIPSIS + EXPAND_TEXT);
            int lineStart = layout.getLineStart(COLLAPSED_LINES - 1);
            // Steps back one char at a time until the last shown line plus the ellipsis and expand
            // word fit the width. For example, width 600 with a 90 px suffix leaves 510 px for
            // that line's text.
            while (end > lineStart && getPaint().measureText(content, lineStart, end) > room) {
                end--;
            }
            // Drops trailing newlines so the ellipsis does not start on a new line.
            while (end > lineStart && content.charAt(end - 1) == '\n') {
                end--;
            }
            text = withLinks(content, end).append(ELLIPSIS);
            action = EXPAND_TEXT;
        } else {
            text = withLinks(content, content.length()).append(" ");
            action = CONTRACT_TEXT;
        }
        // The span covers only the action word, so the ellipsis and the text before it stay plain.
        int start = text.length();
        text.append(action);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Flips the state and rebuilds; render sets a new span in place of this one.
                status = status == StatusType.STATUS_CONTRACT ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    /**
     * content up to end, with the links that lie wholly in it.
     */
    private SpannableStringBuilder withLinks(String content, int end) {
        SpannableStringBuilder text = new SpannableStringBuilder(content, 0, end);
        for (FormatData.PositionData position : formatData.getPositionDatas()) {
            // For example, with end 50 and a link at 40–60, the link gets no span and its first
            // ten chars show as plain text.
            if (position.getEnd() <= end) {
                text.setSpan(new URLSpan(position.getUrl()), position.getStart(), position.getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
}
