/*
 * Requests course, catalogue, sharing, trial and download data through ServerApi. Every method
 * first resolves the activity with getActivity() and returns silently when it is null. In that
 * case the observer receives no callback at all, because the weakly held activity is gone or the
 * context is not a BaseActivity. Otherwise the shared schedulers are applied and the caller's
 * BaseObserver is subscribed. Most methods also bind the chain to that activity's lifecycle, but
 * getCourseList, getCourseListPage, getCourseCatalog and getTrialLecture do not, so their
 * subscriptions are not ended by the activity's lifecycle.
 */
package com.alraren.ruizhidian.model;

import android.content.Context;

import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseCatalogResponse;
import com.alraren.ruizhidian.bean.CourseListResponse;
import com.alraren.ruizhidian.bean.EnjoyLearningBean;
import com.alraren.ruizhidian.bean.LectureDownloadBean;
import com.alraren.ruizhidian.bean.ShareLinkResponse;
import com.alraren.ruizhidian.bean.ShareUrlResponse;
import com.alraren.ruizhidian.bean.TransitBean;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

public class CourseDetailApi extends BaseModel{

    public CourseDetailApi(Context context) {
        super(context);
    }

    public void getContractCheck(long goodsPackageId, BaseObserver<ContractCheckBean> observer) {
        // getActivity() returns a BaseActivity, which is assigned here to its RxAppCompatActivity
        // supertype because that type supplies bindToLifecycle.
        RxAppCompatActivity activity = getActivity();
        // On null the method returns without touching the observer, so the caller sees neither
        // success nor error.
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        serverApi.checkSign(goodsPackageId)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())//绑定生命周期，从而防止内存泄露
                .subscribe(observer);
    }

    public void getCourseList(String goodsId, BaseObserver<CourseListResponse> observer) {
        // Only the activity's presence is checked here; the activity is not used to bind the
        // request's lifecycle.
        if (EmptyUtils.isEmpty(getActivity())) {
            return;
        }
        serverApi.getGoodsGroupGoodsInfo(goodsId)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取课程列表
     */
    public void getCourseListPage(String recordId, int pageNum, int pageSize, BaseObserver<CourseListResponse> observer) {
        // pageNum and pageSize are forwarded as given, unlike the coupon and study-centre lists,
        // which fix the size to IApiConfig.PAGE_SIZE.
        if (EmptyUtils.isEmpty(getActivity())) {
            return;
        }
        serverApi.getCourseList(recordId, pageNum, pageSize)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(observer);
    }

    public void getCourseCatalog(String coursePackageGoodsId, String goodsType, String courseIds,
                                 BaseObserver<CourseCatalogResponse> observer) {
        if (EmptyUtils.isEmpty(getActivity())) {
            return;
        }
        // All three values are strings, and courseIds is forwarded unchanged to
        // getLectureListV1213.
        serverApi.getLectureListV1213(coursePackageGoodsId, goodsType, courseIds)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(observer);
    }

    public void getEnjoyLearning(String goodsId, String goodsPackageId, BaseObserver<EnjoyLearningBean> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Sends the same getGameTag request as StudyModelApi.getStudyEnjoyLearning, bound to this
        // activity's lifecycle.
        serverApi.getGameTag(goodsId, goodsPackageId)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getShareLink(String goodsPackageId, String goodsId, int shareType, BaseObserver<ShareLinkResponse> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Records a goods share through saveGoodsShare and delivers a ShareLinkResponse. shareType
        // is forwarded as given.
        serverApi.saveGoodsShare(goodsPackageId, goodsId, shareType)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getShareUrl(int targetType, long targetId, long goodsGroupId, long goodsId, long courseId, long lectureId, int shareMode, BaseObserver<ShareUrlResponse> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // The seven values go to saveShare in parameter order, with the ids typed as longs rather
        // than strings.
        serverApi.saveShare(targetType, targetId, goodsGroupId, goodsId, courseId, lectureId, shareMode)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getLectureDownloads(String goodsGroupId, String lectureInfo, BaseObserver<List<LectureDownloadBean>> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // lectureInfo is sent as one string alongside the goods group id, and the response is a
        // list of LectureDownloadBean.
        serverApi.getDownloadSource(goodsGroupId, lectureInfo)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getLectureShareLink(String packageGoodsId, String goodsId, String courseId, String lectureId,
                                    int shareType, int shareMode, BaseObserver<ShareLinkResponse> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Lecture-level counterpart of getShareLink: it adds course and lecture ids and a share
        // mode, and still delivers a ShareLinkResponse.
        serverApi.saveLectureShare(packageGoodsId, goodsId, courseId, lectureId, shareType, shareMode)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getTrialLecture(String shareId, String trialId, BaseObserver<TransitBean> observer) {
        if (EmptyUtils.isEmpty(getActivity())) {
            return;
        }
        // Sends the share and trial ids to decodeTrialLearnCode and delivers a TransitBean. Like
        // getCourseList, it is not tied to the activity's lifecycle.
        serverApi.decodeTrialLearnCode(shareId, trialId)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(observer);
    }
}
