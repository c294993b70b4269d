/*
 * A text view with rounded corners and an optional stroke, where all the shape work is handed to
 * one RoundHelper held by the view. The constructors pass the view's attributes to helper.init.
 * onSizeChanged forwards each new size to the helper. draw wraps the normal text drawing between
 * helper.beforeDraw and helper.afterDraw. Each radius and stroke setter forwards its arguments
 * unchanged, so the helper holds all shape state.
 */
package com.alraren.ruizhidian.view.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角TextView
 * RoundTextView
 */
public class RoundTextView extends AppCompatTextView implements RoundMethodInterface {

    /**
     * Created at field initialisation, so it already exists when the three-argument constructor
     * calls init.
     */
    private final RoundHelper helper = new RoundHelperImpl();

    public RoundTextView(Context context) {
        // Both shorter constructors lead into the three-argument one, so helper.init runs exactly
        // once per instance.
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, so the helper receives a fully constructed view along with the XML
        // attributes.
        helper.init(context, attrs, this);
        // Turns off the extra font padding above and below the text; it is set after the helper
        // has been initialised.
        setIncludeFontPadding(false);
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
        // The order matters: beforeDraw prepares the canvas before the text and background are
        // drawn, and afterDraw then finishes over them. It receives the current drawable state
        // array, so pressed or focused states reach the helper.
        helper.beforeDraw(canvas);
        super.draw(canvas);
        helper.afterDraw(canvas, getDrawableState());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // super runs first, then the helper gets the new pixel width and height each time the view
        // is resized.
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
