/*
 * Keeps the corner radii and stroke for one view, turns them into a clip path and strokes the
 * outline. updateSize sets the rectangle, and every radius setter goes through setRadii; both
 * rebuild the path and invalidate the view. beforeDraw and afterDraw must be called as a pair
 * around the view's drawing, because they share the saved canvas count.
 */
package com.alraren.ruizhidian.view.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Clips the view to a rounded rectangle (radii per corner) and draws the stroke on top.
 */
public class RoundHelperImpl implements RoundHelper {

    /**
     * Null until init runs; until then, path updates skip the invalidate.
     */
    private View view;
    /** Top-left, top-right, bottom-right, bottom-left; x and y for each, as Path.addRoundRect takes them. */
    private final float[] radii = new float[8];
    private final RectF rect = new RectF();
    private final Path path = new Path();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;
    private int strokeColor;
    /**
     * Save count taken by beforeDraw and consumed by the next afterDraw.
     */
    private int saveCount;

    @Override
    public void init(Context context, AttributeSet attrs, View view) {
        this.view = view;
        strokePaint.setStyle(Paint.Style.STROKE);
        // Drawing happens in draw(), which a plain ViewGroup skips unless this is cleared.
        view.setWillNotDraw(false);
    }

    @Override
    public void updateSize(int width, int height) {
        // The rect always starts at the origin and spans the whole view, in the view's own
        // coordinates.
        rect.set(0, 0, width, height);
        updatePath();
    }

    private void updatePath() {
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        if (view != null) {
            view.invalidate();
        }
    }

    @Override
    public void beforeDraw(Canvas canvas) {
        saveCount = canvas.save();
        canvas.clipPath(path);
    }

    @Override
    public void afterDraw(Canvas canvas, int[] drawableState) {
        // The clip is lifted first, so the stroke is drawn over the content without being cut by
        // the path.
        canvas.restoreToCount(saveCount);
        if (strokeWidth > 0) {
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(strokeColor);
            // Insets the stroke by half its width so the whole line lies inside the view: a 4 px
            // stroke on a 100×50 view is centred on the rect 2,2,98,48. The same radii are reused
            // for this inset outline.
            float half = strokeWidth / 2;
            RectF strokeRect = new RectF(rect.left + half, rect.top + half, rect.right - half, rect.bottom - half);
            Path strokePath = new Path();
            strokePath.addRoundRect(strokeRect, radii, Path.Direction.CW);
            canvas.drawPath(strokePath, strokePaint);
        }
    }

    @Override
    public void setStroke(float strokeWidth, int strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        updatePath();
    }

    /**
     * Parameters arrive as top-left, top-right, bottom-left, bottom-right but are stored in path
     * order, so bottom-right goes to 4 and 5 and bottom-left to 6 and 7.
     */
    @Override
    public void setRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        updatePath();
    }

    @Override
    public void setRadius(float radius) {
        setRadii(radius, radius, radius, radius);
    }

    @Override
    public void setRadiusTop(float radiusTop) {
        setRadii(radiusTop, radiusTop, radii[6], radii[4]);
    }

    @Override
    public void setRadiusBottom(float radiusBottom) {
        setRadii(radii[0], radii[2], radiusBottom, radiusBottom);
    }

    @Override
    public void setRadiusLeft(float radiusLeft) {
        // The other corners are kept by reading them back from the array: with every corner at 4,
        // setRadiusLeft(10) yields 10,10,4,4,4,4,10,10.
        setRadii(radiusLeft, radii[2], radiusLeft, radii[4]);
    }

    @Override
    public void setRadiusRight(float radiusRight) {
        setRadii(radii[0], radiusRight, radii[6], radiusRight);
    }

    @Override
    public void setRadiusTopLeft(float radiusTopLeft) {
        setRadii(radiusTopLeft, radii[2], radii[6], radii[4]);
    }

    @Override
    public void setRadiusTopRight(float radiusTopRight) {
        setRadii(radii[0], radiusTopRight, radii[6], radii[4]);
    }

    @Override
    public void setRadiusBottomLeft(float radiusBottomLeft) {
        setRadii(radii[0], radii[2], radiusBottomLeft, radii[4]);
    }

    @Override
    public void setRadiusBottomRight(float radiusBottomRight) {
        setRadii(radii[0], radii[2], radii[6], radiusBottomRight);
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        // Colour and width alone do not change the path, so only a redraw is requested.
        this.strokeColor = strokeColor;
        if (view != null) {
            view.invalidate();
        }
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        if (view != null) {
            view.invalidate();
        }
    }
}
