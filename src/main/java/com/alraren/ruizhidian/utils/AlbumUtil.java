/*
 * Opens the multi-image selector activity for a result, passing the maximum selection count inside
 * a MultiImageSelectorBean.
 */
package com.alraren.ruizhidian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alraren.ruizhidian.asurface.activity.MultiImageSelectorActivity;
import com.alraren.ruizhidian.bean.MultiImageSelectorBean;

/**
 * 打开本应用的相册选图页，结果以请求码1返回（select_result为所选图片路径）
 */
public class AlbumUtil {

    /**
     * Compare against this in the calling Activity's onActivityResult.
     */
    public static final int REQUEST_CODE_ALBUM = 1;

    private AlbumUtil() {
    }

    /**
     * @param maxCount 最多可选张数
     */
    public static void openAlbum(Context context, int maxCount) {
        // startActivityForResult needs an Activity, so any other context, such as the application
        // context, does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        MultiImageSelectorBean bean = new MultiImageSelectorBean();
        bean.setMaxSelectedCount(maxCount);
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("imageSelectorBean", bean);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }
}
