/*
 * Decides where a tapped study-center card leads. checkContract parses the card's recordId and
 * asks ContractCheckPresenter for a contract check, whose answer comes back through onCheckSuccess
 * or, on failure, onCheckError, which reads a cached result from OfflineCacheManager instead. Both
 * paths reach handleContractCheck, which either shows a signing prompt or continues to openLecture
 * (when isLastClick is set) or routeByGoodsType. routeByGoodsType picks an ARouter page from the
 * goods type, while openLecture fills a StudyCatalogBean, publishes it through
 * CourseStudyDataManage and starts the screen for the card's lecture type.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.asurface.fragment.StudyFragment;
import com.alraren.ruizhidian.asurface.iview.IContractCheckView;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyCourseBean;
import com.alraren.ruizhidian.bigChinese.BigChineseActivity;
import com.alraren.ruizhidian.chinesereading.CRDetailActivity;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.math.AiMathActivity;
import com.alraren.ruizhidian.math.AiMathPreviewActivity;
import com.alraren.ruizhidian.presenter.ContractCheckPresenter;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.alraren.ruizhidian.weblive.LiveWebViewActivity;

public class StudyCenterJumpHelper implements IContractCheckView {

    private final Context context;
    /**
     * Built with this helper as its view, so check results return through onCheckSuccess and
     * onCheckError below.
     */
    private final ContractCheckPresenter presenter;

    /**
     * Set to the recordId of the latest checkContract call, even when parsing that id then fails.
     */
    private String recordId;

    /**
     * The context is cast to FragmentActivity when the signing dialog is shown, so it must be an
     * activity context for that path.
     */
    public StudyCenterJumpHelper(Context context) {
        this.context = context;
        presenter = new ContractCheckPresenter(context, this);
    }

    /**
     * Forwards the online result with the same isLastClick flag and card, so online and cached
     * results are handled by the same code.
     */
    @Override
    public void onCheckSuccess(ContractCheckBean result, boolean isLastClick,
                               StudyCenterBean clickBean) {

        handleContractCheck(result, isLastClick, clickBean);
    }

    /**
     * When the online check fails, this falls back to the cached result for the recordId of the
     * card that this check was made for.
     */
    @Override
    public void onCheckError(String error, boolean isLastClick, StudyCenterBean clickBean) {
        // If the callback receives an empty result, handleContractCheck returns without acting, so
        // the tap has no visible effect.
        OfflineCacheManager.getInstance().queryContractCheck(clickBean.getRecordId(),
                it -> handleContractResult(isLastClick, clickBean, it));
    }

    private void handleContractResult(boolean isLastClick,
            StudyCenterBean clickBean,
            ContractCheckBean it) {

        handleContractCheck(it, isLastClick, clickBean);
    }

    /**
     * An empty result does nothing; getInfo below 3 lets the tap go ahead, e.g. 2 with isLastClick
     * true opens the lecture directly and with false routes by goods type, while 3 or more shows
     * the signing prompt instead.
     */
    private void handleContractCheck(ContractCheckBean result, boolean isLastClick,
                                     StudyCenterBean clickBean) {

        if (EmptyUtils.isEmpty(result)) {
            return;
        }

        int info = result.getInfo();
        if (info < 3) {

            if (isLastClick) {
                openLecture(clickBean);
            } else {
                routeByGoodsType(clickBean);
            }
        } else {
            // The left button's handler is empty and the right one only routes to
            // "/dkzs/contract"; nothing here retries the card after either button.
            CommonTipsDialog.Builder builder = new CommonTipsDialog.Builder()
                    .setTitleText("为了保障您的课程服务权益，学习该课程需要您先签署电子合同")
                    .setLeftButtonText("稍后签署")
                    .setRightButtonText("立即签署")
                    .setLeftRightButtonListener(
                            new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {

                                @Override
                                public void onLeftButtonClick(View v, CommonTipsDialog dialog) {

                                }

                                @Override
                                public void onRightButtonClick(View v, CommonTipsDialog dialog) {

                                    ARouter.getInstance().build("/dkzs/contract").navigation();
                                }
                            });

            CommonTipsDialog dialog = builder.build();
            // Throws ClassCastException when context is not a FragmentActivity; the fragment tag
            // is StudyFragment's simple name.
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(),
                    StudyFragment.class.getSimpleName());
        }
    }

    /**
     * The recordId is stored before parsing. A null bean, or a
     * null or non-numeric recordId, throws inside the try and is swallowed, so the tap does
     * nothing.
     */
    public void checkContract(boolean isLastClick, StudyCenterBean clickBean) {
        try {
            recordId = clickBean.getRecordId();

            // isLastClick and the card are handed to the presenter so its callbacks can tell which
            // card and mode a result belongs to.
            presenter.checkContract(Long.parseLong(recordId), isLastClick, clickBean);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Goods types 2, 30 and 40 each open their own ARouter page carrying the card as
     * "study_center_bean", 4 opens the lecture directly, and any other value goes to the catalog
     * page. A null card throws NullPointerException.
     */
    public void routeByGoodsType(StudyCenterBean clickBean) {
        if (clickBean.getGoodsType() == 2) {
            ARouter.getInstance().build("/dkzs/studyCourse")
                    .withParcelable("study_center_bean", clickBean)
                    .navigation();
        } else if (clickBean.getGoodsType() == 4) {
            openLecture(clickBean);
        } else if (clickBean.getGoodsType() == 30) {
            ARouter.getInstance().build("/dkzs/studyTaoKe")
                    .withParcelable("study_center_bean", clickBean)
                    .navigation();
        } else if (clickBean.getGoodsType() == 40) {
            ARouter.getInstance().build("/dkzs/studyZone")
                    .withParcelable("study_center_bean", clickBean)
                    .navigation();
        } else {
            // For the catalog page a StudyCourseBean is copied from the card; the cover prefers
            // courseCoverUrl and falls back to goodsCoverImage when that is null or empty.
            StudyCourseBean studyCourseBean = new StudyCourseBean();
            studyCourseBean.setGoodsId(clickBean.getGoodsId());
            studyCourseBean.setGoodsName(clickBean.getGoodsName());
            if (!TextUtils.isEmpty(clickBean.getCourseCoverUrl())) {
                studyCourseBean.setGoodsCoverImage(clickBean.getCourseCoverUrl());
            } else {
                studyCourseBean.setGoodsCoverImage(clickBean.getGoodsCoverImage());
            }
            studyCourseBean.setCourseId(clickBean.getCourseId());
            studyCourseBean.setLectureId(clickBean.getLectureId());
            studyCourseBean.setLectureName(clickBean.getLectureName());
            studyCourseBean.setLectureType(clickBean.getLectureType());
            studyCourseBean.setSectionNum(clickBean.getSectionNum());
            studyCourseBean.setProgress(clickBean.getProgress());

            ARouter.getInstance().build("/dkzs/studyCatalog")
                    .withParcelable("study_center_bean", clickBean)
                    .withParcelable("study_course_bean", studyCourseBean)
                    .navigation();
        }
    }

    /**
     * Builds the catalog bean for the lecture, publishes it before any screen starts, then
     * dispatches on the card's lecture type.
     */
    public void openLecture(StudyCenterBean mCenterBean) {
        StudyCatalogBean dataBean = new StudyCatalogBean();
        // The card's recordId is stored as the course package id.
        dataBean.setCoursePackageId(mCenterBean.getRecordId());
        dataBean.setCourseId(mCenterBean.getCourseId());
        dataBean.setGoodsId(mCenterBean.getGoodsId());

        dataBean.setGoodsCourseName(mCenterBean.getCourseName());
        dataBean.setLectureId(mCenterBean.getLectureId());
        dataBean.setLectureName(mCenterBean.getLectureName());
        dataBean.setLectureType(mCenterBean.getLectureType());

        // Goods types 2 and 30 use the course cover and courseGoodsId; other types use
        // goodsCoverImage and goodsId. E.g. a type-30 card with courseGoodsId "7" and goodsId "9"
        // starts the reading screen with "7".
        if (mCenterBean.getGoodsType() == 2 || mCenterBean.getGoodsType() == 30) {
            dataBean.setGoodsCoverImage(mCenterBean.getCourseCoverUrl());
        } else {
            dataBean.setGoodsCoverImage(mCenterBean.getGoodsCoverImage());
        }

        // Unlike goodsCoverImage above, courseGoodsImage is always the goods cover, whatever the
        // type.
        dataBean.setCourseGoodsImage(mCenterBean.getGoodsCoverImage());
        dataBean.setGoodsName(mCenterBean.getGoodsName());
        dataBean.setCourseGoodsId(mCenterBean.getCourseGoodsId());
        dataBean.setGoodsType(mCenterBean.getGoodsType());

        // IMAGE is passed as the fallback for lecture types fromValue does not match, so the
        // default branch below still has a route path.
        LectureType lectureType =
                LectureType.fromValue(mCenterBean.getLectureType(), LectureType.IMAGE);
        String routePath = lectureType.getRoutePath();

        String goodsId = mCenterBean.getGoodsId();
        if (mCenterBean.getGoodsType() == 2 || mCenterBean.getGoodsType() == 30) {
            goodsId = mCenterBean.getCourseGoodsId();
        }

        // Set before the branches so whichever screen starts can read the current catalog bean.
        CourseStudyDataManage.getInstance().setCatalogBean(dataBean);
        if (mCenterBean.getLectureType() == LectureType.CHINESE_READING.getValue()) {
            CRDetailActivity.Companion.start(context, goodsId, mCenterBean.getLectureId());
        } else if (mCenterBean.getLectureType() == LectureType.LIVE.getValue()) {
            // The live room gets a fixed title, LiveWebViewActivity and an empty URL; its ids use
            // the card's own goodsId even for types 2 and 30, unlike the other branches.
            WebViewLauncher.create(context)
                    .setTitle("直播间")
                    .setActivityClass(LiveWebViewActivity.class)
                    .setUrl("")
                    .setLectureAndGoodsIds(
                            mCenterBean.getLectureId(),
                            mCenterBean.getRecordId(),
                            "",
                            mCenterBean.getGoodsId(),
                            mCenterBean.getCourseId()
                    )
                    .start();
        } else if (mCenterBean.getLectureType() == LectureType.AI_MATH.getValue()) {
            //AI数学的页面
            AiMathActivity.Companion.start(context, goodsId, mCenterBean.getLectureId());
        } else if (mCenterBean.getLectureType() == LectureType.BIG_CHINESE.getValue()) {
            BigChineseActivity.Companion.start(context, goodsId, mCenterBean.getLectureId());
        } else if (mCenterBean.getLectureType() == LectureType.AI_MATH_PREVIEW.getValue()) {
            AiMathPreviewActivity.Companion.start(context, goodsId, mCenterBean.getLectureId());
        } else {
            // Lecture types without a dedicated screen, including the IMAGE fallback, open through
            // their LectureType route path.
            CourseStudyJumpHelper.navigateToLecture(routePath, dataBean.getLectureId());
        }
    }
}
