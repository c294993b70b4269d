/*
 * A RecyclerView that, when nested in a scrolling parent, decides for each gesture which of the
 * two handles the drag. It compares the finger's horizontal and vertical travel from the down
 * point. While the drag is mostly horizontal, it keeps the parent from intercepting.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ResolveConflictsRecyclerView extends RecyclerView {

    /**
     * Touch position at ACTION_DOWN. Moves are measured from here, not from the previous move
     * event.
     */
    private int mLastY;
    private int mLastX;

    public ResolveConflictsRecyclerView(Context context) {
        super(context);
    }

    public ResolveConflictsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ResolveConflictsRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = (int) event.getX();
                mLastY = (int) event.getY();

                // Blocks the parent from the start, so it cannot claim the gesture before the
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getX();
                int y = (int) event.getY();

                int deltaX = Math.abs(x - mLastX);
                int deltaY = Math.abs(y - mLastY);

                // Horizontal travel at least equal to vertical travel keeps the parent blocked,
                // ties included. For example, 30 px right and 10 px down keeps it blocked, while 5
                // px right and 20 px down lets the parent intercept.
                getParent().requestDisallowInterceptTouchEvent(deltaX >= deltaY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releases the parent when the gesture ends, so the next gesture starts fresh.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(event);
    }

}
