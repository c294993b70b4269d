/*
 * Starts a square crop of the chosen image and writes the result to a new crop_ file, named with a
 * timestamp, in the "/Image" folder from CompressPicUtil.
 */
package com.alraren.ruizhidian.utils;

import android.app.Activity;
import android.net.Uri;

import com.alraren.ruizhidian.crop.UCrop;

import java.io.File;

/**
 * 头像裁剪：1:1裁剪后存入压缩图片目录，结果以UCrop的请求码69返回
 */
public class CropUtil {

    private CropUtil() {
    }

    public static void startCrop(Activity activity, Uri source) {
        Uri destination = Uri.fromFile(new File(CompressPicUtil.getOrCreateDir("/Image"), "crop_" + System.currentTimeMillis() + ".jpg"));
        UCrop.of(source, destination)
                .withAspectRatio(1, 1)
                .start(activity);
    }
}
