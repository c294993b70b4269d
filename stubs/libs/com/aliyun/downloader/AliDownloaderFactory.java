// Stand-in for the Aliyun ApsaraVideo Player SDK downloader (com.aliyun.downloader): makes downloaders.
package com.aliyun.downloader;

import android.content.Context;

public class AliDownloaderFactory {
    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }
}
