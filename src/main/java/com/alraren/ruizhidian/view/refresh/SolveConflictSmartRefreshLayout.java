/*
 * A CustomSmartRefreshLayout that decides whether it or its parent handles a drag. On touch down
 * it stops the parent from intercepting. On each move it lets the parent intercept when the
 * horizontal distance from the down point is larger than the vertical distance. On up or cancel it
 * releases the parent. Every event then goes on to the normal dispatch.
 */
package com.alraren.ruizhidian.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SolveConflictSmartRefreshLayout extends CustomSmartRefreshLayout {
    public SolveConflictSmartRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public SolveConflictSmartRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The down position. It is not updated on move, so each move is measured from where the touch
     * started.
     */
    private int lastX;

    private int lastY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) ev.getX();

                lastY = (int) ev.getY();

                getParent().requestDisallowInterceptTouchEvent(true);

                break;

            case MotionEvent.ACTION_MOVE:

                int x = (int) ev.getX();

                int y = (int) ev.getY();

                // Example: down at (100,100) and a move to (140,110) give disX 40 and disY 10, so
                // the parent may intercept. When the two distances are equal, interception stays
                // blocked.
                int disX = Math.abs(x - lastX);

                int disY = Math.abs(y - lastY);

                // 横向滑动时允许父控件拦截事件
                getParent().requestDisallowInterceptTouchEvent(disX > disY ? false : true);

                break;

            case MotionEvent.ACTION_UP:

                getParent().requestDisallowInterceptTouchEvent(false);

                break;

            case MotionEvent.ACTION_CANCEL:

                getParent().requestDisallowInterceptTouchEvent(false);

                break;

            default:

                break;
        }

        // Runs for every action, so this layout still receives all the events after the parent
        // flag is set.
        return super.dispatchTouchEvent(ev);

    }
}
