package com.alraren.ruizhidian.view.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout drawn as a rounded card: its children are clipped to the corners, and once a layout
 * background colour is set the card is filled with it over a soft shadow, whose top edge can be
 * hidden (for a card that joins the one above it).
 */
public class MagicLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;
    private int layoutBackground = Color.TRANSPARENT;
    private final float shadowSize;
    private boolean shadowHiddenTop;

    public MagicLayout(Context context) {
        this(context, null);
    }

    public MagicLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowSize = 3 * context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    /**
     * Radius of the corners, in pixels.
     */
    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        updatePath();
    }

    /**
     * Colour the card is filled with (an ARGB value).
     */
    public void setLayoutBackground(int color) {
        layoutBackground = color;
        updatePath();
    }

    public void setShadowHiddenTop(boolean hidden) {
        shadowHiddenTop = hidden;
        updatePath();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath();
    }

    private void updatePath() {
        float inset = layoutBackground == Color.TRANSPARENT ? 0 : shadowSize;
        rect.set(inset, shadowHiddenTop ? 0 : inset, getWidth() - inset, getHeight() - inset);
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layoutBackground != Color.TRANSPARENT) {
            paint.setColor(layoutBackground);
            paint.setShadowLayer(shadowSize, 0, shadowHiddenTop ? shadowSize / 2 : 0, 0x22000000);
            canvas.drawPath(path, paint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (cornerRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
