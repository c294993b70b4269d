/*
 * Backs the study center screens. Each load method calls one StudyModelApi endpoint with an
 * anonymous BaseObserver and publishes the outcome into a public MutableLiveData field for the UI
 * to observe, so no view reference is kept. Several methods write a successful result to
 * OfflineCacheManager and read it back from there when the request fails. The entries are keyed by
 * the goods, category or ratio id passed in. Failures that reach the UI go through errorResult,
 * often tagged through mFailedTag with 1 or 2, or through taoKeError and studyZoneError. A code
 * 406 from the course, zone and TaoKe loads opens the course-exception dialog instead of touching
 * the cache. requestCount is the only mutable field and orders loadStudyCenterList results.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.bean.AppLinkLgResultBean;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.EnjoyLearningBean;
import com.alraren.ruizhidian.bean.StudyCategoryRecordBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyCenterFirstCategoryBean;
import com.alraren.ruizhidian.bean.StudyCenterResponse;
import com.alraren.ruizhidian.bean.StudyCourseResponse;
import com.alraren.ruizhidian.bean.StudyNewCourseTipsBean;
import com.alraren.ruizhidian.bean.StudyTaoKeResponse;
import com.alraren.ruizhidian.bean.StudyZoneResponse;
import com.alraren.ruizhidian.bean.event.CategoryChangeEvent;
import com.alraren.ruizhidian.bean.event.RemoveNewCourseTipsEvent;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.model.StudyModelApi;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.HandleCourseExceptionHelper;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudyCenterPresenter {
    /**
     * Built once from the constructor's context; every request in this class goes through it.
     */
    private final StudyModelApi studyApi;
    /**
     * Shared by loadStudyCenter, loadStudyCenterByType and loadStudyCenterList. Only values from
     * loadStudyCenterList carry validType, sort and count, and the first two can also publish
     * null.
     */
    public final MutableLiveData<StudyCenterResponse> studyCenter = new MutableLiveData<>();
    /**
     * 新课提示内容
     */
    public final MutableLiveData<List<StudyNewCourseTipsBean>> newCourseTips = new MutableLiveData<>();

    public final MutableLiveData<StudyCourseResponse> studyCourse = new MutableLiveData<>();
    public final MutableLiveData<ContractCheckBean> contractCheck = new MutableLiveData<>();
    public final MutableLiveData<CourseInfoResponse> courseInfo = new MutableLiveData<>();
    /**
     * Shared by several loads. Observers tell them apart by mFailedTag: 1 for the main list and
     * first categories, 2 for loadSecondStudyCenter, and unchanged for category records.
     */
    public final MutableLiveData<ResponseBean<?>> errorResult = new MutableLiveData<>();
    /**
     * Filled only by loadSecondStudyCenter, so its results never mix with the main list in
     * studyCenter.
     */
    public final MutableLiveData<StudyCenterResponse> studyCenterSecond = new MutableLiveData<>();
    public final MutableLiveData<List<StudyCenterFirstCategoryBean>> firstCategories = new MutableLiveData<>();
    public final MutableLiveData<StudyCategoryRecordBean> categoryRecords = new MutableLiveData<>();
    public final MutableLiveData<AppLinkLgResultBean> appLinkResult = new MutableLiveData<>();

    public final MutableLiveData<EnjoyLearningBean> enjoyLearning = new MutableLiveData<>();

    public final MutableLiveData<StudyTaoKeResponse> taoKeResult = new MutableLiveData<>();
    /**
     * TaoKe and study zone failures use their own error fields and never reach errorResult.
     */
    public final MutableLiveData<ResponseBean<StudyTaoKeResponse>> taoKeError = new MutableLiveData<>();
    public final MutableLiveData<StudyZoneResponse> studyZone = new MutableLiveData<>();
    public final MutableLiveData<ResponseBean<StudyZoneResponse>> studyZoneError = new MutableLiveData<>();

    /**
     * Starts at 0 and grows by one with each successful loadStudyCenterList; it is never reset, so
     * observers can order responses by it.
     */
    private int requestCount;

    public StudyCenterPresenter(Context context) {
        studyApi = new StudyModelApi(context);
    }

    /**
     * 根据缓存记录过滤学习中心列表
     * 缓存记录格式为用下划线分隔的记录ID字符串
     * 只保留缓存记录中的ID对应的课程，按缓存顺序展示
     *
     * @param response 原始接口返回的数据
     * @return 按缓存排序后的课程列表
     */
    private StudyCenterResponse filterByCachedRecords(StudyCenterResponse response) {
        // The cached value is a string of record IDs joined by underscores, read from shared
        // preferences under this key.
        String cachedRecords = SharedPreferenceUtil.getString("study_center_cache_record_id");
        // With no saved order, the cached response is returned untouched, in the order the cache
        // stored it.
        if (EmptyUtils.isEmpty(cachedRecords)) {
            return response;
        }
        // Example: a saved value of "12_7" with a list holding records 7, 12 and 30 yields [12,
        // 7]. Record 30 is dropped, and IDs with no matching record are skipped.
        String[] split = cachedRecords.split("_");
        List<String> listIds = new ArrayList<>(Arrays.asList(split));
        List<StudyCenterBean> list = response.getList();
        List<StudyCenterBean> data = new ArrayList<>();
        // 按缓存的ID顺序从原有列表中取出数据
        for (String id : listIds) {
            // Only the first bean with a matching recordId is taken for each ID, but a repeated ID
            // in the saved string adds that bean again. For example, "12_12" yields record 12
            // twice.
            for (StudyCenterBean bean : list) {
                if (TextUtils.equals(id, bean.getRecordId())) {
                    data.add(bean);
                    break;
                }
            }
        }
        // The list is replaced on the passed response itself, and that same object is returned.
        response.setList(data);
        return response;
    }

    /**
     * 加载合同数据
     *
     * @param goodsPackageId 付费订单Id
     */
    public void loadContractCheck(long goodsPackageId) {
        // Failure falls back to the cached contract check stored under the order id as a string.
        // Whatever the cache query returns is published with no emptiness check.
        studyApi.getStudyContractCheck(goodsPackageId, new BaseObserver<ContractCheckBean>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<ContractCheckBean> responseBean) {
                // 获取缓存数据
                OfflineCacheManager.getInstance().queryContractCheck(String.valueOf(goodsPackageId),
                        contractCheck::setValue);
            }

            @Override
            public void onSuccess(ContractCheckBean data) {
                // Published before it is cached, so observers do not wait on the database write.
                contractCheck.setValue(data);
                // 缓存数据
                OfflineCacheManager.getInstance().saveContractCheck(String.valueOf(goodsPackageId), data);
            }
        });
    }

    /**
     * 加载学习状态
     */
    public void loadStudyFlag() {
        studyApi.getStudyStatus(new BaseObserver<String>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<String> responseBean) {
            }

            @Override
            public void onSuccess(String data) {
            }
        });
    }

    /**
     * 移除“新课”标签
     *
     * @param packageGoodsId 套餐课的id
     */
    public void removeNewCourseTips(String packageGoodsId, boolean isUpdateLocalTips) {
        // The request only tells the server about the package. The returned data is ignored, and
        // the local removal event is posted on success and failure alike when isUpdateLocalTips is
        // set.
        studyApi.getStudyCenter(packageGoodsId, new BaseObserver<StudyCenterResponse>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<StudyCenterResponse> responseBean) {
                if (isUpdateLocalTips) {
                    // 移除本地的新课提示
                    EventBus.getDefault().post(new RemoveNewCourseTipsEvent(packageGoodsId));
                }
            }

            @Override
            public void onSuccess(StudyCenterResponse data) {
                if (isUpdateLocalTips) {
                    // 移除本地的新课提示
                    EventBus.getDefault().post(new RemoveNewCourseTipsEvent(packageGoodsId));
                }
            }
        });
    }

    /**
     * 加载学习中心的课程列表
     *
     * @param pageNum 页码，第一页时失败会读取缓存
     */
    public void loadStudyCenter(final int pageNum) {
        // Sort type 0 and valid type 0 are fixed here; only the page number varies.
        studyApi.getStudyCenterPage(0, 0, pageNum, new BaseObserver<StudyCenterResponse>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<StudyCenterResponse> responseBean) {
                // Only the first page falls back to the cache. Later pages publish null, so
                // observers of studyCenter must accept null as "this page failed".
                if (pageNum == 1) {
                    // 获取课程列表缓存数据
                    OfflineCacheManager.getInstance().queryStudyCenterList(response -> {
                        // 缓存数据为空
                        if (EmptyUtils.isEmpty(response) || EmptyUtils.isEmpty(response.getList())) {
                            // 设置错误结果
                            responseBean.mFailedTag = 1;
                            errorResult.setValue(responseBean);
                        } else {
                            // Cached rows are reordered and trimmed by the saved record IDs before
                            // they are published.
                            studyCenter.setValue(filterByCachedRecords(response));
                        }
                    });
                } else {
                    studyCenter.setValue(null);
                }
            }

            @Override
            public void onSuccess(StudyCenterResponse data) {
                studyCenter.setValue(data);

                // 缓存数据
                OfflineCacheManager.getInstance().saveStudyCenter(data, pageNum == 1);
            }
        });
    }

    /**
     * 加载学习中心的课程列表
     *
     * @param packageGoodsId 套餐课id
     */
    public void loadStudyCenterByType(final int pageNum, String packageGoodsId) {
        // Same flow as loadStudyCenter, except that a non-empty packageGoodsId narrows the search
        // to one package.
        studyApi.searchStudyCenter(0, 0, pageNum, packageGoodsId, new BaseObserver<StudyCenterResponse>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<StudyCenterResponse> responseBean) {
                // A package-filtered failure never reads the cache and publishes null. Only the
                // unfiltered first page takes the cache path below.
                if (!EmptyUtils.isEmpty(packageGoodsId)) {
                    // 套餐课id有值时不读取缓存
                    studyCenter.setValue(null);
                } else {
                    if (pageNum == 1) {
                        // 获取课程列表缓存数据
                        OfflineCacheManager.getInstance().queryStudyCenterList(response -> {
                            // 缓存数据为空
                            if (EmptyUtils.isEmpty(response) || EmptyUtils.isEmpty(response.getList())) {
                                // 设置错误结果
                                responseBean.mFailedTag = 1;
                                errorResult.setValue(responseBean);
                            } else {
                                studyCenter.setValue(filterByCachedRecords(response));
                            }
                        });
                    } else {
                        studyCenter.setValue(null);
                    }
                }
            }

            @Override
            public void onSuccess(StudyCenterResponse data) {
                studyCenter.setValue(data);

                // 缓存数据
                boolean isSaveToDb = EmptyUtils.isEmpty(packageGoodsId) && pageNum == 1;
                OfflineCacheManager.getInstance().saveStudyCenter(data, isSaveToDb);
            }
        });
    }

    /**
     * 加载二级分类课程数据
     *
     * @param categoryId 二级分类课程id
     */
    public void loadCategoryRecords(String categoryId) {
        studyApi.getStudyCategoryRecord(categoryId, new BaseObserver<StudyCategoryRecordBean>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<StudyCategoryRecordBean> responseBean) {
                // A category-change code shows the server message, posts CategoryChangeEvent and
                // publishes the error without touching mFailedTag. The cache is skipped for this
                // code.
                if (responseBean.getCode() == ResponseBean.CATEGORY_CHANGE) {
                    // 当前分类下的tabs发生变更，显示提示
                    ToastUtils.showToast(responseBean.getMsg());
                    // 通知分类发生变更
                    EventBus.getDefault().post(new CategoryChangeEvent());
                    errorResult.setValue(responseBean);
                } else {
                    // 获取二级分类课程列表缓存数据
                    OfflineCacheManager.getInstance().querySecondCategoryData(categoryId, categoryRecord -> {
                        // 缓存数据为空
                        if (EmptyUtils.isEmpty(categoryRecord.getGoodsAndRecords()) && EmptyUtils.isEmpty(categoryRecord.getCategories())) {
                            // 设置错误结果
                            errorResult.setValue(responseBean);
                        } else {
                            categoryRecords.setValue(categoryRecord);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(StudyCategoryRecordBean data) {
                categoryRecords.setValue(data);

                // 缓存数据
                OfflineCacheManager.getInstance().saveSecondCategoryRecord(data, categoryId);
            }
        });
    }

    /**
     * 加载学习中心的课程列表
     *
     * @param validType 有效类型
     * @param pageNum   页码
     */
    public void loadStudyCenterPage(final int validType, int pageNum) {
        // Fixes sortType to 0 and isSort to false; the page number and valid type pass straight
        // through.
        loadStudyCenterList(0, validType, pageNum, false);
    }

    /**
     * 加载学习中心的课程列表
     *
     * @param sortType  排序类型
     * @param validType 有效类型
     * @param pageNum   页码
     * @param isSort    是否排序
     */
    public void loadStudyCenterList(int sortType, int validType, int pageNum, boolean isSort) {
        // No cache fallback here. Every failure is published to errorResult with tag 1.
        studyApi.getStudyCenterPage(sortType, validType, pageNum, new BaseObserver<StudyCenterResponse>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<StudyCenterResponse> responseBean) {
                responseBean.mFailedTag = 1;
                errorResult.setValue(responseBean);
            }

            @Override
            public void onSuccess(StudyCenterResponse data) {
                // A null body is replaced with an empty response so the setters below cannot fail
                // and observers still receive a value.
                if (EmptyUtils.isEmpty(data)) {
                    // data可能为null,手动设为空数据
                    data = new StudyCenterResponse();
                }
                data.setValidType(validType);
                data.setSort(isSort);
                // Post-increment: the first successful call carries count 0, the next 1, and so
                // on.
                data.setCount(requestCount++);
                studyCenter.setValue(data);
            }
        });
    }

    /**
     * 加载学习中心的课程包的课程列表
     *
     * @param recordId: 记录id
     * @param goodsId:  课程包id
     */
    public void loadStudyCourse(String recordId, String goodsId) {
        studyApi.getStudyCourse(recordId, goodsId, new BaseObserver<StudyCourseResponse>() {

            @Override
            public void onFailure(Throwable e, ResponseBean<StudyCourseResponse> responseBean) {
                // A 406 code shows the course-exception dialog and skips the cache. Any other
                // failure publishes whatever is cached under goodsId.
                if (responseBean.getCode() == 406) {
                    HandleCourseExceptionHelper.showCourseExceptionDialog(responseBean.getMsg());
                } else {
                    // 获取课程列表缓存数据
                    OfflineCacheManager.getInstance().queryCourseList(goodsId, studyCourse::setValue);
                }
            }

            @Override
            public void onSuccess(StudyCourseResponse data) {
                // Cached under goodsId, not recordId, so the fallback finds it by goodsId alone.
                studyCourse.setValue(data);

                // 缓存数据
                OfflineCacheManager.getInstance().saveStudyCourseResponse(data, goodsId);
            }
        });
    }

    /**
     * 加载课程信息
     *
     * @param goodsId        课程id
     * @param goodsPackageId 付费订单id
     */
    public void loadCourseInfo(String goodsId, String goodsPackageId) {
        studyApi.getCourseInfo(goodsId, goodsPackageId, new BaseObserver<CourseInfoResponse>() {
            // Failures publish nothing, so courseInfo keeps its previous value.
            @Override
            public void onFailure(Throwable e, ResponseBean<CourseInfoResponse> responseBean) {
            }

            @Override
            public void onSuccess(CourseInfoResponse data) {
                // The bean is marked as a package course exactly when a goodsPackageId was given,
                // whether null or empty.
                data.setCoursePackage(!EmptyUtils.isEmpty(goodsPackageId));
                courseInfo.setValue(data);
            }
        });
    }

    /**
     * 加载课程信息
     *
     * @param goodsId        课程id
     * @param goodsPackageId 付费订单id
     * @param jumpType       跳转类型
     */
    public void loadCourseInfoWithJump(String goodsId, String goodsPackageId, int jumpType) {
        studyApi.getCourseInfo(goodsId, goodsPackageId, new BaseObserver<CourseInfoResponse>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<CourseInfoResponse> responseBean) {
                // Unlike loadCourseInfo, a failure publishes null first, so the observer can stop
                // waiting. The dialog is added only for code 406.
                courseInfo.setValue(null);
                if (responseBean.getCode() == 406) {
                    HandleCourseExceptionHelper.showCourseExceptionDialog(responseBean.getMsg());
                }
            }

            @Override
            public void onSuccess(CourseInfoResponse data) {
                data.setCoursePackage(!EmptyUtils.isEmpty(goodsPackageId));
                // jumpType is stored on the bean so the observer receives it together with the
                // course data.
                data.setJumpType(jumpType);
                courseInfo.setValue(data);
            }
        });
    }

    /**
     * 获取课程列表的标签注入数据
     *
     * @param goodsId:        课程id
     * @param goodsPackageId: 专属收费订单id
     */
    public void loadEnjoyLearning(String goodsId, String goodsPackageId) {
        studyApi.getStudyEnjoyLearning(goodsId, goodsPackageId, new BaseObserver<EnjoyLearningBean>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<EnjoyLearningBean> responseBean) {
                // As in the catalog presenter, failure publishes a bean built from an empty
                // string, so each request yields one value.
                enjoyLearning.setValue(new EnjoyLearningBean(""));
            }

            @Override
            public void onSuccess(EnjoyLearningBean data) {
                enjoyLearning.setValue(data);
            }
        });
    }

    /**
     * 加载一级分类列表
     */
    public void loadFirstCategories() {
        studyApi.getStudyCategories(new BaseObserver<List<StudyCenterFirstCategoryBean>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<StudyCenterFirstCategoryBean>> responseBean) {
                // 获取一级分类缓存数据
                OfflineCacheManager.getInstance().queryFirstCategories(categories -> {
                    // 缓存数据为空
                    if (EmptyUtils.isEmpty(categories)) {
                        // 设置错误结果
                        responseBean.mFailedTag = 1;
                        errorResult.setValue(responseBean);
                    } else {
                        firstCategories.setValue(categories);
                    }
                });
            }

            @Override
            public void onSuccess(List<StudyCenterFirstCategoryBean> data) {
                // Published and then cached as a whole list, with no id key.
                firstCategories.setValue(data);

                // 缓存数据
                OfflineCacheManager.getInstance().saveFirstCategories(data);
            }
        });
    }

    /**
     * 加载有效类型为1的课程列表第一页
     */
    public void loadSecondStudyCenter() {
        // Fixed to sort type 0, valid type 1 and page 1. Failures use tag 2 so observers can tell
        // them from main-list errors.
        studyApi.getStudyCenterPage(0, 1, 1, new BaseObserver<StudyCenterResponse>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<StudyCenterResponse> responseBean) {
                responseBean.mFailedTag = 2;
                errorResult.setValue(responseBean);
            }

            @Override
            public void onSuccess(StudyCenterResponse data) {
                studyCenterSecond.setValue(data);
            }
        });
    }

    /**
     * 获得applink结果
     */
    public void loadAppLink() {
        studyApi.getAppLinkResult(new BaseObserver<AppLinkLgResultBean>() {
            @Override
            public void onSuccess(AppLinkLgResultBean data) {
                appLinkResult.setValue(data);
            }

            // Failures are ignored; appLinkResult keeps its previous value.
            @Override
            public void onFailure(Throwable e, ResponseBean<AppLinkLgResultBean> responseBean) {

            }
        });
    }

    /**
     * 加载淘课数据
     *
     * @param recordId     记录id
     * @param goodsRatioId 缓存对应的id
     */
    public void loadTaoKe(String recordId, String goodsRatioId) {
        // The request uses only recordId; goodsRatioId serves only as the cache key on both paths.
        studyApi.getStudyTaoKe(recordId, new BaseObserver<StudyTaoKeResponse>() {
            @Override
            public void onSuccess(StudyTaoKeResponse data) {
                taoKeResult.setValue(data);

                // 缓存数据
                OfflineCacheManager.getInstance().saveTaoKe(data, goodsRatioId);

            }

            @Override
            public void onFailure(Throwable e, ResponseBean<StudyTaoKeResponse> responseBean) {
                // A 406 code shows the dialog and publishes nothing, not even taoKeError.
                if (responseBean.getCode() == 406) {
                    HandleCourseExceptionHelper.showCourseExceptionDialog(responseBean.getMsg());
                } else {
                    // 获取缓存数据
                    OfflineCacheManager.getInstance().queryTaoKeData(goodsRatioId, response -> {
                        // A null from the cache counts as a miss, and the original server error
                        // goes to taoKeError.
                        if (response == null) {
                            taoKeError.setValue(responseBean);
                        } else {
                            taoKeResult.setValue(response);
                        }
                    });
                }
            }
        });
    }

    /**
     * 加载学习专区数据
     *
     * @param recordId 记录id
     * @param ratioId  缓存对应的id
     */
    public void loadStudyZone(String recordId, String ratioId) {
        // Same flow as loadTaoKe: recordId drives the request, and ratioId keys the cache.
        studyApi.getStudyZone(recordId, new BaseObserver<StudyZoneResponse>() {
            @Override
            public void onSuccess(StudyZoneResponse data) {
                studyZone.setValue(data);

                // 缓存数据
                OfflineCacheManager.getInstance().saveZone(data, ratioId);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<StudyZoneResponse> responseBean) {
                if (responseBean.getCode() == 406) {
                    HandleCourseExceptionHelper.showCourseExceptionDialog(responseBean.getMsg());
                } else {
                    // 获取缓存数据
                    OfflineCacheManager.getInstance().queryZoneData(ratioId, response -> {
                        // A cache miss publishes the server error to studyZoneError. A hit is
                        // shown as if it came from the server.
                        if (response == null) {
                            // 向外传递错误结果
                            studyZoneError.setValue(responseBean);
                        } else {
                            studyZone.setValue(response);
                        }
                    });
                }
            }
        });
    }

    /**
     * 加载新课提示语
     *
     * @param packageGoodsId 课程包id
     */
    public void loadNewCourseTips(String packageGoodsId) {
        studyApi.getNewCourseTips(packageGoodsId, new BaseObserver<List<StudyNewCourseTipsBean>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<StudyNewCourseTipsBean>> responseBean) {
                // Failure publishes null, so observers must treat null as "no tips".
                newCourseTips.setValue(null);
            }

            @Override
            public void onSuccess(List<StudyNewCourseTipsBean> data) {
                newCourseTips.setValue(data);
            }
        });
    }
}
