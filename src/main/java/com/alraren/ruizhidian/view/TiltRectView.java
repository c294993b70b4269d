/*
 * Draws a four-cornered shape whose corners are pulled inward by a fixed offset, outlined and
 * filled with one color. The constructors lead into initAttributes, which reads the color and
 * offset from XML attributes and creates the shared Paint and Path. onDraw recomputes the corner
 * points from the current size on every pass. It strokes the outline with drawLines and then fills
 * the same outline through the reused Path.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;

public class TiltRectView extends View {

    private int fillColor;  // 填充颜色
    private float tiltRatio; // 倾斜比例
    private Paint paint;
    private Path path;

    public TiltRectView(Context context) {
        this(context, null);
    }

    public TiltRectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TiltRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TiltRect);
        if (array == null) {
            return;
        }
        // Attribute index 0 of the TiltRect styleable gives the color; when it is absent, the
        // white color resource is used.
        fillColor = array.getColor(0, context.getResources().getColor(R.color.white));
        // Read with getDimension, so tiltRatio holds pixels rather than a fraction of the size.
        // The default 0 puts every corner on the view's edge, which draws a plain rectangle.
        tiltRatio = array.getDimension(1, 0f);
        paint = new Paint();
        paint.setColor(fillColor);
        paint.setStrokeWidth(1);

        path = new Path();
    }

    private float pointX1;
    private float pointY1;
    private float pointX2;
    private float pointY2;
    private float pointX3;
    private float pointY3;
    private float pointX4;
    private float pointY4;
    private float[] linePoints;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // 根据宽高判断矩形倾斜方向
        if (width >= height) {
            pointX1 = 0;
            pointY1 = 0;

            pointX2 = width - tiltRatio; // 右上角需要左移
            pointY2 = 0;

            pointX3 = width;
            pointY3 = height;

            pointX4 = tiltRatio;
            pointY4 = height;

        } else {
            // Tall case. Width 40, height 100 and tiltRatio 10 give (0,10), (40,0), (40,90),
            // (0,100), so the left edge starts lower and the right edge ends higher.
            pointX1 = 0;
            pointY1 = tiltRatio;

            pointX2 = width;
            pointY2 = 0;

            pointX3 = width;
            pointY3 = height - tiltRatio;

            pointX4 = 0;
            pointY4 = height;
        }

        // drawLines takes four floats per segment, so the four edges need sixteen values, with
        // each corner repeated as the end of one edge and the start of the next.
        linePoints = new float[] {
                pointX1, pointY1, pointX2, pointY2,
                pointX2, pointY2, pointX3, pointY3,
                pointX3, pointY3, pointX4, pointY4,
                pointX4, pointY4, pointX1, pointY1
        };
        canvas.drawLines(linePoints , paint);

        // The same Path object serves every frame, so the previous outline must be cleared before
        // the new corners are added.
        path.reset();
        path.moveTo(pointX1, pointY1);
        path.lineTo(pointX2, pointY2);
        path.lineTo(pointX3, pointY3);
        path.lineTo(pointX4, pointY4);
        path.lineTo(pointX1, pointY1);

        // The color is applied here so that a value passed to setFillColor shows on the next draw.
        // The Paint keeps its default fill style, so drawPath fills the outline.
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
    }

    /**
     * Neither setter calls invalidate, so a change appears only when the view is next drawn.
     */
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setTiltRatio(float tiltRatio) {
        this.tiltRatio = tiltRatio;
    }
}
