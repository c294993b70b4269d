package com.alraren.ruizhidian.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image under the crop frame. It always covers the frame: dragging moves it and pinching
 * zooms it, but never so far that the frame shows past the image's edge. cropImage() cuts out the
 * part of the bitmap under the frame.
 */
public class GestureCropImageView extends AppCompatImageView {

    private final Matrix imageMatrix = new Matrix();
    private final RectF cropRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private float lastX, lastY;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                postScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        fitToCropRect();
    }

    /**
     * The frame the image must cover, in this view's coordinates.
     */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        fitToCropRect();
    }

    /**
     * Scales the image just enough to cover the frame and centres it on the frame.
     */
    private void fitToCropRect() {
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        float scale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2f,
                cropRect.centerY() - bitmap.getHeight() * scale / 2f);
        setImageMatrix(imageMatrix);
    }

    private RectF imageBounds() {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(bounds);
        return bounds;
    }

    public void postTranslate(float dx, float dy) {
        if (bitmap == null) {
            return;
        }
        RectF bounds = imageBounds();
        // Not so far that an edge of the image moves inside the frame.
        dx = Math.min(Math.max(dx, cropRect.right - bounds.right), cropRect.left - bounds.left);
        dy = Math.min(Math.max(dy, cropRect.bottom - bounds.bottom), cropRect.top - bounds.top);
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    public void postScale(float factor, float px, float py) {
        if (bitmap == null) {
            return;
        }
        RectF bounds = imageBounds();
        // Not smaller than the frame.
        float minFactor = Math.max(cropRect.width() / bounds.width(), cropRect.height() / bounds.height());
        imageMatrix.postScale(Math.max(factor, minFactor), Math.max(factor, minFactor), px, py);
        setImageMatrix(imageMatrix);
        // Zooming about a point can uncover the frame on one side; move the image back over it.
        postTranslate(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            default:
                return true;
        }
    }

    /**
     * The part of the bitmap under the frame, or null before an image is set.
     */
    public Bitmap cropImage() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF source = new RectF(cropRect);
        inverse.mapRect(source);
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(source.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(source.height()));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
