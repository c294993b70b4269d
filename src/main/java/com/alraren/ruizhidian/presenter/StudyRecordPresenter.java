/*
 * Drives a course study screen by sending network requests whose ids come from the
 * CourseStudyDataManage singleton, and routes the results to two optional views, EventBus events,
 * LiveData and the OfflineCacheManager cache. Each public entry point checks the singleton's
 * try-learn flag first: trial mode goes to the trial loaders and addTrialRecord, otherwise the
 * full catalog, detail and progress calls run. Submitting progress for a nearly finished video
 * also flushes cached duration records. These records are read from the cache, uploaded one by one
 * and then marked ended. Most requests are bound to lifecycleProvider when one is present; the
 * progress submits, duration uploads and buy-state query are not.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.api.GoodsBuyStateModel;
import com.alraren.ruizhidian.api.StudyModel;
import com.alraren.ruizhidian.asurface.iview.ICatalogByCourseListView;
import com.alraren.ruizhidian.asurface.iview.ICourseDetailView;
import com.alraren.ruizhidian.bean.AddRecordResponse;
import com.alraren.ruizhidian.bean.GoodsBuyStateResponse;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCatalogResponse;
import com.alraren.ruizhidian.bean.StudyFlowBean;
import com.alraren.ruizhidian.bean.event.AddRecordFailEvent;
import com.alraren.ruizhidian.bean.event.AddRecordSuccessEvent;
import com.alraren.ruizhidian.bean.event.CourseNotTryLearnAuthorityEvent;
import com.alraren.ruizhidian.bean.roomdata.CourseLectureDurationBean;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.utils.CourseDataUtils;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.HandleCourseExceptionHelper;
import com.alraren.ruizhidian.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudyRecordPresenter extends BasePresenter {

    /**
     * Target of lecture detail, catalog failure and study flow results; most callbacks check that
     * it is present before calling it.
     */
    private final ICourseDetailView courseDetailView;

    /**
     * Receives catalog list results and errors from loadCatalogList and loadTrialCatalogList;
     * every use is guarded by a presence check.
     */
    private final ICatalogByCourseListView catalogByCourseListView;


    /**
     * Published by loadGoodsBuyState with the server's buy state, after its buySuccess flag has
     * been overwritten with the caller's argument.
     */
    public final MutableLiveData<GoodsBuyStateResponse> goodsBuyStateLiveData = new MutableLiveData<>();

    public StudyRecordPresenter(Context context, ICourseDetailView courseDetailView, ICatalogByCourseListView catalogByCourseListView) {
        super(context);
        this.courseDetailView = courseDetailView;
        this.catalogByCourseListView = catalogByCourseListView;
    }

    /**
     * Reports trial progress for trialDiId, sending the current playback position from
     * CourseStudySectionDataManage as a string; an empty id sends nothing.
     */
    private void addTrialRecord(String trialDiId) {
        if (EmptyUtils.isEmpty(trialDiId)) { return; }
        Observable observable = NetWorkManager.getInstance().getService(StudyModel.class).saveTrialProgress(trialDiId, String.valueOf(CourseStudySectionDataManage.getInstance().getCurrentProgress())).compose(schedulerProvider.applySchedulers());

        // Lifecycle binding is optional: with no provider the request runs to completion even
        // after the screen is gone.
        if (EmptyUtils.isNotEmpty(lifecycleProvider)) {
            observable = observable.compose(lifecycleProvider.bindToLifecycle());
        }

        observable.subscribe(new BaseObserver<AddRecordResponse>() {

            @Override
            public void onFailure(Throwable e, ResponseBean<AddRecordResponse> bean) {

            }

            @Override
            public void onSuccess(AddRecordResponse addRecordResponse) {
            }
        });
    }

    /**
     * Asks the cache for duration records not yet uploaded and passes uploadRecordList as the
     * callback. Any exception while starting the query is swallowed, so the submit callbacks that
     * call this still go on to post their result event.
     */
    private void uploadCachedRecords() {
        try {
            OfflineCacheManager.getInstance().queryNoUploadedDurations(this::uploadRecordList);
        } catch (Exception e) {

        }
    }


    // 1 when the position is within 3 seconds of the end of the section
    private int isNearlyFinished(long nowPosition) {
        // Example: a 60000 ms section gives the threshold 57000, so position 57500 returns 1 and
        // 56000 returns 0. If the stored duration is 0, the threshold is -3000 and any
        // non-negative position returns 1.
        long sectionDuration = CourseStudySectionDataManage.getInstance().getLectureDurationMs();
        long diff = 3000L;
        if (sectionDuration - diff <= nowPosition) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * Loads the full lecture detail for diId for courseDetailView, recording diId as the last
     * studied lecture on both success and failure.
     */
    private void loadCourseCatalog(String diId) {
        String coursePackageId = "";
        String courseId;
        // goods types 2 and 30 are packages that hold the course inside another goods
        if (!EmptyUtils.isEmpty(CourseStudyDataManage.getInstance().getCourseGoodsId()) && (CourseStudyDataManage.getInstance().getGoodsType() == 2 || CourseStudyDataManage.getInstance().getGoodsType() == 30)) {
            coursePackageId = CourseStudyDataManage.getInstance().getGoodsId();
            courseId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        } else {
            coursePackageId = "";
            courseId = CourseStudyDataManage.getInstance().getGoodsId();
        }

        // coursePackageId is assigned twice and so cannot be captured by the anonymous observer;
        // these copies can.
        String finalCoursePackageId = coursePackageId;
        String finalCourseId = courseId;
        // Alongside the chosen pair, the request also sends the singleton's own coursePackageId
        // and courseId.
        Observable observable = NetWorkManager.getInstance().getService(StudyModel.class)
                .getLectureDetailV2(diId, CourseStudyDataManage.getInstance().getCoursePackageId(),
                        finalCoursePackageId, finalCourseId, CourseStudyDataManage.getInstance().getCourseId())
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers());
        if (EmptyUtils.isNotEmpty(lifecycleProvider)) {
            observable = observable.compose(lifecycleProvider.bindToLifecycle());
        }



        observable.subscribe(new BaseObserver<StudyCatalogBean>() {

            @Override
            public void onFailure(Throwable e, ResponseBean<StudyCatalogBean> bean) {

                // 41011 shows the server message as a toast and 406 opens the course exception
                // dialog; other codes show nothing here but still reach the view below.
                if (bean.getCode() == 41011) {
                    ToastUtils.showToast(bean.getMsg());
                } else if (bean.getCode() == 406) {
                    HandleCourseExceptionHelper.showCourseExceptionDialog(bean.getMsg());
                }

                // On failure the last studied lecture is still saved, but only while a detail view
                // is attached.
                if (EmptyUtils.isNotEmpty(courseDetailView)) {
                    String code = CourseStudyDataManage.getInstance().getCoursePackageId();
                    String varietyId = diId;
                    String coursePackageGoodsId = finalCoursePackageId;
                    String courseGoodsId = finalCourseId;
                    int mode = CourseStudyDataManage.getInstance().getGoodsType();
                    // The cache gets the raw goodsId and courseGoodsId from the singleton, not the
                    // chosen pair that was sent in the request.
                    OfflineCacheManager.getInstance().queueLastStudyLecture(CourseStudyDataManage.getInstance().getGoodsId(), CourseStudyDataManage.getInstance().getCourseGoodsId(), varietyId);
                    // The view receives the whole failure bean, so it can read the code and
                    // message itself.
                    courseDetailView.onCatalogResponse(bean);
                }
            }

            @Override
            public void onSuccess(StudyCatalogBean studyCatalogBean) {
                // An empty body or a missing view ends here, so in that case nothing is cached for
                // the lecture.
                if (EmptyUtils.isEmpty(studyCatalogBean)) { return; }
                if (EmptyUtils.isEmpty(courseDetailView)) { return; }
                // Runs before onCatalogBeanLoaded, so the view only receives the bean after
                // CourseDataUtils has handled it.
                CourseDataUtils.processCatalogBean(studyCatalogBean);
                courseDetailView.onCatalogBeanLoaded(studyCatalogBean);

                String code = CourseStudyDataManage.getInstance().getCoursePackageId();
                String varietyId = diId;
                String coursePackageGoodsId = finalCoursePackageId;
                String courseGoodsId = finalCourseId;
                int mode = CourseStudyDataManage.getInstance().getGoodsType();
                // Success caches the last studied lecture with the same ids as the failure path.
                OfflineCacheManager.getInstance().queueLastStudyLecture(CourseStudyDataManage.getInstance().getGoodsId(), CourseStudyDataManage.getInstance().getCourseGoodsId(), varietyId);

            }
        });
    }


    /**
     * Loads and caches the full catalog list for the course; no request is sent when the singleton
     * has no coursePackageId. The id pair is chosen as in loadCourseCatalog.
     */
    private void loadCatalogList() {

        if (EmptyUtils.isEmpty(CourseStudyDataManage.getInstance().getCoursePackageId())) { return; }

        String coursePackageId, courseId;
        if (!EmptyUtils.isEmpty(CourseStudyDataManage.getInstance().getCourseGoodsId()) && (CourseStudyDataManage.getInstance().getGoodsType() == 2 || CourseStudyDataManage.getInstance().getGoodsType() == 30)) {
            coursePackageId = CourseStudyDataManage.getInstance().getGoodsId();
            courseId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        } else {
            coursePackageId = "";
            courseId = CourseStudyDataManage.getInstance().getGoodsId();
        }

        Observable observable =
                NetWorkManager.getInstance().getService(StudyModel.class)
                        .getLectureList(CourseStudyDataManage.getInstance().getCourseId(),
                                CourseStudyDataManage.getInstance().getCoursePackageId(), coursePackageId, courseId)
                        .compose(schedulerProvider.applySchedulers());
        if (EmptyUtils.isNotEmpty(lifecycleProvider)) {
            observable = observable.compose(lifecycleProvider.bindToLifecycle());
        }


        observable.subscribe(new BaseObserver<StudyCatalogResponse>() {

            @Override
            public void onFailure(Throwable e, ResponseBean<StudyCatalogResponse> bean) {
                // 406 opens the course exception dialog instead of reporting to the list view;
                // every other failure goes only to the list view.
                if (bean.getCode() == 406) {
                    HandleCourseExceptionHelper.showCourseExceptionDialog(bean.getMsg());
                }else{
                    if (EmptyUtils.isNotEmpty(catalogByCourseListView)) {
                        catalogByCourseListView.onCatalogError(bean.getMsg());
                    }
                }
            }

            @Override
            public void onSuccess(StudyCatalogResponse studyCatalogResponse) {
                if (EmptyUtils.isNotEmpty(catalogByCourseListView)) {
                    catalogByCourseListView.onCatalogsLoaded(studyCatalogResponse);
                }

                // Cached under the chosen courseId (courseGoodsId for package goods types, goodsId
                // otherwise), even when no list view is attached.
                OfflineCacheManager.getInstance().saveCatalog(studyCatalogResponse, courseId);
            }
        });
    }

    /**
     * Loads a trial lecture's detail. Both outcomes record a result code in
     * CourseStudySectionDataManage: 200 on success, the server code on failure.
     */
    private void loadTrialCatalog(String trialDiId) {

        Observable observable = NetWorkManager.getInstance().getService(StudyModel.class).getTrialLectureDetail(trialDiId).compose(schedulerProvider.applySchedulers());
        if (EmptyUtils.isNotEmpty(lifecycleProvider)) {
            observable = observable.compose(lifecycleProvider.bindToLifecycle());
        }

        observable.subscribe(new BaseObserver<StudyCatalogBean>() {

            @Override
            public void onFailure(Throwable e, ResponseBean<StudyCatalogBean> bean) {
                // The error flag and code are set before the view is notified, so they are already
                // in place when onCatalogResponse runs.
                CourseStudySectionDataManage.getInstance().setGetDetailDataError(true);
                CourseStudySectionDataManage.getInstance().setRequestLectureIdErrorCode(bean.getCode());

                if (EmptyUtils.isNotEmpty(courseDetailView)) {
                    courseDetailView.onCatalogResponse(bean);
                }

                // 30001 posts CourseNotTryLearnAuthorityEvent and then reloads the list through
                // loadCatalogByMode, which picks the trial or full list from the current try-learn
                // flag.
                if (bean.getCode() == 30001) {
                    EventBus.getDefault().post(new CourseNotTryLearnAuthorityEvent());
                    loadCatalogByMode();
                }
            }

            @Override
            public void onSuccess(StudyCatalogBean studyCatalogBean) {
                // This is set before the empty check, so an empty body ends with code 200 but with
                // the error flag true.
                CourseStudySectionDataManage.getInstance().setRequestLectureIdErrorCode(200);
                if (EmptyUtils.isEmpty(studyCatalogBean)) {
                    // An empty body reaches the view as a failure bean that carries only a
                    // message, and is then handled like code 30001.
                    ResponseBean<StudyCatalogBean> bean = new ResponseBean<>();
                    bean.setMsg("data failed");
                    courseDetailView.onCatalogResponse(bean);
                    EventBus.getDefault().post(new CourseNotTryLearnAuthorityEvent());
                    loadCatalogByMode();
                    CourseStudySectionDataManage.getInstance().setGetDetailDataError(true);
                    return;
                }

                courseDetailView.onCatalogBeanLoaded(studyCatalogBean);
            }
        });
    }

    /**
     * Loads the trial catalog list from the singleton's courseId and goodsId. Unlike
     * loadCatalogList, it has no coursePackageId precondition and does not cache the result.
     */
    private void loadTrialCatalogList() {

        Observable observable =
                NetWorkManager.getInstance().getService(StudyModel.class)
                        .getTrialLectureList(CourseStudyDataManage.getInstance().getCourseId(),
                                CourseStudyDataManage.getInstance().getGoodsId()).compose(schedulerProvider.applySchedulers());


        if (EmptyUtils.isNotEmpty(lifecycleProvider)) {
            observable = observable.compose(lifecycleProvider.bindToLifecycle());
        }

        observable.subscribe(new BaseObserver<StudyCatalogResponse>() {

            @Override
            public void onFailure(Throwable e, ResponseBean<StudyCatalogResponse> bean) {
                // Same split as loadCatalogList: 406 opens the dialog, and anything else goes to
                // the list view.
                if (bean.getCode() == 406) {
                    HandleCourseExceptionHelper.showCourseExceptionDialog(bean.getMsg());
                }else{
                    if (EmptyUtils.isNotEmpty(catalogByCourseListView)) {
                        catalogByCourseListView.onCatalogError(bean.getMsg());
                    }
                }
            }

            @Override
            public void onSuccess(StudyCatalogResponse studyCatalogResponse) {
                if (EmptyUtils.isNotEmpty(catalogByCourseListView)) {
                    catalogByCourseListView.onCatalogsLoaded(studyCatalogResponse);
                }
            }
        });
    }

    /**
     * Cache callback for uploadCachedRecords. The raw list is read as CourseLectureDurationBean
     * items, and any exception stops the rest of the loop and is swallowed.
     */
    private void uploadRecordList(List list) {
        try {
            if (EmptyUtils.isEmpty(list)) { return; }

            List<CourseLectureDurationBean> durationList = list;
            for (CourseLectureDurationBean item : durationList) {
                if (EmptyUtils.isNotEmpty(item)) {
                    // records shorter than 3 seconds are dropped instead of uploaded
                    if (item.getDuration() < 3000) {
                        // Such records are marked ended locally without a request, with the same
                        // argument order uploadRecord uses on success. Example: 2999 ms is ended
                        // here, while 3000 ms is uploaded.
                        OfflineCacheManager.getInstance().queueLectureDurationEnd(item.getRecordId(), item.getLectureId(), item.getGoodsId(), item.getCourseGoodsId(), item.getStartTime());
                    } else {
                        // Arguments map by position: courseGoodsId fills uploadRecord's
                        // coursePackageId, goodsId fills its courseId, and endTime fills its
                        // finishTime.
                        uploadRecord(item.getRecordId(), item.getDuration(), item.getCourseGoodsId(), item.getLectureId(), item.getGoodsType(), item.getGoodsId(), item.getEndTime(), item.getStartTime());
                    }
                }

            }

        } catch (Exception exception) {

        }
    }

    /**
     * Uploads one cached duration record, with position carrying the record's duration as a
     * string. Only a successful upload marks the record ended in the cache; a failed one is not
     * marked. The request is not lifecycle-bound, and startTime is used only for the cache call.
     */
    private void uploadRecord(String recordId, long position, String coursePackageId, String diId, int mode, String courseId, String finishTime, String startTime) {

        try {
            NetWorkManager.getInstance().getService(StudyModel.class).uploadStudyDuration(recordId, String.valueOf(position), coursePackageId, diId, mode, courseId, finishTime).compose(schedulerProvider.applySchedulers()).subscribe(new BaseObserver<AddRecordResponse>() {

                @Override
                public void onFailure(Throwable e, ResponseBean<AddRecordResponse> bean) {

                }

                @Override
                public void onSuccess(AddRecordResponse bean) {
                    try {
                        // Marks the record ended with the same ids and start time as the
                        // short-record path in uploadRecordList; a cache exception is swallowed.
                        OfflineCacheManager.getInstance().queueLectureDurationEnd(recordId, diId, courseId, coursePackageId, startTime);
                    } catch (Exception exception) {

                    }
                }

            });
        } catch (Exception e) {

        }

    }


    /**
     * Marks diId learned without contacting the server. It posts AddRecordSuccessEvent at once and
     * queues progress with 1 in the hasLearned position used by the submit methods. The package
     * slot holds courseGoodsId for goods types 2 and 30 and an empty string otherwise.
     */
    public void recordLectureDone(String diId){
        if (EmptyUtils.isEmpty(diId)) { return; }
        String coursePackageId;
        if (CourseStudyDataManage.getInstance().getGoodsType() == 2 || CourseStudyDataManage.getInstance().getGoodsType() == 30) {
            coursePackageId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        } else {
            coursePackageId = "";
        }
        EventBus.getDefault().post(new AddRecordSuccessEvent());
        OfflineCacheManager.getInstance().queueStudyProgress(CourseStudyDataManage.getInstance().getCoursePackageId(), diId, CourseStudyDataManage.getInstance().getGoodsId(), coursePackageId, -1, 1);
    }

    /**
     * Submits with a caller-chosen hasLearned. The same hasLearned is stored locally only after
     * the server accepts it.
     */
    public void submitStudyRecord(String diId, int hasLearned) {
        if (EmptyUtils.isEmpty(diId)) { return; }
        String coursePackageId;
        // Unlike the catalog loaders, the package slot here gets courseGoodsId for types 2 and 30,
        // without an emptiness check.
        if (CourseStudyDataManage.getInstance().getGoodsType() == 2 || CourseStudyDataManage.getInstance().getGoodsType() == 30) {
            coursePackageId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        } else {
            coursePackageId = "";
        }

        String finalCoursePackageId = coursePackageId;
        // This submit always sends the position as "0".
        String string = String.valueOf(0L);
        NetWorkManager.getInstance().getService(StudyModel.class)
                .addStudyRecord(CourseStudyDataManage.getInstance().getCoursePackageId(), string, coursePackageId, diId, CourseStudyDataManage.getInstance().getGoodsType(), CourseStudyDataManage.getInstance().getGoodsId(), hasLearned)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new BaseObserver<AddRecordResponse>() {


                    @Override
                    public void onFailure(Throwable e, ResponseBean<AddRecordResponse> bean) {
                        // Failure only posts AddRecordFailEvent, and the cache is left untouched.
                        EventBus.getDefault().post(new AddRecordFailEvent());
                    }

                    @Override
                    public void onSuccess(AddRecordResponse addRecordResponse) {
                        EventBus.getDefault().post(new AddRecordSuccessEvent());
                        OfflineCacheManager.getInstance().queueStudyProgress(CourseStudyDataManage.getInstance().getCoursePackageId(), diId, CourseStudyDataManage.getInstance().getGoodsId(), finalCoursePackageId, -1, hasLearned);

                    }
                });
    }

    /**
     * Submits progress for diId and works out hasLearned from the position. Image-text lectures
     * send position 0 with hasLearned 1. Video lectures send the current playback position with
     * the isNearlyFinished result.
     */
    public void submitStudyProgress(String diId, boolean isImgText) {
        if (EmptyUtils.isEmpty(diId)) { return; }
        long position = 0;
        if(!isImgText){
            position = CourseStudySectionDataManage.getInstance().getCurrentProgress();
            boolean isWatch = position != 0;
            // A zero position is sent as 1000 instead. For a section of 4000 ms or less, that 1000
            // already counts as finished (4000 - 3000 = 1000).
            if (!isWatch) { position = 1000; }
        }
        int hasLearned = 1;
        String coursePackageId;
        if (CourseStudyDataManage.getInstance().getGoodsType() == 2 || CourseStudyDataManage.getInstance().getGoodsType() == 30) {
            coursePackageId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        } else {
            coursePackageId = "";
        }
        if(isImgText){
            hasLearned = 1;
        }else{
            hasLearned = isNearlyFinished(position);
        }
        String finalCoursePackageId = coursePackageId;
        // flag copies hasLearned so the callbacks can capture it; hasLearned itself is reassigned
        // and could not be captured.
        int flag = hasLearned;
        NetWorkManager.getInstance().getService(StudyModel.class)
                .addStudyRecord(CourseStudyDataManage.getInstance().getCoursePackageId(), String.valueOf(position), coursePackageId, diId, CourseStudyDataManage.getInstance().getGoodsType(), CourseStudyDataManage.getInstance().getGoodsId(), hasLearned)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new BaseObserver<AddRecordResponse>() {

                    @Override
                    public void onFailure(Throwable e, ResponseBean<AddRecordResponse> bean) {
                        // A finished video flushes cached duration records whether or not this
                        // submit succeeded, and does so before the result event is posted.
                        if (flag == 1 && !isImgText) {
                            uploadCachedRecords();
                        }
                        EventBus.getDefault().post(new AddRecordFailEvent());
                    }

                    @Override
                    public void onSuccess(AddRecordResponse addRecordResponse) {
                        if (flag == 1 && !isImgText) {
                            uploadCachedRecords();
                        }
                        EventBus.getDefault().post(new AddRecordSuccessEvent());
                        // Any accepted submit stores the hasLearned that was sent in the
                        // local cache.
                        OfflineCacheManager.getInstance().queueStudyProgress(CourseStudyDataManage.getInstance().getCoursePackageId(), diId, CourseStudyDataManage.getInstance().getGoodsId(), finalCoursePackageId, -1, flag);

                    }
                });
    }

    /**
     * Entry point for video lectures; it always submits as non image-text.
     */
    public void playLecture(String diId,  String trialDiId) {
        dispatchPlay(diId, trialDiId, false);
    }

    /**
     * Trial learners only report trial progress for trialDiId; everyone else submits full progress
     * for diId, and the other id in each branch is ignored.
     */
    public void dispatchPlay(String diId, String trialDiId, boolean isImgText) {
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            addTrialRecord(trialDiId);
        } else {
            submitStudyProgress(diId, isImgText);
        }
    }

    /**
     * Sends the same lecture detail request as loadCourseCatalog, with the same id choice, without
     * notifying any view or writing to the cache.
     */
    public void prefetchLecture(String diId) {
        String coursePackageId, courseId;
        if (!EmptyUtils.isEmpty(CourseStudyDataManage.getInstance().getCourseGoodsId()) && (CourseStudyDataManage.getInstance().getGoodsType() == 2 || CourseStudyDataManage.getInstance().getGoodsType() == 30)) {
            coursePackageId = CourseStudyDataManage.getInstance().getGoodsId();
            courseId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        } else {
            coursePackageId = "";
            courseId = CourseStudyDataManage.getInstance().getGoodsId();
        }

        Observable observable = NetWorkManager.getInstance().getService(StudyModel.class)
                .getLectureDetailV2(diId, CourseStudyDataManage.getInstance().getCoursePackageId(),
                        coursePackageId, courseId, CourseStudyDataManage.getInstance().getCourseId())
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers());
        if (EmptyUtils.isNotEmpty(lifecycleProvider)) {
            observable = observable.compose(lifecycleProvider.bindToLifecycle());
        }

        observable.subscribe(new BaseObserver<StudyCatalogBean>() {

            @Override
            public void onFailure(Throwable e, ResponseBean<StudyCatalogBean> bean) {

            }

            @Override
            public void onSuccess(StudyCatalogBean studyCatalogBean) {

            }
        });
    }

    /**
     * Chooses the list loader from the singleton's try-learn flag. It is also the fallback that
     * loadTrialCatalog runs after a 30001 failure or an empty body.
     */
    public void loadCatalogByMode() {
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            loadTrialCatalogList();
        } else {
            loadCatalogList();
        }
    }

    /**
     * Fetches the buy state for the singleton's goodsId, with no lifecycle binding. A non-empty
     * response gets isBuySuccess copied onto it before publication, so observers see the caller's
     * flag together with the server data.
     */
    public void loadGoodsBuyState(boolean isBuySuccess) {

        NetWorkManager.getInstance().getService(GoodsBuyStateModel.class).getGoodsBuyState(CourseStudyDataManage.getInstance().getGoodsId()).compose(schedulerProvider.applySchedulers()).subscribe(new BaseObserver<GoodsBuyStateResponse>() {

            @Override
            public void onFailure(Throwable e, ResponseBean<GoodsBuyStateResponse> bean) {

            }

            @Override
            public void onSuccess(GoodsBuyStateResponse bean) {
                if (EmptyUtils.isEmpty(bean))
                    return;
                bean.setBuySuccess(isBuySuccess);
                // setValue notifies observers synchronously and has to run on the main thread.
                goodsBuyStateLiveData.setValue(bean);
            }


        });
    }

    /**
     * Requests the study flow for diId through addLectureDetail, with the same id choice as the
     * catalog loaders. Failures pass the whole bean to the view and success passes the flow bean;
     * either is skipped when the bean or the view is missing.
     */
    public void loadStudyFlow(String diId) {

        String coursePackageId, courseId;
        if (!EmptyUtils.isEmpty(CourseStudyDataManage.getInstance().getCourseGoodsId()) && (CourseStudyDataManage.getInstance().getGoodsType() == 2 || CourseStudyDataManage.getInstance().getGoodsType() == 30)) {
            coursePackageId = CourseStudyDataManage.getInstance().getGoodsId();
            courseId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        } else {
            coursePackageId = "";
            courseId = CourseStudyDataManage.getInstance().getGoodsId();
        }

        Observable observable = NetWorkManager.getInstance().getService(StudyModel.class)
                .addLectureDetail(diId, CourseStudyDataManage.getInstance().getCoursePackageId(),
                        coursePackageId, courseId, CourseStudyDataManage.getInstance().getCourseId())
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers());
        if (EmptyUtils.isNotEmpty(lifecycleProvider)) {
            observable = observable.compose(lifecycleProvider.bindToLifecycle());
        }

        observable.
                subscribe(new BaseObserver<StudyFlowBean>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<StudyFlowBean> bean) {
                        if (EmptyUtils.isEmpty(bean)) { return; }
                        if (EmptyUtils.isEmpty(courseDetailView)) { return; }
                        courseDetailView.onFlowResponse(bean);
                    }

                    @Override
                    public void onSuccess(StudyFlowBean studyFlowBean) {
                        if (EmptyUtils.isEmpty(studyFlowBean)) { return; }
                        if (EmptyUtils.isEmpty(courseDetailView)) { return; }
                        courseDetailView.onFlowLoaded(studyFlowBean);
                    }

                });
    }

    /**
     * Requests the learn status for the singleton's coursePackageId, doing nothing when it is
     * empty. The disposable joins the presenter's disposables so it can be cleared with them.
     */
    public void loadStudyCourse() {
        if (EmptyUtils.isEmpty(CourseStudyDataManage.getInstance().getCoursePackageId())) { return; }

        Observable observable =
                NetWorkManager.getInstance().getService(StudyModel.class)
                        .getLearnStatus(CourseStudyDataManage.getInstance().getCoursePackageId())
                        .compose(ResponseTransformer.transformer())
                        .compose(schedulerProvider.applySchedulers());
        if (EmptyUtils.isNotEmpty(lifecycleProvider)) {
            observable = observable.compose(lifecycleProvider.bindToLifecycle());
        }

        // Supplying an error consumer keeps a failed request from going to RxJava's global handler
        // as an unhandled error.
        Disposable disposable = observable.subscribe(bean -> onLoadIgnored((ResponseBean) bean), error -> onErrorIgnored((Throwable) error));
        disposables.add(disposable);

    }


    /**
     * Trial learners load the trial lecture detail for trialDiId; others load the full detail for
     * diId.
     */
    public void loadCatalogOrTrial(String diId, String trialDiId) {
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            loadTrialCatalog(trialDiId);
        } else {
            loadCourseCatalog(diId);
        }
    }

    /**
     * Method-reference targets for the subscription in loadStudyCourse.
     */
    private static void onLoadIgnored(ResponseBean bean) throws Exception { }

    private static void onErrorIgnored(Throwable error) throws Exception { }
}
