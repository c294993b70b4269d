/*
 * Clips a ConstraintLayout, children included, to a rounded rectangle and strokes its outline,
 * delegating all of the work to a RoundHelperImpl. The helper is bound to the view in the
 * constructor and gets the view's size from onSizeChanged to rebuild its path. It also wraps each
 * draw call. Every setter is forwarded unchanged, and the helper invalidates the view itself.
 */
package com.alraren.ruizhidian.view.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout clipped to rounded corners, with a stroke.
 */
public class RoundConstraintLayout extends ConstraintLayout implements RoundMethodInterface {

    /**
     * Typed as RoundHelper, so the view uses only init, the draw hooks, size updates and the
     * shared setters.
     */
    private final RoundHelper helper = new RoundHelperImpl();

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper.init(context, attrs, this);
    }

    @Override
    public void draw(Canvas canvas) {
        // beforeDraw saves the canvas and clips it to the path, so background, content and
        // children are all cut to the corners. afterDraw must follow to restore that save before
        // the stroke is drawn, which leaves the stroke itself unclipped.
        helper.beforeDraw(canvas);
        super.draw(canvas);
        helper.afterDraw(canvas, getDrawableState());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is built from this size, so radii set before the first layout take effect only
        // here.
        helper.updateSize(w, h);
    }

    @Override
    public void setStroke(float strokeWidth, int strokeColor) {
        helper.setStroke(strokeWidth, strokeColor);
    }

    @Override
    public void setRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        helper.setRadii(topLeft, topRight, bottomLeft, bottomRight);
    }

    @Override
    public void setRadius(float radius) {
        helper.setRadius(radius);
    }

    @Override
    public void setRadiusBottom(float radiusBottom) {
        helper.setRadiusBottom(radiusBottom);
    }

    @Override
    public void setRadiusBottomLeft(float radiusBottomLeft) {
        helper.setRadiusBottomLeft(radiusBottomLeft);
    }

    @Override
    public void setRadiusBottomRight(float radiusBottomRight) {
        helper.setRadiusBottomRight(radiusBottomRight);
    }

    @Override
    public void setRadiusLeft(float radiusLeft) {
        helper.setRadiusLeft(radiusLeft);
    }

    @Override
    public void setRadiusRight(float radiusRight) {
        helper.setRadiusRight(radiusRight);
    }

    @Override
    public void setRadiusTop(float radiusTop) {
        helper.setRadiusTop(radiusTop);
    }

    @Override
    public void setRadiusTopLeft(float radiusTopLeft) {
        helper.setRadiusTopLeft(radiusTopLeft);
    }

    @Override
    public void setRadiusTopRight(float radiusTopRight) {
        helper.setRadiusTopRight(radiusTopRight);
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        helper.setStrokeColor(strokeColor);
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        helper.setStrokeWidth(strokeWidth);
    }
}
