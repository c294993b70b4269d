/*
 * Shares drags between this list and the ViewPager2 around it by setting whether its parent may
 * intercept, on each event before normal dispatch. The down event records where the touch began
 * and claims it. Each move then decides, from the total offset since that point, whether the list
 * keeps the touch.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView inside a ViewPager2: a drag along the list's own direction scrolls the list while
 * it can still scroll that way, and any other drag goes to the pager.
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    /**
     * Where the current touch went down, in this view's coordinates. Each move is measured from
     * here, not from the previous move.
     */
    private float startX, startY;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Claims the touch from the start so the pager cannot take it before the first
                // move has been judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                boolean horizontalList = getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
                boolean keep;
                if (horizontalList) {
                    // Dragging right (dx > 0) shows earlier items, so this asks whether the list
                    // can scroll toward its start (-1). For example, dx = 40 and dy = 10 at the
                    // first item: canScrollHorizontally(-1) is false, so the pager gets the swipe.
                    keep = Math.abs(dx) > Math.abs(dy) && canScrollHorizontally(dx > 0 ? -1 : 1);
                } else {
                    keep = Math.abs(dy) > Math.abs(dx) && canScrollVertically(dy > 0 ? -1 : 1);
                }
                // false lets the parent intercept again, on this move or a later one.
                getParent().requestDisallowInterceptTouchEvent(keep);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
