/*
 * Moves the text through translationX with a linear, endlessly repeating ValueAnimator built in
 * startScroll. setScrollStatus pauses and resumes that animator, and detaching the view cancels
 * it.
 */
package com.alraren.ruizhidian.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that crosses its parent from right to left, over and over (the player's watermark).
 * setScrollStatus(false) holds it where it is, true lets it go on.
 */
public class TextViewScroll extends AppCompatTextView {

    /** Pixels per second. */
    private static final float SPEED = 60f;

    private ValueAnimator animator;

    public TextViewScroll(Context context) {
        this(context, null);
    }

    public TextViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void startScroll() {
        if (animator != null) {
            animator.cancel();
        }
        // The widths are read when startScroll is called, so it needs a finished layout; before
        // layout they are 0.
        int parentWidth = getParent() instanceof View ? ((View) getParent()).getWidth() : getWidth();
        float from = parentWidth - getLeft();
        // Runs from just past the parent's right edge to fully past its left edge. With parent
        // width 1000, left 0 and width 200, it goes from 1000 to -200, which is 1200 px over 20 s.
        float to = -getLeft() - getWidth();
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration((long) ((from - to) / SPEED * 1000));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> setTranslationX((float) a.getAnimatedValue()));
        animator.start();
    }

    /**
     * Does nothing until startScroll has created the animator.
     */
    public void setScrollStatus(boolean scrolling) {
        if (animator == null) {
            return;
        }
        if (scrolling) {
            animator.resume();
        } else {
            animator.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
