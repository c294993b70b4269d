/*
 * A RecyclerView that can cap its measured height at a pixel value read from XML. A max height of
 * 0 means no cap.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight = 0;

    public MaxHeightRecyclerView(@NonNull Context context) {
        // This constructor never reads attributes, so maxHeight stays 0 and no cap applies.
        super(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context,attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs){
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        if(array != null){
            // Reads styleable index 0 as a dimension in pixels, truncated to int. When the
            // attribute is unset, the value stays 0.
            maxHeight = (int) array.getDimension(0, maxHeight);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        int measureHeight = heightSpec;

        if(maxHeight > 0){
            // Replaces the parent's height spec entirely with AT_MOST maxHeight. Shorter content
            // still measures smaller, for example 120px of items under a 300px cap.
            measureHeight = View.MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, measureHeight);
    }
}
