/*
 * Rounds an image view's corners (or makes it a circle) and draws a border, keeping all shape
 * state in an RCHelper. Attributes are read once in the constructor. Size changes and the shape
 * setters rebuild the helper's path. Each draw runs inside a canvas layer on the helper's bounds,
 * with the stroke added before the layer is restored. A touch down outside the helper's region is
 * refused.
 */
package com.alraren.ruizhidian.view.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.alraren.ruizhidian.view.rclayout.helper.RCAttrs;
import com.alraren.ruizhidian.view.rclayout.helper.RCHelper;

/**
 * ImageView with rounded corners (or a circle) and a border, as RCHelper describes them.
 */
public class RCImageView extends AppCompatImageView implements RCAttrs {

    private final RCHelper helper = new RCHelper();

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper.loadAttributes(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(this, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // The image's drawing and the stroke both go into one offscreen layer sized to
        // helper.bounds, which restore() then composites onto the canvas.
        canvas.saveLayer(helper.bounds, null);
        super.draw(canvas);
        helper.drawStroke(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches outside the rounded shape are not the view's.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !helper.region.contains((int) ev.getX(), (int) ev.getY())) {
            // Refusing ACTION_DOWN means the view receives none of that gesture's later events.
            // Only the down is checked, and its coordinates are truncated to whole pixels for the
            // region test.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs after every drawable-state change, once the superclass has updated the state, so
        // the helper reads the view's current state.
        helper.updateStrokeColor(this);
    }

    /**
     * Only the shape setters call this; the stroke and clip-background setters just invalidate and
     * leave the path as it is.
     */
    private void refresh() {
        helper.updatePath(this);
        invalidate();
    }

    /**
     * radii holds an x and a y value per corner, in the order top-left, top-right, bottom-right,
     * bottom-left, as the setters write them; each getter returns the x value of its pair.
     */
    @Override
    public float getTopLeftRadius() {
        return helper.radii[0];
    }

    @Override
    public float getTopRightRadius() {
        return helper.radii[2];
    }

    @Override
    public float getBottomLeftRadius() {
        return helper.radii[6];
    }

    @Override
    public float getBottomRightRadius() {
        return helper.radii[4];
    }

    @Override
    public int getStrokeWidth() {
        return helper.strokeWidth;
    }

    @Override
    public int getStrokeColor() {
        return helper.strokeColor;
    }

    @Override
    public boolean isRoundAsCircle() {
        return helper.roundAsCircle;
    }

    @Override
    public boolean isClipBackground() {
        return helper.clipBackground;
    }

    @Override
    public void setRadius(int radius) {
        // Writes the same value into both x and y of all four corners, so setRadius(12) leaves all
        // eight entries at 12.
        for (int i = 0; i < helper.radii.length; i++) {
            helper.radii[i] = radius;
        }
        refresh();
    }

    @Override
    public void setTopLeftRadius(int radius) {
        helper.radii[0] = helper.radii[1] = radius;
        refresh();
    }

    @Override
    public void setTopRightRadius(int radius) {
        helper.radii[2] = helper.radii[3] = radius;
        refresh();
    }

    @Override
    public void setBottomLeftRadius(int radius) {
        helper.radii[6] = helper.radii[7] = radius;
        refresh();
    }

    @Override
    public void setBottomRightRadius(int radius) {
        helper.radii[4] = helper.radii[5] = radius;
        refresh();
    }

    @Override
    public void setStrokeWidth(int strokeWidth) {
        helper.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        helper.strokeColor = strokeColor;
        invalidate();
    }

    @Override
    public void setRoundAsCircle(boolean roundAsCircle) {
        helper.roundAsCircle = roundAsCircle;
        refresh();
    }

    @Override
    public void setClipBackground(boolean clipBackground) {
        helper.clipBackground = clipBackground;
        invalidate();
    }
}
