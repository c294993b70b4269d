/*
 * Keeps an offline copy of the study center, the category tree, course packages, course goods,
 * lecture catalogs, local download records and pending study progress and duration in
 * OfflineDatabase, so screens can be rebuilt without the server. Most public entry points first
 * check the user ID or a goods ID, then hand the work to ThreadUtils.runOnSubThread. Private
 * helpers read and write through the DAOs and post results back with ThreadUtils.runOnUiThread.
 * Rows point at each other through JSON-encoded ID lists, such as a package's course goods IDs, a
 * course's lecture IDs and a download row's three parallel lists, and through keys concatenated
 * from record, lecture, goods and course goods IDs. Several queries return without calling the
 * listener when nothing is cached, so callers cannot count on a callback.
 */
package com.alraren.ruizhidian.db.room;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseBean;
import com.alraren.ruizhidian.bean.CourseCatalogInfoBean;
import com.alraren.ruizhidian.bean.CourseCatalogResponse;
import com.alraren.ruizhidian.bean.CourseListBean;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCatalogResponse;
import com.alraren.ruizhidian.bean.StudyCategoryRecordBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyCenterFirstCategoryBean;
import com.alraren.ruizhidian.bean.StudyCenterResponse;
import com.alraren.ruizhidian.bean.StudyCourseBean;
import com.alraren.ruizhidian.bean.StudyCourseResponse;
import com.alraren.ruizhidian.bean.StudyTaoKeResponse;
import com.alraren.ruizhidian.bean.StudyZoneDetailBean;
import com.alraren.ruizhidian.bean.StudyZoneResponse;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.roomdata.CourseGoodsBean;
import com.alraren.ruizhidian.bean.roomdata.CourseLectureBean;
import com.alraren.ruizhidian.bean.roomdata.CourseLectureDownloadBean;
import com.alraren.ruizhidian.bean.roomdata.CourseLectureDurationBean;
import com.alraren.ruizhidian.bean.roomdata.CourseLectureProgressBean;
import com.alraren.ruizhidian.bean.roomdata.CoursePackageGoodsBean;
import com.alraren.ruizhidian.bean.roomdata.LastStudyLectureBean;
import com.alraren.ruizhidian.bean.roomdata.StudyCenterCacheBean;
import com.alraren.ruizhidian.bean.roomdata.StudyCenterCheckSignBean;
import com.alraren.ruizhidian.bean.roomdata.StudyFirstCategoryBean;
import com.alraren.ruizhidian.bean.roomdata.StudySecondCategoryBean;
import com.alraren.ruizhidian.bean.roomdata.StudySecondCategoryDataBean;
import com.alraren.ruizhidian.bean.roomdata.StudyTaoKeGoodsBean;
import com.alraren.ruizhidian.bean.roomdata.StudyZoneGoodsBean;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FileUtil;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.download.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 离线数据缓存管理器。
 *
 * <p>读写 {@link OfflineDatabase}：数据库操作在后台线程执行，查询结果切回主线程回调。
 */
public class OfflineCacheManager {

    /**
     * 课程包下课程列表查询完成后的回调。
     */
    public interface IQueryCourseListDataListener {
        /**
         * Invoked on the main thread only when the package row and its course goods ID list are
         * both found. info holds one bean per course goods row that exists, with the last studied
         * lecture filled in when one is recorded.
         */
        void onCourseList(@NonNull StudyCourseResponse data);
    }

    /**
     * 学习中心列表查询完成后的回调。
     */
    public interface IQueryStudyCenterListListener {
        /**
         * Invoked on the main thread after each query scheduled by queryStudyCenterList, provided
         * the listener is not null. The response's list may be empty but is not null.
         */
        void onStudyCenterList(StudyCenterResponse data);
    }

    /**
     * 二级分类数据查询完成后的回调。
     */
    public interface IQuerySecondCategoryDataListener {
        /**
         * Receives categories rebuilt from the second-category table, possibly an empty list.
         * goodsAndRecords is taken from the JSON blob saved for the same category ID when one
         * exists.
         */
        void onSecondCategoryData(StudyCategoryRecordBean data);
    }

    /**
     * 课程商品目录（讲次列表）查询完成后的回调。
     */
    public interface IQueryLectureListDataListener {
        /**
         * Receives null when the goods ID is empty, the course goods row is missing or the row has
         * no lecture IDs. Otherwise lectures arrive in the order of the stored lecture ID list.
         */
        void onLectureList(StudyCatalogResponse data);
    }

    /**
     * 单个讲次详情查询完成后的回调。
     */
    public interface IQueryLectureDataListener {
        /**
         * Receives null when the lecture ID has no row in the lecture table. Otherwise the lecture
         * arrives with its cached progress attached when a matching progress row exists.
         */
        void onLecture(StudyCatalogBean lecture);
    }

    /**
     * 讲次本地文件路径查询完成后的回调。
     */
    public interface IQueryDownloadLectureFilePathListener {
        /**
         * Receives an empty string, not null, when no download row, no matching lecture ID or no
         * existing file is found.
         */
        void onLectureFilePath(String filePath);
    }

    /**
     * 已下载讲次ID与资源ID列表查询完成后的回调。
     */
    public interface IQueryFilePathListListener {
        /**
         * The two lists are parallel: the source ID at each index belongs to the lecture ID at the
         * same index. Only entries whose file still exists are included.
         */
        void onFilePathList(List<String> lectureIds, List<String> sourceIds);
    }

    /**
     * 一级分类列表查询完成后的回调。
     */
    public interface IQueryFirstCategoryDataListener {
        /**
         * Receives null when the first-category table is empty, and a freshly built list
         * otherwise.
         */
        void onFirstCategories(List<StudyCenterFirstCategoryBean> data);
    }

    /**
     * 合同签署信息查询完成后的回调。
     */
    public interface IQueryContractCheckDataListener {
        /**
         * Called only when a stored row exists for the record ID. The bean carries just the saved
         * info field.
         */
        void onContractCheck(ContractCheckBean data);
    }

    /**
     * 已下载讲次列表查询完成后的回调。
     */
    public interface IQueryDownloadLectureListener {
        /**
         * Lectures come in the order of the course's cached lecture ID list, not in the order they
         * were downloaded.
         */
        void onDownloadLectures(List<CourseLectureBean> lectures);
    }

    /**
     * 未上报学习进度查询完成后的回调。
     */
    public interface IQueryNoUploadedStudyRecordListener {
        /**
         * Not called at all when the progress table is empty. Called with an empty list when rows
         * exist but none has upSuccess equal to 1.
         */
        void onNoUploadedRecords(List<CourseLectureProgressBean> progressBeans);
    }

    /**
     * 已下载课程列表查询完成后的回调。
     */
    public interface IQueryDownloadCourseListener {
        /**
         * The list is the reverse of the order in which getAll returned the download rows. Each
         * goods bean carries the record ID of its download row.
         */
        void onDownloadCourses(List<CourseGoodsBean> goodsBeans);
    }

    /**
     * 套课数据查询完成后的回调。
     */
    public interface IQueryTaoKeDataListener {
        /**
         * Receives null when no row is cached for the goods ID. The stored JSON is parsed on the
         * main thread just before this call.
         */
        void onTaoKeData(@Nullable StudyTaoKeResponse data);
    }

    /**
     * 专区数据查询完成后的回调。
     */
    public interface IQueryZoneDataListener {
        /**
         * Same contract as onTaoKeData, using the zone row and StudyZoneResponse.
         */
        void onZoneData(@Nullable StudyZoneResponse data);
    }

    /**
     * 未上报学习时长查询完成后的回调。
     */
    public interface IQueryNoUploadedStudyRecordDurationListener {
        /**
         * Same empty-table and empty-list behaviour as onNoUploadedRecords, applied to the
         * duration table.
         */
        void onNoUploadedDurations(List<CourseLectureDurationBean> durationBeans);
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to threads that read the field without taking the lock.
     */
    private static volatile OfflineCacheManager instance;

    /**
     * 单例持有者。
     *
     * @return OfflineCacheManager 实例
     */
    public static OfflineCacheManager getInstance() {
        // The unlocked check keeps the common path free of locking. The second check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (OfflineCacheManager.class) {
                if (instance == null) {
                    instance = new OfflineCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * The manager keeps no state besides the singleton reference. Everything it caches lives in
     * the database or, for study-center record IDs, in shared preferences.
     */
    private OfflineCacheManager() {
    }

    /**
     * 用户校验：userId 为空时调用方跳过操作。
     *
     * @return true 表示 userId 为空，调用方应当立即返回
     */
    private boolean isUserIdEmpty() {
        // The check runs only when work is scheduled, so a task already handed to a background
        // thread still runs if the user ID becomes empty afterwards. When it returns true, the
        // calling entry point schedules nothing and no listener is called.
        if (EmptyUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            return true;
        }
        return false;
    }

    /**
     * 写入接口：二级分类列表与商品数据。
     *
     * @param bean       要保存的数据
     * @param categoryId 一级分类ID
     */
    public void saveSecondCategoryRecord(StudyCategoryRecordBean bean, String categoryId) {
        // The empty-bean check sits here because saveSecondCategoryRecordSync calls
        // bean.getCategories() without checking the bean first.
        if (EmptyUtils.isEmpty(bean)) {
            return;
        }
        if (isUserIdEmpty()) {
            return;
        }
        ThreadUtils.runOnSubThread(() -> saveSecondCategoryRecordSync(bean, categoryId));
    }

    /**
     * 写入接口：套课数据。
     *
     * @param response 套课数据
     * @param goodsId  商品ID
     */
    public synchronized void saveTaoKe(StudyTaoKeResponse response, String goodsId) {
        if (isUserIdEmpty()) {
            return;
        }
        // synchronized on this method only covers posting the task. The write itself happens later
        // in saveTaoKeGoods, which takes the instance lock again on the worker thread.
        ThreadUtils.runOnSubThread(() -> runTaoKeSave(response, goodsId));
    }

    /**
     * 写入接口：专区数据。
     *
     * @param response 专区数据
     * @param goodsId  专区商品ID
     */
    public synchronized void saveZone(StudyZoneResponse response, String goodsId) {
        if (isUserIdEmpty()) {
            return;
        }
        // Stores the whole response as one JSON blob keyed by goodsId. saveZoneDetail is the call
        // that splits its course list into goods, lecture and progress rows.
        ThreadUtils.runOnSubThread(() -> runZoneSave(response, goodsId));
    }

    /**
     * 写入接口：专区下的课程列表（商品、讲次及讲次进度）。
     *
     * @param response 含课程列表的专区数据
     */
    public void saveZoneDetail(StudyZoneResponse response) {
        if (isUserIdEmpty()) {
            return;
        }
        // Does not write the zone JSON blob. Call saveZone as well if queryZoneData should return
        // this response.
        ThreadUtils.runOnSubThread(() -> runZoneDetailSave(response));
    }

    /**
     * 异步查询：二级分类列表与商品数据。
     *
     * @param categoryId 一级分类ID
     * @param listener   查询完成回调
     */
    public void querySecondCategoryData(String categoryId, IQuerySecondCategoryDataListener listener) {
        if (isUserIdEmpty()) {
            return;
        }
        // categoryId is not checked. An empty or unknown ID still yields a callback with an empty
        // category list and no goods data.
        ThreadUtils.runOnSubThread(() -> fetchSecondCategoryData(categoryId, listener));
    }

    /**
     * 写入接口：学习中心列表。
     *
     * @param response  学习中心数据
     * @param isRefresh 是否为刷新（true=替换缓存的记录ID，false=追加）
     */
    public void saveStudyCenter(StudyCenterResponse response, boolean isRefresh) {
        if (isUserIdEmpty()) {
            return;
        }
        // isRefresh only decides how record IDs are merged into shared preferences. The database
        // rows are upserted the same way in both cases.
        ThreadUtils.runOnSubThread(() -> runStudyCenterSave(response, isRefresh));
    }

    /**
     * 写入接口：课程包下的课程列表，并关联到课程包商品。
     *
     * @param response    课程列表数据
     * @param goodsId     课程包商品ID
     */
    public synchronized void saveStudyCourseResponse(StudyCourseResponse response, String goodsId) {
        if (isUserIdEmpty()) {
            return;
        }
        // The package row must already exist, as created by savePackageDetail, saveStudyCenterBean
        // or saveStudyCenter, or the course goods ID list computed on the worker is linked to
        // nothing.
        ThreadUtils.runOnSubThread(() -> cacheStudyCourseAsync(response, goodsId));
    }

    /**
     * 异步查询：已下载课程列表（回调在主线程执行）。
     *
     * @param listener 查询完成回调
     */
    public void queryDownloadCourses(IQueryDownloadCourseListener listener) {
        if (isUserIdEmpty()) {
            return;
        }
        // The worker first deletes download rows whose files are all gone, so this query also
        // changes the download table.
        ThreadUtils.runOnSubThread(() -> fetchDownloadCourses(listener));
    }

    /**
     * 异步查询：讲次列表（课程目录）。
     *
     * @param goodsId  课程商品ID
     * @param listener 查询完成回调
     */
    public void queryLectureList(String goodsId, IQueryLectureListDataListener listener) {
        // Runs without the user ID check. buildCatalogResponse takes the instance lock on the
        // worker, and a null result is still delivered.
        ThreadUtils.runOnSubThread(() -> fetchLectureList(goodsId, listener));
    }

    /**
     * 异步查询：讲次本地文件路径。
     *
     * @param lectureId 讲次ID
     * @param listener  查询完成回调
     */
    public void queryLectureFilePath(String lectureId, IQueryDownloadLectureFilePathListener listener) {
        // The path is looked up under the goods currently held by CourseStudyDataManage, not under
        // a goods ID passed in by the caller.
        ThreadUtils.runOnSubThread(() -> fetchLectureFilePath(lectureId, listener));
    }

    /**
     * 异步查询：单个讲次详情（回调在主线程执行）。
     *
     * @param lectureId 讲次ID
     * @param listener  查询完成回调
     */
    public void queryLectureDataListener(String lectureId, IQueryLectureDataListener listener) {
        // Progress is matched against IDs read from CourseStudyDataManage when the task runs, so
        // the result depends on which course is being studied at that moment.
        ThreadUtils.runOnSubThread(() -> fetchLecture(lectureId, listener));
    }

    /**
     * 异步查询：已下载且文件仍存在的讲次ID与资源ID列表（回调在主线程执行）。
     *
     * @param goodsId  课程商品ID
     * @param listener 查询完成回调
     */
    public void queryFilePathList(String goodsId, IQueryFilePathListListener listener) {
        if(isUserIdEmpty()){
            return;
        }
        // The worker rewrites the download row with only the entries whose file still exists
        // before it calls back.
        ThreadUtils.runOnSubThread(() -> queryDownloadFilePaths(goodsId, listener));
    }

    /**
     * 写入接口：讲次下载记录。
     *
     * @param goodsId   课程商品ID
     * @param recordId  学习记录ID
     * @param lectureId 讲次ID
     * @param sourceId  资源ID
     * @param filePath  文件本地路径
     */
    public void queueDownloadRecord(String goodsId, String recordId, String lectureId, String sourceId, String filePath) {
        // Returns at once and performs the same write as saveDownloadRecord on a background
        // thread.
        ThreadUtils.runOnSubThread(() -> runDownloadRecordSave(goodsId, recordId, lectureId, sourceId, filePath));
    }

    /**
     * 异步查询：待上报的学习进度记录（回调在主线程执行）。
     *
     * @param listener 查询完成回调
     */
    public void queryNoUploadedStudyRecords(IQueryNoUploadedStudyRecordListener listener) {
        if (isUserIdEmpty()) {
            return;
        }
        ThreadUtils.runOnSubThread(() -> fetchNoUploadedRecords(listener));
    }

    /**
     * 异步查询：一级分类列表（回调在主线程执行）。
     *
     * @param listener 查询完成回调
     */
    public void queryFirstCategories(IQueryFirstCategoryDataListener listener) {
        if (isUserIdEmpty()) {
            return;
        }
        ThreadUtils.runOnSubThread(() -> fetchFirstCategories(listener));
    }

    /**
     * 异步查询：课程包下的课程列表（回调在主线程执行）。
     *
     * @param goodsId     课程包商品ID
     * @param listener    查询完成回调
     */
    public void queryCourseList(String goodsId, IQueryCourseListDataListener listener) {
        // Only the goods ID is checked here, not the user ID. No callback arrives when the package
        // or its course list is not cached.
        if (EmptyUtils.isEmpty(goodsId)) {
            return;
        }
        ThreadUtils.runOnSubThread(() -> fetchCourseList(goodsId, listener));
    }

    /**
     * 异步查询：已下载讲次列表（回调在主线程执行）。
     *
     * @param goodsId  课程商品ID
     * @param listener 查询完成回调
     */
    public void queryDownloadLectures(String goodsId, IQueryDownloadLectureListener listener) {
        if (isUserIdEmpty()) {
            return;
        }
        if (EmptyUtils.isEmpty(goodsId)) {
            ToastUtils.showToast("goodsId is null");
            return;
        }
        // Chains three hops: file pruning on a worker, a main-thread callback, then filtering on
        // another worker, so the listener fires only after two more thread switches.
        ThreadUtils.runOnSubThread(() -> fetchDownloadLectures(goodsId, listener));
    }

    /**
     * 写入接口：合同签署信息。
     *
     * @param recordId  学习记录ID
     * @param bean      合同数据
     */
    public void saveContractCheck(String recordId, ContractCheckBean bean) {
        if (isUserIdEmpty()) {
            return;
        }
        ThreadUtils.runOnSubThread(() -> saveContractCheckSync(recordId, bean));
    }

    /**
     * 异步查询：合同签署信息（回调在主线程执行）。
     *
     * @param recordId    学习记录ID
     * @param listener    查询完成回调
     */
    public void queryContractCheck(String recordId, IQueryContractCheckDataListener listener) {
        if (isUserIdEmpty()) {
            return;
        }
        // No callback arrives when no contract row is stored for the record ID.
        ThreadUtils.runOnSubThread(() -> fetchContractCheck(recordId, listener));
    }

    /**
     * 写入：讲次下载记录，已存在相同讲次、资源与路径时不重复写入。
     *
     * @param goodsId   课程商品ID
     * @param recordId  学习记录ID
     * @param lectureId 讲次ID
     * @param sourceId  资源ID
     * @param filePath  文件本地路径
     */
    public synchronized void saveDownloadRecord(String goodsId, String recordId, String lectureId,
                                                 String sourceId, String filePath) {
        // Any empty argument drops the call silently, so partial download info is not stored.
        if (EmptyUtils.isEmpty(goodsId)
                || EmptyUtils.isEmpty(recordId)
                || EmptyUtils.isEmpty(lectureId)
                || EmptyUtils.isEmpty(sourceId)
                || EmptyUtils.isEmpty(filePath)) {
            return;
        }

        CourseLectureDownloadBeanDao lectureDownloadBeanDao = OfflineDatabase.getInstance().getCourseLectureDownloadDao();
        // One download row per goods ID holds three JSON lists that stay aligned by index: lecture
        // IDs, source IDs and file paths.
        CourseLectureDownloadBean lectureDownloadBean = lectureDownloadBeanDao.findByGoodsId(goodsId);

        // 之前没有存储过,新数据直接存储
        if (EmptyUtils.isEmpty(lectureDownloadBean)) {
            // First download for this goods: each list starts with a single entry. recordId is set
            // only on this branch, so later calls with another recordId do not change it.
            lectureDownloadBean = new CourseLectureDownloadBean();
            lectureDownloadBean.setGoodsId(goodsId);
            lectureDownloadBean.setRecordId(recordId);
            List<String> tempIds = new ArrayList<>();
            tempIds.add(lectureId);
            lectureDownloadBean.setLectureIds(JsonUtils.toJson(tempIds));

            List<String> tempSourceIds = new ArrayList<>();
            tempSourceIds.add(sourceId);
            lectureDownloadBean.setSourceIds(JsonUtils.toJson(tempSourceIds));

            List<String> tempFilePaths = new ArrayList<>();
            tempFilePaths.add(filePath);
            lectureDownloadBean.setFilePaths(JsonUtils.toJson(tempFilePaths));

            lectureDownloadBeanDao.insertAll(lectureDownloadBean);
        } else {
            // A null from any of the three parses makes the method return and leaves the row
            // untouched.
            List<String> originLectureIds = JsonUtils.toList(lectureDownloadBean.getLectureIds(), String.class);
            List<String> originSourceIds = JsonUtils.toList(lectureDownloadBean.getSourceIds(), String.class);
            List<String> originFilePaths = JsonUtils.toList(lectureDownloadBean.getFilePaths(), String.class);

            if (originLectureIds == null
                    || originSourceIds == null
                    || originFilePaths == null) {
                return;
            }

            // 讲次数据不存在才需要存储
            int index = originLectureIds.indexOf(lectureId);
            // Example: stored lectures [L1,L2], sources [S1,S2], paths [P1,P2]. Saving (L2,S9,P9)
            // finds index 1 and replaces S2 and P2. Saving (L1,S1,P1) finds index 0 with equal
            // values and writes nothing.
            if (index >= 0 && index < originSourceIds.size() && index < originFilePaths.size()) {
                // 讲次已存在时替换其资源与路径，不再追加
                if (!TextUtils.equals(originSourceIds.get(index), sourceId)
                        || !TextUtils.equals(originFilePaths.get(index), filePath)) {
                    originSourceIds.set(index, sourceId);
                    lectureDownloadBean.setSourceIds(JsonUtils.toJson(originSourceIds));

                    originFilePaths.set(index, filePath);
                    lectureDownloadBean.setFilePaths(JsonUtils.toJson(originFilePaths));

                    lectureDownloadBeanDao.update(lectureDownloadBean);
                }
            } else if (!originLectureIds.contains(lectureId)
                    || !originSourceIds.contains(sourceId)
                    || !originFilePaths.contains(filePath)) {
                // Reached when the lecture ID is absent, for example (L3,S3,P3) is appended to all
                // three lists. Also reached when the lecture ID exists but its index lies beyond a
                // shorter source or path list; then the entry is appended only if its source or
                // path is not already listed.
                originLectureIds.add(lectureId);
                lectureDownloadBean.setLectureIds(JsonUtils.toJson(originLectureIds));

                originSourceIds.add(sourceId);
                lectureDownloadBean.setSourceIds(JsonUtils.toJson(originSourceIds));

                originFilePaths.add(filePath);
                lectureDownloadBean.setFilePaths(JsonUtils.toJson(originFilePaths));

                lectureDownloadBeanDao.update(lectureDownloadBean);
            }
        }
    }

    /**
     * 写入接口：单个讲次学习进度。
     *
     * @param recordId      学习记录ID
     * @param lectureId     讲次ID
     * @param goodsId       商品ID
     * @param courseGoodsId 课程商品ID
     * @param progress      学习进度（小于0时不更新）
     * @param hasDone       讲次是否已完成（1=是）
     */
    public void queueStudyProgress(String recordId, String lectureId, String goodsId, String courseGoodsId,
                                   long progress, int hasDone) {
        // Only updates an existing progress row. If queueLectureProgress or a study-center save
        // has not created that row, nothing is stored.
        ThreadUtils.runOnSubThread(() -> runStudyProgressSave(recordId, lectureId, goodsId, courseGoodsId, progress, hasDone));
    }

    /**
     * 写入接口：不存在时新建讲次进度记录。
     *
     * @param recordId      学习记录ID
     * @param lectureId     讲次ID
     * @param goodsId       商品ID
     * @param courseGoodsId 课程商品ID
     * @param goodsType     商品类型
     */
    public void queueLectureProgress(String recordId, String lectureId, String goodsId, String courseGoodsId,
                                     int goodsType) {

        if (isUserIdEmpty()) {
            return;
        }
        // Inserts only when no row exists for the concatenated key, so calling it again for the
        // same lecture keeps the stored progress and flags.
        ThreadUtils.runOnSubThread(() -> runLectureProgressSave(recordId, lectureId, goodsId, courseGoodsId, goodsType));
    }

    /**
     * 写入接口：单个讲次学习时长（累加）。
     *
     * @param recordId      学习记录ID
     * @param lectureId     讲次ID
     * @param goodsId       商品ID
     * @param courseGoodsId 课程商品ID
     * @param goodsType     商品类型
     * @param progress      学习进度（小于0时不更新已有记录的进度）
     * @param hasDone       讲次是否已完成（1=是）
     * @param duration      本次学习时长
     * @param startTime     计时开始时间
     * @param endTime       计时结束时间
     */
    public void queueStudyDuration(String recordId, String lectureId, String goodsId, String courseGoodsId,
                                   int goodsType, long progress, int hasDone, long duration, String startTime, String endTime) {
        // Calls with the same IDs and startTime add to one row, so a timer can report in slices. A
        // new startTime starts a new row.
        ThreadUtils.runOnSubThread(() -> runStudyDurationSave(recordId, lectureId, goodsId, courseGoodsId, goodsType, progress, hasDone, duration, startTime, endTime));
    }

    /**
     * 写入接口：最近一次学习的讲次。
     *
     * @param goodsId       商品ID
     * @param courseGoodsId 课程商品ID
     * @param lectureId     讲次ID
     */
    public void queueLastStudyLecture(String goodsId, String courseGoodsId, String lectureId) {
        // An empty lectureId makes the worker skip the write and keep any stored last lecture.
        ThreadUtils.runOnSubThread(() -> runLastStudyLectureSave(goodsId, courseGoodsId, lectureId));
    }

    /**
     * 写入接口：课程包商品数据。
     *
     * @param bean      学习中心数据
     */
    public void saveStudyCenterBean(StudyCenterBean bean) {
        if (isUserIdEmpty()) {
            return;
        }
        // Writes the package row and, when the bean carries a course name, the course goods row.
        // No lecture, progress or cache rows are written here, unlike saveStudyCenter.
        ThreadUtils.runOnSubThread(() -> runStudyCenterBeanSave(bean));
    }

    /**
     * 写入接口：学习中心缓存记录。
     *
     * @param bean    学习中心数据
     */
    public void saveStudyCenterCache(StudyCenterBean bean) {
        if (isUserIdEmpty()) {
            return;
        }
        // Upserts only the study-center cache row keyed by recordId. The record ID string in
        // shared preferences is not touched.
        ThreadUtils.runOnSubThread(() -> runStudyCenterCacheSave(bean));
    }

    /**
     * 写入接口：课程目录（讲次列表+课程商品的讲次ID列表）。
     *
     * @param response   课程目录数据
     * @param goodsId    课程商品ID
     */
    public void saveCourseCatalog(CourseCatalogResponse response, String goodsId) {
        if (isUserIdEmpty()) {
            return;
        }
        // Replaces the course goods row's lecture ID list with the IDs in this response. The goods
        // row must already exist for the link to be written.
        ThreadUtils.runOnSubThread(() -> runCourseCatalogSave(response, goodsId));
    }

    /**
     * 写入接口：学习目录（讲次列表+课程商品的讲次ID列表）。
     *
     * @param response    目录数据
     * @param goodsId     课程商品ID
     */
    public void saveCatalog(StudyCatalogResponse response, String goodsId) {
        if (isUserIdEmpty()) {
            return;
        }
        // Same linking as saveCourseCatalog, but media length fields are copied and hasDown is
        // taken directly from the response.
        ThreadUtils.runOnSubThread(() -> runCatalogSave(response, goodsId));
    }

    /**
     * 写入接口：课程包详情。
     *
     * @param response    课程包详情数据
     */
    public void savePackageDetail(CoursePackageDetailResponse response) {
        if (isUserIdEmpty()) {
            return;
        }
        // Upserts cover, name and lecture info. The package's course goods ID list and course
        // count stay as stored.
        ThreadUtils.runOnSubThread(() -> runPackageDetailSave(response));
    }

    /**
     * 写入接口：课程商品列表。
     *
     * @param response    课程列表数据
     */
    public void saveCourseList(CourseListBean response) {
        if (isUserIdEmpty()) {
            return;
        }
        // Each listed course goes through saveCourseGoodsSync, so an empty lectureInfo keeps the
        // stored value on update.
        ThreadUtils.runOnSubThread(() -> runCourseListSave(response));
    }

    /**
     * 写入接口：一级分类列表（先清后插）。
     *
     * @param categories 一级分类列表
     */
    public void saveFirstCategories(List<StudyCenterFirstCategoryBean> categories) {
        if (isUserIdEmpty()) {
            return;
        }
        // The list must not be null: the worker clears the table and then iterates the list
        // without a check.
        ThreadUtils.runOnSubThread(() -> saveFirstCategoriesSync(categories));
    }

    /**
     * 写入接口：将已有讲次进度记录的上报标记与完成状态重置为0。
     *
     * @param recordId      学习记录ID
     * @param lectureId     讲次ID
     * @param goodsId       商品ID
     * @param courseGoodsId 课程商品ID
     */
    public void queueLectureProgressInit(String recordId, String lectureId, String goodsId, String courseGoodsId) {
        if (isUserIdEmpty()) {
            return;
        }
        // Blanking the course goods ID when it equals the goods ID makes the key match the one
        // built by saveLectureProgress. For example goods g1 with course goods g1 gives recordId +
        // lectureId + g1.
        String courseGoodsIdOrBlank = TextUtils.equals(goodsId, courseGoodsId) ? "" : courseGoodsId;
        ThreadUtils.runOnSubThread(() -> initLectureProgress(recordId, lectureId, goodsId, courseGoodsIdOrBlank));
    }

    /**
     * 写入接口：删除指定开始时间的讲次时长记录。
     *
     * @param recordId      学习记录ID
     * @param lectureId     讲次ID
     * @param goodsId       商品ID
     * @param courseGoodsId 课程商品ID
     * @param startTime     计时开始时间
     */
    public void queueLectureDurationStart(String recordId, String lectureId, String goodsId, String courseGoodsId, String startTime) {
        if (isUserIdEmpty()) {
            return;
        }
        // Same blanking as the other key builders, so the delete finds rows written by
        // storeStudyDuration.
        String tempCourseGoodsId = courseGoodsId;
        if (TextUtils.equals(goodsId, courseGoodsId)) {
            tempCourseGoodsId = "";
        }
        String finalCourseGoodsId = tempCourseGoodsId;
        ThreadUtils.runOnSubThread(() -> storeLectureDurationStart(recordId, lectureId, goodsId, finalCourseGoodsId, startTime));
    }

    /**
     * 写入接口：删除指定开始时间的讲次时长记录。
     *
     * @param recordId      学习记录ID
     * @param lectureId     讲次ID
     * @param goodsId       商品ID
     * @param courseGoodsId 课程商品ID
     * @param startTime     计时开始时间
     */
    public void queueLectureDurationEnd(String recordId, String lectureId, String goodsId, String courseGoodsId, String startTime) {
        if (isUserIdEmpty()) {
            return;
        }
        String tempCourseGoodsId = courseGoodsId;
        if (TextUtils.equals(goodsId, courseGoodsId)) {
            tempCourseGoodsId = "";
        }
        String finalCourseGoodsId = tempCourseGoodsId;
        // Same effect as queueLectureDurationStart: the row keyed by these IDs and this startTime
        // is deleted.
        ThreadUtils.runOnSubThread(() -> storeLectureDurationEnd(recordId, lectureId, goodsId, finalCourseGoodsId, startTime));
    }

    /**
     * 异步查询：待上报的学习时长记录（回调在主线程执行）。
     *
     * @param listener 查询完成回调
     */
    public void queryNoUploadedDurations(IQueryNoUploadedStudyRecordDurationListener listener) {
        if (isUserIdEmpty()) {
            return;
        }
        // The query only reads rows. Their pending mark stays as it is afterwards.
        ThreadUtils.runOnSubThread(() -> fetchNoUploadedDurations(listener));
    }

    /**
     * 写入接口：课程商品信息。
     *
     * @param goodsId         课程商品ID
     * @param courseId        课程ID
     * @param goodsCoverImage 封面图
     * @param goodsName       商品名称
     * @param lectureInfo     讲次信息
     */
    public void saveCourseGoods(String goodsId, String courseId, String goodsCoverImage, String goodsName, String lectureInfo) {
        if (isUserIdEmpty()) {
            return;
        }
        // Upserts one course goods row. See saveCourseGoodsSync for which fields an update keeps.
        ThreadUtils.runOnSubThread(() -> runCourseGoodsSave(goodsId, courseId, goodsCoverImage, goodsName, lectureInfo));
    }

    /**
     * 异步查询：学习中心列表（回调在主线程执行）。
     *
     * @param listener 查询完成回调
     */
    public void queryStudyCenterList(IQueryStudyCenterListListener listener) {
        if (isUserIdEmpty()) {
            return;
        }
        // Posts a response, with an empty list when no cache rows exist, as long as the user ID is
        // set and the listener is not null.
        ThreadUtils.runOnSubThread(() -> fetchStudyCenterList(listener));
    }

    /**
     * 异步查询：套课数据（回调在主线程执行）。
     *
     * @param goodsId  商品ID
     * @param listener 查询完成回调
     */
    public void queryTaoKeData(String goodsId, IQueryTaoKeDataListener listener) {
        if (EmptyUtils.isEmpty(goodsId)) {
            return;
        }
        // Only the goods ID is checked. An unknown ID still calls back, with null.
        ThreadUtils.runOnSubThread(() -> fetchTaoKeData(goodsId, listener));
    }

    /**
     * 异步查询：专区数据（回调在主线程执行）。
     *
     * @param goodsId  专区商品ID
     * @param listener 查询完成回调
     */
    public void queryZoneData(String goodsId, IQueryZoneDataListener listener) {
        if (EmptyUtils.isEmpty(goodsId)) {
            return;
        }
        // Only the goods ID is checked. An unknown ID still calls back, with null.
        ThreadUtils.runOnSubThread(() -> fetchZoneData(goodsId, listener));
    }

    /**
     * 写入：学习时长数据（单个讲次）。
     * <p>按 ids + startTime 查询时长记录，存在则累加 duration 并更新，不存在则新建；两种情况都标记为待上报。
     */
    private synchronized void storeStudyDuration(String recordId, String lectureId, String goodsId,
                                                 String courseGoodsId, int goodsType, long progress, int hasDone, long duration,
                                                 String startTime, String endTime) {
        // Blanking the course goods ID when it equals the goods ID gives one key per lecture
        // whether the caller passes the goods ID once or twice.
        String finalCourseGoodsId = courseGoodsId;
        if (TextUtils.equals(goodsId, courseGoodsId)) {
            finalCourseGoodsId = "";
        }
        // Key example: record r1, lecture l2, goods g3, course goods c4 give r1l2g3c4. With course
        // goods g3 the key becomes r1l2g3.
        String ids = recordId + lectureId + goodsId + finalCourseGoodsId;
        CourseLectureDurationBeanDao durationBeanDao = OfflineDatabase.getInstance().getCourseLectureDurationDao();
        // One key can have several rows, one per startTime, so each timing session is stored
        // separately.
        CourseLectureDurationBean durationBean = durationBeanDao.getByIdsAndStartTime(ids, startTime);
        // !isNotEmpty is the not-found test for the lookup.
        if (!EmptyUtils.isNotEmpty(durationBean)) {
            durationBean = new CourseLectureDurationBean();
            durationBean.setRecordId(recordId);
            durationBean.setIds(ids);
            durationBean.setLectureId(lectureId);
            durationBean.setGoodsId(goodsId);
            durationBean.setGoodsType(goodsType);
            durationBean.setCourseGoodsId(finalCourseGoodsId);
            durationBean.setDuration(duration);
            durationBean.setEndTime(endTime);
            durationBean.setStartTime(startTime);
            durationBean.setHasDone(hasDone);
            durationBean.setProgress(progress);
            // upSuccess 1 marks the row as pending. fetchNoUploadedDurations returns exactly the
            // rows holding 1.
            durationBean.setUpSuccess(1);
            durationBeanDao.insert(durationBean);
        } else {
            // A negative progress, for example -1, leaves the stored progress unchanged while
            // duration, endTime and hasDone are still written.
            if (progress >= 0) {
                durationBean.setProgress(progress);
            }
            // Accumulates: a stored 30 plus a new 45 is saved as 75, and endTime moves to the end
            // of the latest slice.
            durationBean.setDuration(durationBean.duration + duration);
            durationBean.setEndTime(endTime);
            durationBean.setUpSuccess(1);
            durationBean.setHasDone(hasDone);
            durationBeanDao.update(durationBean);
        }
    }

    /**
     * 写入：已有讲次进度记录的进度与完成状态（progress 小于0时只更新完成状态）。
     */
    private synchronized void storeStudyProgress(String recordId, String lectureId, String goodsId,
                                                 String courseGoodsId, long progress, int hasDone) {
        // Builds the same key as saveLectureProgress, so updates land on the row created there.
        String ids = recordId + lectureId + goodsId + (TextUtils.equals(goodsId, courseGoodsId) ? "" : courseGoodsId);
        CourseLectureProgressBeanDao progressBeanDao = OfflineDatabase.getInstance().getCourseLectureProgressDao();
        CourseLectureProgressBean progressBean = progressBeanDao.getByIds(ids);
        // No row means nothing is written. This method does not insert.
        if (EmptyUtils.isNotEmpty(progressBean)) {
            // Only a real progress value re-marks the row as pending. With progress -1 and hasDone
            // 1, only hasDone changes and upSuccess keeps its value.
            if (progress >= 0) {
                progressBean.setProgress(progress);
                progressBean.setUpSuccess(1);
            }
            progressBean.setHasDone(hasDone);
            progressBeanDao.update(progressBean);
        }
    }

    /**
     * 删除：指定开始时间的讲次时长记录。
     */
    private static void storeLectureDurationStart(String recordId, String lectureId, String goodsId,
                                                  String courseGoodsId, String startTime) {
        // Most static helpers lock OfflineCacheManager.class, while the synchronized instance methods
        // lock the singleton itself. These are two different monitors, so code holding one does
        // not wait for code holding the other.
        synchronized (OfflineCacheManager.class) {
            // courseGoodsId arrives already blanked by queueLectureDurationStart, so it is
            // appended as is.
            String ids = recordId + lectureId + goodsId + courseGoodsId;
            CourseLectureDurationBeanDao durationBeanDao = OfflineDatabase.getInstance().getCourseLectureDurationDao();
            CourseLectureDurationBean durationBean = durationBeanDao.getByIdsAndStartTime(ids, startTime);
            if (EmptyUtils.isNotEmpty(durationBean)) {
                // The lookup only decides whether to issue the delete. A missing row leads to no
                // delete call.
                durationBeanDao.deleteByIdsAndStartTime(ids, startTime);
            }
        }
    }

    /** 删除：指定开始时间的讲次时长记录 */
    private static void storeLectureDurationEnd(String recordId, String lectureId, String goodsId,
                                                String courseGoodsId, String startTime) {
        synchronized (OfflineCacheManager.class) {
            String ids = recordId + lectureId + goodsId + courseGoodsId;
            CourseLectureDurationBeanDao durationBeanDao = OfflineDatabase.getInstance().getCourseLectureDurationDao();
            CourseLectureDurationBean durationBean = durationBeanDao.getByIdsAndStartTime(ids, startTime);
            if (EmptyUtils.isNotEmpty(durationBean)) {
                durationBeanDao.deleteByIdsAndStartTime(ids, startTime);
            }
        }
    }

    /**
     * 读取：待上报的学习时长列表。
     * <p>流程：读取全部时长记录 → 保留 upSuccess 为1的记录；没有记录时不回调。
     */
    private static void fetchNoUploadedDurations(IQueryNoUploadedStudyRecordDurationListener listener) {
        synchronized (OfflineCacheManager.class) {
            CourseLectureDurationBeanDao durationBeanDao = OfflineDatabase.getInstance().getCourseLectureDurationDao();
            List<CourseLectureDurationBean> beans = durationBeanDao.getAll();
            // An empty table returns without calling the listener. A table with no pending rows
            // still calls back with an empty list.
            if (EmptyUtils.isEmpty(beans)) {
                return;
            }

            List<CourseLectureDurationBean> uploadedBeans = new ArrayList<>();
            for (CourseLectureDurationBean bean : beans) {
                // upSuccess equal to 1 is the pending mark written by storeStudyDuration. Any
                // other value is left out.
                if (EmptyUtils.isNotEmpty(bean) && bean.getUpSuccess() == 1) {
                    uploadedBeans.add(bean);
                }
            }
            // The filtered list is built on the worker and handed to the main thread. It is not
            // touched again on the worker.
            ThreadUtils.runOnUiThread(() -> notifyNoUploadedDurations(listener, uploadedBeans));
        }
    }

    /**
     * 通知：待上报学习时长列表。
     */
    private static void notifyNoUploadedDurations(IQueryNoUploadedStudyRecordDurationListener listener, List<CourseLectureDurationBean> beans) {
        // A null listener turns the query into a database read with no callback.
        if (!EmptyUtils.isNotEmpty(listener)) {
            return;
        }
        listener.onNoUploadedDurations(beans);
    }

    /** 写入：学习中心缓存记录 */
    private void runStudyCenterCacheSave(StudyCenterBean bean) {
        saveStudyCenterCacheBean(bean);
    }

    /** 写入：课程包商品 */
    private void runStudyCenterBeanSave(StudyCenterBean bean) {
        savePackageGoods(bean);
    }

    /** 写入：学习目录 */
    private void runCatalogSave(StudyCatalogResponse response, String goodsId) {
        saveCatalogSync(response, goodsId);
    }

    /** 写入：课程目录 */
    private void runCourseCatalogSave(CourseCatalogResponse response, String goodsId) {
        saveCourseCatalogSync(response, goodsId);
    }

    /** 写入：讲次下载记录 */
    private void runDownloadRecordSave(String goodsId, String recordId, String lectureId, String sourceId, String filePath) {
        // Runs saveDownloadRecord on the worker thread while holding the instance monitor.
        saveDownloadRecord(goodsId, recordId, lectureId, sourceId, filePath);
    }

    /** 写入：讲次学习进度 */
    private void runStudyProgressSave(String recordId, String lectureId, String goodsId,
                                      String courseGoodsId, long progress, int hasDone) {
        storeStudyProgress(recordId, lectureId, goodsId, courseGoodsId, progress, hasDone);
    }

    /** 写入：讲次进度记录（不存在时新建） */
    private void runLectureProgressSave(String recordId, String lectureId, String goodsId,
                                        String courseGoodsId, int goodsType) {
        saveLectureProgress(recordId, lectureId, goodsId, courseGoodsId, goodsType);
    }

    /** 写入：讲次学习时长 */
    private void runStudyDurationSave(String recordId, String lectureId, String goodsId,
                                      String courseGoodsId, int goodsType, long progress, int hasDone, long duration, String startTime, String endTime) {
        storeStudyDuration(recordId, lectureId, goodsId, courseGoodsId, goodsType, progress, hasDone, duration, startTime, endTime);
    }

    /** 写入：最近一次学习的讲次 */
    private void runLastStudyLectureSave(String goodsId, String courseGoodsId, String lectureId) {
        saveLastStudyLecture(goodsId, courseGoodsId, lectureId);
    }

    /** 写入：课程包下的课程列表 */
    private void cacheStudyCourseAsync(StudyCourseResponse response, String goodsId) {
        cacheStudyCourseList(response, goodsId);
    }

    /** 写入：课程包详情 */
    private void runPackageDetailSave(CoursePackageDetailResponse response) {
        savePackageDetailSync(response);
    }

    /** 写入：课程商品列表 */
    private void runCourseListSave(CourseListBean response) {
        saveCourseListSync(response);
    }

    /** 写入：学习中心列表 */
    private void runStudyCenterSave(StudyCenterResponse response, boolean isRefresh) {
        saveStudyCenterSync(response, isRefresh);
    }

    /** 写入：课程商品 */
    private void runCourseGoodsSave(String goodsId, String courseId, String goodsCoverImage, String goodsName, String lectureInfo) {
        saveCourseGoodsSync(goodsId, courseId, goodsCoverImage, goodsName, lectureInfo);
    }

    /** 写入：套课数据 */
    private void runTaoKeSave(StudyTaoKeResponse response, String goodsId) {
        saveTaoKeGoods(response, goodsId);
    }

    /** 写入：专区数据 */
    private void runZoneSave(StudyZoneResponse response, String goodsId) {
        saveZoneGoods(response, goodsId);
    }

    /** 写入：专区下的课程列表 */
    private void runZoneDetailSave(StudyZoneResponse response) {
        saveZoneCourses(response);
    }

    /**
     * 同步写入：课程包下的课程列表，并更新课程包关联的课程商品ID列表。
     */
    private synchronized void cacheStudyCourseList(StudyCourseResponse response, String goodsId) {
        if (EmptyUtils.isEmpty(response)) {
            return;
        }

        List<StudyCourseBean> courseBeans = response.getInfo();
        if (EmptyUtils.isEmpty(courseBeans)) {
            return;
        }

        // Collects course goods IDs in response order. Null entries are skipped and leave no gap.
        List<String> courseGoodsIds = new ArrayList<>();
        for (int i = 0, size = courseBeans.size(); i < size; i++) {
            StudyCourseBean courseBean = courseBeans.get(i);
            if (!EmptyUtils.isEmpty(courseBean)) {
                courseGoodsIds.add(courseBean.getGoodsId());
                // Records each course's current lecture under the package goods ID plus course
                // goods ID key. fetchCourseList reads it back through findLastStudyLecture with
                // the same key.
                saveLastStudyLecture(goodsId, courseBean.getGoodsId(), courseBean.getLectureId());
                saveCourseGoodsSync(courseBean.getGoodsId(), courseBean.getCourseId(), courseBean.getGoodsCoverImage(),
                        courseBean.getGoodsName(), courseBean.getLectureInfo());
            }
        }

        // If the package row does not exist yet, the collected ID list is dropped and
        // fetchCourseList returns nothing for this package.
        CoursePackageGoodsBean packageGoodsBean = OfflineDatabase.getInstance().getCoursePackageGoodsDao().getByGoodsId(goodsId);
        if (EmptyUtils.isNotEmpty(packageGoodsBean)) {
            packageGoodsBean.setCourseGoodsIds(JsonUtils.toJson(courseGoodsIds));
            OfflineDatabase.getInstance().getCoursePackageGoodsDao().update(packageGoodsBean);
        }
    }

    /**
     * 同步写入：课程包详情（不存在则新建，存在则更新）。
     */
    private synchronized void savePackageDetailSync(CoursePackageDetailResponse data) {
        if (EmptyUtils.isEmpty(data)) {
            return;
        }

        CoursePackageGoodsBeanDao packageGoodsBeanDao = OfflineDatabase.getInstance().getCoursePackageGoodsDao();
        // Upsert keyed by the response's goods ID. A second save overwrites cover, name and
        // lecture info.
        CoursePackageGoodsBean packageGoodsBean = packageGoodsBeanDao.getByGoodsId(data.getGoodsId());
        if (EmptyUtils.isEmpty(packageGoodsBean)) {
            packageGoodsBean = new CoursePackageGoodsBean();
            packageGoodsBean.setGoodsId(data.getGoodsId());
            packageGoodsBean.setGoodsCoverImage(data.getCoverUrl());
            packageGoodsBean.setGoodsName(data.getGoodsName());
            packageGoodsBean.setLectureInfo(data.getLectureInfo());
            packageGoodsBeanDao.insert(packageGoodsBean);
        } else {
            // courseGoodsIds and courseNum are not changed here, so a detail save keeps the course
            // list written by other saves.
            packageGoodsBean.setGoodsCoverImage(data.getCoverUrl());
            packageGoodsBean.setGoodsName(data.getGoodsName());
            packageGoodsBean.setLectureInfo(data.getLectureInfo());
            packageGoodsBeanDao.update(packageGoodsBean);
        }
    }

    /**
     * 同步写入：课程商品列表。
     */
    private synchronized void saveCourseListSync(CourseListBean response) {
        if (EmptyUtils.isEmpty(response)) {
            return;
        }

        List<CourseBean> courseBeans = response.getList();
        if (EmptyUtils.isEmpty(courseBeans)) {
            return;
        }

        // Null entries are skipped. Each course is upserted by its goods ID.
        for (int i = 0, size = courseBeans.size(); i < size; i++) {
            CourseBean courseBean = courseBeans.get(i);
            if (!EmptyUtils.isEmpty(courseBean)) {
                saveCourseGoodsSync(courseBean.getGoodsId(), courseBean.getCourseId(), courseBean.getGoodsCoverUrl(),
                        courseBean.getGoodsName(), courseBean.getLectureInfo());
            }
        }
    }

    /**
     * 同步写入：学习中心列表。
     * <p>按商品类型写入课程商品（类型不是2/30/40）或课程包商品，再写入讲次信息、讲次进度与学习中心缓存记录，
     * 并把记录ID以 "_" 拼接后保存（刷新时替换，否则在未包含时追加）。
     */
    private synchronized void saveStudyCenterSync(StudyCenterResponse response, boolean isRefresh) {
        if (EmptyUtils.isEmpty(response)) {
            return;
        }

        List<StudyCenterBean> studyCenterBeans = response.getList();
        if (EmptyUtils.isEmpty(studyCenterBeans)) {
            return;
        }

        // Collects record IDs, each followed by an underscore. For example record IDs r1 and r2
        // give r1_r2_.
        StringBuilder builder = new StringBuilder();
        for (int i = 0, size = studyCenterBeans.size(); i < size; i++) {
            StudyCenterBean bean = studyCenterBeans.get(i);
            if (!EmptyUtils.isEmpty(bean)) {
                // Goods types 2, 30 and 40 are stored as package goods. Every other type becomes a
                // course goods row.
                if (bean.getGoodsType() != 2 && bean.getGoodsType() != 30 && bean.getGoodsType() != 40) {
                    saveCourseGoodsSync(bean.getGoodsId(), bean.getCourseId(), bean.getGoodsCoverImage(),
                            bean.getGoodsName(), bean.getLectureInfo());
                } else {
                    savePackageGoods(bean);
                }
                // Lecture, progress and cache rows are written for both branches, so
                // fetchStudyCenterList can rebuild the entry.
                saveLectureInfo(bean);
                saveLectureProgress(bean.getRecordId(), bean.getLectureId(), bean.getGoodsId(),
                        bean.getCourseGoodsId(), bean.getGoodsType());
                saveStudyCenterCacheBean(bean);
                builder.append(bean.getRecordId());
                builder.append("_");
            }
        }

        // Refresh: the stored string becomes exactly this page's IDs, for example r1_r2_.
        if (isRefresh) {
            SharedPreferenceUtil.putString("study_center_cache_record_id", builder.toString());
        } else {
            String cachedRecordIds = SharedPreferenceUtil.getString("study_center_cache_record_id");
            // Append path: with r1_r2_ stored and page r3_, the result is r1_r2_r3_. The check is
            // a substring test on the whole page string, so a page already present as one run is
            // not appended again.
            if (!cachedRecordIds.contains(builder.toString())) {
                SharedPreferenceUtil.putString("study_center_cache_record_id", cachedRecordIds + builder);
            }
        }
    }

    /**
     * 同步写入：套课数据（JSON 形式按商品ID保存）。
     */
    private synchronized void saveTaoKeGoods(StudyTaoKeResponse response, String goodsId) {
        if (EmptyUtils.isEmpty(response) || EmptyUtils.isEmpty(goodsId)) {
            return;
        }

        // Upsert by goods ID. The full response is serialized again on every save.
        StudyTaoKeGoodsBean goodsBean = OfflineDatabase.getInstance().getStudyTaoKeGoodsDao().findByGoodsId(goodsId);
        if (EmptyUtils.isNotEmpty(goodsBean)) {
            goodsBean.setGoodsData(JsonUtils.toJson(response));
            OfflineDatabase.getInstance().getStudyTaoKeGoodsDao().update(goodsBean);
        } else {
            StudyTaoKeGoodsBean newBean = new StudyTaoKeGoodsBean();
            newBean.setGoodsId(goodsId);
            newBean.setGoodsData(JsonUtils.toJson(response));
            OfflineDatabase.getInstance().getStudyTaoKeGoodsDao().insert(newBean);
        }
    }

    /**
     * 同步写入：专区数据（JSON 形式按商品ID保存）。
     */
    private synchronized void saveZoneGoods(StudyZoneResponse response, String goodsId) {
        if (EmptyUtils.isEmpty(response) || EmptyUtils.isEmpty(goodsId)) {
            return;
        }

        // Same JSON upsert as saveTaoKeGoods, applied to the zone table.
        StudyZoneGoodsBean goodsBean = OfflineDatabase.getInstance().getStudyZoneGoodsDao().findByGoodsId(goodsId);
        if (EmptyUtils.isNotEmpty(goodsBean)) {
            goodsBean.setGoodsData(JsonUtils.toJson(response));
            OfflineDatabase.getInstance().getStudyZoneGoodsDao().update(goodsBean);
        } else {
            StudyZoneGoodsBean newBean = new StudyZoneGoodsBean();
            newBean.setGoodsId(goodsId);
            newBean.setGoodsData(JsonUtils.toJson(response));
            OfflineDatabase.getInstance().getStudyZoneGoodsDao().insert(newBean);
        }
    }

    /**
     * 同步写入：专区下课程的商品、讲次信息与讲次进度。
     */
    private synchronized void saveZoneCourses(StudyZoneResponse response) {
        if (EmptyUtils.isEmpty(response)) {
            return;
        }

        List<StudyZoneDetailBean> courseList = response.getCourseList();
        if (EmptyUtils.isEmpty(courseList)) {
            return;
        }

        for (int i = 0, size = courseList.size(); i < size; i++) {
            // Each zone entry wraps a StudyCenterBean. It is handled like a study-center item,
            // except that no cache row and no record ID string are stored.
            StudyCenterBean courseData = courseList.get(i).getStudyLevelCourseData();
            if (!EmptyUtils.isEmpty(courseData)) {
                // Same type rule as saveStudyCenterSync: types 2, 30 and 40 go to the package
                // table.
                if (courseData.getGoodsType() != 2 && courseData.getGoodsType() != 30
                        && courseData.getGoodsType() != 40) {
                    saveCourseGoodsSync(courseData.getGoodsId(), courseData.getCourseId(),
                            courseData.getGoodsCoverImage(), courseData.getGoodsName(),
                            courseData.getLectureInfo());
                } else {
                    savePackageGoods(courseData);
                }
                saveLectureInfo(courseData);
                saveLectureProgress(courseData.getRecordId(), courseData.getLectureId(),
                        courseData.getGoodsId(), courseData.getCourseGoodsId(),
                        courseData.getGoodsType());
            }
        }
    }

    /**
     * 同步写入：课程商品（已存在时只在 lectureInfo 非空时更新它）。
     */
    private synchronized void saveCourseGoodsSync(String goodsId, String courseId, String goodsCoverImage, String goodsName,
                                                  String lectureInfo) {
        CourseGoodsBeanDao courseGoodsBeanDao = OfflineDatabase.getInstance().getCourseGoodsDao();
        // Upsert by goods ID. courseId is set only when the row is created.
        CourseGoodsBean goodsBean = courseGoodsBeanDao.getByGoodsId(goodsId);
        if (EmptyUtils.isEmpty(goodsBean)) {
            goodsBean = new CourseGoodsBean();
            goodsBean.setGoodsId(goodsId);
            goodsBean.setCourseId(courseId);
            goodsBean.setGoodsCoverImage(goodsCoverImage);
            goodsBean.setGoodsName(goodsName);
            goodsBean.setLectureInfo(lectureInfo);
            courseGoodsBeanDao.insert(goodsBean);
        } else {
            goodsBean.setGoodsCoverImage(goodsCoverImage);
            goodsBean.setGoodsName(goodsName);
            // An empty lectureInfo keeps the stored one. This is why savePackageGoods can pass an
            // empty string without wiping an existing value.
            if (EmptyUtils.isNotEmpty(lectureInfo)) {
                goodsBean.setLectureInfo(lectureInfo);
            }
            courseGoodsBeanDao.update(goodsBean);
        }
    }

    /**
     * 同步写入：学习中心数据中的讲次信息（不存在则新建，存在则只更新讲次名称）。
     */
    private void saveLectureInfo(StudyCenterBean data) {
        CourseLectureBeanDao lectureBeanDao = OfflineDatabase.getInstance().getCourseLectureDao();
        // Lecture rows are shared across courses and keyed only by lecture ID.
        CourseLectureBean lectureBean = lectureBeanDao.findByLectureId(data.getLectureId());
        if (EmptyUtils.isEmpty(lectureBean)) {
            lectureBean = new CourseLectureBean();
            lectureBean.setLectureId(data.getLectureId());
            lectureBean.setLectureName(data.getLectureName());
            lectureBean.setLectureType(data.getLectureType());
            // New rows start with hasDown 0. The catalog saves overwrite it with the value from
            // their responses.
            lectureBean.setHasDown(0);
            lectureBeanDao.insert(lectureBean);
        } else {
            // Existing rows only get a new name. Type, source and media fields written by the
            // catalog saves are kept.
            lectureBean.setLectureName(data.getLectureName());
            lectureBeanDao.update(lectureBean);
        }
    }

    /**
     * 同步写入：二级分类列表与商品数据。
     * <p>分类列表为空时以 JSON 保存整份数据，否则写入二级分类表。
     *
     * @param bean       分类列表数据
     * @param categoryId 一级分类ID
     */
    private void saveSecondCategoryRecordSync(StudyCategoryRecordBean bean, String categoryId) {
        synchronized (OfflineCacheManager.class) {
            List<StudyCenterFirstCategoryBean> categories = bean.getCategories();
            // With no sub-categories, the whole bean, including goodsAndRecords, is stored as JSON
            // under categoryId. fetchSecondCategoryData reads goodsAndRecords back from this blob.
            if (EmptyUtils.isEmpty(categories)) {
                StudySecondCategoryDataBeanDao secondCategoryDataBeanDao = OfflineDatabase.getInstance().getStudySecondCategoryDataDao();
                StudySecondCategoryDataBean secondCategoryDataBean = secondCategoryDataBeanDao.getByCategoryId(categoryId);
                if (EmptyUtils.isEmpty(secondCategoryDataBean)) {
                    secondCategoryDataBean = new StudySecondCategoryDataBean();
                    secondCategoryDataBean.setCategoryId(categoryId);
                    secondCategoryDataBean.setCategoryData(JsonUtils.toJson(bean));
                    secondCategoryDataBeanDao.insert(secondCategoryDataBean);
                } else {
                    secondCategoryDataBean.setCategoryData(JsonUtils.toJson(bean));
                    secondCategoryDataBeanDao.update(secondCategoryDataBean);
                }
            } else {
                // With sub-categories, only the category tables are written. The JSON blob for
                // categoryId, if any, keeps its previous content.
                saveSecondCategories(categories, categoryId);
            }
        }
    }

    /**
     * 同步查询：合同签署信息。
     */
    private static void fetchContractCheck(String recordId, IQueryContractCheckDataListener listener) {
        synchronized (OfflineCacheManager.class) {
            StudyCenterCheckSignBeanDao checkSignBeanDao = OfflineDatabase.getInstance().getStudyCenterCheckSignDao();
            // A missing row is passed on as null and filtered out in notifyContractCheck.
            StudyCenterCheckSignBean bean = checkSignBeanDao.getByRecordId(recordId);
            ThreadUtils.runOnUiThread(() -> notifyContractCheck(listener, bean));
        }
    }

    /**
     * 通知：合同签署信息（无数据时不回调）。
     */
    private static void notifyContractCheck(IQueryContractCheckDataListener listener, StudyCenterCheckSignBean bean) {
        // No callback at all when the record has no stored contract data.
        if (EmptyUtils.isEmpty(listener) || EmptyUtils.isEmpty(bean)) {
            return;
        }
        ContractCheckBean contractCheckBean = new ContractCheckBean();
        contractCheckBean.setInfo(bean.getInfo());
        listener.onContractCheck(contractCheckBean);
    }

    /** 同步写入：学习目录中的讲次，并更新课程商品的讲次ID列表 */
    private synchronized void saveCatalogSync(StudyCatalogResponse response, String goodsId) {
        if (EmptyUtils.isEmpty(response)) {
            return;
        }

        // Lecture IDs are collected in response order. The list replaces the goods row's list at
        // the end.
        List<StudyCatalogBean> catalogInfoBeans = response.getLectureResultList();
        if (EmptyUtils.isEmpty(catalogInfoBeans)) {
            return;
        }

        CourseLectureBeanDao lectureBeanDao = OfflineDatabase.getInstance().getCourseLectureDao();

        List<String> lectureIds = new ArrayList<>();
        for (int i = 0, size = catalogInfoBeans.size(); i < size; i++) {
            StudyCatalogBean catalogInfoBean = catalogInfoBeans.get(i);
            if (!EmptyUtils.isEmpty(catalogInfoBean)) {
                lectureIds.add(catalogInfoBean.getLectureId());

                // Upsert by lecture ID. An update keeps the stored lecture type.
                CourseLectureBean lectureBean = lectureBeanDao.findByLectureId(catalogInfoBean.getLectureId());
                if (EmptyUtils.isEmpty(lectureBean)) {
                    lectureBean = new CourseLectureBean();
                    lectureBean.setLectureId(catalogInfoBean.getLectureId());
                    lectureBean.setSourceId(catalogInfoBean.getSourceId());
                    lectureBean.setLectureName(catalogInfoBean.getLectureName());
                    lectureBean.setLectureType(catalogInfoBean.getLectureType());
                    lectureBean.setLectureMediaLenStr(catalogInfoBean.getLectureMediaLenStr());
                    lectureBean.setLectureMediaLen(catalogInfoBean.getLectureMediaLen());
                    lectureBean.setCreateTime(catalogInfoBean.getCreateTime());
                    lectureBean.setHasDown(catalogInfoBean.getHasDown());
                    lectureBeanDao.insert(lectureBean);
                } else {
                    lectureBean.setSourceId(catalogInfoBean.getSourceId());
                    lectureBean.setLectureName(catalogInfoBean.getLectureName());
                    lectureBean.setLectureMediaLenStr(catalogInfoBean.getLectureMediaLenStr());
                    lectureBean.setLectureMediaLen(catalogInfoBean.getLectureMediaLen());
                    lectureBean.setCreateTime(catalogInfoBean.getCreateTime());
                    lectureBean.setHasDown(catalogInfoBean.getHasDown());
                    lectureBeanDao.update(lectureBean);
                }
            }
        }

        // Linking needs the course goods row to exist already. Without it the lecture rows are
        // saved, but fetchLectureList cannot reach them.
        CourseGoodsBeanDao courseGoodsBeanDao = OfflineDatabase.getInstance().getCourseGoodsDao();
        CourseGoodsBean goodsBean = courseGoodsBeanDao.getByGoodsId(goodsId);
        if (EmptyUtils.isNotEmpty(goodsBean)) {
            goodsBean.setLectureIds(JsonUtils.toJson(lectureIds));
            OfflineDatabase.getInstance().getCourseGoodsDao().update(goodsBean);
        }
    }

    /**
     * 同步写入：课程包商品；带课程名称时同时写入对应的课程商品。
     */
    private void savePackageGoods(StudyCenterBean goodsBean) {
        CoursePackageGoodsBeanDao packageGoodsBeanDao = OfflineDatabase.getInstance().getCoursePackageGoodsDao();

        // The package's course goods ID list is replaced on both insert and update, using the JSON
        // of getGoodsIds().
        CoursePackageGoodsBean packageGoodsBean = packageGoodsBeanDao.getByGoodsId(goodsBean.getGoodsId());
        String courseGoodsIdStr = JsonUtils.toJson(goodsBean.getGoodsIds());
        if (EmptyUtils.isEmpty(packageGoodsBean)) {
            packageGoodsBean = new CoursePackageGoodsBean();
            packageGoodsBean.setGoodsId(goodsBean.getGoodsId());
            packageGoodsBean.setGoodsCoverImage(goodsBean.getGoodsCoverImage());
            packageGoodsBean.setGoodsName(goodsBean.getGoodsName());
            packageGoodsBean.setCourseNum(goodsBean.getCourseNum());
            packageGoodsBean.setLectureInfo(goodsBean.getLectureInfo());
            packageGoodsBean.setCourseGoodsIds(courseGoodsIdStr);
            packageGoodsBeanDao.insert(packageGoodsBean);
        } else {
            packageGoodsBean.setGoodsCoverImage(goodsBean.getGoodsCoverImage());
            packageGoodsBean.setGoodsName(goodsBean.getGoodsName());
            packageGoodsBean.setCourseGoodsIds(courseGoodsIdStr);
            packageGoodsBean.setCourseNum(goodsBean.getCourseNum());
            packageGoodsBean.setLectureInfo(goodsBean.getLectureInfo());
            packageGoodsBeanDao.update(packageGoodsBean);
        }

        // When the bean names its current course, that course is upserted too, with an empty
        // lectureInfo that saveCourseGoodsSync does not let overwrite a stored one.
        // fetchStudyCenterList reads this row for the course name and cover.
        if (EmptyUtils.isNotEmpty(goodsBean.getCourseName())) {
            saveCourseGoodsSync(goodsBean.getCourseGoodsId(), goodsBean.getCourseId(), goodsBean.getCourseCoverUrl(), goodsBean.getCourseName(), "");
        }
    }

    /**
     * 通知：二级分类列表。
     */
    private static void notifySecondCategoryData(IQuerySecondCategoryDataListener listener, StudyCategoryRecordBean bean) {
        if (!EmptyUtils.isNotEmpty(listener)) {
            return;
        }
        listener.onSecondCategoryData(bean);
    }

    /**
     * 查询：二级分类列表与商品数据。
     *
     * <p>1. 根据一级分类组装二级分类列表；<br>
     * 2. 查询 StudySecondCategoryDataBean 并解析出商品与记录数据；<br>
     * 3. 组装 StudyCategoryRecordBean 并在主线程回调。
     *
     * @param categoryId 一级分类ID
     * @param listener   查询完成回调
     */
    private void fetchSecondCategoryData(String categoryId, IQuerySecondCategoryDataListener listener) {
        synchronized (OfflineCacheManager.class) {
            // Categories come from the table rows, and goods and records come from the JSON blob.
            // Both are merged into one bean for the callback.
            List<StudyCenterFirstCategoryBean> firstCategories = buildFirstCategories(categoryId);

            StudySecondCategoryDataBeanDao secondCategoryDataBeanDao = OfflineDatabase.getInstance().getStudySecondCategoryDataDao();
            StudySecondCategoryDataBean secondCategoryDataBean = secondCategoryDataBeanDao.getByCategoryId(categoryId);

            final StudyCategoryRecordBean bean = new StudyCategoryRecordBean();
            bean.setCategories(firstCategories);

            if (EmptyUtils.isNotEmpty(secondCategoryDataBean)) {
                // If parsing gives an empty result, goodsAndRecords stays unset.
                StudyCategoryRecordBean categoryData = JsonUtils.fromJson(secondCategoryDataBean.getCategoryData(), StudyCategoryRecordBean.class);
                if (EmptyUtils.isNotEmpty(categoryData)) {
                    bean.setGoodsAndRecords(categoryData.getGoodsAndRecords());
                }
            }
            ThreadUtils.runOnUiThread(() -> notifySecondCategoryData(listener, bean));
        }
    }

    /**
     * 组装一级分类下的二级分类列表。
     * <p>流程：
     * <ol>
     *   <li>根据 parentId 查询一级分类（StudyFirstCategoryBean）并解析 secondCategoryIds</li>
     *   <li>遍历二级分类 ID 并查询二级分类数据（StudySecondCategoryBean）</li>
     *   <li>组装为 StudyCenterFirstCategoryBean 列表返回</li>
     * </ol>
     */
    private List<StudyCenterFirstCategoryBean> buildFirstCategories(String parentId) {
        // 查询数据库一级分类，解析缓存的数据
        StudyFirstCategoryBeanDao firstCategoryBeanDao = OfflineDatabase.getInstance().getStudyFirstCategoryDao();
        // A missing parent or an empty ID list gives an empty, non-null list.
        StudyFirstCategoryBean firstCategoryBean = firstCategoryBeanDao.getByCategoryId(parentId);

        List<String> secondCategoryIds = null;
        if (EmptyUtils.isNotEmpty(firstCategoryBean)) {
            secondCategoryIds = JsonUtils.toList(firstCategoryBean.getSecondCategoryIds(), String.class);
        }

        List<StudyCenterFirstCategoryBean> firstCategoryBeanList = new ArrayList<>();
        StudySecondCategoryBeanDao secondCategoryBeanDao = OfflineDatabase.getInstance().getStudySecondCategoryDao();
        if (EmptyUtils.isNotEmpty(secondCategoryIds)) {
            // Order follows the stored ID list. IDs without a second-category row are skipped.
            for (String id : secondCategoryIds) {
                StudySecondCategoryBean secondCategoryBean = secondCategoryBeanDao.getByCategoryId(id);
                if (!EmptyUtils.isEmpty(secondCategoryBean)) {
                    StudyCenterFirstCategoryBean firstCategoryBeanNew = new StudyCenterFirstCategoryBean();
                    firstCategoryBeanNew.setCategoryId(secondCategoryBean.getCategoryId());
                    firstCategoryBeanNew.setCategoryName(secondCategoryBean.getCategoryName());
                    firstCategoryBeanNew.setCategoryLevel(secondCategoryBean.getCategoryLevel());
                    firstCategoryBeanNew.setHasGoods(secondCategoryBean.getHasGoods());
                    firstCategoryBeanNew.setIconImageUrl(secondCategoryBean.getIconImageUrl());
                    firstCategoryBeanList.add(firstCategoryBeanNew);
                }
            }
        }
        return firstCategoryBeanList;
    }

    /**
     * 同步写入：一级分类列表。
     * <p>流程：清空一级分类表后写入新数据。
     */
    private static void saveFirstCategoriesSync(List<StudyCenterFirstCategoryBean> data) {
        synchronized (OfflineCacheManager.class) {
            StudyFirstCategoryBeanDao firstCategoryBeanDao = OfflineDatabase.getInstance().getStudyFirstCategoryDao();
            // Everything is deleted first, so categories absent from data disappear from the
            // cache.
            firstCategoryBeanDao.deleteAll();
            for (StudyCenterFirstCategoryBean bean : data) {
                if (!EmptyUtils.isEmpty(bean)) {
                    // The new rows carry only ID, name and level. Their second-category ID list
                    // starts unset, so links written by saveSecondCategories are gone until it
                    // runs again for that parent.
                    StudyFirstCategoryBean newBean = new StudyFirstCategoryBean();
                    newBean.setCategoryId(bean.getCategoryId());
                    newBean.setCategoryName(bean.getCategoryName());
                    newBean.setCategoryLevel(bean.getCategoryLevel());
                    firstCategoryBeanDao.insert(newBean);
                }
            }
        }
    }

    /** 查询：一级分类列表，无数据时回调 null */
    private void fetchFirstCategories(IQueryFirstCategoryDataListener listener) {
        synchronized (OfflineCacheManager.class) {
            StudyFirstCategoryBeanDao firstCategoryBeanDao = OfflineDatabase.getInstance().getStudyFirstCategoryDao();
            // The table is read before the listener check, so a null listener still costs one
            // query but gets no callback.
            List<StudyFirstCategoryBean> beanList = firstCategoryBeanDao.getAll();
            if (EmptyUtils.isEmpty(listener)) {
                return;
            }
            if (EmptyUtils.isEmpty(beanList)) {
                // An empty table is reported as null rather than as an empty list.
                ThreadUtils.runOnUiThread(() -> notifyFirstCategoryEmpty(listener));
                return;
            }
            List<StudyCenterFirstCategoryBean> categories = new ArrayList<>();
            for (StudyFirstCategoryBean bean : beanList) {
                if (EmptyUtils.isNotEmpty(bean)) {
                    StudyCenterFirstCategoryBean category = new StudyCenterFirstCategoryBean();
                    category.setCategoryId(bean.getCategoryId());
                    category.setCategoryName(bean.getCategoryName());
                    category.setCategoryLevel(bean.getCategoryLevel());
                    categories.add(category);
                }
            }
            ThreadUtils.runOnUiThread(() -> notifyFirstCategories(listener, categories));
        }
    }

    /**
     * 通知：一级分类列表。
     */
    private static void notifyFirstCategories(IQueryFirstCategoryDataListener listener, List<StudyCenterFirstCategoryBean> data) {
        // Called only after fetchFirstCategories has checked the listener, so no null check is
        // repeated here.
        listener.onFirstCategories(data);
    }

    /**
     * 通知：一级分类为空。
     */
    private static void notifyFirstCategoryEmpty(IQueryFirstCategoryDataListener listener) {
        listener.onFirstCategories(null);
    }

    /**
     * 同步写入：二级分类列表，并更新一级分类的二级分类ID列表。
     * <p>流程：
     * <ol>
     *   <li>以 categoryId 查询二级分类，已存在则更新</li>
     *   <li>不存在则插入新记录</li>
     * </ol>
     */
    private void saveSecondCategories(List<StudyCenterFirstCategoryBean> data, String parentId) {
        StudySecondCategoryBeanDao secondCategoryBeanDao = OfflineDatabase.getInstance().getStudySecondCategoryDao();
        List<String> ids = new ArrayList<>();
        for (StudyCenterFirstCategoryBean bean : data) {
            if (!EmptyUtils.isEmpty(bean)) {
                StudySecondCategoryBean newBean = secondCategoryBeanDao.getByCategoryId(bean.getCategoryId());
                // IDs are collected in input order, including ones that already existed, and
                // replace the parent's list afterwards.
                ids.add(bean.getCategoryId());
                if (EmptyUtils.isEmpty(newBean)) {
                    newBean = new StudySecondCategoryBean();
                    newBean.setCategoryId(bean.getCategoryId());
                    newBean.setCategoryName(bean.getCategoryName());
                    newBean.setCategoryLevel(bean.getCategoryLevel());
                    newBean.setHasGoods(bean.getHasGoods());
                    newBean.setIconImageUrl(bean.getIconImageUrl());
                    secondCategoryBeanDao.insert(newBean);
                } else {
                    // An update changes name, goods flag and icon but keeps the stored level.
                    newBean.setCategoryName(bean.getCategoryName());
                    newBean.setHasGoods(bean.getHasGoods());
                    newBean.setIconImageUrl(bean.getIconImageUrl());
                    secondCategoryBeanDao.update(newBean);
                }
            }
        }
        StudyFirstCategoryBeanDao firstCategoryBeanDao = OfflineDatabase.getInstance().getStudyFirstCategoryDao();
        // If the parent first category is not cached, the second-category rows are saved but not
        // linked, and buildFirstCategories does not find them.
        StudyFirstCategoryBean parentBean = firstCategoryBeanDao.getByCategoryId(parentId);
        if (EmptyUtils.isNotEmpty(parentBean)) {
            parentBean.setSecondCategoryIds(JsonUtils.toJson(ids));
            firstCategoryBeanDao.update(parentBean);
        }
    }

    /**
     * 同步写入：最近一次学习的讲次，以 goodsId + courseGoodsId 为键。
     */
    private synchronized void saveLastStudyLecture(String goodsId, String courseGoodsId, String lectureId) {
        // An empty lecture ID leaves any stored last lecture unchanged.
        if (EmptyUtils.isEmpty(lectureId)) {
            return;
        }
        LastStudyLectureBeanDao lastStudyLectureBeanDao = OfflineDatabase.getInstance().getLastStudyLectureDao();
        // The key is goods ID plus course goods ID with no separator. For example package p1 and
        // course c2 give p1c2.
        String ids = goodsId + courseGoodsId;
        LastStudyLectureBean lastStudyLectureBean = lastStudyLectureBeanDao.getByIds(ids);
        if (EmptyUtils.isEmpty(lastStudyLectureBean)) {
            lastStudyLectureBean = new LastStudyLectureBean();
            lastStudyLectureBean.setIds(ids);
            lastStudyLectureBean.setGoodsId(goodsId);
            lastStudyLectureBean.setCourseGoodsId(courseGoodsId);
            lastStudyLectureBean.setLectureId(lectureId);
            lastStudyLectureBeanDao.insert(lastStudyLectureBean);
        } else {
            // Only the lecture ID changes on update. The key fields stay as created.
            lastStudyLectureBean.setLectureId(lectureId);
            lastStudyLectureBeanDao.update(lastStudyLectureBean);
        }
    }

    /**
     * 查询：最近一次学习的讲次信息。
     */
    private CourseLectureBean findLastStudyLecture(String goodsId, String courseGoodsId) {
        LastStudyLectureBeanDao lastStudyLectureBeanDao = OfflineDatabase.getInstance().getLastStudyLectureDao();
        // Uses the same goods-plus-course-goods key as saveLastStudyLecture.
        LastStudyLectureBean lastStudyLectureBean = lastStudyLectureBeanDao.getByIds(goodsId + courseGoodsId);
        if (EmptyUtils.isEmpty(lastStudyLectureBean)) {
            return null;
        }
        String lectureId = lastStudyLectureBean.getLectureId();
        if (EmptyUtils.isEmpty(lectureId)) {
            return null;
        }
        CourseLectureBeanDao lectureBeanDao = OfflineDatabase.getInstance().getCourseLectureDao();
        // Resolves the stored lecture ID to the shared lecture row, so callers get name and type
        // as well.
        return lectureBeanDao.findByLectureId(lectureId);
    }

    /**
     * 查询：课程包下的课程列表，附带各课程最近学习的讲次。
     * <p>课程包或其课程商品ID列表不存在时不回调。
     */
    private void fetchCourseList(String goodsId, IQueryCourseListDataListener listener) {
        synchronized (OfflineCacheManager.class) {
            // A missing package row or an empty ID list ends the query with no callback.
            CoursePackageGoodsBean packageGoodsBean = OfflineDatabase.getInstance().getCoursePackageGoodsDao().getByGoodsId(goodsId);
            if (EmptyUtils.isEmpty(packageGoodsBean)) {
                return;
            }

            List<String> courseGoodsIds = JsonUtils.toList(packageGoodsBean.getCourseGoodsIds(), String.class);
            if (EmptyUtils.isEmpty(courseGoodsIds)) {
                return;
            }

            CourseGoodsBeanDao courseGoodsBeanDao = OfflineDatabase.getInstance().getCourseGoodsDao();
            List<StudyCourseBean> courseBeans = new ArrayList<>();
            // size is the number of stored IDs, and it is what the count text shows. Goods rows
            // that are missing are left out of the list but still counted.
            int size = courseGoodsIds.size();
            for (int i = 0; i < size; i++) {
                CourseGoodsBean courseGoodsBean = courseGoodsBeanDao.getByGoodsId(courseGoodsIds.get(i));
                if (EmptyUtils.isNotEmpty(courseGoodsBean)) {
                    StudyCourseBean courseBean = new StudyCourseBean();
                    courseBean.setCourseId(courseGoodsBean.getCourseId());
                    courseBean.setGoodsId(courseGoodsBean.getGoodsId());
                    courseBean.setGoodsName(courseGoodsBean.getGoodsName());
                    courseBean.setLectureInfo(courseGoodsBean.getLectureInfo());
                    courseBean.setGoodsCoverImage(courseGoodsBean.getGoodsCoverImage());
                    // The last studied lecture is looked up with the package goods ID plus this
                    // course's goods ID, matching what cacheStudyCourseList stores.
                    CourseLectureBean lectureBean = findLastStudyLecture(goodsId, courseGoodsBean.getGoodsId());
                    if (EmptyUtils.isNotEmpty(lectureBean)) {
                        courseBean.setLectureId(lectureBean.getLectureId());
                        courseBean.setLectureName(lectureBean.getLectureName());
                        courseBean.setLectureType(lectureBean.getLectureType());
                    }
                    courseBeans.add(courseBean);
                }
            }
            ThreadUtils.runOnUiThread(() -> notifyCourseList(listener, courseBeans, size));
        }
    }

    /**
     * 通知：课程包下的课程列表，附带课程数量文案。
     */
    private static void notifyCourseList(IQueryCourseListDataListener listener, List<StudyCourseBean> courseBeans, int courseCount) {
        if (EmptyUtils.isNotEmpty(listener)) {
            StudyCourseResponse response = new StudyCourseResponse();
            response.setInfo(courseBeans);
            // The course count is placed between a fixed prefix and suffix to form
            // goodsCourseContent.
            response.setGoodsCourseContent("\u5171" + courseCount + "\u95e8\u8bfe");
            listener.onCourseList(response);
        }
    }

    /**
     * 查询：专区数据。
     * <p>流程：
     * <ol>
     *   <li>按 goodsId 查询 StudyZoneGoodsBean</li>
     *   <li>在主线程回调，无数据时回调 null</li>
     * </ol>
     */
    private static void fetchZoneData(String goodsId, IQueryZoneDataListener listener) {
        synchronized (OfflineCacheManager.class) {
            StudyZoneGoodsBeanDao goodsBeanDao = OfflineDatabase.getInstance().getStudyZoneGoodsDao();
            // The row is read under the class lock, but its JSON is parsed later on the main
            // thread in notifyZoneData.
            StudyZoneGoodsBean goodsBean = goodsBeanDao.findByGoodsId(goodsId);
            ThreadUtils.runOnUiThread(() -> notifyZoneData(listener, goodsBean));
        }
    }

    /**
     * 通知：专区数据查询结果。
     */
    private static void notifyZoneData(IQueryZoneDataListener listener, StudyZoneGoodsBean goodsBean) {
        if (EmptyUtils.isNotEmpty(listener)) {
            // A missing row is reported to the listener as null rather than skipped.
            if (goodsBean == null) {
                listener.onZoneData(null);
            } else {
                StudyZoneResponse response = JsonUtils.fromJson(goodsBean.getGoodsData(), StudyZoneResponse.class);
                listener.onZoneData(response);
            }
        }
    }

    /**
     * 查询：套课数据。
     * <p>流程：
     * <ol>
     *   <li>按 goodsId 查询 StudyTaoKeGoodsBean</li>
     *   <li>存在则解析 JSON 为 StudyTaoKeResponse 并回调</li>
     *   <li>不存在则回调 null</li>
     * </ol>
     */
    private static void fetchTaoKeData(String goodsId, IQueryTaoKeDataListener listener) {
        synchronized (OfflineCacheManager.class) {
            StudyTaoKeGoodsBeanDao goodsBeanDao = OfflineDatabase.getInstance().getStudyTaoKeGoodsDao();
            // Same pattern as fetchZoneData: the row is read on the worker and handed to the main
            // thread unparsed.
            StudyTaoKeGoodsBean goodsBean = goodsBeanDao.findByGoodsId(goodsId);
            ThreadUtils.runOnUiThread(() -> notifyTaoKeData(listener, goodsBean));
        }
    }

    /**
     * 通知：套课数据查询结果。
     */
    private static void notifyTaoKeData(IQueryTaoKeDataListener listener, StudyTaoKeGoodsBean goodsBean) {
        if (EmptyUtils.isNotEmpty(listener)) {
            if (goodsBean == null) {
                listener.onTaoKeData(null);
            } else {
                // The stored JSON is parsed here on the main thread, so the size of the saved
                // response adds to main-thread work.
                StudyTaoKeResponse response = JsonUtils.fromJson(goodsBean.getGoodsData(), StudyTaoKeResponse.class);
                listener.onTaoKeData(response);
            }
        }
    }

    /**
     * 组装：课程商品目录（按课程商品保存的讲次ID顺序）。
     */
    private synchronized StudyCatalogResponse buildCatalogResponse(String goodsId) {
        // Returns null in three cases: empty goods ID, no course goods row, or no stored lecture
        // IDs.
        if (EmptyUtils.isEmpty(goodsId)) {
            return null;
        }

        CourseGoodsBeanDao goodsBeanDao = OfflineDatabase.getInstance().getCourseGoodsDao();
        CourseGoodsBean goodsBean = goodsBeanDao.getByGoodsId(goodsId);
        if (EmptyUtils.isEmpty(goodsBean)) {
            return null;
        }

        List<String> lectureIds = JsonUtils.toList(goodsBean.getLectureIds(), String.class);
        if (EmptyUtils.isEmpty(lectureIds)) {
            return null;
        }

        List<StudyCatalogBean> catalogInfoBeans = new ArrayList<>();
        CourseLectureBeanDao lectureBeanDao = OfflineDatabase.getInstance().getCourseLectureDao();
        for (int i = 0, size = lectureIds.size(); i < size; i++) {
            String lectureId = lectureIds.get(i);
            // Lecture IDs without a lecture row are skipped, so the list can be shorter than the
            // stored ID list.
            CourseLectureBean lectureInfoBean = lectureBeanDao.findByLectureId(lectureId);
            if (EmptyUtils.isNotEmpty(lectureInfoBean)) {
                StudyCatalogBean catalogBean = new StudyCatalogBean();
                catalogBean.setLectureId(lectureInfoBean.getLectureId());
                catalogBean.setLectureName(lectureInfoBean.getLectureName());
                catalogBean.setLectureType(lectureInfoBean.getLectureType());
                catalogBean.setLectureMediaLen(lectureInfoBean.getLectureMediaLen());
                catalogBean.setLectureMediaLenStr(lectureInfoBean.getLectureMediaLenStr());
                catalogBean.setSourceId(lectureInfoBean.getSourceId());
                catalogBean.setCreateTime(lectureInfoBean.getCreateTime());
                catalogBean.setHasDown(lectureInfoBean.getHasDown());
                // The course ID is taken from the course goods row and set on every lecture in the
                // list.
                catalogBean.setCourseId(goodsBean.getCourseId());
                catalogInfoBeans.add(catalogBean);
            }
        }
        StudyCatalogResponse catalogResponse = new StudyCatalogResponse();
        catalogResponse.setLectureInfo(goodsBean.getLectureInfo());
        catalogResponse.setLectureResultList(catalogInfoBeans);
        return catalogResponse;
    }

    /**
     * 查询：课程商品目录，并在主线程回调。
     */
    private void fetchLectureList(String goodsId, IQueryLectureListDataListener listener) {
        // Runs on the worker under the instance lock taken by buildCatalogResponse. A null
        // response is still delivered.
        StudyCatalogResponse response = buildCatalogResponse(goodsId);
        ThreadUtils.runOnUiThread(() -> notifyLectureList(listener, response));
    }

    /**
     * 通知：课程商品目录查询结果。
     */
    private static void notifyLectureList(IQueryLectureListDataListener listener, StudyCatalogResponse response) {
        if (EmptyUtils.isNotEmpty(listener)) {
            listener.onLectureList(response);
        }
    }

    /**
     * 查询：讲次本地文件路径，并在主线程回调（找不到时为空字符串）。
     */
    private void fetchLectureFilePath(String lectureId, IQueryDownloadLectureFilePathListener listener) {
        String filePath = findLocalFilePath(lectureId);
        ThreadUtils.runOnUiThread(() -> notifyLectureFilePath(listener, filePath));
    }

    /**
     * 通知：讲次文件路径查询结果。
     */
    private static void notifyLectureFilePath(IQueryDownloadLectureFilePathListener listener, String filePath) {
        if (EmptyUtils.isNotEmpty(listener)) {
            listener.onLectureFilePath(filePath);
        }
    }

    /** 查询：当前学习课程中讲次的本地文件路径，文件已不存在时返回空字符串 */
    private synchronized String findLocalFilePath(String selectLectureId) {
        CourseLectureDownloadBeanDao lectureDownloadBeanDao = OfflineDatabase.getInstance().getCourseLectureDownloadDao();
        if (EmptyUtils.isEmpty(lectureDownloadBeanDao)) {
            return "";
        }
        // The download row is chosen from the current study state: the course goods ID if it is
        // set, otherwise the goods ID.
        String not_empty_goodsId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        if (EmptyUtils.isEmpty(not_empty_goodsId)) {
            not_empty_goodsId = CourseStudyDataManage.getInstance().getGoodsId();
        }
        CourseLectureDownloadBean lectureDownloadBean = lectureDownloadBeanDao.findByGoodsId(not_empty_goodsId);
        if (EmptyUtils.isEmpty(lectureDownloadBean)) {
            return "";
        }

        List<String> lectureIds = JsonUtils.toList(lectureDownloadBean.getLectureIds(), String.class);
        List<String> savePaths = JsonUtils.toList(lectureDownloadBean.getFilePaths(), String.class);
        if (EmptyUtils.isEmpty(lectureIds) || EmptyUtils.isEmpty(savePaths)) {
            return "";
        }

        // 查找讲次在下载列表中的位置
        int position = -1;
        // First match wins, so a lecture stored twice resolves to its earliest path.
        for (int i = 0, size = lectureIds.size(); i < size; i++) {
            String lectureId = lectureIds.get(i);
            if (TextUtils.equals(lectureId, selectLectureId)) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            return "";
        }
        // Example: lectures [L1,L2] with paths [P1] and L2 selected give position 1, which lies
        // past the path list, so an empty string is returned.
        if (position >= savePaths.size()) {
            return "";
        }

        String savePath = savePaths.get(position);
        // A recorded path whose file was deleted yields an empty string. The download record
        // itself is not cleaned here.
        if (!FileUtil.isFileExists(savePath)) {
            return "";
        }
        return savePath;
    }

    /** 查询：课程下文件仍存在的已下载讲次，更新下载记录后回调讲次ID与资源ID */
    private synchronized void queryDownloadFilePaths(String goodsId, IQueryFilePathListListener listener) {
        // This method and its callers end silently, with no callback, when the goods ID is empty,
        // no row exists or any of the lists is empty.
        if (EmptyUtils.isEmpty(goodsId)) {
            return;
        }
        CourseLectureDownloadBeanDao lectureDownloadBeanDao = OfflineDatabase.getInstance().getCourseLectureDownloadDao();
        CourseLectureDownloadBean lectureDownloadBean = lectureDownloadBeanDao.findByGoodsId(goodsId);
        if (EmptyUtils.isEmpty(lectureDownloadBean)) {
            return;
        }

        List<String> lectureIds = JsonUtils.toList(lectureDownloadBean.getLectureIds(), String.class);
        List<String> sourceIds = JsonUtils.toList(lectureDownloadBean.getSourceIds(), String.class);
        List<String> filePaths = JsonUtils.toList(lectureDownloadBean.getFilePaths(), String.class);
        if (EmptyUtils.isEmpty(lectureIds) || EmptyUtils.isEmpty(sourceIds) || EmptyUtils.isEmpty(filePaths)) {
            return;
        }

        int lectureSize = lectureIds.size();
        final int sourceSize = sourceIds.size();
        final int fileSize = filePaths.size();
        // Only indexes present in all three lists are checked. Example: lectures [A,B,C], sources
        // [s1,s2], paths [p1,p2,p3] give 2 entries; C is dropped.
        int minSize = Math.min(Math.min(fileSize, sourceSize), lectureSize);

        final List<String> finalLectureIds = new ArrayList<>();
        final List<String> finalSourceIds = new ArrayList<>();
        final List<String> finalFilePaths = new ArrayList<>();
        for (int i = 0; i < minSize; i++) {
            String lectureId = lectureIds.get(i);
            String sourceId = sourceIds.get(i);
            String filePath = filePaths.get(i);
            // Entries whose file is missing are removed from all three lists together, so the
            // index alignment holds.
            if (FileUtil.isFileExists(filePath)) {
                finalLectureIds.add(lectureId);
                finalSourceIds.add(sourceId);
                finalFilePaths.add(filePath);
            }
        }

        // The row is rewritten even when nothing was removed. An empty result is stored as empty
        // lists; the row is not deleted.
        lectureDownloadBean.setLectureIds(JsonUtils.toJson(finalLectureIds));
        lectureDownloadBean.setSourceIds(JsonUtils.toJson(finalSourceIds));
        lectureDownloadBean.setFilePaths(JsonUtils.toJson(finalFilePaths));
        lectureDownloadBeanDao.update(lectureDownloadBean);
        // The listener is called on the main thread with the surviving lecture and source IDs.
        // File paths are not passed on.
        ThreadUtils.runOnUiThread(() -> notifyFilePathList(listener, finalLectureIds, finalSourceIds));
    }

    /**
     * 通知：已下载讲次ID与资源ID列表。
     */
    private static void notifyFilePathList(IQueryFilePathListListener listener,
                                           List<String> lectureIds, List<String> sourceIds) {
        if (EmptyUtils.isNotEmpty(listener)) {
            listener.onFilePathList(lectureIds, sourceIds);
        }
    }

    /**
     * 删除没有任何本地文件存在的下载记录。
     */
    private void removeInvalidDownloads() {
        CourseLectureDownloadBeanDao downloadBeanDao = OfflineDatabase.getInstance().getCourseLectureDownloadDao();
        List<CourseLectureDownloadBean> downloadBeans = downloadBeanDao.getAll();
        for (CourseLectureDownloadBean downloadBean : downloadBeans) {
            if (EmptyUtils.isEmpty(downloadBean)) {
                continue;
            }

            // An empty or unreadable path list deletes the row outright.
            List<String> filePaths = JsonUtils.toList(downloadBean.getFilePaths(), String.class);
            if (EmptyUtils.isEmpty(filePaths)) {
                downloadBeanDao.delete(downloadBean);
                continue;
            }
            // Example: paths [p1,p2] with only p2 on disk keep the row, and the missing p1 stays
            // listed in it.
            boolean hasExited = false;
            for (int i = 0, size = filePaths.size(); i < size; i++) {
                String filePath = filePaths.get(i);
                // 只要有一个文件存在即保留该记录
                if (FileUtil.isFileExists(filePath)) {
                    hasExited = true;
                    break;
                }
            }
            if (!hasExited) {
                downloadBeanDao.delete(downloadBean);
            }
        }
    }

    /**
     * 查询：已下载的课程商品列表（倒序）。
     */
    private void fetchDownloadCourses(IQueryDownloadCourseListener listener) {
        // Same monitor as the synchronized instance methods, so saveDownloadRecord cannot run
        // between the cleanup and the read.
        synchronized (this) {
            // 删除文件已不存在的下载记录
            removeInvalidDownloads();

            CourseLectureDownloadBeanDao downloadBeanDao = OfflineDatabase.getInstance().getCourseLectureDownloadDao();
            // The table is read again after the cleanup, so deleted rows are not listed.
            List<CourseLectureDownloadBean> downloadBeans = downloadBeanDao.getAll();
            List<CourseGoodsBean> goodsBeans = new ArrayList<>();
            CourseGoodsBeanDao courseGoodsBeanDao = OfflineDatabase.getInstance().getCourseGoodsDao();
            for (CourseLectureDownloadBean downloadBean : downloadBeans) {
                if (!EmptyUtils.isEmpty(downloadBean)) {
                    CourseGoodsBean goodsBean = courseGoodsBeanDao.getByGoodsId(downloadBean.getGoodsId());
                    if (EmptyUtils.isNotEmpty(goodsBean)) {
                        // recordId is copied from the download row onto the goods bean for the
                        // caller. The goods row in the database is not updated.
                        goodsBean.setRecordId(downloadBean.getRecordId());
                        goodsBeans.add(goodsBean);
                    }
                }
            }
            // Reverses the order returned by getAll.
            Collections.reverse(goodsBeans);
            ThreadUtils.runOnUiThread(() -> notifyDownloadCourses(listener, goodsBeans));
        }
    }

    /**
     * 通知：已下载课程列表查询结果。
     */
    private static void notifyDownloadCourses(IQueryDownloadCourseListener listener, List<CourseGoodsBean> goodsBeans) {
        if (!EmptyUtils.isNotEmpty(listener)) {
            return;
        }
        listener.onDownloadCourses(goodsBeans);
    }

    /**
     * 查询：课程下已下载的讲次列表。
     */
    private void fetchDownloadLectures(String goodsId, IQueryDownloadLectureListener listener) {
        // 先筛出文件仍存在的讲次
        queryDownloadFilePaths(goodsId, (lectureIds, sourceIds) -> queryLecturesByFilePaths(goodsId, listener, lectureIds, sourceIds));
    }

    /**
     * 切到后台线程筛选已下载讲次数据。
     */
    private void queryLecturesByFilePaths(String goodsId, IQueryDownloadLectureListener listener,
                                          List<String> lectureIds, List<String> sourceIds) {
        ThreadUtils.runOnSubThread(() -> filterDownloadLectures(lectureIds, goodsId, listener));
    }

    /**
     * 筛选已下载讲次数据。
     */
    private void filterDownloadLectures(List<String> lectureIds, String goodsId, IQueryDownloadLectureListener listener) {
        // The lecture IDs that passed the file check are reordered and filtered by the course's
        // catalog. An empty result ends without a callback.
        List<String> originLectureIds = filterLectureIds(lectureIds, goodsId);
        if (EmptyUtils.isEmpty(originLectureIds)) {
            return;
        }

        CourseLectureBeanDao lectureBeanDao = OfflineDatabase.getInstance().getCourseLectureDao();

        List<CourseLectureBean> lectureBeans = new ArrayList<>();
        for (String lectureId : originLectureIds) {
            CourseLectureBean lectureBean = lectureBeanDao.findByLectureId(lectureId);
            lectureBeans.add(lectureBean);
        }

        if (EmptyUtils.isNotEmpty(listener)) {
            ThreadUtils.runOnUiThread(() -> notifyDownloadLectures(listener, lectureBeans));
        }
    }

    /**
     * 按课程商品保存的讲次ID顺序过滤已下载列表。
     */
    private synchronized List<String> filterLectureIds(List<String> priorityIds, String courseId) {
        // Receives the goods ID from filterDownloadLectures and looks up the course goods row by
        // it.
        CourseGoodsBeanDao goodsBeanDao = OfflineDatabase.getInstance().getCourseGoodsDao();
        CourseGoodsBean courseGoodsBean = goodsBeanDao.getByGoodsId(courseId);
        if (EmptyUtils.isEmpty(courseGoodsBean)) {
            return null;
        }

        List<String> originLectureIds = JsonUtils.toList(courseGoodsBean.getLectureIds(), String.class);
        if (EmptyUtils.isEmpty(originLectureIds)) {
            return null;
        }

        List<String> finalLectureIds = new ArrayList<>();
        // Example: catalog [L1,L2,L3] and downloaded [L3,L1] give [L1,L3]. Downloaded IDs missing
        // from the catalog are dropped, and each catalog ID is added at most once.
        for (String id : originLectureIds) {
            for (String filePathLectureId : priorityIds) {
                if (TextUtils.equals(id, filePathLectureId)) {
                    finalLectureIds.add(filePathLectureId);
                    break;
                }
            }
        }
        return finalLectureIds;
    }

    /**
     * 通知：已下载讲次列表查询结果。
     */
    private static void notifyDownloadLectures(IQueryDownloadLectureListener listener,
                                               List<CourseLectureBean> lectureBeans) {
        // The listener was checked before posting, so it is called directly.
        listener.onDownloadLectures(lectureBeans);
    }

    /**
     * 同步写入：课程目录中的讲次，并更新课程商品的讲次ID列表。
     * <p>流程：
     * <ol>
     *   <li>遍历目录，按 lectureId 查询讲次</li>
     *   <li>不存在则新建，存在则更新</li>
     *   <li>更新所属课程商品的 lectureIds 列表</li>
     * </ol>
     */
    private synchronized void saveCourseCatalogSync(CourseCatalogResponse response, String goodsId) {
        if (EmptyUtils.isEmpty(response)) {
            return;
        }

        List<CourseCatalogInfoBean> infoBeanList = response.getInfo();
        if (EmptyUtils.isEmpty(infoBeanList)) {
            return;
        }

        CourseLectureBeanDao lectureBeanDao = OfflineDatabase.getInstance().getCourseLectureDao();

        List<String> lectureIds = new ArrayList<>();
        for (int i = 0, size = infoBeanList.size(); i < size; i++) {
            CourseCatalogInfoBean infoBean = infoBeanList.get(i);
            if (!EmptyUtils.isEmpty(infoBean)) {
                // IDs are collected in response order and become the goods row's lecture list.
                lectureIds.add(infoBean.getLectureId());

                CourseLectureBean lectureBean = lectureBeanDao.findByLectureId(infoBean.getLectureId());
                if (EmptyUtils.isEmpty(lectureBean)) {
                    lectureBean = new CourseLectureBean();
                    lectureBean.setLectureId(infoBean.getLectureId());
                    lectureBean.setSourceId(infoBean.getSourceId());
                    lectureBean.setLectureName(infoBean.getLectureName());
                    lectureBean.setLectureType(infoBean.getLectureMediaType());
                    lectureBean.setCreateTime(infoBean.getCreateTime());
                    // onlineState 4 maps to hasDown 1. Every other value maps to 0.
                    lectureBean.setHasDown(infoBean.getOnlineState() == 4 ? 1 : 0);
                    lectureBeanDao.insert(lectureBean);
                } else {
                    // An update keeps the stored source ID and lecture type and refreshes name,
                    // creation time and hasDown.
                    lectureBean.setLectureName(infoBean.getLectureName());
                    lectureBean.setCreateTime(infoBean.getCreateTime());
                    lectureBean.setHasDown(infoBean.getOnlineState() == 4 ? 1 : 0);
                    lectureBeanDao.update(lectureBean);
                }
            }
        }

        // Without an existing course goods row, the lecture rows are saved but not linked to the
        // course.
        CourseGoodsBeanDao courseGoodsBeanDao = OfflineDatabase.getInstance().getCourseGoodsDao();
        CourseGoodsBean courseGoodsBean = courseGoodsBeanDao.getByGoodsId(goodsId);
        if (EmptyUtils.isNotEmpty(courseGoodsBean)) {
            courseGoodsBean.setLectureIds(JsonUtils.toJson(lectureIds));
            OfflineDatabase.getInstance().getCourseGoodsDao().update(courseGoodsBean);
        }
    }

    /**
     * 同步写入：学习中心缓存记录（以 recordId 为键）。
     */
    private synchronized void saveStudyCenterCacheBean(StudyCenterBean bean) {
        if (EmptyUtils.isEmpty(bean)) {
            return;
        }

        StudyCenterCacheBeanDao beanDao = OfflineDatabase.getInstance().getStudyCenterCacheDao();
        // Keyed by record ID, giving one cache row per study-center entry.
        StudyCenterCacheBean cacheBean = beanDao.queryByRecordId(bean.getRecordId());
        if (EmptyUtils.isEmpty(cacheBean)) {
            cacheBean = new StudyCenterCacheBean();
            cacheBean.setRecordId(bean.getRecordId());
            cacheBean.setGoodsId(bean.getGoodsId());
            cacheBean.setGoodsType(bean.getGoodsType());
            cacheBean.setCourseId(bean.getCourseId());
            cacheBean.setCourseGoodsId(bean.getCourseGoodsId());
            cacheBean.setLectureId(bean.getLectureId());
            beanDao.insert(cacheBean);
        } else {
            // An update refreshes course, course goods and lecture IDs but keeps the goods ID and
            // type from the first save.
            cacheBean.setCourseId(bean.getCourseId());
            cacheBean.setCourseGoodsId(bean.getCourseGoodsId());
            cacheBean.setLectureId(bean.getLectureId());
            beanDao.update(cacheBean);
        }
    }

    /**
     * 同步写入：合同签署信息。
     */
    private static void saveContractCheckSync(String recordId, ContractCheckBean bean) {
        synchronized (OfflineCacheManager.class) {
            StudyCenterCheckSignBeanDao checkSignBeanDao = OfflineDatabase.getInstance().getStudyCenterCheckSignDao();
            // Upsert keyed by record ID that stores only the info field. bean must not be null,
            // since its info is read on both paths.
            StudyCenterCheckSignBean checkSignBean = checkSignBeanDao.getByRecordId(recordId);
            if (EmptyUtils.isEmpty(checkSignBean)) {
                checkSignBean = new StudyCenterCheckSignBean();
                checkSignBean.setRecordId(recordId);
                checkSignBean.setInfo(bean.getInfo());
                checkSignBeanDao.insert(checkSignBean);
            } else {
                checkSignBean.setInfo(bean.getInfo());
                checkSignBeanDao.update(checkSignBean);
            }
        }
    }

    /**
     * 同步写入：讲次进度记录（讲次ID非空且记录不存在时新建）。
     */
    private synchronized void saveLectureProgress(String recordId, String lectureId, String goodsId, String courseGoodsId,
                               int goodsType) {
        // Empty lecture IDs create no progress row.
        if (EmptyUtils.isNotEmpty(lectureId)) {
            CourseLectureProgressBeanDao progressBeanDao = OfflineDatabase.getInstance().getCourseLectureProgressDao();

            String finalCourseGoodsId = courseGoodsId;
            if (TextUtils.equals(goodsId, courseGoodsId)) {
                finalCourseGoodsId = "";
            }
            String ids = recordId + lectureId + goodsId + finalCourseGoodsId;
            CourseLectureProgressBean progressBean = progressBeanDao.getByIds(ids);
            // Created only when missing. An existing row keeps its progress, hasDone and
            // upSuccess, so re-saving study-center data does not reset them.
            if (EmptyUtils.isEmpty(progressBean)) {
                progressBean = new CourseLectureProgressBean();
                progressBean.setRecordId(recordId);
                progressBean.setIds(ids);
                progressBean.setLectureId(lectureId);
                progressBean.setGoodsId(goodsId);
                progressBean.setGoodsType(goodsType);
                progressBean.setCourseGoodsId(finalCourseGoodsId);
                progressBeanDao.insert(progressBean);
            }
        }
    }

    /**
     * 同步写入：重置已有讲次进度记录的上报标记与完成状态。
     */
    private static void initLectureProgress(String recordId, String lectureId, String goodsId,
                                            String courseGoodsId) {
        // Although static, it locks the singleton, the same monitor the synchronized instance
        // methods use, so it is serialized with storeStudyProgress and saveLectureProgress.
        synchronized (getInstance()) {
            String ids = recordId + lectureId + goodsId + courseGoodsId;
            CourseLectureProgressBeanDao progressBeanDao = OfflineDatabase.getInstance().getCourseLectureProgressDao();
            CourseLectureProgressBean progressBean = progressBeanDao.getByIds(ids);
            if (EmptyUtils.isNotEmpty(progressBean)) {
                // Setting upSuccess to 0 takes the row out of fetchNoUploadedRecords until a later
                // storeStudyProgress with progress >= 0 sets it back to 1.
                progressBean.setUpSuccess(0);
                progressBean.setHasDone(0);
                progressBeanDao.update(progressBean);
            }
        }
    }

    /**
     * 查询：讲次详情，并带上当前学习记录下该讲次的进度。
     */
    private static void fetchLecture(String lectureId, IQueryLectureDataListener listener) {
        synchronized (OfflineCacheManager.class) {
            CourseLectureBeanDao lectureBeanDao = OfflineDatabase.getInstance().getCourseLectureDao();
            CourseLectureBean lectureBean = lectureBeanDao.findByLectureId(lectureId);

            StudyCatalogBean finalLectureBean = null;
            if (EmptyUtils.isNotEmpty(lectureBean)) {
                finalLectureBean = new StudyCatalogBean();
                finalLectureBean.setLectureId(lectureBean.getLectureId());
                finalLectureBean.setLectureName(lectureBean.getLectureName());
                finalLectureBean.setLectureType(lectureBean.getLectureType());
                finalLectureBean.setSourceId(lectureBean.getSourceId());
                finalLectureBean.setLectureMediaLen(lectureBean.getLectureMediaLen());
                finalLectureBean.setLectureMediaLenStr(lectureBean.getLectureMediaLenStr());
            }

            // Goods and course goods IDs come from the current study state, not from the lecture
            // row.
            String goodsId = CourseStudyDataManage.getInstance().getGoodsId();
            String courseGoodsId = CourseStudyDataManage.getInstance().getCourseGoodsId();
            String finalCourseGoodsId = courseGoodsId;
            if (TextUtils.equals(goodsId, courseGoodsId)) {
                finalCourseGoodsId = "";
            }

            // The key's first part is getCoursePackageId(), followed by the lecture, goods and
            // blanked course goods IDs. A progress row is found only if it was saved under the
            // same first part.
            String ids = CourseStudyDataManage.getInstance().getCoursePackageId() + lectureId + goodsId + finalCourseGoodsId;
            CourseLectureProgressBeanDao progressBeanDao = OfflineDatabase.getInstance().getCourseLectureProgressDao();
            CourseLectureProgressBean progressBean = progressBeanDao.getByIds(ids);
            // Progress is attached only when both the lecture and the progress row exist.
            if (EmptyUtils.isNotEmpty(progressBean) && EmptyUtils.isNotEmpty(finalLectureBean)) {
                finalLectureBean.setProgress(progressBean.getProgress());
            }
            StudyCatalogBean catalogBean = finalLectureBean;
            // The effectively final copy lets the lambda capture the bean that was built inside
            // the if block.
            ThreadUtils.runOnUiThread(() -> notifyLecture(listener, catalogBean));
        }
    }

    /**
     * 通知：单个讲次详情查询结果。
     */
    private static void notifyLecture(IQueryLectureDataListener listener, StudyCatalogBean lectureBean) {
        if (EmptyUtils.isNotEmpty(listener)) {
            listener.onLecture(lectureBean);
        }
    }

    /**
     * 查询：待上报的讲次进度记录。
     * <p>流程：读取全部进度记录 → 保留 upSuccess 为1的记录 → 回调；没有记录时不回调。
     */
    private static void fetchNoUploadedRecords(IQueryNoUploadedStudyRecordListener listener) {
        synchronized (OfflineCacheManager.class) {
            CourseLectureProgressBeanDao beanDao = OfflineDatabase.getInstance().getCourseLectureProgressDao();
            List<CourseLectureProgressBean> beans = beanDao.getAll();
            if (EmptyUtils.isEmpty(beans)) {
                return;
            }

            List<CourseLectureProgressBean> finalBeans = new ArrayList<>();
            for (CourseLectureProgressBean bean : beans) {
                // upSuccess 1 is the pending mark set by storeStudyProgress. Rows reset by
                // initLectureProgress hold 0 and are left out.
                if (EmptyUtils.isNotEmpty(bean) && bean.getUpSuccess() == 1) {
                    finalBeans.add(bean);
                }
            }
            ThreadUtils.runOnUiThread(() -> notifyNoUploadedRecords(listener, finalBeans));
        }
    }

    /**
     * 通知：待上报讲次进度记录查询结果。
     */
    private static void notifyNoUploadedRecords(IQueryNoUploadedStudyRecordListener listener,
                                                List<CourseLectureProgressBean> finalBeans) {
        if (EmptyUtils.isNotEmpty(listener)) {
            listener.onNoUploadedRecords(finalBeans);
        }
    }

    /**
     * 查询：学习中心列表，由缓存记录关联商品、课程包与讲次数据组装。
     */
    private static void fetchStudyCenterList(IQueryStudyCenterListListener listener) {
        synchronized (OfflineCacheManager.class) {
            // 学习中心缓存记录
            StudyCenterCacheBeanDao beanDao = OfflineDatabase.getInstance().getStudyCenterCacheDao();
            // The order of the result follows queryAll.
            List<StudyCenterCacheBean> studyCenterCacheBeans = beanDao.queryAll();
            List<StudyCenterBean> studyCenterBeans = new ArrayList<>();
            if (EmptyUtils.isNotEmpty(studyCenterCacheBeans)) {
                for (int i = 0, size = studyCenterCacheBeans.size(); i < size; i++) {
                    StudyCenterCacheBean bean = studyCenterCacheBeans.get(i);
                    if (!EmptyUtils.isEmpty(bean)) {
                        StudyCenterBean studyCenterBean = new StudyCenterBean();
                        studyCenterBean.setRecordId(bean.getRecordId());
                        studyCenterBean.setGoodsId(bean.getGoodsId());
                        studyCenterBean.setGoodsType(bean.getGoodsType());
                        studyCenterBean.setCourseId(bean.getCourseId());
                        studyCenterBean.setLectureId(bean.getLectureId());

                        // Goods types 2, 30 and 40 were saved as package goods, so their names and
                        // covers come from the package table.
                        if (bean.getGoodsType() == 2 || bean.getGoodsType() == 30 || bean.getGoodsType() == 40) {
                            // For package entries, courseGoodsId is the one stored in the cache
                            // row. It also selects the course whose name and cover are added
                            // below.
                            studyCenterBean.setCourseGoodsId(bean.getCourseGoodsId());

                            // 课程包
                            CoursePackageGoodsBeanDao packageBeanDao = OfflineDatabase.getInstance().getCoursePackageGoodsDao();
                            CoursePackageGoodsBean packageBean = packageBeanDao.getByGoodsId(bean.getGoodsId());
                            if (EmptyUtils.isNotEmpty(packageBean)) {
                                studyCenterBean.setGoodsName(packageBean.getGoodsName());
                                studyCenterBean.setGoodsIds(JsonUtils.toList(packageBean.getCourseGoodsIds(), String.class));
                                studyCenterBean.setLectureInfo(packageBean.getLectureInfo());
                                studyCenterBean.setGoodsCoverImage(packageBean.getGoodsCoverImage());
                                studyCenterBean.setCourseNum(packageBean.getCourseNum());
                            }

                            // 课程包中当前课程商品的名称与封面
                            CourseGoodsBeanDao courseGoodsBeanDao = OfflineDatabase.getInstance().getCourseGoodsDao();
                            CourseGoodsBean courseGoodsBean = courseGoodsBeanDao.getByGoodsId(bean.getCourseGoodsId());
                            if (EmptyUtils.isNotEmpty(courseGoodsBean)) {
                                studyCenterBean.setCourseName(courseGoodsBean.getGoodsName());
                                studyCenterBean.setCourseCoverUrl(courseGoodsBean.getGoodsCoverImage());
                            }
                        } else {
                            // For course goods entries, the goods ID doubles as the course goods
                            // ID.
                            studyCenterBean.setCourseGoodsId(bean.getGoodsId());
                            // 课程商品
                            CourseGoodsBeanDao courseGoodsBeanDao = OfflineDatabase.getInstance().getCourseGoodsDao();
                            CourseGoodsBean courseGoodsBean = courseGoodsBeanDao.getByGoodsId(bean.getGoodsId());
                            if (EmptyUtils.isNotEmpty(courseGoodsBean)) {
                                studyCenterBean.setGoodsName(courseGoodsBean.getGoodsName());
                                studyCenterBean.setGoodsCoverImage(courseGoodsBean.getGoodsCoverImage());
                                studyCenterBean.setLectureInfo(courseGoodsBean.getLectureInfo());
                            }
                        }

                        // 讲次名称与类型
                        CourseLectureBeanDao lectureBeanDao = OfflineDatabase.getInstance().getCourseLectureDao();
                        // Lecture name and type come from the shared lecture table, looked up by
                        // the cached lecture ID.
                        CourseLectureBean lectureBean = lectureBeanDao.findByLectureId(bean.getLectureId());
                        if (EmptyUtils.isNotEmpty(lectureBean)) {
                            studyCenterBean.setLectureName(lectureBean.getLectureName());
                            studyCenterBean.setLectureType(lectureBean.getLectureType());
                        }

                        studyCenterBeans.add(studyCenterBean);

                    }
                }
            }
            // An empty cache still produces a response with an empty list.
            StudyCenterResponse response = new StudyCenterResponse();
            response.setList(studyCenterBeans);
            ThreadUtils.runOnUiThread(() -> notifyStudyCenterList(listener, response));
        }
    }

    /**
     * 通知：学习中心列表查询结果。
     */
    private static void notifyStudyCenterList(IQueryStudyCenterListListener listener, StudyCenterResponse response) {
        if (!EmptyUtils.isNotEmpty(listener)) {
            return;
        }
        listener.onStudyCenterList(response);
    }
}
