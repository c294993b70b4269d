/*
 * Extends ScrollView so that touch handling can be switched off, while scrollTo and other calls
 * from code still move it.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose scrolling by hand can be turned off (setCanFllowScroll(false)); it can still
 * be scrolled from code.
 */
public class ChildScrollView extends ScrollView {

    /**
     * Starts true, so the view scrolls by hand like any ScrollView until it is turned off.
     */
    private boolean canFollowScroll = true;

    public ChildScrollView(Context context) {
        super(context);
    }

    public ChildScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanFllowScroll(boolean canFollowScroll) {
        this.canFollowScroll = canFollowScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When off, it neither takes a drag from its children nor handles touches itself, so the
        // events go on to the views around it.
        return canFollowScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canFollowScroll && super.onTouchEvent(ev);
    }
}
