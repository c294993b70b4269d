/*
 * Contract for blur backends: setup prepares for a buffer and a radius, blur fills the output,
 * release frees resources.
 */
package com.alraren.ruizhidian.view.blurview;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 模糊实现
 */
interface BlurImpl {
    void blur(Bitmap input, Bitmap output);
    boolean setup(Context context, Bitmap buffer, float radius);
    void release();
}
