/*
 * Displays a one-based "current/total" page label; setCurrentPage stores both values, and
 * setProgress rewrites the text from a zero-based position.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 页面进度
 */
public class PageProgressTextView extends AppCompatTextView {

    private int currentPosition = 0; //当前位置
    private int countSize = 0;       //数量

    public PageProgressTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentPage(int currentPosition, int countSize) {
        this.currentPosition = currentPosition;
        this.countSize = countSize;
       setProgress(currentPosition);
    }

    /**
     * @param progress 从 0 开始的当前位置
     */
    public void setProgress(int progress) {
        currentPosition = progress;
        // Shows the zero-based position plus one over the stored total, so progress 0 with
        // countSize 5 shows "1/5". Before any setCurrentPage call, the total reads 0.
        this.setText((progress + 1) + "/" + countSize);
    }
}
