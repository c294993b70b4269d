package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * MagicIndicator inside a swiping parent: a drag that starts on it scrolls the tabs, not the
 * parent.
 */
public class InterceptMagicIndicator extends MagicIndicator {

    public InterceptMagicIndicator(Context context) {
        super(context);
    }

    public InterceptMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
