/*
 * Serves a course detail screen by turning each CourseDetailApi call into a value on one of its
 * public LiveData fields, which the screen observes. Most loaders post only non-empty successes
 * and ignore failures. The exceptions are these: the contract check falls back to the offline
 * cache, the catalog signals failure through detailLiveData, enjoy-learning posts a placeholder
 * bean, and lecture downloads show a dialog or a toast. shareLinkLiveData is fed by two loaders,
 * so an observer sees whichever of them answered last.
 */
package com.alraren.ruizhidian.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseCatalogResponse;
import com.alraren.ruizhidian.bean.CourseListResponse;
import com.alraren.ruizhidian.bean.EnjoyLearningBean;
import com.alraren.ruizhidian.bean.LectureDownloadBean;
import com.alraren.ruizhidian.bean.ShareLinkResponse;
import com.alraren.ruizhidian.bean.ShareUrlResponse;
import com.alraren.ruizhidian.bean.TransitBean;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.model.CourseDetailApi;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;

import java.util.List;

public class CourseDetailPresenter {
    public final static int TYPE_NONE = 0;
    public final static int TYPE_FIRST = 1;
    public final static int TYPE_SECOND = 2;
    public final static int TYPE_THIRD = 3;

    private final CourseDetailApi courseDetailApi;
    /**
     * Each LiveData keeps its last value, so an observer that attaches later still receives the
     * most recent result.
     */
    public final MutableLiveData<ShareLinkResponse> shareLinkLiveData = new MutableLiveData<>();
    public final MutableLiveData<ShareUrlResponse> shareUrlLiveData = new MutableLiveData<>();
    public final MutableLiveData<CourseCatalogResponse> catalogLiveData = new MutableLiveData<>();
    /**
     * Carries a ResponseBean rather than data. Within this class it is set only for catalog
     * failures, tagged with mFailedTag 2.
     */
    public final MutableLiveData<ResponseBean<?>> detailLiveData = new MutableLiveData<>();
    public final MutableLiveData<CourseListResponse> courseListLiveData = new MutableLiveData<>();
    public final MutableLiveData<TransitBean> transitLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<LectureDownloadBean>> lectureDownloadLiveData = new MutableLiveData<>();
    public final MutableLiveData<EnjoyLearningBean> enjoyLearningLiveData = new MutableLiveData<>();

    public final MutableLiveData<ContractCheckBean> contractCheckLiveData = new MutableLiveData<>();

    public CourseDetailPresenter(Context context) {
        courseDetailApi = new CourseDetailApi(context);
    }

    public void loadContractCheck(long goodsGroupId){
        courseDetailApi.getContractCheck(goodsGroupId,new BaseObserver<ContractCheckBean>() {

            @Override
            public void onSuccess(ContractCheckBean bean) {
                contractCheckLiveData.setValue(bean);
                // A successful check is both published and saved to OfflineCacheManager under the
                // group id as a string, which is the key the failure branch reads back.
                OfflineCacheManager.getInstance().saveContractCheck(String.valueOf(goodsGroupId),bean);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<ContractCheckBean> responseBean) {
                // On failure the cached check for the same key is queried, and the value is posted
                // from the query's callback, so the screen can still get the last saved result.
                OfflineCacheManager.getInstance().queryContractCheck(String.valueOf(goodsGroupId), bean -> contractCheckLiveData.setValue(bean));
            }
        });

    }


    /***
     * 获取课程列表页
     * @param goodsGroupId
     */
    public void loadCourseList(String goodsGroupId) {
        courseDetailApi.getCourseList(goodsGroupId, new BaseObserver<CourseListResponse>() {

            @Override
            public void onSuccess(CourseListResponse bean) {
                // Empty responses are dropped, so observers keep their previous list.
                if (EmptyUtils.isEmpty(bean)) return;
                courseListLiveData.setValue(bean);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<CourseListResponse> responseBean) {

            }
        });
    }

    /***
     * 获取课程详情页
     * @param goodsId
     */
    public void loadCourseListPage(String goodsId) {
        // Always asks for page 1 with IApiConfig.PAGE_SIZE and writes to the same
        // courseListLiveData as loadCourseList, so whichever request finishes last sets the value.
        courseDetailApi.getCourseListPage(goodsId, 1, IApiConfig.PAGE_SIZE, new BaseObserver<CourseListResponse>() {

            @Override
            public void onSuccess(CourseListResponse bean) {
                if (EmptyUtils.isEmpty(bean)) return;
                courseListLiveData.setValue(bean);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<CourseListResponse> responseBean) {

            }
        });
    }


    /***
     * 获取课程目录
     * @param courseGoodsPackageId
     * @param goodsId
     * @param courseId
     */
    public void loadCourseCatalog(String courseGoodsPackageId, String goodsId, String courseId) {
        courseDetailApi.getCourseCatalog(courseGoodsPackageId, goodsId, courseId, new BaseObserver<CourseCatalogResponse>() {

            @Override
            public void onSuccess(CourseCatalogResponse bean) {
                // An empty catalog becomes a new ResponseBean tagged with mFailedTag 2, so
                // observers of detailLiveData handle it the same way as a failed request.
                if (EmptyUtils.isEmpty(bean)) {
                    ResponseBean responseBean = new ResponseBean();
                    responseBean.mFailedTag = 2;
                    detailLiveData.setValue(responseBean);
                    return;
                }

                catalogLiveData.setValue(bean);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<CourseCatalogResponse> responseBean) {
                // The received response bean gets the same tag before it is posted, so both
                // failure paths look alike to the observer.
                responseBean.mFailedTag = 2;
                detailLiveData.setValue(responseBean);
            }
        });
    }

    public void loadEnjoyLearning(String goodsId,String goodsPackageId) {
        courseDetailApi.getEnjoyLearning(goodsId,goodsPackageId, new BaseObserver<EnjoyLearningBean>() {

            @Override
            public void onSuccess(EnjoyLearningBean teacherInfo) {
                enjoyLearningLiveData.setValue(teacherInfo);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<EnjoyLearningBean> responseBean) {
                // Failure still posts a placeholder bean, so the observer always receives a value.
                enjoyLearningLiveData.setValue(new EnjoyLearningBean(""));
            }
        });
    }

    public void loadShareLink(String shareId,String shareType,int goodsType) {
        courseDetailApi.getShareLink(shareId, shareType,goodsType, new BaseObserver<ShareLinkResponse>() {

            @Override
            public void onSuccess(ShareLinkResponse bean) {
                if(EmptyUtils.isEmpty(bean)) return;
                shareLinkLiveData.setValue(bean);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<ShareLinkResponse> bean) {}
        });
    }


    public void loadShareUrl(int shareType, long shareId, long goodsId,long goodsType,long courseId,long lectureId,int lectureShareChannel){
        courseDetailApi.getShareUrl(shareType,shareId,goodsId,goodsType,courseId,lectureId,lectureShareChannel,new BaseObserver<ShareUrlResponse>() {

            @Override
            public void onSuccess(ShareUrlResponse shareUrlResponse) {
                if(EmptyUtils.isEmpty(shareUrlResponse)) return;
                shareUrlLiveData.setValue(shareUrlResponse);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<ShareUrlResponse> bean) {}
        });
    }

    public void loadLectureDownloads(String goodsId, String lectureDetailStr) {

        courseDetailApi.getLectureDownloads(goodsId, lectureDetailStr, new BaseObserver<List<LectureDownloadBean>>() {

            @Override
            public void onSuccess(List<LectureDownloadBean> lectureDownloadBeans) {
                lectureDownloadLiveData.setValue(lectureDownloadBeans);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<List<LectureDownloadBean>> bean) {
                // Code 40020 opens a tips dialog titled with the server message on the current
                // activity, but only when that activity is a FragmentActivity; otherwise nothing
                // is shown. Any other code shows the message as a toast.
                if (bean.getCode() == 40020) {
                    Activity activity = EducationApplication.getInstance().getCurrentActivity();
                    if (activity instanceof FragmentActivity) {
                        CommonTipsDialog.Builder builder = new CommonTipsDialog.Builder()
                                .setTitleText(bean.getMsg())
                                .setRightButtonText("我知道了");
                        CommonTipsDialog dialog = builder.build();
                        // The presenter's simple class name serves as the fragment tag.
                        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), CourseDetailPresenter.class.getSimpleName());
                    }
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    public void loadLectureShareLink(String goodsId,String goodsType,String courseId,String lectureId,int lectureShareChannel) {
        // A fixed 3 is always passed just before the channel. Results go to shareLinkLiveData, the
        // same field that loadShareLink feeds.
        courseDetailApi.getLectureShareLink(goodsId, goodsType,courseId,lectureId,3,lectureShareChannel, new BaseObserver<ShareLinkResponse>() {

            @Override
            public void onSuccess(ShareLinkResponse shareLinkResponse) {
                if(EmptyUtils.isEmpty(shareLinkResponse)) return;
                shareLinkLiveData.setValue(shareLinkResponse);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<ShareLinkResponse> bean) {}
        });
    }

    public void loadTrialLecture(String trialLectureCode) {
        // Only the trial code varies between calls, and the second argument is always an empty
        // string.
        courseDetailApi.getTrialLecture(trialLectureCode, "", new BaseObserver<TransitBean>() {
            @Override
            public void onSuccess(TransitBean transitBean) {
                if (EmptyUtils.isEmpty(transitBean)) return;
                transitLiveData.setValue(transitBean);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<TransitBean> responseBean) {

            }
        });
    }


}
