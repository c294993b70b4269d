/*
 * Records analytics events: each record method reports the event to the Umeng analytics agent and
 * then turns it into JSON for the app's own statistics endpoint. Events wait in the in-memory
 * cacheData list, are written to the Room table once a batch fills, and are uploaded together with
 * the stored rows when the stored count reaches the configured trigger number or the first stored
 * event is older than the trigger time. A trigger of 1 posts each batch straight away. Work runs
 * on a single-thread executor, and the uploading flag makes enqueueData refuse new events until
 * the insert or the upload callback clears it. Counters are kept in shared preferences under
 * statisticsNativeCount and statisticsFirstTime, and database or enqueue failures set the
 * tatistics_catch preference, after which both enqueue paths drop every event.
 */
package com.alraren.ruizhidian.db.room;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.api.StatisticsModel;
import com.alraren.ruizhidian.asurface.iview.StatisticsView;
import com.alraren.ruizhidian.bean.GpsBean;
import com.alraren.ruizhidian.bean.LocationBean;
import com.alraren.ruizhidian.bean.StatisticsConfigBean;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.StatisticsRoomBean;
import com.alraren.ruizhidian.bean.StatisticsUploadBean;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.PositionUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.XLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StatisticsRoomManager implements StatisticsView {
    private StatisticsRoomManager() {
    }

    //获取友盟渠道号
    private String getUmengChannel() {
        // Reads the UMENG_CHANNEL entry from this package's manifest meta-data. Bundle.getString
        // gives null when the key is absent, and an empty string is returned when there is no
        // meta-data or the package lookup throws.
        try {
            PackageManager pm = EducationApplication.getInstance().getPackageManager();
            String channel = "";
            if (pm != null) {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(EducationApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
            return channel;
        } catch (Exception e) {
            XLog.logVerbose("获取渠道号");
        }
        return "";
    }

    /**
     * Lazily created singleton; the private constructor makes getInstance the only way to obtain
     * it.
     */
    private static StatisticsRoomManager instance;
    private boolean initialized;

    //单例
    public static StatisticsRoomManager getInstance(Context context) {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (CityRoomManager.class) {
                if (instance == null) {
                    instance = new StatisticsRoomManager();
                }
            }
        }
        return instance;
    }

    /**
     * A single worker thread, so flushes and async saves run one at a time, in the order they were
     * submitted, off the caller's thread.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    /**
     * 插入数据
     *
     * @param datas 数据
     * @return 返回数量
     */
    private long insertCacheDates(List<String> datas) {
        // Empty input reports zero, which callers treat like a failed insert, so cacheData is left
        // untouched.
        if (datas == null || datas.isEmpty()) {
            return 0;
        }
        try {
            List<StatisticsRoomBean> statisticsRoomBeanArrayList = new ArrayList<StatisticsRoomBean>();
            for (int i = 0; i < datas.size(); i++) {
                StatisticsRoomBean statisticsRoomBean = new StatisticsRoomBean();
                statisticsRoomBean.setStatisticsData(datas.get(i));
                statisticsRoomBeanArrayList.add(statisticsRoomBean);
            }
            // Room's insertAll returns one row id per inserted bean, so the list size is the
            // number of rows written; three cached strings give 3.
            return DaKaDatabase.getInstance().statisticsRoomDao().insertAll(statisticsRoomBeanArrayList).size();
        } catch (Exception e) {
            // Sets the error flag that makes enqueueData and saveDataSync drop all later events,
            // then reports zero rows inserted.
            SharedPreferenceUtil.putBoolean("tatistics_catch", true);
            XLog.logVerbose("埋点插入异常");
            return 0;
        }
    }

    /**
     * Runs on the executor once enqueueData has filled a batch; statisticsNativeCount already
     * includes that batch, while value is the stored count before it.
     */
    private void flushByThreshold(long trigger, long statisticsNativeCount, long statisticsFirstTime, long triggerTime, long value) {
        // A trigger above one pools events in the database. enqueueData has already returned for
        // zero or less, so the else branch is a trigger of exactly one, which posts the batch
        // immediately.
        if (trigger > 1) {
            // Example: trigger 10, 7 rows stored and a batch of 5 give 12, which is at least 10,
            // so the stored rows and the batch are uploaded together.
            if (statisticsNativeCount >= trigger) {
                uploadQueriedAndCached(cacheData);
            } else if (statisticsFirstTime > 0) {
                // The age of the oldest stored event is a System.currentTimeMillis difference,
                // compared directly against triggerTime.
                if (System.currentTimeMillis() - statisticsFirstTime >= triggerTime) {
                    uploadQueriedAndCached(cacheData);
                } else {
                    // Below both thresholds: the batch is stored and the inserted count is added
                    // to the previous stored count. uploading is cleared here because no network
                    // callback follows.
                    long insertedCount = insertCacheDates(cacheData);
                    if (insertedCount > 0) {
                        cacheData.clear();
                        SharedPreferenceUtil.putLong("statisticsNativeCount", value + insertedCount);
                        uploading = false;
                    }
                }
            } else {
                // No pool is open yet, so this batch starts one: the count becomes the number
                // inserted and the current time becomes the pool's start.
                long insertedCount = insertCacheDates(cacheData);
                if (insertedCount > 0) {
                    cacheData.clear();
                    SharedPreferenceUtil.putLong("statisticsNativeCount", insertedCount);
                    SharedPreferenceUtil.putLong("statisticsFirstTime", System.currentTimeMillis());
                    uploading = false;
                }
            }
        } else {
            // Direct post; onStatisticsLoaded or onStatisticsError then clears cacheData and
            // uploading.
            postStatistics(buildUploadJson(cacheData), cacheData.size());
        }

        XLog.logVerbose("埋点添加关闭");
    }


    /**
     * 上报数据
     *
     * @param cacheDatas 缓存数据
     * @return void
     * @MethodName: uploadQueriedAndCached
     */
    private void uploadQueriedAndCached(List<String> cacheDatas) {
        // Stored rows come first and the in-memory batch follows, all sent in one request whose
        // size tells onStatisticsLoaded whether to wipe the table.
        try {
            // On a database error this yields an empty list, so only the in-memory events are
            // sent.
            List<StatisticsRoomBean> querys = queryCachedRecords();
            List<String> uploadDatas = new ArrayList<String>();
            for (int i = 0; i < querys.size(); i++) {
                uploadDatas.add(querys.get(i).getStatisticsData());
            }
            uploadDatas.addAll(cacheDatas);
            String jsonData = buildUploadJson(uploadDatas);
            postStatistics(jsonData, uploadDatas.size());
        } catch (Exception e) {
            SharedPreferenceUtil.putBoolean("tatistics_catch", true);
            XLog.logVerbose("查询埋点");
        }
    }

    /**
     * Each cached string is parsed back into a StatisticsDataBean, so the body holds objects
     * rather than nested JSON strings. A single config block describes device, user and network
     * for the whole batch.
     */
    private String buildUploadJson(List<String> cacheDatas) {
        List<StatisticsDataBean> datas = new ArrayList<>();
        for (int i = 0; i < cacheDatas.size(); i++) {
            datas.add(JsonUtils.fromJson(cacheDatas.get(i), StatisticsDataBean.class));
        }
        StatisticsUploadBean statisticsUploadBean = new StatisticsUploadBean();
        StatisticsConfigBean config = new StatisticsConfigBean();
        config.setVn(AppUtils.getVersionName(EducationApplication.getInstance()));
        config.setImei(DeviceUtils.getOrCreateDeviceId());
        config.setOs(Build.VERSION.RELEASE);
        config.setDev("1");
        config.setBr(Build.MANUFACTURER);
        config.setDv(Build.MODEL);
        config.setRs(DeviceUtils.getScreenWidth(EducationApplication.getInstance()) + "*" + DeviceUtils.getScreenHeight(EducationApplication.getInstance()));
        config.setSc(DeviceUtils.getScreenInches());
        config.setLan(DeviceUtils.getLanguage(EducationApplication.getInstance()));
        config.setCuid(UserInformation.getInstance().getDkaUserId());

        // Location comes from the JSON saved under the location preference; when it is absent, ip,
        // lat and lon stay unset.
        LocationBean locationJson = JsonUtils.fromJson(SharedPreferenceUtil.getString("location"), LocationBean.class);
        if (locationJson != null) {
            // Coordinates are converted from WGS-84 to GCJ-02. The ip field carries the province
            // name, with the sub-locality appended when present.
            GpsBean gpsBean = PositionUtil.wgs84ToGcj02(locationJson.getLatitude(), locationJson.getLongitude());
            String ip = locationJson.getProvince();
            if (EmptyUtils.isNotEmpty(locationJson.getSublocality())) {
                ip = ip + locationJson.getSublocality();
            }
            config.setIp(ip);
            if (gpsBean != null) {
                config.setLat(String.valueOf(gpsBean.getWgLat()));
                config.setLon(String.valueOf(gpsBean.getWgLon()));
            }
        }
        // Network classes other than 2G, 3G, 4G and Wi-Fi leave net as an empty string.
        String net = "";
        int networkClass = NetUtils.getNetworkClass(EducationApplication.getInstance());

        switch (networkClass) {
            case NetUtils.NETWORK_2G:
                net = "2G";
                break;
            case NetUtils.NETWORK_3G:
                net = "3G";
                break;
            case NetUtils.NETWORK_4G:
                net = "4G";
                break;
            case NetUtils.NETWORK_WIFI:
                net = "无线";
                break;
        }
        config.setNet(net);

        statisticsUploadBean.setConfig(config);
        statisticsUploadBean.setData(datas);
        return JsonUtils.toJson(statisticsUploadBean);
    }

    /**
     * execute() blocks the calling thread until the response arrives. Here it is reached from the
     * executor or from saveDataSync.
     */
    private void postStatistics(String jsonData, long datasSize) {
        try {
            StatisticsModel statisticsModel = NetWorkManager.getInstance().createService(StatisticsModel.class);
            ResponseBean<SuccessResponse> body = statisticsModel.reportStatistics(jsonData).execute().body();
            // Only a non-null body whose isSuccess() is true counts as delivered; any other
            // response, or a thrown exception, goes to onStatisticsError.
            if (body != null && body.isSuccess()) {
                onStatisticsLoaded(datasSize);
            } else {
                onStatisticsError("");
            }
        } catch (Exception e) {
            onStatisticsError("");
        }
    }

    /**
     * Called after a successful post with the number of events sent.
     */
    @Override
    public void onStatisticsLoaded(long datasSize) {
        try {
            cacheData.clear();
            // A count above one means stored rows may have been part of the upload, so the table
            // and both counters are reset. A single-event post, such as trigger 1 with one cached
            // event, only clears memory.
            if (datasSize > 1) {
                clearDatabase();
                SharedPreferenceUtil.putLong("statisticsNativeCount", 0L);
                SharedPreferenceUtil.putLong("statisticsFirstTime", 0L);
            }
        } catch (Exception e) {
            SharedPreferenceUtil.putBoolean("tatistics_catch", true);
            XLog.logVerbose("埋点上传成功，清除数据库和缓存数据");
        } finally {
            // Cleared in finally, whatever happened during the cleanup above.
            uploading = false;
        }
    }

    /**
     * A failed upload drops the in-memory batch but keeps the stored rows and counters, so those
     * go out with the next upload.
     */
    @Override
    public void onStatisticsError(String message) {
        cacheData.clear();
        XLog.logVerbose("埋点上传失败，清除缓存数据");
        uploading = false;
    }

    /**
     * Stamps the start time with the current time, reports the event to Umeng under its click tag,
     * then queues its JSON. Unlike the common and page variants, this method does not check the
     * tag.
     */
    public void recordClickEvent(StatisticsDataBean statisticsDataBean) {
        if (EmptyUtils.isEmpty(statisticsDataBean)) {
            return;
        }
        statisticsDataBean.setStartTime(System.currentTimeMillis());
        Map<String, String> packParams = statisticsDataBean.packParams();
        MobclickAgent.onEvent(EducationApplication.getInstance(), statisticsDataBean.getClickTag(), packParams);
        enqueueData(JsonUtils.toJson(statisticsDataBean));
    }

    /**
     * Ignored when the bean or its common tag is empty; the common tag serves as the Umeng event
     * id.
     */
    public void recordCommonEvent(StatisticsDataBean statisticsDataBean) {
        if (EmptyUtils.isEmpty(statisticsDataBean)) {
            return;
        }
        if (EmptyUtils.isEmpty(statisticsDataBean.getCommonTag())) {
            return;
        }
        Map<String, String> packParams = statisticsDataBean.packParams();
        MobclickAgent.onEvent(EducationApplication.getInstance(), statisticsDataBean.getCommonTag(), packParams);
        enqueueData(JsonUtils.toJson(statisticsDataBean));
    }

    /**
     * Ignored when the bean or its page tag is empty; the page tag serves as the Umeng event id.
     */
    public void recordPageEvent(StatisticsDataBean statisticsDataBean) {
        if (EmptyUtils.isEmpty(statisticsDataBean)) {
            return;
        }
        if (EmptyUtils.isEmpty(statisticsDataBean.getPageTag())) {
            return;
        }
        Map<String, String> packParams = statisticsDataBean.packParams();
        MobclickAgent.onEvent(EducationApplication.getInstance(), statisticsDataBean.getPageTag(), packParams);
        enqueueData(JsonUtils.toJson(statisticsDataBean));
    }

    /**
     * Same checks as recordCommonEvent, but storage goes through saveDataSync on the executor.
     * That path is not blocked by the uploading flag and evaluates the thresholds on every event
     * instead of waiting for a full batch.
     */
    public void recordCommonEventAsync(StatisticsDataBean statisticsDataBean) {
        if (EmptyUtils.isEmpty(statisticsDataBean)) {
            return;
        }
        if (EmptyUtils.isEmpty(statisticsDataBean.getCommonTag())) {
            return;
        }
        Map<String, String> packParams = statisticsDataBean.packParams();
        MobclickAgent.onEvent(EducationApplication.getInstance(), statisticsDataBean.getCommonTag(), packParams);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                saveDataSync(JsonUtils.toJson(statisticsDataBean));
            }
        });
    }

    /**
     * Builds a course event without empty checks. The goods id prefers father_id and falls back to
     * productId, so an empty father_id with productId "42" gives goodsId "42".
     */
    public void recordCourseEvent(String pageId, String customLabel, long startTime, long endTime, String productId,
                                  String father_id, int ctcType, String studyId) {
        StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
        statisticsDataBean.setPageTag(pageId);
        statisticsDataBean.setClickTag(customLabel);
        statisticsDataBean.setStartTime(startTime);
        statisticsDataBean.setEndTime(endTime);
        if (EmptyUtils.isEmpty(father_id)) {
            statisticsDataBean.setGoodsId(productId);
        } else {
            statisticsDataBean.setGoodsId(father_id);
        }
        statisticsDataBean.setGoodsType(String.valueOf(ctcType));
        statisticsDataBean.setSectionId(studyId);
        Map<String, String> packParams = statisticsDataBean.packParams();
        MobclickAgent.onEvent(EducationApplication.getInstance(), statisticsDataBean.getClickTag(), packParams);
        enqueueData(JsonUtils.toJson(statisticsDataBean));

    }

    /**
     * 清除数据库
     *
     * @return void
     * @MethodName: clearDatabase
     */
    public void clearDatabase() {
        // Deletes every stored event row; the counters are reset by the caller, not here.
        try {
            XLog.logVerbose("埋点清除");
            DaKaDatabase.getInstance().statisticsRoomDao().deleteAll();
        } catch (Exception e) {
            SharedPreferenceUtil.putBoolean("tatistics_catch", true);
            XLog.logVerbose("埋点清除异常");
        }
    }

    /**
     * Events waiting for the next insert or upload, shared by enqueueData, saveDataSync and the
     * executor-run flush. It is cleared only after a successful insert or by the upload callbacks.
     */
    private List<String> cacheData = new ArrayList<>();
    /**
     * True from the moment enqueueData hands a batch to the executor until the insert or upload
     * finishes.
     */
    private boolean uploading;

    /**
     * Synchronized on the manager, as saveDataSync is.
     */
    public synchronized void enqueueData(String value) {
        try {
            // Events are discarded, not deferred, while a flush is pending or the error flag is
            // set.
            if (TextUtils.isEmpty(value) || uploading || SharedPreferenceUtil.getBoolean("tatistics_catch", false)) {
                XLog.logVerbose("不处理数据");
                return;
            }
            // The trigger number defaults to 1 (post every batch) and the trigger time to 5;
            // setting either to zero or less turns collection off.
            long trigger = SharedPreferenceUtil.getLongWithDefault("BURY_POINT_TRIGGER_NUM", 1L);
            long triggerTime = SharedPreferenceUtil.getLongWithDefault("BURY_POINT_TRIGGER_TIME", 5L);
            if (trigger <= 0 || triggerTime <= 0) {//池子开关
                return;
            }
            // Batch size is the trigger capped at five: trigger 3 flushes every 3 events, while
            // trigger 20 flushes every 5 and reaches 20 stored over four batches.
            long queueSize = trigger >= 5 ? 5 : trigger;
            cacheData.add(value);
            if (cacheData.size() < queueSize) {
                return;
            }
            //查询原生数量
            long statisticsNativeCount = SharedPreferenceUtil.getLong("statisticsNativeCount");
            long statisticsFirstTime = SharedPreferenceUtil.getLong("statisticsFirstTime");
            // The count passed on includes the batch about to be flushed; 15 stored plus 5 queued
            // gives 20, which meets a trigger of 20.
            long statisticsNativeCountX = statisticsNativeCount + queueSize;
            // Set before submitting, so events that arrive while the executor works are rejected.
            uploading = true;
            XLog.logVerbose("埋点添加");

            executor.execute(() -> flushByThreshold(trigger, statisticsNativeCountX, statisticsFirstTime,
                    triggerTime, statisticsNativeCount));
        } catch (Exception e) {
            SharedPreferenceUtil.putBoolean("tatistics_catch", true);
            XLog.logVerbose("埋点添加异常" + e);
        }
    }

    /**
     * 插入数据
     *
     * @param value 插入的字符串
     * @return void
     * @MethodName: saveDataSync
     */
    public void saveDataSync(String value) {
        // Same threshold logic as flushByThreshold, but run inline on the calling thread, one
        // event per call, without checking or setting uploading.
        synchronized (this) {
            try {
                if (TextUtils.isEmpty(value) || SharedPreferenceUtil.getBoolean("tatistics_catch", false)) {
                    XLog.logVerbose("不处理数据");
                    return;
                }
                //高级配置
                long trigger = SharedPreferenceUtil.getLongWithDefault("BURY_POINT_TRIGGER_NUM", 1L);
                long triggerTime = SharedPreferenceUtil.getLongWithDefault("BURY_POINT_TRIGGER_TIME", 5L);
                if (trigger <= 0 || triggerTime <= 0) {//池子开关
                    return;
                }
                cacheData.add(value);
                //查询原生数量
                long statisticsNativeCount = SharedPreferenceUtil.getLong("statisticsNativeCount");
                long statisticsFirstTime = SharedPreferenceUtil.getLong("statisticsFirstTime");
                // Stored count plus this event, so 9 stored with a trigger of 10 starts an upload.
                long statisticsNativeCountX = statisticsNativeCount + 1;
                XLog.logVerbose("埋点添加");
                if (trigger > 1) {
                    if (statisticsNativeCountX >= trigger) {
                        uploadQueriedAndCached(cacheData);
                    } else if (statisticsFirstTime > 0) {
                        if (System.currentTimeMillis() - statisticsFirstTime >= triggerTime) {
                            uploadQueriedAndCached(cacheData);
                        } else {
                            // Unlike flushByThreshold, this branch leaves uploading alone.
                            long insertedCount = insertCacheDates(cacheData);
                            if (insertedCount > 0) {
                                cacheData.clear();
                                SharedPreferenceUtil.putLong("statisticsNativeCount", statisticsNativeCount + insertedCount);
                            }
                        }
                    } else {
                        long insertedCount = insertCacheDates(cacheData);
                        if (insertedCount > 0) {
                            cacheData.clear();
                            SharedPreferenceUtil.putLong("statisticsNativeCount", insertedCount);
                            SharedPreferenceUtil.putLong("statisticsFirstTime", System.currentTimeMillis());
                        }
                    }
                } else {
                    // With trigger 1, every call posts the cached events right away.
                    postStatistics(buildUploadJson(cacheData), cacheData.size());
                }
                XLog.logVerbose("埋点添加关闭");
            } catch (Exception e) {
                SharedPreferenceUtil.putBoolean("tatistics_catch", true);
                XLog.logVerbose("埋点添加异常" + e);
            }
        }
    }

    /**
     * Returns every stored event row; on failure it sets the error flag and returns an empty list
     * instead of throwing.
     */
    public List<StatisticsRoomBean> queryCachedRecords() {
        try {
            XLog.logVerbose("埋点查询");
            return DaKaDatabase.getInstance().statisticsRoomDao().queryAll();
        } catch (Exception e) {
            SharedPreferenceUtil.putBoolean("tatistics_catch", true);
            XLog.logVerbose("埋点查询异常" + e);
            return new ArrayList<>();
        }
    }
}
