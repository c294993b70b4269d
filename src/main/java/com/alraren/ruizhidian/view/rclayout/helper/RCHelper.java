/*
 * Holds shape settings and drawing objects for a view with rounded corners or a circular outline,
 * and draws its border and clips its content to that shape. loadAttributes must run first: it
 * reads the XML attributes and allocates bounds, path, region and paint, which the other methods
 * use. onSizeChanged stores the view size in bounds and calls updatePath, which rebuilds path and
 * region from bounds, padding, radii and roundAsCircle. drawStroke then paints with that path.
 * updateStrokeColor matches strokeColors against the view's current states and passes the result
 * back through RCAttrs.
 */
package com.alraren.ruizhidian.view.rclayout.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.alraren.ruizhidian.R;

import java.util.ArrayList;
import java.util.List;

public class RCHelper {

    /**
     * Corner radii as x/y pairs in Path.addRoundRect order: top-left, top-right, bottom-right,
     * bottom-left. loadAttributes sets both values of each pair to the same number.
     */
    public float[] radii = new float[8];
    public boolean roundAsCircle = false;
    public int strokeWidth;
    public int strokeColor;
    /**
     * Fallback given to getColorForState when no item in strokeColors matches. loadAttributes sets
     * it once, to the list's default color or to white if there is no list.
     */
    public int defaultStrokeColor;
    /**
     * Null when the attribute is absent, and then updateStrokeColor changes nothing.
     */
    public ColorStateList strokeColors;
    public boolean invalidated;
    public boolean clipBackground;


    /**
     * Allocated in loadAttributes. updatePath refills path and region on each size change.
     */
    public Path path;
    public RectF bounds;
    public Paint paint;
    public Region region;
    public OnCheckedChangeListener onCheckedChangeListener;

    public interface OnCheckedChangeListener{
        void onCheckedChanged(View view, boolean isChecked);
    }


    /**
     * 动态更新颜色
     */
    public void updateStrokeColor(View view) {
        // Builds the view's current state set, then looks up the matching color if strokeColors is
        // stateful. Example: an enabled, checked Checkable view gives {state_checkable,
        // state_checked, state_enabled, ...}, so an item that needs state_checked can match. If no
        // item matches, defaultStrokeColor is used.
        if (view instanceof RCAttrs) {
            List<Integer> states = new ArrayList<>();
            if (view instanceof Checkable) {
                states.add(android.R.attr.state_checkable);
                if (((Checkable) view).isChecked()) {
                    states.add(android.R.attr.state_checked);
                }
            }
            if (view.isEnabled()) {
                states.add(android.R.attr.state_enabled);
            }
            if (view.isFocused()) {
                states.add(android.R.attr.state_focused);
            }
            if (view.isPressed()) {
                states.add(android.R.attr.state_pressed);
            }
            if (view.isHovered()) {
                states.add(android.R.attr.state_hovered);
            }
            if (view.isSelected()) {
                states.add(android.R.attr.state_selected);
            }
            if (view.isActivated()) {
                states.add(android.R.attr.state_activated);
            }
            if (view.hasWindowFocus()) {
                states.add(android.R.attr.state_window_focused);
            }
            // A list that is not stateful holds one color, which loadAttributes already applied,
            // so it is skipped here.
            if (strokeColors != null && strokeColors.isStateful()) {
                // Copied into an int[] because getColorForState takes a primitive array.
                int[] stateSet = new int[states.size()];
                for (int i = 0; i < states.size(); i++) {
                    stateSet[i] = states.get(i);
                }
                int newStrokeColor = strokeColors.getColorForState(stateSet, defaultStrokeColor);
                ((RCAttrs) view).setStrokeColor(newStrokeColor);
            }
        }
    }

    /**
     * Reads the custom attributes by fixed index into R.styleable.RCAttrs and allocates the
     * drawing objects. It must run before onSizeChanged, updatePath or drawStroke, which use those
     * objects.
     */
    public void loadAttributes(Context context, AttributeSet attrs) {

        //自定义属性的获取方法  RCAttrs 下 RCAttrs含义相同
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        //是否圆形，  优先级高
        roundAsCircle = typedArray.getBoolean(1, false);
        // When the list is present, both the current and the fallback stroke color start at its
        // default color. Otherwise both are white.
        strokeColors = typedArray.getColorStateList(7);
        if (strokeColors != null) {
            strokeColor = strokeColors.getDefaultColor();
            defaultStrokeColor = strokeColors.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }
        strokeWidth = typedArray.getDimensionPixelSize(8, 0);
        clipBackground = typedArray.getBoolean(0, false);
        //4个角使用一种圆角半径
        int radius = typedArray.getDimensionPixelSize(2, 0);
        //如果分别设置,使用
        int radiusTopLeft = typedArray.getDimensionPixelSize(5, radius);
        // Each corner falls back to the shared radius. Example: a shared radius of 10px with only
        // the top-left set to 20px gives radii {20,20,10,10,10,10,10,10}.
        int radiusTopRight = typedArray.getDimensionPixelSize(6, radius);
        int radiusBottomLeft = typedArray.getDimensionPixelSize(3, radius);
        int radiusBottomRight = typedArray.getDimensionPixelSize(4, radius);
        // Recycled only after every value has been read. The TypedArray must not be used after
        // this.
        typedArray.recycle();
        //四个角 的   x  y 相同的时候
        radii[0] = radii[1] = radiusTopLeft;
        radii[2] = radii[3] = radiusTopRight;
        radii[4] = radii[5] = radiusBottomRight;
        radii[6] = radii[7] = radiusBottomLeft;
        bounds = new RectF();
        path = new Path();
        region = new Region();
        // Reused by drawStroke, which resets its color, style and xfermode on each call.
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * Draws the border and clips the canvas to path, using the bounds and path from the latest
     * updatePath. The Porter-Duff modes change pixels already on the canvas, so they act only on
     * what was drawn before this call.
     */
    public void drawStroke(Canvas canvas) {
        if (strokeWidth > 0) {
            // 先擦除边框区域，再用边框颜色重新绘制
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            // The stroke is centred on the path, so half of it lies outside the shape, and the
            // clip below removes that half. Example: strokeWidth 4 draws an 8px stroke, and the
            // inner 4px remain visible.
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
        // The clipping step runs even when there is no stroke. The opaque white only provides the
        // alpha that the Porter-Duff modes use.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Above API 27, the area outside the shape is built as the bounds rectangle minus path and
        // erased with DST_OUT. At API 27 or below, DST_IN with the filled path keeps only the
        // pixels inside the shape.
        if (android.os.Build.VERSION.SDK_INT>Build.VERSION_CODES.O_MR1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path outArea = new Path();
            // Sizes are cast to int, so a fractional width or height is truncated.
            outArea.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
            outArea.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(outArea, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
        }
    }


    /**
     * 根据 w h 更新bounds   bounds 作为中介放入 path
     */
    public void onSizeChanged(View view, int w, int h) {
        bounds.set(0, 0, w, h);
        // Rebuilding here keeps path and region matched to the new size.
        updatePath(view);
    }

    public void updatePath(View v) {
        // The size comes from bounds, so onSizeChanged must have set it first. Until then bounds
        // is empty and the shape has zero size.
        int w = (int) bounds.width();
        int h = (int) bounds.height();
        //Api 版本不同 path  属性的用法不同
        RectF rectF = new RectF();
        // The shape rectangle is the view area inset by its padding.
        rectF.left = v.getPaddingLeft();
        rectF.top = v.getPaddingTop();
        rectF.right = w - v.getPaddingRight();
        rectF.bottom = h - v.getPaddingBottom();

        // Cleared first so that a repeated call replaces the shape instead of adding to it.
        path.reset();

        if (roundAsCircle) {
            // Example: a 200x100 view with no padding gives radius 50 centred at (100,50). The
            // radius comes from the padded rectangle, but the centre is the centre of the whole
            // view, found by integer division, so an odd width or height is truncated.
            float maxRadius = Math.min(rectF.width(), rectF.height()) / 2.0f;
            PointF center = new PointF(w / 2, h / 2);
            if (android.os.Build.VERSION.SDK_INT<=Build.VERSION_CODES.O_MR1) {
                path.addCircle(center.x, center.y, maxRadius, Path.Direction.CW);
                path.moveTo(0, 0);
                path.moveTo(w, h);
            } else {
                // The y argument on the next call, center.y - maxRadius + maxRadius, equals
                // center.y, so the circle has the same centre as in the other branch.
                path.moveTo(rectF.left, center.y - maxRadius);
                //画圆——在指定区域画圆 (x,y 坐标， 半径 , 方向)
                path.addCircle(center.x, center.y - maxRadius + maxRadius, maxRadius, Path.Direction.CW);
            }
        } else {
            // Used when roundAsCircle is false. Circle mode ignores radii.
            path.addRoundRect(rectF, radii, Path.Direction.CW);
        }

        // region holds the shape's area limited to the padded rectangle, in whole pixels.
        Region clip = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        region.setPath(path, clip);
    }
}
