/*
 * A FrameLayout that always draws itself and its children in grayscale, with no preference check.
 * The constructor gives grayPaint a color matrix filter with saturation 0. Each draw pass opens a
 * layer with that paint, so content drawn into the layer loses all color when it is composited.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GrayFrameLayout extends FrameLayout {
    private final Paint grayPaint;

    public GrayFrameLayout(@NonNull Context context) {
        // Delegation is required because grayPaint is final and is created only in the
        // two-argument constructor.
        this(context, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
    }

    public GrayFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        grayPaint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        grayPaint.setColorFilter(filter);
    }
}
