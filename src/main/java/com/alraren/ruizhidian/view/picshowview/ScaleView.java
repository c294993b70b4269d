package com.alraren.ruizhidian.view.picshowview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture that can be zoomed and moved (see ScaleViewAttacher); it is always fitted in the view
 * first, whatever scale type is asked for.
 */
public class ScaleView extends AppCompatImageView {

    private ScaleViewAttacher attacher;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new ScaleViewAttacher(this);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The attacher draws through the image matrix.
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    public void setOnViewTapListener(ScaleViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }
}
