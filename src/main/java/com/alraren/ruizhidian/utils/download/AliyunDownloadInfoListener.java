package com.alraren.ruizhidian.utils.download;

import com.aliyun.player.bean.ErrorCode;
import com.alraren.ruizhidian.bean.AliyunDownloadMediaInfo;

import java.util.List;

//下载监听处理方法
public interface AliyunDownloadInfoListener {
    /**
     * Download callbacks. onPrepared receives all prepared items at once, while the other item
     * callbacks take the single item the event concerns.
     */
    void onPrepared(List<AliyunDownloadMediaInfo> infos);

    void onStart(AliyunDownloadMediaInfo infos);

    void onStop(AliyunDownloadMediaInfo infos);

    void onProgress(AliyunDownloadMediaInfo infos, int i);

    void onError(AliyunDownloadMediaInfo infos, ErrorCode errorCode, String msg, String requestId);

    void onWait(AliyunDownloadMediaInfo infos);

    void onCompletion(AliyunDownloadMediaInfo infos);

    void onFinish(AliyunDownloadMediaInfo infos);

    /**
     * Takes no item because it applies to every download at once.
     */
    void onDeleteAll();

    void onCancel(AliyunDownloadMediaInfo infos);

    void onDelete(AliyunDownloadMediaInfo infos);

    /**
     * 下载器内部事件（加入队列、文件处理进度），页面不需要处理
     */
    default void onAdd(AliyunDownloadMediaInfo infos) {
    }

    default void onFileProgress(AliyunDownloadMediaInfo infos) {
    }
}
