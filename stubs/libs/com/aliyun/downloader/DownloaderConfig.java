// Stand-in for the Aliyun ApsaraVideo Player SDK downloader (com.aliyun.downloader): download options.
package com.aliyun.downloader;

public class DownloaderConfig {
    public int mConnectTimeoutS;
    public long mNetworkTimeoutMs;
    public String mReferrer;
}
