/*
 * Static helpers for views and colours: a layout callback that runs once, and colour maths that
 * turns a packed RGB int into CMYK fractions and back. blendColors chains these three steps: it
 * converts both colours with rgbToCmyk, mixes each channel by the given weight, and rebuilds an
 * int with cmykToRgb.
 */
package com.alraren.ruizhidian.utils;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollUtils {

    private ScrollUtils() {
    }

    /**
     * The listener removes itself before running the task, so the task runs on the first layout
     * pass only. Below API 16 the older method name is used for the removal.
     */
    public static void runOnceOnGlobalLayout(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                runnable.run();
            }
        });
    }

    /**
     * The alpha byte is ignored, and each channel becomes a fraction from 0 to 1. For example,
     * 0xFF808080 gives r = g = b ≈ 0.502 and k ≈ 0.498, so c, m and y are 0.
     */
    public static float[] rgbToCmyk(int colour) {
        float r = ((float)((colour & 0x00FF0000) >> 16))/255;
        float g = ((float)((colour & 0x0000FF00) >>  8))/255;
        float b = ((float)(colour & 0x000000FF))/255;
        float k = Math.min(1 - r, Math.min(1 - g, 1 - b));
        float c, m, y;
        // Pure black has k=1, which would divide by zero, so c, m and y are set to 0 instead.
        if (k != 1f) {
            c = (      1 - r - k)/(1 - k);
            m = (      1 - g - k)/(1 - k);
            y = (      1 - b - k)/(1 - k);
        } else {
            c = 0;
            m = 0;
            y = 0;
        }
        return new float[]{c, m, y, k};
    }

    public static float clamp(final float value, final float min, final float max) {
        return Math.min(max, Math.max(min, value));
    }

    public static int applyAlpha(float alpha, int colour) {
        // Alpha is scaled to 0..255 and clamped; 0.5 gives 127. The colour's own alpha byte is
        // masked off before the new one is added into the top byte.
        final int alphaInt = Math.min(255, Math.max(0, (int)((float)255 * alpha)));
        return (colour & 0x00FFFFFF) + (alphaInt << 24);
    }

    public static int blendColors(int fromColor, int toColor, float toAlpha) {
        float[] arrayA = rgbToCmyk(fromColor);
        float[] arrayB = rgbToCmyk(toColor);
        for (int i=0; i<4; i++) {
            // Each channel is a weighted mix capped at 1. A toAlpha of 0 keeps the first colour
            // and a toAlpha of 1 gives the second.
            arrayA[i] = Math.min(1, arrayA[i] * (1 - toAlpha) + arrayB[i] * toAlpha);
        }
        // result is fully opaque
        return (cmykToRgb(arrayA) & 0x00FFFFFF) - 0x01000000;
    }

    public static int cmykToRgb(float[] cmyk) {
        float c = cmyk[0];
        float m = cmyk[1];
        float y = cmyk[2];
        float k = cmyk[3];
        // Reverses rgbToCmyk: each channel is 255 × (1 − min(1, c(1−k)+k)), truncated to an int.
        // The alpha byte of the result is 0.
        return (((int)((1 - Math.min(1, c * (1 - k) + k)) * 255) & 0xff) << 16)
                + (((int)((1 - Math.min(1, m * (1 - k) + k)) * 255) & 0xff) << 8)
                + ((int)((1 - Math.min(1, y * (1 - k) + k)) * 255) & 0xff);
    }
}
