/*
 * A LinearLayout that renders in grayscale while the "set_gray" preference is true. The
 * two-argument constructor sets a saturation-0 color filter on grayPaint. dispatchDraw and onDraw
 * each check the flag and, when set, open a layer with that paint, so children and the layout's
 * own content are drawn without color.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

public class GrayLinearLayout extends LinearLayout {
    private Paint grayPaint = new Paint();;
    private Context context;
    /**
     * Delegates so the filter set in the two-argument constructor also applies to views created
     * from code.
     */
    public GrayLinearLayout(@NonNull Context context) { this(context, null);}

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // dispatchDraw covers the children; a ViewGroup skips onDraw unless drawing is enabled for
        // it, so this path does most of the work.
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

    public GrayLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        grayPaint.setColorFilter(filter);
    }
}
