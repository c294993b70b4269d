/*
 * A RelativeLayout that draws itself and its children in grayscale while the "set_gray" preference
 * is true. The two-argument constructor gives grayPaint a color matrix with saturation 0. On each
 * draw pass, when the flag is set, the layout opens a layer with that paint, so everything drawn
 * into the layer loses its color when composited.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

public class GrayBaseRelativeLayout extends RelativeLayout {
    private Paint grayPaint = new Paint();;
    private Context context;
    public GrayBaseRelativeLayout(Context context) {
        // Delegating ensures the grayscale filter is installed, since only the two-argument
        // constructor sets it.
        this(context, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The flag is read on every pass with a default of false, so a change shows on the next
        // redraw.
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

    public GrayBaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        grayPaint.setColorFilter(filter);
    }
}
