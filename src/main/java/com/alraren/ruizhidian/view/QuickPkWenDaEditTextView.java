package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The answer box of a PK question: a long answer scrolls inside the box rather than the page
 * around it.
 */
public class QuickPkWenDaEditTextView extends AppCompatEditText {

    public QuickPkWenDaEditTextView(Context context) {
        super(context);
    }

    public QuickPkWenDaEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP
                    && event.getActionMasked() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
