/*
 * Fetches a bitmap from a URL on a background thread through BitmapUtil, inserts it into the
 * shared image media store, and reports the resulting URI text or a failure on the UI thread.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.alraren.ruizhidian.utils.download.ThreadUtils;

/**
 * 把网页里长按的图片下载后存入相册
 */
public class DownloadImageUrlHelper {

    /**
     * @param listener 可为null；结果在主线程回调
     */
    public void downloadImage(Context context, String url, OnDownloadListener listener) {
        // Only the application context is captured, so the background task holds no reference to
        // the calling activity.
        Context appContext = context.getApplicationContext();
        ThreadUtils.runOnSubThread(() -> {
            Bitmap bitmap = BitmapUtil.getBitmap(url);
            String savedUri = null;
            if (bitmap != null) {
                // insertImage returns null when the insert fails, so a failed fetch and a failed
                // insert both end in onFailure.
                savedUri = MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap,
                        String.valueOf(System.currentTimeMillis()), "");
            }
            // Copied into a final local so the UI-thread lambda can read it.
            final String result = savedUri;
            if (listener != null) {
                ThreadUtils.runOnUiThread(() -> {
                    if (result != null) {
                        listener.onSuccess(result);
                    } else {
                        listener.onFailure();
                    }
                });
            }
        });
    }

    public interface OnDownloadListener {
        void onSuccess(String savedUri);

        void onFailure();
    }
}
