/*
 * Loads the data behind a course catalog screen. Each load method fetches one resource from a
 * NetWorkManager service and runs it through the inherited schedulerProvider. It hands the result
 * either to the StudyCatalogView callbacks or to one of the three public MutableLiveData fields
 * that observers watch. Most requests are also bound to the inherited lifecycleProvider, but
 * loadCachedStudyCatalog and loadLectureDownloads are not. The methods share no state besides the
 * view and the LiveData fields, so they can be called independently and in any order.
 */
package com.alraren.ruizhidian.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.api.StudyModel;
import com.alraren.ruizhidian.asurface.iview.StudyCatalogView;
import com.alraren.ruizhidian.bean.AiPartnerTeacherInfoBean;
import com.alraren.ruizhidian.bean.CatalogCommentBean;
import com.alraren.ruizhidian.bean.EnjoyLearningBean;
import com.alraren.ruizhidian.bean.LectureDownloadBean;
import com.alraren.ruizhidian.bean.StudyCatalogResponse;
import com.alraren.ruizhidian.bean.TaskbarConfigDataBean;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.HandleCourseExceptionHelper;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;

import java.util.List;

public class StudyCatalogPresenter extends BasePresenter {

    /**
     * May be null. Every callback that uses it first checks it with EmptyUtils.isNotEmpty, so a
     * presenter built without a view still runs its requests and still caches results.
     */
    private final StudyCatalogView view;

    /**
     * 下载参数，此处用LiveData更新
     */
    public final MutableLiveData<List<LectureDownloadBean>> lectureDownloads = new MutableLiveData<>();
    /**
     * 欣然学
     */
    public final MutableLiveData<EnjoyLearningBean> enjoyLearning = new MutableLiveData<>();
    /**
     * 任务栏配置数据
     */
    public final MutableLiveData<List<TaskbarConfigDataBean>> taskbarConfigs = new MutableLiveData<>();


    /**
     * The context goes only to BasePresenter; this class keeps only the view.
     */
    public StudyCatalogPresenter(Context context, StudyCatalogView view) {
        super(context);
        this.view = view;
    }

    /**
     * 加载AI学习搭子老师信息
     *
     * @param goodsId 课程id
     * @param observer 回调结果
     */
    public void loadAiPartnerTeacherInfo(String goodsId, BaseObserver<AiPartnerTeacherInfoBean> observer) {
        // The caller's observer is subscribed directly, so all success and failure handling for
        // the teacher info lives with the caller, not in this presenter.
        NetWorkManager.getInstance().getService(ServerApi.class)
                .getCompanionTeacherInfo(goodsId)
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * 加载课程目录并缓存
     *
     * @param goodsId 课程ID
     */
    public void loadCachedStudyCatalog(String courseId, String recordId, String coursePackageGoodsId, String goodsId) {
        // Not bound to lifecycleProvider, unlike loadStudyCatalog. The same request is also
        // written to OfflineCacheManager on success, which is the only difference in what it
        // produces besides the view callback it calls.
        NetWorkManager.getInstance().getService(StudyModel.class)
                .getLectureList(courseId, recordId, coursePackageGoodsId, goodsId)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new BaseObserver<StudyCatalogResponse>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<StudyCatalogResponse> responseBean) {
                        // Code 406 goes to the shared course-exception dialog instead of the view.
                        // Every other failure reaches view.onError with the server message.
                        if (responseBean.getCode() == 406) {
                            HandleCourseExceptionHelper.showCourseExceptionDialog(responseBean.getMsg());
                        } else {
                            if (EmptyUtils.isNotEmpty(view)) {
                                view.onError(responseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(StudyCatalogResponse response) {
                        // The view is notified first, and the catalog is saved afterwards whether
                        // or not a view is attached. The cache entry is keyed by goodsId, not by
                        // courseId or recordId.
                        if (EmptyUtils.isNotEmpty(view)) {
                            view.onCatalogRefreshed(response);
                        }
                        // 保存课程目录
                        OfflineCacheManager.getInstance().saveCatalog(response, goodsId);
                    }
                });
    }

    /**
     * 加载课程目录
     *
     * @param goodsId 课程ID
     */
    public void loadStudyCatalog(String courseId, String recordId, String coursePackageGoodsId, String goodsId) {
        NetWorkManager.getInstance().getService(StudyModel.class)
                .getLectureList(courseId, recordId, coursePackageGoodsId, goodsId)
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseObserver<StudyCatalogResponse>() {
                    // Failures are dropped here: the view gets no callback, so any loading or
                    // error state it shows must be handled on its side.
                    @Override
                    public void onFailure(Throwable e, ResponseBean<StudyCatalogResponse> responseBean) {
                    }

                    @Override
                    public void onSuccess(StudyCatalogResponse response) {
                        // Uses onCatalogLoaded rather than onCatalogRefreshed and writes nothing
                        // to the offline cache, so the view can tell this plain load from the
                        // cached one.
                        if (EmptyUtils.isNotEmpty(view)) {
                            view.onCatalogLoaded(response);
                        }
                    }
                });
    }


    public void loadCatalogComment(String goodsId) {
        NetWorkManager.getInstance().getService(StudyModel.class)
                .getGoodsComments(goodsId)
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseObserver<CatalogCommentBean>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<CatalogCommentBean> responseBean) {
                        // Comment failures have their own view callback, separate from onError
                        // used by the catalog load.
                        if (EmptyUtils.isNotEmpty(view)) {
                            view.onCommentError(responseBean.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(CatalogCommentBean response) {
                        if (EmptyUtils.isNotEmpty(view)) {
                            view.onCommentLoaded(response);
                        }
                    }
                });
    }

    /**
     * 获取课程目录列表的标签注入数据
     *
     * @param goodsId:        课程id
     * @param goodsPackageId: 专属收费订单id
     */
    public void loadEnjoyLearning(String goodsId, String goodsPackageId) {
        NetWorkManager.getInstance().getService(StudyModel.class)
                .getEnjoyLearningTag(goodsId, goodsPackageId)
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseObserver<EnjoyLearningBean>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<EnjoyLearningBean> responseBean) {
                        // A failure still publishes a bean built from an empty string rather than
                        // leaving the field untouched. Observers therefore get exactly one value
                        // per request on both paths.
                        enjoyLearning.setValue(new EnjoyLearningBean(""));
                    }

                    @Override
                    public void onSuccess(EnjoyLearningBean data) {
                        // Whatever the server returns is published as is, including a null body if
                        // BaseObserver passes one through.
                        enjoyLearning.setValue(data);
                    }
                });
    }

    /**
     * 获取下载参数信息
     *
     * @param goodsId          课程ID
     * @param lectureDetailStr 讲义详情参数
     */
    public void loadLectureDownloads(String goodsId, String lectureDetailStr) {
        // Not bound to lifecycleProvider, and results go only to lectureDownloads, so no view
        // check is needed.
        NetWorkManager.getInstance().getService(ServerApi.class)
                .getDownloadSource(goodsId, lectureDetailStr)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(new BaseObserver<List<LectureDownloadBean>>() {
                    @Override
                    public void onSuccess(List<LectureDownloadBean> data) {
                        lectureDownloads.setValue(data);
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<List<LectureDownloadBean>> responseBean) {
                        // Code 40020 shows the server message in a dialog with a single button.
                        // Every other failure code shows a toast instead.
                        if (responseBean.getCode() == 40020) {
                            Activity currentActivity = EducationApplication.getInstance().getCurrentActivity();
                            // The dialog needs a FragmentManager. If the current activity is not a
                            // FragmentActivity, or is null, nothing is shown for this code.
                            if (currentActivity instanceof FragmentActivity) {
                                CommonTipsDialog dialog = new CommonTipsDialog.Builder()
                                        .setTitleText(responseBean.getMsg())
                                        .setRightButtonText("我知道了")
                                        .build();
                                // The presenter's simple class name serves as the fragment tag for
                                // the dialog.
                                dialog.show(((FragmentActivity) currentActivity).getSupportFragmentManager(), StudyCatalogPresenter.class.getSimpleName());
                            }
                        } else {
                            ToastUtils.showToast(responseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取任务栏配置数据
     */
    public void loadTaskbarConfigs() {
        NetWorkManager.getInstance().getService(ServerApi.class)
                .getTaskbarConfigData()
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new BaseObserver<List<TaskbarConfigDataBean>>() {
                    @Override
                    public void onSuccess(List<TaskbarConfigDataBean> data) {
                        // A null or empty list is not published, so taskbarConfigs keeps its
                        // previous value, or stays unset if no list has arrived yet.
                        if (EmptyUtils.isNotEmpty(data)) {
                            taskbarConfigs.setValue(data);
                        }
                    }

                    // Failures leave taskbarConfigs unchanged and notify nothing.
                    @Override
                    public void onFailure(Throwable e, ResponseBean<List<TaskbarConfigDataBean>> responseBean) {

                    }
                });
    }
}
