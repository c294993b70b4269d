/*
 * Queues course-video downloads, one item at a time by default, with a configurable limit. Each
 * item goes through fetching a play credential, preparing an Aliyun media downloader, picking the
 * "OD" track and downloading it. Three queues (starting, waiting, completed) track each item's
 * state, and a downloader map ties each prepared item to its downloader. All downloader events
 * pass through one internal listener. That listener updates the queues first and then forwards the
 * event to the registered listeners via the UI thread. Each time an item completes or fails, the
 * next waiting item is pulled in.
 */
package com.alraren.ruizhidian.utils.download;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.bean.AliyunDownloadMediaInfo;
import com.alraren.ruizhidian.bean.LectureDownloadBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FileUtil;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CourseDownloadManager {
    private static final int DEFAULT_CONCURRENT = 1;
    private static final int MAX_CONCURRENT_LIMIT = 5;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built manager.
     */
    private static volatile CourseDownloadManager instance;
    private final List<AliyunDownloadInfoListener> listeners;
    /**
     * Holds an entry for an item only from a successful onPrepared until completion or error, so
     * startDownload can find its downloader and releaseDownloader can drop it.
     */
    private final LinkedHashMap<AliyunDownloadMediaInfo, AliMediaDownloader> downloaderMap;
    /**
     * Items that are preparing or downloading. Its size is the count checked against
     * maxConcurrent, and an item enters it in prepareDownload before its downloader exists.
     */
    private final ConcurrentLinkedQueue<AliyunDownloadMediaInfo> startingQueue;
    /**
     * Items queued behind the concurrency limit; startNext only peeks at the head, and an item
     * leaves only when it starts or fails.
     */
    private final ConcurrentLinkedQueue<AliyunDownloadMediaInfo> waitingQueue;
    private final ConcurrentLinkedQueue<AliyunDownloadMediaInfo> completedQueue;
    /**
     * Downloaders created but not yet mapped, kept so release() can stop them while preparation is
     * still running.
     */
    private List<AliMediaDownloader> activeDownloaders;
    private final Context appContext;
    /**
     * Computed once at class load from the application's media directory, and used as the root for
     * every save path.
     */
    public static String DOWNLOAD_DIR = FileUtil.getMediaDir(EducationApplication.getInstance()) + "download" + File.separator;
    private final DownloaderConfig config;
    /**
     * Limit on startingQueue's size, clamped to 1..5 by setMaxConcurrent.
     */
    private int maxConcurrent;
    private final AliyunDownloadInfoListener innerListener;

    public CourseDownloadManager(Context context) {
        maxConcurrent = DEFAULT_CONCURRENT;
        listeners = new ArrayList<>();
        downloaderMap = new LinkedHashMap<>();
        startingQueue = new ConcurrentLinkedQueue<>();
        waitingQueue = new ConcurrentLinkedQueue<>();
        completedQueue = new ConcurrentLinkedQueue<>();
        activeDownloaders = new ArrayList<>();
        // Single sink for every downloader event: queue and status bookkeeping runs on the
        // caller's thread, then the matching dispatch method fans the event out to all registered
        // listeners on the UI thread.
        innerListener = new AliyunDownloadInfoListener() {
            private void dispatchCompletion(AliyunDownloadMediaInfo info) {
                for (AliyunDownloadInfoListener listener : listeners) {
                    listener.onCompletion(info);
                }
            }

            private void dispatchError(AliyunDownloadMediaInfo info,
                                       ErrorCode code,
                                       String msg,
                                       String requestId) {
                for (AliyunDownloadInfoListener listener : listeners) {
                    listener.onError(info, code, msg, requestId);
                }
            }

            private void dispatchPrepared(List list) {
                for (AliyunDownloadInfoListener listener : listeners) {
                    listener.onPrepared(list);
                }
            }

            private void dispatchProgress(AliyunDownloadMediaInfo info, int percent) {
                for (AliyunDownloadInfoListener listener : listeners) {
                    // The status is set to Start before each listener is called, so with no
                    // listeners registered the status is left unchanged here.
                    info.setStatus(AliyunDownloadMediaInfo.Status.Start);
                    listener.onProgress(info, percent);
                }
            }

            private void dispatchStart(AliyunDownloadMediaInfo info) {
                for (AliyunDownloadInfoListener listener : listeners) {
                    listener.onStart(info);
                }
            }

            private void dispatchWait(AliyunDownloadMediaInfo info) {
                for (AliyunDownloadInfoListener listener : listeners) {
                    listener.onWait(info);
                }
            }

            @Override
            public void onPrepared(final List<AliyunDownloadMediaInfo> info) {
                ThreadUtils.runOnUiThread(() -> dispatchPrepared(info));

            }

            @Override
            public void onCompletion(final AliyunDownloadMediaInfo info) {
                // Relies on onFinished calling this before releaseDownloader, while the map entry
                // still holds the downloader's file path; an item without an entry is neither
                // recorded nor reported.
                final AliMediaDownloader downloader = downloaderMap.get(info);
                if (downloader == null) {
                    return;
                }
                // Saves the download record with the downloader's final file path before the
                // queues change.
                OfflineCacheManager.getInstance().queueDownloadRecord(info.getGoodsId(), info.getRecordId(), info.getLectureId(), info.getSourceId(), downloader.getFilePath());
                // markComplete moves the item out of startingQueue and may pull in the next
                // waiting item before listeners hear of this completion.
                markComplete(info);
                info.setSavePath(downloader.getFilePath());
                ThreadUtils.runOnUiThread(() -> dispatchCompletion(info));
            }

            // File-processing progress is stored on the info by the progress listener but is not
            // forwarded to registered listeners.
            @Override
            public void onFileProgress(AliyunDownloadMediaInfo info) {

            }

            @Override
            public void onWait(AliyunDownloadMediaInfo outMediaInfo) {
                // markWaiting sets the item's status to Wait, and startNext requires that status
                // before it will start the item.
                markWaiting(outMediaInfo);
                ThreadUtils.runOnUiThread(() -> dispatchWait(outMediaInfo));
            }

            @Override
            public void onAdd(AliyunDownloadMediaInfo info) {

            }

            @Override
            public void onError(final AliyunDownloadMediaInfo info, final ErrorCode code, final String msg, final String requestId) {
                // Clears the item from all queues and starts the next waiting one before listeners
                // are told.
                markError(info, code, msg);
                ThreadUtils.runOnUiThread(() -> dispatchError(info, code, msg, requestId));
            }

            @Override
            public void onStart(final AliyunDownloadMediaInfo info) {
                // Adds the item to startingQueue, so it counts against the concurrency limit from
                // this point on.
                markStarted(info);
                ThreadUtils.runOnUiThread(() -> dispatchStart(info));
            }

            @Override
            public void onStop(AliyunDownloadMediaInfo info) {

            }

            @Override
            public void onProgress(final AliyunDownloadMediaInfo info, final int percent) {
                // Progress changes no queue; it is only forwarded.
                ThreadUtils.runOnUiThread(() -> dispatchProgress(info, percent));
            }

            @Override
            public void onDelete(AliyunDownloadMediaInfo info) {

            }

            @Override
            public void onDeleteAll() {

            }

            @Override
            public void onCancel(AliyunDownloadMediaInfo info) {

            }

            @Override
            public void onFinish(AliyunDownloadMediaInfo info) {

            }
        };
        // Keeps the application context, not the one passed in, so the singleton does not hold a
        // reference to a shorter-lived context.
        appContext = context.getApplicationContext();
        // One shared config, applied to every downloader in prepareDownload: a 3-second connect
        // timeout and a 5000 ms network timeout.
        config = new DownloaderConfig();
        config.mConnectTimeoutS = 3;
        config.mNetworkTimeoutMs = 5000L;
        config.mReferrer = "*.course-platform.example";
    }

    /**
     * Releases the item's downloader and drops its map entry; for an unmapped item it does
     * nothing.
     */
    private void releaseDownloader(AliyunDownloadMediaInfo downloadMediaInfo) {
        if (downloaderMap.containsKey(downloadMediaInfo)) {
            AliMediaDownloader downloader = downloaderMap.get(downloadMediaInfo);
            if (downloader != null) {
                downloader.release();
            }
            downloaderMap.remove(downloadMediaInfo);
        }

    }

    /**
     * The item is removed from waitingQueue before reporting, so startNext does not peek at it
     * again. markError (through onError) and this method both call startNext, but a second call
     * does nothing new while the next item is still being fetched.
     */
    private void onVidRequestFailed(AliyunDownloadMediaInfo info) {
        waitingQueue.remove(info);
        innerListener.onError(info, ErrorCode.ERROR_UNKNOWN, "请求vid失败", "");
        startNext();
    }

    private void fetchPlayAuth(final AliyunDownloadMediaInfo info) {
        // Builds the server's source key, for example lectureId "42" with type 1 gives "42_1".
        String sourceId = info.getLectureId() + "_" + info.getLectureType();//lectureId+课程类型
        // Asks the server for a fresh vid and play credential for the item; only the first entry
        // of the response is used.
        NetWorkManager.getInstance().getService(ServerApi.class)
                .getDownloadSource(info.getGoodsId(), sourceId)
                .compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new BaseObserver<List<LectureDownloadBean>>() {

            @Override
            public void onFailure(Throwable t, ResponseBean<List<LectureDownloadBean>> response) {
                onVidRequestFailed(info);
            }

            @Override
            public void onSuccess(List<LectureDownloadBean> list) {
                if (EmptyUtils.isEmpty(list)) {
                    onVidRequestFailed(info);
                    return;
                }
                LectureDownloadBean lectureDownloadBean = list.get(0);
                if (EmptyUtils.isEmpty(lectureDownloadBean)) {
                    onVidRequestFailed(info);
                    return;
                }
                VidAuth vidAuth = CourseDownloadDataHandleHelper.createVidAuth(lectureDownloadBean.getVid(), lectureDownloadBean.getPlayAuth());
                info.setVid(vidAuth.getVid());
                info.setVidAuth(vidAuth);
                // The new VidAuth replaces any credential given at enqueue time before preparation
                // starts.
                prepareDownload(info);

            }
        });
    }

    /**
     * Each downloader calls back into the manager through these setters, and each closure captures
     * its own item, so events from concurrent downloads stay separate.
     */
    private void setCompletionListener(final AliyunDownloadMediaInfo downloadMediaInfo, final AliMediaDownloader jniDownloader) {
        jniDownloader.setOnCompletionListener(() -> CourseDownloadManager.this.onFinished(downloadMediaInfo));
    }

    private void setErrorListener(final AliyunDownloadMediaInfo downloadMediaInfo, final AliMediaDownloader jniDownloader) {
        jniDownloader.setOnErrorListener(errorInfo -> CourseDownloadManager.this.onError(downloadMediaInfo, jniDownloader, errorInfo));
    }

    private void setProgressListener(final AliyunDownloadMediaInfo downloadMediaInfo, final AliMediaDownloader jniDownloader) {
        jniDownloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int percent) {
                // The percentage is stored on the item before forwarding, so listeners that read
                // the info see the same value.
                downloadMediaInfo.setProgress(percent);
                innerListener.onProgress(downloadMediaInfo, percent);
            }
            @Override
            public void onProcessingProgress(int percent) {
                downloadMediaInfo.setmFileHandleProgress(percent);
                innerListener.onFileProgress(downloadMediaInfo);
            }
        });
    }

    /**
     * Runs only after onPrepared has mapped the item to its downloader and chosen the track;
     * without a vid, or with no mapped downloader, nothing starts.
     */
    private void startDownload(final AliyunDownloadMediaInfo downloadMediaInfo) {
        if (EmptyUtils.isEmpty(downloadMediaInfo.getVid())) {
            innerListener.onError(downloadMediaInfo, ErrorCode.ERROR_UNKNOWN, "下载vid为null", "");
            return;
        }
        // An item already marked Complete whose file still exists is not downloaded again; if the
        // file is gone, the download runs again.
        if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            String path = downloadMediaInfo.getSavePath();
            if (new File(path).exists()) {
                ToastUtils.showToast("下载完成");
                return;
            }
        }
        AliMediaDownloader downloader = downloaderMap.get(downloadMediaInfo);
        if (EmptyUtils.isEmpty(downloader)) {
            return;
        }
        // Selects the track index that onPrepared stored.
        downloader.selectItem(downloadMediaInfo.getQualityIndex());
        setProgressListener(downloadMediaInfo, downloader);
        setCompletionListener(downloadMediaInfo, downloader);
        // Replaces the error listener set in prepareDownload with an identical one, so an error
        // after start still releases the downloader.
        setErrorListener(downloadMediaInfo, downloader);
        // Passes the credential again before starting, as prepare and start are separate steps.
        downloader.updateSource(downloadMediaInfo.getVidAuth());
        downloader.start();
    }

    /**
     * Moves the item into startingQueue without duplicating it and out of the other two queues, so
     * it counts once.
     */
    private void markStarted(AliyunDownloadMediaInfo downloadMediaInfo) {
        if (EmptyUtils.isEmpty(downloadMediaInfo)) {
            return;
        }

        if (!startingQueue.contains(downloadMediaInfo)) {
            startingQueue.add(downloadMediaInfo);
        }
        completedQueue.remove(downloadMediaInfo);
        waitingQueue.remove(downloadMediaInfo);
        downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Start);
    }

    /**
     * Adds the item to waitingQueue once; it does not touch completedQueue.
     */
    private void markWaiting(AliyunDownloadMediaInfo downloadMediaInfo) {
        if (EmptyUtils.isEmpty(downloadMediaInfo)) {
            return;
        }
        if (!waitingQueue.contains(downloadMediaInfo)) {
            waitingQueue.add(downloadMediaInfo);
        }
        startingQueue.remove(downloadMediaInfo);
        downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Wait);
    }

    /**
     * Starts at most one item per call and only when the limit has room. For example, with
     * maxConcurrent 1 and one item already starting, 1 >= 1 and nothing happens. The head is only
     * peeked, not removed; it leaves waitingQueue through markStarted or markError. If the head's
     * status is not Wait, the queue does not advance.
     */
    private void startNext() {
        if (startingQueue.size() >= maxConcurrent || waitingQueue.isEmpty()) {
            return;
        }
        AliyunDownloadMediaInfo next = waitingQueue.peek();
        if (EmptyUtils.isEmpty(next)) {
            return;
        }
        if (next.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
            fetchPlayAuth(next);
        }
    }

    /**
     * Completed items leave startingQueue, which frees a slot that startNext fills at once.
     */
    private void markComplete(AliyunDownloadMediaInfo downloadMediaInfo) {
        if (EmptyUtils.isEmpty(downloadMediaInfo)) {
            return;
        }

        if (!completedQueue.contains(downloadMediaInfo)) {
            completedQueue.add(downloadMediaInfo);
        }
        startingQueue.remove(downloadMediaInfo);
        downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
        startNext();
    }

    /**
     * A failed item leaves all three queues, so hasPending no longer counts it, and its code and
     * message stay on the info for listeners.
     */
    private void markError(AliyunDownloadMediaInfo downloadMediaInfo, ErrorCode code, String msg) {
        if (downloadMediaInfo == null) {
            return;
        }

        startingQueue.remove(downloadMediaInfo);
        completedQueue.remove(downloadMediaInfo);
        waitingQueue.remove(downloadMediaInfo);
        downloadMediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Error);
        downloadMediaInfo.setErrorCode(code);
        downloadMediaInfo.setErrorMsg(msg);
        startNext();
    }

    /**
     * Builds DOWNLOAD_DIR/userId/goodsId/lectureId/rid/ with a trailing separator. For example,
     * goods "g1", lecture "7" and rid "r3" give DOWNLOAD_DIR + userId + "/g1/7/r3/". Missing
     * directories are created, and the result of mkdirs is not checked.
     */
    private String buildSaveDir(String goodsId, String lectureId, String rid) {
        String dir = DOWNLOAD_DIR + UserInformation.getInstance().getDkaUserId() + File.separator + goodsId + File.separator + lectureId + File.separator + rid + File.separator;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    /**
     * Only the context from the first call is used; later calls return the same manager whatever
     * context they pass.
     */
    public static CourseDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CourseDownloadManager.class) {
                if (instance == null) {
                    instance = new CourseDownloadManager(context);
                }
            }
        }
        return instance;
    }

    private void onPrepared(AliyunDownloadMediaInfo info, AliMediaDownloader downloader, MediaInfo mediaInfo) {
        // Only the "OD" VOD track is taken for download
        boolean found = false;
        // Only the first VOD track whose definition equals "OD" is taken; other tracks are never
        // selected.
        for (TrackInfo trackInfo : mediaInfo.getTrackInfos()) {
            if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD && TextUtils.equals("OD", trackInfo.getVodDefinition())) {
                info.setQuality(trackInfo.getVodDefinition());
                info.setTitle(mediaInfo.getTitle());
                info.setCoverUrl(mediaInfo.getCoverUrl());
                info.setDuration(mediaInfo.getDuration());
                info.setTrackInfo(trackInfo);
                info.setQualityIndex(trackInfo.getIndex());
                info.setFormat(trackInfo.getVodFormat());
                info.setSize(trackInfo.getVodFileSize());
                info.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
                // The save directory must be set before start, and it is built from the item's
                // goods, lecture and source ids.
                downloader.setSaveDir(buildSaveDir(info.getGoodsId(), info.getLectureId(), info.getSourceId()));
                downloaderMap.put(info, downloader);
                // The downloader moves from activeDownloaders to the map, so release() stops it
                // exactly once.
                activeDownloaders.remove(downloader);
                found = true;
                break;
            }
        }
        // Listeners are notified even when no OD track was found; the item then fails and its
        // downloader is released.
        List<AliyunDownloadMediaInfo> list = new ArrayList<>();
        list.add(info);
        // Listeners hear onPrepared before the item starts or fails, and the call always carries a
        // one-element list.
        innerListener.onPrepared(list);
        if (!found) {
            // The downloader was never mapped here, so it is released directly and removed from
            // the active list.
            downloader.release();
            activeDownloaders.remove(downloader);
            innerListener.onError(info, ErrorCode.ERROR_UNKNOWN, "没有可下载的清晰度", "");
            return;
        }
        // Continues on the downloader's prepared callback; startDownload looks up the mapping made
        // just above.
        startDownload(info);
    }

    /**
     * Reports completion before release, because onCompletion reads the file path from the
     * still-mapped downloader.
     */
    private void onFinished(AliyunDownloadMediaInfo info) {
        innerListener.onCompletion(info);
        releaseDownloader(info);
    }

    private void onError(AliyunDownloadMediaInfo info, AliMediaDownloader downloader, ErrorInfo errorInfo) {
        JsonUtils.toJson(errorInfo);
        // Routes through markError first, which clears the queues and pulls in the next item.
        innerListener.onError(info, errorInfo.getCode(), errorInfo.getMsg(), errorInfo.getExtra());
        // Without a map entry for the info, the downloader is released directly.
        if (info == null || !downloaderMap.containsKey(info)) {
            downloader.release();
        } else {
            releaseDownloader(info);
        }
        // The downloader may still be here if the error came before preparation finished.
        activeDownloaders.remove(downloader);
        if (EmptyUtils.isNotEmpty(errorInfo))
            ToastUtils.showToast("下载失败：" + errorInfo.getMsg());
    }

    /**
     * Skips items that are already starting, so a repeated call does not create a second
     * downloader for the same item.
     */
    private void prepareDownload(final AliyunDownloadMediaInfo downloadMediaInfo) {
        if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start || startingQueue.contains(downloadMediaInfo)) {
            return;
        }
        // Marks the item as started before the downloader exists, so a preparing item already uses
        // a concurrency slot.
        innerListener.onStart(downloadMediaInfo);
        // Each item gets its own downloader: created here, then prepared asynchronously, and
        // handed on to onPrepared.
        AliMediaDownloader downloader = AliDownloaderFactory.create(appContext);
        downloader.setOnPreparedListener(mediaInfo -> CourseDownloadManager.this.onPrepared(downloadMediaInfo, downloader, mediaInfo));
        setErrorListener(downloadMediaInfo, downloader);
        downloader.setDownloaderConfig(config);
        downloader.prepare(downloadMediaInfo.getVidAuth());
        // Tracked until onPrepared maps it or an error releases it.
        activeDownloaders.add(downloader);
    }

    /**
     * Removing a listener that was never added changes nothing.
     */
    public void removeListener(AliyunDownloadInfoListener listener) {
        if (EmptyUtils.isNotEmpty(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Clamps to 1..5, for example 0 becomes 1 and 8 becomes 5. It does not call startNext, so a
     * higher limit takes effect only on the next enqueue, completion, failure or resumeWaiting.
     */
    public void setMaxConcurrent(int maxNum) {
        if (maxNum <= 1) {
            maxNum = 1;
        }
        if (maxNum > 5) {
            maxNum = 5;
        }
        maxConcurrent = maxNum;
    }

    /**
     * A listener already in the list is not added twice, so no listener receives an event twice.
     */
    public void addListener(AliyunDownloadInfoListener listener) {
        if (EmptyUtils.isNotEmpty(listener) && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Any empty argument stops the request with a toast, and no item is created.
     */
    public void enqueue(VidAuth vidAuth, String recordId, String goodsId, String lectureId, String rid, int type) {
        if (EmptyUtils.isEmpty(vidAuth) || EmptyUtils.isEmpty(recordId) || EmptyUtils.isEmpty(goodsId) || EmptyUtils.isEmpty(lectureId) || EmptyUtils.isEmpty(rid)) {
            ToastUtils.showToast("params is null");
            return;
        }
        final AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid(vidAuth.getVid());
        info.setVidAuth(vidAuth);
        // The vid type is fixed at 1 for every enqueued item.
        info.setVidType(1);
        info.setGoodsId(goodsId);
        info.setLectureId(lectureId);
        info.setRecordId(recordId);
        info.setSourceId(rid);
        info.setLectureType(type);
        // With room under the limit, the item is prepared at once with the caller's VidAuth.
        // Otherwise it waits, and when its turn comes fetchPlayAuth gets a fresh credential.
        if (startingQueue.size() < maxConcurrent) {
            prepareDownload(info);
        } else {
            innerListener.onWait(info);
        }
    }

    /**
     * Completed and failed items don't count; only waiting or in-progress items make this true.
     */
    public boolean hasPending() {
        return !waitingQueue.isEmpty() || !startingQueue.isEmpty();
    }

    /**
     * Starts at most one waiting item, then tells listeners again about every item still waiting.
     * This second step calls the listeners directly on the calling thread, not on the UI thread.
     * The item just passed to fetchPlayAuth is still in waitingQueue at that point, so it is
     * reported as waiting too.
     */
    public void resumeWaiting() {
        startNext();
        for (final AliyunDownloadMediaInfo info : waitingQueue) {
            for (final AliyunDownloadInfoListener listener : listeners) {
                listener.onWait(info);
            }
        }
    }

    /**
     * Stops and releases every mapped or preparing downloader; listeners are cleared too, so callers must add
     * them again afterwards.
     */
    public void release() {
        for (Map.Entry<AliyunDownloadMediaInfo, AliMediaDownloader> entry : downloaderMap.entrySet()) {
            if (EmptyUtils.isNotEmpty(entry) && EmptyUtils.isNotEmpty(entry.getValue())) {
                entry.getValue().stop();
                entry.getValue().release();
            }
        }
        for (AliMediaDownloader downloader : activeDownloaders) {
            if (EmptyUtils.isNotEmpty(downloader)) {
                downloader.stop();
                downloader.release();
            }
        }
        // The manager stays the same instance, and maxConcurrent keeps its value after everything
        // is cleared.
        downloaderMap.clear();
        startingQueue.clear();
        completedQueue.clear();
        waitingQueue.clear();
        listeners.clear();
        activeDownloaders.clear();
    }
}
