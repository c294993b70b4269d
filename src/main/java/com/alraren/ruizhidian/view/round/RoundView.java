/*
 * A plain view with rounded corners and an optional stroke that hands all of its shape work to one
 * RoundHelper. The constructors pass the XML attributes to helper.init. onSizeChanged keeps the
 * helper informed of the view's pixel size. draw puts the normal view drawing between
 * helper.beforeDraw and helper.afterDraw, and afterDraw also receives the drawable state. The
 * radius and stroke setters hold no state of their own and just forward to the helper.
 */
package com.alraren.ruizhidian.view.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RoundView extends View implements RoundMethodInterface {

    /**
     * One helper per view; it holds every radius and stroke value set through this class.
     */
    private final RoundHelper helper = new RoundHelperImpl();

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        // The shorter constructors lead into the three-argument one, so init is not repeated.
        this(context, attrs, -1);
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Called after super so the helper works on a constructed view and can read the given
        // attributes.
        helper.init(context, attrs, this);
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
    public void draw(Canvas canvas) {
        // beforeDraw must come before super.draw and afterDraw after it. Swapping them changes
        // what the helper's canvas work applies to.
        helper.beforeDraw(canvas);
        super.draw(canvas);
        // getDrawableState passes the view's current states, such as pressed or focused, to the
        // helper at every draw.
        helper.afterDraw(canvas, getDrawableState());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forwards the new size after the base class has handled it, so later draws use the
        // current bounds.
        helper.updateSize(w, h);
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
