package com.alraren.ruizhidian.chinesereading;

/**
 * Most callbacks arrive on OkHttp or executor threads, so UI work must be posted to the main
 * thread.
 */
public interface ITTSStateListener {
    /**
     * 开始请求
     */
    void onRequestStart();

    /**
     * 下载完成
     */
    void onDownloadComplete();

    /**
     * 开始播放
     */
    void onPlayStart();

    /**
     * 结束
     *
     * @param resultCode 200-- 正常结束，500--异常结束
     */
    void onFinish(int resultCode);
}
