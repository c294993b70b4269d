/*
 * Horizontal row of small tag labels built from strings, with no width limit, so every tag is
 * added. setTags and setTag create and measure each label at once, but add it later through post.
 * Posted tasks run in order on the main thread, so the first task (index 0) clears the old
 * children before the rest append. An empty list or string hides the whole row instead. totalWidth
 * holds the sum of the measured widths of the labels added since the last reset.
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

public class TagFullLinearLayout extends LinearLayout {

    private int totalWidth;
    /**
     * Pixel value returned by DeviceUtils.dpToPx for 8. It is used as the horizontal padding, at a
     * quarter as the vertical padding, and as the gap between tags.
     */
    private final int spacing;

    public TagFullLinearLayout(Context context) {
        this(context, null);
    }

    public TagFullLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFullLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
            // If spacing is 24 px, the padding is 24 px left and right and 6 px top and bottom.
            textViewTag.setPadding(spacing, spacing / 4, spacing, spacing / 4);
            textViewTag.setMaxLines(1);
            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only the last tag gets no right margin, so N tags have N − 1 gaps.
            int rightMargin = i == tags.size() - 1 ? 0 : spacing;
            layoutParams.setMargins(0, 0, rightMargin, 0);
            textViewTag.setLayoutParams(layoutParams);

            // measure(0, 0) passes UNSPECIFIED specs, which gives the label's natural width before
            // it is attached.
            textViewTag.measure(0, 0);

            final int index = i;
            // One post per tag. If setTags runs again before earlier posts execute, both batches
            // still run in order, and the second batch's index 0 clears the first batch's labels.
            post(() -> addTagAt(index, textViewTag));
        }
    }

    private void addTagAt(int index, TextView view) {
        if (index == 0) {
            // Clearing here rather than in setTags keeps the old tags on screen until the new ones
            // are added.
            removeAllViews();
        }
        totalWidth += view.getMeasuredWidth();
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

        // Same deferred path with a single label at index 0, so it replaces any existing children.
        post(() -> addSingleTag(0, textViewTag));
    }

    private void addSingleTag(int index, TextView view) {
        if (index == 0) {
            removeAllViews();
        }
        totalWidth += view.getMeasuredWidth();
        addView(view);
    }
}
