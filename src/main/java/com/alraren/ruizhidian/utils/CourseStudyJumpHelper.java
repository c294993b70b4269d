/*
 * Opens lesson screens through ARouter routes. startTrialLearn first records a trial catalog, the
 * package detail and the trial flag in CourseStudyDataManage, then navigates, so the target screen
 * can read that state. The two navigate methods only build a route with string extras.
 */
package com.alraren.ruizhidian.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.TrialLearnInfoBean;
import com.alraren.ruizhidian.constant.LectureType;

public class CourseStudyJumpHelper {

    private CourseStudyJumpHelper() {
    }

    public static void startTrialLearn(TrialLearnInfoBean trialLearnInfoBean, CoursePackageDetailResponse packageDetailResponse, String goodsId, String courseGoodsId) {
        String routePath = LectureType.fromValue(trialLearnInfoBean.getLectureMediaType()).getRoutePath();
        StudyCatalogBean studyCatalogBean = new StudyCatalogBean();
        studyCatalogBean.setGoodsId(goodsId);
        // For goods type 1 the goods itself is stored as the course goods id; other types use the
        // courseGoodsId argument.
        if (packageDetailResponse.getGoodsType() == 1) {

            studyCatalogBean.setCourseGoodsId(goodsId);
        } else {
            studyCatalogBean.setCourseGoodsId(courseGoodsId);

        }
        studyCatalogBean.setGoodsType(packageDetailResponse.getGoodsType());
        studyCatalogBean.setGoodsName(packageDetailResponse.getGoodsName());
        studyCatalogBean.setCourseGoodsImage(packageDetailResponse.getCoverUrl());
        studyCatalogBean.setCourseId(trialLearnInfoBean.getCourseId());
        // The catalog's lecture id holds the trial lecture code, while the lectureId extra below
        // carries getLectureId.
        studyCatalogBean.setLectureId(trialLearnInfoBean.getTrialLectureCode());
        // setCatalogBean clears the trial flag, so it has to run before setTryLearn(true); in the
        // reverse order trial mode would end up off.
        CourseStudyDataManage.getInstance().setCatalogBean(studyCatalogBean);
        CourseStudyDataManage.getInstance().setPackageDetail(packageDetailResponse);
        CourseStudyDataManage.getInstance().setTryLearn(true);

        ARouter.getInstance().build(routePath).withString("lectureId", trialLearnInfoBean.getLectureId())
                .withString("goods_id", goodsId)
                .withString("trial_lecture_code", trialLearnInfoBean.getTrialLectureCode())
                .withSerializable("course_package_detail_response", packageDetailResponse).navigation();

    }

    /**
     * 统一跳转逻辑（根据 routerAddress 跳转）
     *
     * @param routerAddress 目标页面的路由路径
     * @param lectureId 课节 ID
     */
    public static void navigateToLecture(String routerAddress, String lectureId) {
        ARouter.getInstance()
                .build(routerAddress)
                .withString("lectureId", lectureId)
                .navigation();
    }

    public static void navigateToTrialLecture(String routerAddress, String lectureId, String trialLectureCode, String lectureName) {
        // Unlike startTrialLearn, this writes nothing to CourseStudyDataManage and passes only the
        // three string extras.
        ARouter.getInstance()
                .build(routerAddress)
                .withString("lectureId", lectureId)
                .withString("trial_lecture_code", trialLectureCode)
                .withString("lecture_name", lectureName)
                .navigation();
    }

}
