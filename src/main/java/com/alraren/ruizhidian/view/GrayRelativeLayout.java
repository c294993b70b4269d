/*
 * A RelativeLayout that renders in grayscale while the "set_gray" preference is true. The
 * two-argument constructor creates grayPaint with a color matrix whose saturation is 0. Each draw
 * pass checks the flag and, when it is set, draws into a layer with that paint, so the content is
 * desaturated on compositing.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

public class GrayRelativeLayout extends RelativeLayout {
    private final Paint grayPaint;

    public GrayRelativeLayout(@NonNull Context context) {
        // Delegation is needed because the final grayPaint is assigned only in the two-argument
        // constructor.
        this(context, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The flag defaults to false and is read on every pass, so toggling it takes effect on the
        // next redraw.
        if(SharedPreferenceUtil.getBoolean("set_gray",false)){
            canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(SharedPreferenceUtil.getBoolean("set_gray",false)){
            canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
        }
        super.onDraw(canvas);
    }

    public GrayRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        grayPaint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        grayPaint.setColorFilter(filter);
    }
}
