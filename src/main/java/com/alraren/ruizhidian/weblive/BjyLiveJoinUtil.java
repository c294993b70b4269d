/*
 * Opens a live room by launching LiveWebViewActivity with a fixed title and the data's live H5
 * URL; null data returns without launching, and the URL gets setUrl's Wi-Fi and placeholder
 * rewriting.
 */
package com.alraren.ruizhidian.weblive;

import android.content.Context;

import com.alraren.ruizhidian.bean.DataBean;
import com.alraren.ruizhidian.web.WebViewLauncher;

public class BjyLiveJoinUtil {

    public static void joinLive(Context context, DataBean data) {
        if (data == null) {
            return;
        }
        String liveUrl = data.getLiveH5Url();
        WebViewLauncher.create(context)
                .setTitle("直播间")
                .setActivityClass(LiveWebViewActivity.class)
                .setUrl(liveUrl)
                .start();
    }
}
