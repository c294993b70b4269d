/*
 * Three matrices place the picture: baseMatrix fits it into the view, suppMatrix holds the user's
 * zoom and pan on top, and drawMatrix, base then supp, is what the ImageView draws with. Pinches
 * and double taps scale suppMatrix, and drags translate it. Every change goes through apply, which
 * folds a correction into suppMatrix so the picture stays centred or covers the view. update
 * redoes the fit and is run on each layout change.
 */
package com.alraren.ruizhidian.view.picshowview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: the picture is fitted in the view, a pinch zooms it (1x to 3x), a
 * double tap zooms in or back out, a drag moves a zoomed picture, and a single tap is reported.
 */
public class ScaleViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnViewTapListener {
        /**
         * x and y are where the view was tapped.
         */
        void onViewTap(View view, float x, float y);
    }

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    /**
     * Only ever scaled uniformly and translated, so its X scale is the zoom; reset means fitted.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnViewTapListener tapListener;

    public ScaleViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // No panning during a pinch; distances are since the previous scroll event and are
                // negated so the picture follows the finger.
                if (!scaleDetector.isInProgress()) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onViewTap(ScaleViewAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles: any zoom above 1 goes back to fitted, otherwise it zooms to 2x around
                // the tap.
                if (getScale() > 1f) {
                    suppMatrix.reset();
                    apply();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        tapListener = listener;
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the result to 1..3 and applies the ratio needed to land on it. At 2.5, a factor
        // of 1.5 aims at 3.75 and is held to 3, so 1.2 is applied; the focus stays still on
        // screen.
        float target = Math.max(1f, Math.min(getScale() * factor, MAX_SCALE));
        float applied = target / getScale();
        suppMatrix.postScale(applied, applied, focusX, focusY);
        apply();
    }

    /**
     * Fits the picture in the view, then applies the zoom; a zoomed picture is kept over the view,
     * a smaller one centred.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // Reset before the checks, so without a drawable or a laid-out size the fit is the
        // identity and apply is not run.
        baseMatrix.reset();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER scales uniformly so the whole picture fits and centres it, e.g. 2000×1000 in a
        // 1000×1000 view becomes 1000×500 with its top at 250.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        apply();
    }

    private void apply() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        drawMatrix.set(baseMatrix);
        // Supp comes after base, so zoom and pan act in view pixels.
        drawMatrix.postConcat(suppMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        float width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // The correction goes into suppMatrix so it persists into the next gesture; drawMatrix is
        // then rebuilt with it.
        suppMatrix.postTranslate(edgeOffset(rect.left, rect.right, width), edgeOffset(rect.top, rect.bottom, height));
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    /**
     * How far to move a picture spanning start..end so that it is centred when shorter than the
     * view's size, and leaves no gap at either side when longer.
     */
    private static float edgeOffset(float start, float end, float size) {
        if (end - start <= size) {
            // Shorter than the view: centred, e.g. 100..600 in 1000 moves by 150 to 250..750.
            return (size - (end - start)) / 2 - start;
        } else if (start > 0) {
            // Longer with a gap at the start, e.g. 100..2100 moves by -100; with a gap at the end,
            // e.g. -1500..800 in 1000, it moves by 200.
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A zoomed picture keeps its drags from the pager around it.
        if (v.getParent() != null) {
            // At fitted size the parent may still take the swipe; the scale is read before this
            // event is handled.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        // The scale detector goes first so isInProgress is current when onScroll checks it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Every event is consumed, so the ImageView's own touch handling does not run.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only baseMatrix is refitted, so the zoom is kept.
        update();
    }
}
