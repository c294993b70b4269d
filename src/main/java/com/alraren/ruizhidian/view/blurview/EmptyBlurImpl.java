/*
 * A blur that does nothing: setup always returns false to report that no blur is available, and
 * blur and release leave everything unchanged.
 */
package com.alraren.ruizhidian.view.blurview;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 空的模糊实现
 */
public class EmptyBlurImpl implements BlurImpl {
    @Override
    public void blur(Bitmap input, Bitmap output) {
        // Not doing anything.
    }

    @Override
    public boolean setup(Context context, Bitmap buffer, float radius) {
        return false;
    }

    @Override
    public void release() {
        // Not doing anything.
    }
}
