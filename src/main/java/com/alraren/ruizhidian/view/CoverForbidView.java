package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A layer over the page that takes every touch, so nothing beneath it can be used while it shows.
 */
public class CoverForbidView extends RelativeLayout {

    public CoverForbidView(Context context) {
        super(context);
    }

    public CoverForbidView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
