/*
 * Shows a description limited to maxLines and, once the TextView is laid out, shows the expand
 * control only if the text was cut.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 商品详情头部的简介：最多显示maxLines行，超出时显示展开按钮
 */
public class DetailHeadDescUtil {

    public void setupExpandableDesc(Context context, TextView descView, View expandView, String text, int maxLines) {
        descView.setText(text);
        descView.setMaxLines(maxLines);
        // post waits for layout, because before it getLayout is null and the expand view would
        // always be hidden.
        descView.post(() -> {
            android.text.Layout layout = descView.getLayout();
            // The text counts as cut when it has more lines than allowed or an ellipsis on the
            // last laid-out line.
            boolean ellipsized = layout != null && (layout.getLineCount() > maxLines
                    || (layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0));
            expandView.setVisibility(ellipsized ? View.VISIBLE : View.GONE);
        });
    }
}
