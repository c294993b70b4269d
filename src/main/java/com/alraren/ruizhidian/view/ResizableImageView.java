/*
 * An image view that shows its drawable at natural size when it fits the screen width minus the
 * caller's margins. Otherwise it sizes itself from the width it is offered times a percentage
 * scale, with the height keeping the drawable's aspect ratio. setMargins and setScale only store
 * values, and they take effect on the next measure pass.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.DoubleUtils;

public class ResizableImageView extends AppCompatImageView {

    private final Context context;
    private int rightMargin;
    private int leftMargin;
    /**
     * The fraction of the offered width to use, where 1 means the full width; setScale stores its
     * percentage divided by 100.
     */
    private double scale = 1;

    public ResizableImageView(Context context) {
        this(context, null);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Both values are summed and passed through DeviceUtils.dpToPx during measurement before being
     * subtracted from the screen width.
     */
    public void setMargins(int leftMargin, int rightMargin) {
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable d = getDrawable();

        if (d != null) {
            // ceil not round - avoid thin vertical gaps along the left/right edges
            int drawableIntrinsicWidth = d.getIntrinsicWidth();
            int drawableIntrinsicHeight = d.getIntrinsicHeight();

            // 图片去掉边距后的显示最大宽度
            int screenWidthExceptMargins = DeviceUtils.getScreenWidth(context)
                    - DeviceUtils.dpToPx(getContext(), (leftMargin + rightMargin));

            // A drawable that fits is measured at its intrinsic size, and the measure spec is
            // ignored. A wider one takes the scaled width, and its height is that width times
            // intrinsic height over intrinsic width, rounded up. For example, a 900 px width with
            // a 2000 by 1000 drawable gives a height of 450.
            if (drawableIntrinsicWidth <= screenWidthExceptMargins) {
                setMeasuredDimension(drawableIntrinsicWidth, drawableIntrinsicHeight);
            } else {
                double width = DoubleUtils.multiply2(MeasureSpec.getSize(widthMeasureSpec), scale);
                setMeasuredDimension((int) width, (int) Math.ceil((float) width * drawableIntrinsicHeight / drawableIntrinsicWidth));
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 设置缩放比例
     *
     * @param scale 比例 传值 1-100
     */
    public void setScale(double scale) {
        this.scale = scale / 100.0;
    }

}
