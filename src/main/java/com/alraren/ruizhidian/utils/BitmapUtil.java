/*
 * Renders views into bitmaps, decodes Base64 image text and fetches network images synchronously
 * through Glide. The four view aliases all delegate to createBitmapFromView. The Base64 and
 * network paths catch exceptions and return null instead of throwing.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.alraren.ruizhidian.EducationApplication;
import com.bumptech.glide.Glide;

/**
 * 控件截图、Base64与网络图片转Bitmap
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * 把控件画成图片；滚动控件画出全部内容。尚未布局的控件先按自身内容测量。
     */
    public static Bitmap createBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if ((view instanceof ScrollView || view instanceof NestedScrollView) && ((android.view.ViewGroup) view).getChildCount() > 0) {
            // A scroll view's own height is only the visible window; its first child's height
            // covers the whole scrolled content.
            height = ((android.view.ViewGroup) view).getChildAt(0).getHeight();
        }
        if (width <= 0 || height <= 0) {
            // UNSPECIFIED specs let the view take its natural content size, and layout then gives
            // it bounds to draw in.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(0, 0, width, height);
        }
        // Bitmap.createBitmap rejects zero sizes, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The fill comes first so transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap createViewBitmap(Context context, View view) {
        return createBitmapFromView(view);
    }

    public static Bitmap getViewBitmap(View view) {
        return createBitmapFromView(view);
    }

    public static Bitmap getBitmapByView(View view) {
        return createBitmapFromView(view);
    }

    public static Bitmap loadBitmapFromView(View view) {
        return createBitmapFromView(view);
    }

    /**
     * Base64（可带"data:image/...;base64,"前缀）转图片，失败时为null
     */
    public static Bitmap base64ToBitmap(String base64) {
        try {
            // Only the text after the first comma is decoded, which drops a data-URI prefix. Text
            // with no comma is decoded whole.
            String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 同步下载网络图片，须在子线程调用；失败时为null
     */
    public static Bitmap getBitmap(String url) {
        try {
            // submit().get() blocks until Glide has loaded and decoded the image; load errors and
            // interruptions land in the catch.
            return Glide.with(EducationApplication.getInstance()).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
