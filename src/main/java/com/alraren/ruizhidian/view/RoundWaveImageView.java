/*
 * An image view that draws expanding concentric rings over its image, and keeps animating by
 * invalidating itself at the end of every draw. Colour, growth per frame, spacing between rings,
 * fill and fading come from styled attributes read in the constructor. init builds the paint and
 * the first ring. onMeasure fixes the centre and bounds that every frame uses, and drawCircles
 * grows, fades, removes and spawns rings in place on the shared list.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class RoundWaveImageView extends AppCompatImageView {

    private Paint paint;
    /**
     * Ordered oldest ring first. New rings are appended, so the last entry is always the newest.
     */
    private List<Circle> circles;
    private int maxRadius;
    private Context context;

    // define attributes
    private int color;
    /**
     * Pixels added to every ring's radius per frame.
     */
    private int speed;
    /**
     * Read from attributes and then converted with dpToPx in init. A new ring starts once the
     * newest ring's radius passes this value.
     */
    private int spreadDistance;
    /**
     * Set in onMeasure and used as the drawing centre and bounds; both are zero until the first
     * measure.
     */
    private float viewWidth;
    private float viewHeight;

    private boolean fade;
    private boolean fill;

    public RoundWaveImageView(Context context) {
        this(context, null);
    }

    public RoundWaveImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundWaveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initialize custom attributes
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundWaveImageView);
        // Attributes are read by index into the styleable array, so these indices must match the
        // attribute order in R.styleable.RoundWaveImageView. The defaults are blue, 1 px per
        // frame, a spacing of 10, outline style and no fade.
        color = ta.getColor(0, Color.BLUE);
        speed = ta.getInt(4,1);
        spreadDistance = ta.getInt(1,10);
        fill = ta.getBoolean(3,false);
        fade = ta.getBoolean(2,false);
        ta.recycle();

        init();
    }

    private void init() {
        // paint context
        this.context = getContext();

        // initialize paint
        paint = new Paint();
        paint.setColor(color);
        // The stroke width also shrinks every drawn radius, because drawCircles subtracts it.
        paint.setStrokeWidth(DeviceUtils.dpToPx(context,1.0F));
        if (fill){
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        // initialize circles and add default one
        circles = new ArrayList<>();
        // A single starting ring at radius 0 and full opacity seeds the animation.
        Circle circle = new Circle(0, 255);
        circles.add(circle);

        // Overwrites the attribute value with its converted form, so calling init a second time
        // would convert it again.
        spreadDistance = DeviceUtils.dpToPx(context,spreadDistance);

        // not draw ImageView's background
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Rings are drawn after the image, so they appear on top of it.
        drawCircles(canvas);
    }

    /**
     * draw circles which diffuse from small to large
     */
    private void drawCircles(Canvas canvas) {
        canvas.save();

        for (int i = 0; i < circles.size(); i++) {
            Circle circle = circles.get(i);
            paint.setAlpha(circle.alpha);
            // the stroke width would enlarge the circle, so it is subtracted from the radius
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, circle.radius - paint.getStrokeWidth(), paint);

            // A ring is removed once its radius passes half the width. The index is stepped back
            // so that the ring sliding into its slot is not skipped.
            if (circle.radius > viewWidth/2) { // outer bound
                circles.remove(i--);
            } else {
                if (fade) {
                    // Fading is linear, from 255 at the centre to 0 at half the width. With a 200
                    // px width, a ring at radius 50 gets 255 - 50 × 2.55 = 127 after truncation.
                    // The radius here never exceeds half the width, so alpha stays within 0 to
                    // 255.
                    int alpha = (int) (255.0 - circle.radius * (255.0 / (viewWidth / 2.0)));
                    circle.alpha = alpha;
                }

                // Growth happens after drawing, so each ring is drawn at its previous radius, and
                // an alpha set here shows on the next frame.
                circle.radius = circle.radius + speed;
            }
        }

        // A new ring is spawned when the newest ring passes spreadDistance, so rings sit about
        // that far apart. If the newest ring leaves the view before reaching that distance, the
        // list empties and no ring is ever spawned again.
        if (!circles.isEmpty()) {
            Circle furthestCircle = circles.get(circles.size() - 1);

            if (furthestCircle.radius > spreadDistance) {
                Circle circle = new Circle(0, 255);
                circles.add(circle);
            }
        }

        // Requests another frame, which keeps the animation running for as long as the view is
        // drawn.
        invalidate();
        canvas.restore();
    }

    /**
     * draw bounded circles which diffuse from small to large
     */
    private void drawFadingCircles(Canvas canvas) {
        canvas.save();

        maxRadius = (int) (Math.sqrt(viewWidth*viewWidth + viewHeight*viewHeight)/2);

        for (int i = 0; i < circles.size(); i++) {
            Circle circle = circles.get(i);
            paint.setAlpha(circle.alpha);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, circle.radius - paint.getStrokeWidth(), paint);

            if (circle.radius > maxRadius) {
                circles.remove(i);
            } else {
                int alpha = (int) (255.0 - circle.radius * (255.0 / maxRadius));
                circle.alpha = alpha;
                circle.radius = circle.radius + 1;
            }
        }

        if (!circles.isEmpty()) {
            Circle furthestCircle = circles.get(circles.size() - 1);

            if (furthestCircle.radius == 50) {
                Circle circle = new Circle(0, 255);
                circles.add(circle);
            }
        }

        invalidate();
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only an exact size is honoured. AT_MOST and UNSPECIFIED both fall back to 120 dp per
        // side, even where that exceeds the parent's bound.
        if (widthMeasureMode == MeasureSpec.EXACTLY) {
            // width is specific
            viewWidth = widthMeasureSize;
        } else {
            viewWidth = DeviceUtils.dpToPx(context,120.0F);
        }

        if (heightMeasureMode == MeasureSpec.EXACTLY) {
            // height is specific
            viewHeight = heightMeasureSize ;
        } else {
            viewHeight = DeviceUtils.dpToPx(context,120.0F);
        }

        // Replaces what super measured, so the image's own size never sets this view's size.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    /*
     * define the class of circles
     * */
    static class Circle {
        /**
         * Radius is in pixels, and alpha runs from 0 to 255 and is passed to the paint.
         */
        int radius;
        int alpha;

        Circle(int radius, int alpha) {
            this.radius = radius;
            this.alpha = alpha;
        }
    }
}
