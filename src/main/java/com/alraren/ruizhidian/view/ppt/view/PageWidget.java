/*
 * Draws the current page bitmap scaled to fit and centred. A horizontal swipe longer than an
 * eighth of the width, made while PageFactory.pageStatus is FINISH, is a page turn. Leftward is
 * forward and swaps in the next bitmap at once if there is one; rightward is back and changes
 * nothing here. The listener hears both.
 */
package com.alraren.ruizhidian.view.ppt.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.view.ppt.util.PageFactory;

/**
 * PPT 翻页控件：显示当前页的图片，左右滑动翻到下一页或上一页（页面加载中不翻页）
 */
public class PageWidget extends View {

    public interface OnPageTurnListener {
        void onPageTurn(boolean next);
    }

    private Bitmap curPageBitmap;
    /**
     * Kept after it is shown, until setBitmaps is called again.
     */
    private Bitmap nextPageBitmap;
    private OnPageTurnListener onPageTurnListener;
    private final Rect dstRect = new Rect();
    /**
     * X where the current touch went down.
     */
    private float downX;

    public PageWidget(Context context) {
        this(context, null);
    }

    public PageWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param cur  当前页
     * @param next 翻页后显示的页
     */
    public void setBitmaps(Bitmap cur, Bitmap next) {
        curPageBitmap = cur;
        nextPageBitmap = next;
        invalidate();
    }

    public void setOnPageTurnListener(OnPageTurnListener listener) {
        onPageTurnListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (curPageBitmap == null || curPageBitmap.getWidth() == 0 || curPageBitmap.getHeight() == 0) {
            return;
        }
        // 等比缩放居中
        float scale = Math.min((float) getWidth() / curPageBitmap.getWidth(), (float) getHeight() / curPageBitmap.getHeight());
        int w = (int) (curPageBitmap.getWidth() * scale);
        int h = (int) (curPageBitmap.getHeight() * scale);
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        dstRect.set(left, top, left + w, top + h);
        canvas.drawBitmap(curPageBitmap, null, dstRect, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            // Taking the down event is what makes the up event arrive here.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // E.g. 135 px on a 1080 px wide view; while OPENING no swipe turns the page.
            if (Math.abs(dx) > getWidth() / 8f && PageFactory.pageStatus == PageFactory.Status.FINISH) {
                boolean next = dx < 0;
                if (next && nextPageBitmap != null) {
                    curPageBitmap = nextPageBitmap;
                    invalidate();
                }
                // Also called for backward swipes, and for forward ones without a next bitmap.
                if (onPageTurnListener != null) {
                    onPageTurnListener.onPageTurn(next);
                }
            }
            // Every lift counts as a click, swipe or not.
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
