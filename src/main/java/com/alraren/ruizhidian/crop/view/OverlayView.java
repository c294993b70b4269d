/*
 * Keeps the frame rectangle in step with the view size and the target ratio, recomputing it on
 * every size change or ratio change. After each recompute it runs the registered callback, which
 * UCropView uses to pass the rectangle to the image, and then redraws. Drawing fills the whole
 * view except the frame with translucent black, then strokes a white border round the frame.
 */
package com.alraren.ruizhidian.crop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop frame over the image: the largest rectangle of the target aspect ratio that fits in the
 * view (less a margin), centred, with the area outside it dimmed.
 */
public class OverlayView extends View {

    private final RectF cropViewRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 16dp of space kept clear on every side of the frame.
     */
    private final int margin;
    private float targetAspectRatio = 1f;
    private Runnable onCropRectChanged;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        margin = (int) (16 * getResources().getDisplayMetrics().density);
        dimPaint.setColor(0x8C000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Width over height of the frame.
     */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        // Before layout the size is 0, so this returns without change, and onSizeChanged computes
        // the frame later.
        updateCropViewRect(getWidth(), getHeight());
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    /**
     * Returns the live field rather than a copy, so a caller that keeps it sees later updates.
     */
    public RectF getCropViewRect() {
        return cropViewRect;
    }

    /**
     * Run each time the frame moves (on layout or a new aspect ratio).
     */
    void setOnCropRectChanged(Runnable onCropRectChanged) {
        this.onCropRectChanged = onCropRectChanged;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropViewRect(w, h);
    }

    private void updateCropViewRect(int width, int height) {
        float availableWidth = width - 2f * margin;
        float availableHeight = height - 2f * margin;
        // When the view is too small to hold a frame, the old frame stays and the callback does
        // not run.
        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        // Tries full width first and shrinks to full height if that is too tall. Example: a
        // 1000x800 view at density 1 leaves 968x768 of room; ratio 1 gives a height of 968, which
        // is too tall, so the frame is 768x768 at left 116, top 16.
        float frameWidth = availableWidth;
        float frameHeight = frameWidth / targetAspectRatio;
        if (frameHeight > availableHeight) {
            frameHeight = availableHeight;
            frameWidth = frameHeight * targetAspectRatio;
        }
        float left = (width - frameWidth) / 2f;
        float top = (height - frameHeight) / 2f;
        cropViewRect.set(left, top, left + frameWidth, top + frameHeight);
        if (onCropRectChanged != null) {
            onCropRectChanged.run();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path outside = new Path();
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The inner rectangle runs counter-clockwise, so the default winding fill leaves it as a
        // hole and only the outside is dimmed.
        outside.addRect(cropViewRect, Path.Direction.CCW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(cropViewRect, framePaint);
    }
}
