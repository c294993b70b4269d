/*
 * Gathers the study-centre requests: live-list status, contract checks, categories and record
 * lists, course info, gift courses, zone and tip data, account-merge records and distribution
 * access. Each method looks up the activity with getActivity() and returns with no observer
 * callback when it is null. Otherwise it applies the shared schedulers and subscribes the caller's
 * BaseObserver. All methods except getStudyCenter and searchStudyCenter also bind the request to
 * that activity's lifecycle. Page sizes come from IApiConfig.PAGE_SIZE, except in getGiftCourses,
 * which takes the size from the caller.
 */
package com.alraren.ruizhidian.model;

import android.content.Context;

import com.alraren.ruizhidian.bean.AppLinkLgResultBean;
import com.alraren.ruizhidian.bean.CheckMyListStatusBean;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.DistributionResponse;
import com.alraren.ruizhidian.bean.EnjoyLearningBean;
import com.alraren.ruizhidian.bean.GiftCourseResponse;
import com.alraren.ruizhidian.bean.StudyCategoryRecordBean;
import com.alraren.ruizhidian.bean.StudyCenterFirstCategoryBean;
import com.alraren.ruizhidian.bean.StudyCenterResponse;
import com.alraren.ruizhidian.bean.StudyCourseResponse;
import com.alraren.ruizhidian.bean.StudyNewCourseTipsBean;
import com.alraren.ruizhidian.bean.StudyTaoKeResponse;
import com.alraren.ruizhidian.bean.StudyZoneResponse;
import com.alraren.ruizhidian.bean.UserMergeRecordResponse;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

public class StudyModelApi extends BaseModel {

    /**
     * Constructor of StudyModelApi.
     *
     * @param context One context.
     */
    public StudyModelApi(Context context) {
        super(context);
    }

    /**
     * @param userId 用户id
     */
    public void getCheckMyListStatus(String userId, BaseObserver<CheckMyListStatusBean> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // userId is forwarded to checkMyLiveList, and the result is a CheckMyListStatusBean.
        serverApi.checkMyLiveList(userId)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * 学习页合同检测
     *
     * @param grouponId 团购id
     */
    public void getStudyContractCheck(long grouponId, BaseObserver<ContractCheckBean> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Uses the same checkSign endpoint as CourseDetailApi.getContractCheck, keyed here by the
        // groupon id instead of a goods package id.
        serverApi.checkSign(grouponId)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getStudyStatus(BaseObserver<String> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Sends deleteDownload and delivers its String response, exactly as
        // MainModelApi.getMainInfo does.
        serverApi.deleteDownload()
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getStudyCenter(String id, BaseObserver<StudyCenterResponse> observer) {
        // Only the activity's presence is checked; no lifecycle binding follows, so the activity's
        // lifecycle does not end this subscription.
        if (EmptyUtils.isEmpty(getActivity())) {
            return;
        }
        // Calls deleteCoursePromptRecord with the id, while the response is typed as a
        // StudyCenterResponse.
        serverApi.deleteCoursePromptRecord(id)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(observer);
    }

    public void getStudyCategoryRecord(String id, BaseObserver<StudyCategoryRecordBean> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Loads the category record for the given id and delivers a StudyCategoryRecordBean.
        serverApi.getStudyCategoryRecord(id)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * 学习中心
     *
     * @param pageNum 页码
     */
    public void getStudyCenterPage(int firstCateId, int secondCateId, int pageNum, BaseObserver<StudyCenterResponse> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // The two category ids narrow the record list, and pageNum chooses a page of
        // IApiConfig.PAGE_SIZE entries.
        serverApi.getStudyRecordList(firstCateId, secondCateId, pageNum, IApiConfig.PAGE_SIZE)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getStudyCourse(String recordId, String parentId, BaseObserver<StudyCourseResponse> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Lists the courses of a study record under the given parent id.
        serverApi.getStudyCourseList(recordId, parentId)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * 查询学习记录
     *
     * @param pageNum 页码
     * @param name 关键字
     */
    public void searchStudyCenter(int type, int categoryId, int pageNum, String name, BaseObserver<StudyCenterResponse> observer) {
        // Like getStudyCenter, this checks for the activity but does not bind to its lifecycle.
        if (EmptyUtils.isEmpty(getActivity())) {
            return;
        }
        // name is sent last, after the fixed page size, while type and categoryId choose what is
        // searched.
        serverApi.getStudyRecordListBySearch(type, categoryId, pageNum, IApiConfig.PAGE_SIZE, name)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(observer);
    }

    public void getCourseInfo(String goodsId, String coursePackageGoodsId, BaseObserver<CourseInfoResponse> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Loads study data for a goods item inside the given course package.
        serverApi.getGoodsStudyData(goodsId, coursePackageGoodsId)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getStudyEnjoyLearning(String goodsId, String goodsPackageId, BaseObserver<EnjoyLearningBean> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Sends the same request as CourseDetailApi.getEnjoyLearning with the same two ids.
        serverApi.getGameTag(goodsId, goodsPackageId)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getStudyCategories(BaseObserver<List<StudyCenterFirstCategoryBean>> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Takes no parameters and delivers the list of first-level study categories.
        serverApi.getStudyFirstCategory()
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * 获取赠送课程列表
     */
    public void getGiftCourses(int giftType, int pageNo, int pageSize, BaseObserver<GiftCourseResponse> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // pageNo and pageSize both come from the caller, unlike the other paged lists in this
        // class.
        serverApi.getGiftList(giftType, pageNo, pageSize)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getAppLinkResult(BaseObserver<AppLinkLgResultBean> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Delivers an AppLinkLgResultBean from the getStudyHomeH5 endpoint.
        serverApi.getStudyHomeH5()
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getStudyTaoKe(String vipId, BaseObserver<StudyTaoKeResponse> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // vipId is forwarded to getStudySetCourseDetail.
        serverApi.getStudySetCourseDetail(vipId)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getStudyZone(String goodsId, BaseObserver<StudyZoneResponse> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Loads the zone course list for the goods id.
        serverApi.getZoneCourseList(goodsId)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getNewCourseTips(String goodsId, BaseObserver<List<StudyNewCourseTipsBean>> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Fetches the course prompt records for the goods id and delivers them as a list of
        // StudyNewCourseTipsBean.
        serverApi.getCoursePromptRecordList(goodsId)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getUserMergeRecord(BaseObserver<UserMergeRecordResponse> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Takes no arguments and delivers the account-merge record response.
        serverApi.getUserMergeRecord()
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getDistribution(BaseObserver<DistributionResponse> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Queries getUserAccess and delivers its result as a DistributionResponse.
        serverApi.getUserAccess()
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

}
