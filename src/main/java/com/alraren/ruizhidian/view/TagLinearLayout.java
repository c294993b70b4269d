/*
 * Horizontal row of tag labels that keeps only the labels that fit the row's width. setTags and
 * setTag create and measure each label at once, then post one task per label. Each task reads
 * getWidth when it runs, clears the row at index 0, and adds its label only if the running total
 * width plus the gaps leaves room. totalWidth grows by a label's width before that label is
 * checked. Once one label is rejected, every later label is rejected too. An empty list or string
 * hides the row instead.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.util.List;

public class TagLinearLayout extends LinearLayout {

    /**
     * Running sum of measured label widths since the current batch's index-0 task ran, counting
     * rejected labels as well.
     */
    private int totalWidth;
    /**
     * Pixel value returned by DeviceUtils.dpToPx for 8, used for padding and as the gap between
     * tags.
     */
    private final int spacing;

    public TagLinearLayout(Context context) {
        this(context, null);
    }

    public TagLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.spacing = DeviceUtils.dpToPx(context, 8.0f);
    }

    public void setTags(List<String> tags, int textColor, int bg) {
        if (EmptyUtils.isEmpty(tags)) {
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
        }
        totalWidth = 0;

        for (int i = 0; i < tags.size(); i++) {
            final TextView textViewTag = new TextView(getContext());
            textViewTag.setText(tags.get(i));
            textViewTag.setTextSize(12);
            textViewTag.setTextColor(getResources().getColor(textColor));
            textViewTag.setBackgroundResource(bg);
            textViewTag.setPadding(spacing, spacing / 4, spacing, spacing / 4);
            textViewTag.setMaxLines(1);
            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only the last tag has a zero right margin, and that margin also enters the fit test
            // in addTagIfFits.
            int rightMargin = i == tags.size() - 1 ? 0 : spacing;
            layoutParams.setMargins(0, 0, rightMargin, 0);
            textViewTag.setLayoutParams(layoutParams);

            // UNSPECIFIED specs give each label its natural width before any fit test.
            textViewTag.measure(0, 0);

            final int index = i;
            // The label's own layout params travel with it, so the fit test sees that label's
            // right margin.
            post(() -> addTagIfFits(index, textViewTag, layoutParams));
        }
    }

    private void addTagIfFits(int index, TextView view, LinearLayout.LayoutParams layoutParams) {
        if (index == 0) {
            removeAllViews();
            // Reset here as well, so the sum starts from zero when the first posted label of a
            // batch runs.
            totalWidth = 0;
        }
        totalWidth += view.getMeasuredWidth();
        // Example with a width of 300, spacing 24, and labels 100, 90 and 120 wide. Index 0: total
        // 100, and 300 < 100 is false, so the label is added. Index 1: total 190, and 190 + 24 +
        // 24 = 238 fits. Index 2 is last, so its margin is 0: total 310, and 310 + 48 > 300, so it
        // is skipped.
        if (getWidth() < totalWidth + spacing * index + layoutParams.rightMargin * index) {
            return;
        }

        // Also rejects a label that would leave no width at all. At index 0, a label exactly as
        // wide as the row passes the first test but stops here. A row not yet laid out reports a
        // width of 0 and gets no labels.
        if (getWidth() - totalWidth - index * spacing <= 0) {
            return;
        }

        addView(view);
    }

    public void setTag(String tag, int textColor, int bg) {
        if (EmptyUtils.isEmpty(tag)) {
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
        }
        totalWidth = 0;
        final TextView textViewTag = new TextView(getContext());
        textViewTag.setText(tag);
        textViewTag.setTextSize(12);
        textViewTag.setTextColor(getResources().getColor(textColor));
        textViewTag.setBackgroundResource(bg);
        textViewTag.setPadding(spacing, spacing / 4, spacing, spacing / 4);
        textViewTag.setMaxLines(1);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        textViewTag.setLayoutParams(layoutParams);

        textViewTag.measure(0, 0);

        post(() -> addSingleTagIfFits(0, textViewTag, layoutParams));
    }

    /**
     * Same checks with index fixed at 0 and no margin: the single label is shown only if its
     * measured width is strictly less than the row's width.
     */
    private void addSingleTagIfFits(int index, TextView view, LinearLayout.LayoutParams layoutParams) {
        if (index == 0) {
            removeAllViews();
            totalWidth = 0;
        }
        totalWidth += view.getMeasuredWidth();
        if (getWidth() < totalWidth + spacing * index + layoutParams.rightMargin * index) {
            return;
        }

        if (getWidth() - totalWidth - index * spacing <= 0) {
            return;
        }

        addView(view);
    }
}
