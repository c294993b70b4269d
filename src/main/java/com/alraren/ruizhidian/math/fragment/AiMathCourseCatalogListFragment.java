/*
 * Shows one course package's lecture catalog as a list, with a "last studied" banner and a course
 * info line, and opens the right lecture screen when a lecture is tapped. initView reads the goods
 * from the arguments, and updateGoodsInfo asks CourseDetailPresenter for the catalog. The
 * presenter's catalog LiveData then calls onCatalogLoaded, which fills the adapter, the info text,
 * the banner and the offline cache. A tap on a section or on the banner stores jumpAction (and
 * selectedCatalog), then asks for a contract check. onContractChecked reads those fields back to
 * either open a lecture or show the signing dialog, so both fields must be set before the check is
 * requested.
 */
package com.alraren.ruizhidian.math.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.AllpurchasePkDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CourseAudioPlayActivity;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CourseImageTextActivity;
import com.alraren.ruizhidian.asurface.activity.CoursePPTActivity;
import com.alraren.ruizhidian.asurface.activity.CourseVideoActivity;
import com.alraren.ruizhidian.asurface.fragment.StudyFragment;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseCatalogInfoBean;
import com.alraren.ruizhidian.bean.CourseCatalogResponse;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.GoodsTypeConstans;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.TrialLearnInfoBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bigChinese.BigChineseActivity;
import com.alraren.ruizhidian.chinesereading.CRDetailActivity;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.math.AiMathActivity;
import com.alraren.ruizhidian.math.AiMathPreviewActivity;
import com.alraren.ruizhidian.math.adapter.AiMathCourseSectionAdapter;
import com.alraren.ruizhidian.presenter.CourseDetailPresenter;
import com.alraren.ruizhidian.utils.CourseGoodsBuyHelper;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudyJumpHelper;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.LastStudyLayout;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.CourseBuyDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.alraren.ruizhidian.weblive.LiveWebViewActivity;

import java.util.List;

public class AiMathCourseCatalogListFragment extends BaseLoadFragment {

    /**
     * Set by the click handlers just before the contract check is requested, and read by
     * onContractChecked when the result arrives to decide which lecture to open.
     */
    private static final int ACTION_NONE = 0;
    private static final int ACTION_JUMP_TO_CONTINUE = 1;
    private static final int ACTION_JUMP_TO_SELECTED = 2;

    /**
     * Goods being shown; its status decides the bought flag, and its goods id keys both the
     * catalog load and the offline cache. It stays null until arguments or updateGoodsInfo supply
     * one.
     */
    private CoursePackageDetailResponse goodsResponse;
    private String coursePackageGoodsId;
    private CoursePackageDetailResponse coursePackageGoodsInfo;
    private CourseDetailPresenter presenter;
    private AiMathCourseSectionAdapter sectionAdapter;
    private List<CourseCatalogInfoBean> catalogList;
    /**
     * Last-studied lecture from the catalog response. It supplies the record id for every contract
     * check and serves as the template when opening a different selected lecture.
     */
    private StudyCenterBean historyLecture;
    private LastStudyLayout lastStudyLayout;
    private TextView courseInfoView;
    private TextView downloadAllView;
    /**
     * Lecture tapped most recently; jumpToSelectedLecture reads it after the contract check
     * returns.
     */
    private CourseCatalogInfoBean selectedCatalog;
    private int jumpAction = ACTION_NONE;

    /**
     * Argument keys must match the ones read back in initView; the goods id key uses a different
     * case style from the two serializable keys.
     */
    public static AiMathCourseCatalogListFragment newInstance(CoursePackageDetailResponse goodsResponse, String coursePackageGoodsId, CoursePackageDetailResponse coursePackageGoodsInfo) {
        AiMathCourseCatalogListFragment fragment = new AiMathCourseCatalogListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("course_package_detail_response", goodsResponse);
        bundle.putSerializable("course_package_goods_info", coursePackageGoodsInfo);
        bundle.putString("COURSE_PACKAGE_GOODS_ID", coursePackageGoodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_math_course_catalog_list;
    }

    @Override
    public void initView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_course_catalog_list);
        this.lastStudyLayout = (LastStudyLayout) view.findViewById(R.id.last_layout);
        this.courseInfoView = (TextView) view.findViewById(R.id.tv_course_info);
        this.downloadAllView = (TextView) view.findViewById(R.id.tv_download_all);
        // The download-all control is always hidden in this list.
        this.lastStudyLayout.setMagicLayoutBg(R.color.white);
        this.downloadAllView.setVisibility(View.GONE);

        this.sectionAdapter = new AiMathCourseSectionAdapter();
        recyclerView.setAdapter(this.sectionAdapter);
        // A change duration of zero makes item change notifications redraw in place without the
        // default cross-fade.
        if (EmptyUtils.isNotEmpty(recyclerView.getItemAnimator())) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        // The presenter must exist before updateGoodsInfo runs below, because updateGoodsInfo
        // returns early while it is null.
        this.presenter = new CourseDetailPresenter(view.getContext());
        Bundle arguments = getArguments();
        if (EmptyUtils.isNotEmpty(arguments)) {
            this.goodsResponse = (CoursePackageDetailResponse) arguments.getSerializable("course_package_detail_response");
            this.coursePackageGoodsId = arguments.getString("COURSE_PACKAGE_GOODS_ID");
            this.coursePackageGoodsInfo = (CoursePackageDetailResponse) arguments.getSerializable("course_package_goods_info");
            updateGoodsInfo(this.goodsResponse, this.coursePackageGoodsId, this.coursePackageGoodsInfo);
        }

        // Observing after the load has started still delivers a result that arrived earlier,
        // because LiveData hands its latest value to a newly active observer.
        observeData();
        initListeners();
    }

    /**
     * Public entry for the host to swap in new goods and reload the catalog. Before initView it
     * returns without storing anything because the presenter is still null. A null goodsResponse
     * also keeps the previous fields. The adapter is created before the presenter, so it is
     * non-null whenever this passes the guard.
     */
    public void updateGoodsInfo(CoursePackageDetailResponse goodsResponse, String coursePackageGoodsId, CoursePackageDetailResponse coursePackageGoodsInfo) {
        if (EmptyUtils.isEmpty(this.presenter) || EmptyUtils.isEmpty(goodsResponse)) {
            return;
        }

        this.goodsResponse = goodsResponse;
        this.coursePackageGoodsId = coursePackageGoodsId;
        this.coursePackageGoodsInfo = coursePackageGoodsInfo;
        // Goods status 3 is what this class treats as bought; the same test gates opening a
        // lecture in onSectionClick.
        this.sectionAdapter.setBought(goodsResponse.getGoodsStatus() == 3);
        // Any exception from starting the load is swallowed, leaving the previously shown catalog
        // in place.
        try {
            this.presenter.loadCourseCatalog(coursePackageGoodsId, goodsResponse.getGoodsId(), goodsResponse.getMatId());
        } catch (Exception e) {
            // ignore
        }
    }

    private void observeData() {
        // The fragment is the lifecycle owner, so callbacks arrive only while it is active and
        // stop when it is destroyed.
        this.presenter.catalogLiveData.observe(this, this::onCatalogLoaded);
        this.presenter.contractCheckLiveData.observe(this, this::onContractChecked);
    }

    private void initListeners() {
        this.sectionAdapter.setTryLearnListener(this::onTrialLearnClick);
        this.sectionAdapter.setOnItemClickListener(this::onSectionClick);
        this.lastStudyLayout.setOnClickListener(this::onLastStudyClick);
    }

    /**
     * catalogList and historyLecture must be assigned first, because showCatalog,
     * findCurrentLectureName and cacheCourseCatalog all read these fields rather than the
     * response.
     */
    private void onCatalogLoaded(CourseCatalogResponse courseCatalogResponse) {
        this.catalogList = courseCatalogResponse.getInfo();
        this.historyLecture = courseCatalogResponse.getHistoryLecture();
        showCatalog();
        showCourseInfo(courseCatalogResponse.getLectureInfo());
        showLastStudy(findCurrentLectureName());
        cacheCourseCatalog(courseCatalogResponse);
    }

    /**
     * A result below 3 goes straight to a lecture, and 3 or more shows the signing dialog. For
     * example, info 2 with jumpAction CONTINUE opens historyLecture. Any other jumpAction,
     * including NONE, takes the selected-lecture path.
     */
    private void onContractChecked(ContractCheckBean contractCheckBean) {
        if (EmptyUtils.isEmpty(contractCheckBean) || EmptyUtils.isEmpty(getContext())) {
            return;
        }
        if (contractCheckBean.getInfo() < 3) {
            if (this.jumpAction == ACTION_JUMP_TO_CONTINUE) {
                jumpToLecture(this.historyLecture);
            } else {
                jumpToSelectedLecture();
            }
            return;
        }
        // The dialog is attached to the host activity's fragment manager, which assumes the
        // context is a FragmentActivity. Its right button routes to the contract page, and its
        // left button has no action here.
        new CommonTipsDialog.Builder()
                .setTitleText("为了保障您的课程服务权益，学习该课程需要您先签署电子合同")
                .setLeftButtonText("稍后签署")
                .setRightButtonText("立即签署")
                .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                    @Override
                    public void onRightButtonClick(View view, CommonTipsDialog commonTipsDialog) {
                        ARouter.getInstance().build("/dkzs/contract").navigation();
                    }

                    @Override
                    public void onLeftButtonClick(View view, CommonTipsDialog commonTipsDialog) {

                    }
                })
                .build()
                .show(((FragmentActivity) getContext()).getSupportFragmentManager(),
                        StudyFragment.class.getSimpleName());
    }

    /**
     * With showShare set, the share dialog opens only when the host is CourseDetailActivity; any
     * other host ignores the tap. Otherwise trial learning starts for the current goods, which
     * must already be loaded.
     */
    private void onTrialLearnClick(View view, TrialLearnInfoBean trialLearnInfoBean, boolean showShare) {
        if (showShare) {
            Context context = getContext();
            if (context instanceof CourseDetailActivity) {
                ((CourseDetailActivity) context).showShareDialog();
                return;
            }
            return;
        }
        CourseStudyJumpHelper.startTrialLearn(trialLearnInfoBean, this.goodsResponse, this.goodsResponse.getGoodsId(), "");
    }

    /**
     * Taps do nothing while a PK goods check reports ended. The selection is stored before the
     * login check, and users who are not logged in are routed to login instead. Only bought goods
     * continue. Online state 4 shows a toast, and anything else requests the contract check. That
     * check is keyed by historyLecture's record id, not by the tapped lecture.
     */
    private void onSectionClick(View view, int position, CourseCatalogInfoBean catalogInfoBean) {
        if (getActivity() instanceof AllpurchasePkDetailActivity && ((AllpurchasePkDetailActivity) getActivity()).isPkGoodsEndedCheck()) {
            return;
        }
        this.selectedCatalog = catalogInfoBean;
        if (TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
            return;
        }
        if (EmptyUtils.isEmpty(this.goodsResponse)) {
            return;
        }
        if (this.goodsResponse.getGoodsStatus() == 3) {
            if (catalogInfoBean.getOnlineState() == 4) {
                ToastUtils.showToast("该节次已下线");
            } else {
                this.jumpAction = ACTION_JUMP_TO_SELECTED;
                try {
                    // A null historyLecture, or a record id that is not a valid long, throws here;
                    // the exception is swallowed, so the tap silently does nothing.
                    this.presenter.loadContractCheck(Long.parseLong(this.historyLecture.getRecordId()));
                } catch (Exception e1) {
                    // ignore
                }
            }
        }
    }

    /**
     * Banner tap: it has the same PK-ended guard but no login or bought check, and it marks the
     * continue action before the contract check.
     */
    private void onLastStudyClick(View view) {
        if (getActivity() instanceof AllpurchasePkDetailActivity && ((AllpurchasePkDetailActivity) getActivity()).isPkGoodsEndedCheck()) {
            return;
        }
        this.jumpAction = ACTION_JUMP_TO_CONTINUE;
        try {
            this.presenter.loadContractCheck(Long.parseLong(this.historyLecture.getRecordId()));
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * An empty or null list leaves whatever the adapter already shows.
     */
    private void showCatalog() {
        if (EmptyUtils.isEmpty(this.catalogList)) {
            return;
        }
        this.sectionAdapter.setData(this.catalogList);
    }

    private void showCourseInfo(String info) {
        if (EmptyUtils.isEmpty(this.courseInfoView)) {
            return;
        }
        // A null or empty info string hides the line instead of showing blank text.
        if (EmptyUtils.isEmpty(info)) {
            this.courseInfoView.setVisibility(View.GONE);
            return;
        }
        this.courseInfoView.setVisibility(View.VISIBLE);
        this.courseInfoView.setText(info);
    }

    private void showLastStudy(String lectureName) {
        // An empty name hides the banner; findCurrentLectureName returns "" in every case where no
        // lecture matches.
        if (EmptyUtils.isEmpty(lectureName)) {
            this.lastStudyLayout.setVisibility(View.GONE);
            return;
        }
        this.lastStudyLayout.setVisibility(View.VISIBLE);
        this.lastStudyLayout.setSectionName(lectureName);
    }

    /**
     * Finds the catalog entry whose lecture id equals the history's and returns its name. For
     * example, history id "L2" in a catalog of L1 and L2 gives L2's name. The method returns ""
     * when there is no history, the catalog is empty, the history id is empty, or no entry
     * matches.
     */
    private String findCurrentLectureName() {
        if (EmptyUtils.isEmpty(this.historyLecture) || EmptyUtils.isEmpty(this.catalogList)) {
            return "";
        }
        String lectureId = this.historyLecture.getLectureId();
        if (EmptyUtils.isEmpty(lectureId)) {
            return "";
        }
        for (CourseCatalogInfoBean catalogInfoBean : this.catalogList) {
            if (TextUtils.equals(catalogInfoBean.getLectureId(), lectureId)) {
                return catalogInfoBean.getLectureName();
            }
        }
        return "";
    }

    /**
     * For a trial, it copies the catalog's media type into its trial info and starts trial
     * learning. Otherwise sale status 0 shows a toast, and sale type 1 opens the buy dialog. Any
     * other sale type shows a one-button dialog pointing the user to the containing package.
     */
    private void handleCatalogClick(CourseCatalogInfoBean catalogInfoBean, boolean isTrial) {
        if (isTrial) {
            TrialLearnInfoBean trialLearnInfo = catalogInfoBean.getTrialLearnInfo();
            trialLearnInfo.setLectureMediaType(catalogInfoBean.getLectureMediaType());
            CourseStudyJumpHelper.startTrialLearn(trialLearnInfo, this.goodsResponse, this.goodsResponse.getGoodsId(), "");
            return;
        }
        if (this.goodsResponse.getSaleStatus() == 0) {
            ToastUtils.showToast("课程暂时停售，看看其他课程吧");
            return;
        }
        if (this.goodsResponse.getSaleType() == 1) {
            showBuyDialog(this.goodsResponse);
            return;
        }
        new CommonTipsDialog.Builder()
                .setTitleText("该课程不支持单独售卖\n请在所属课程包中进行购买")
                .setRightButtonText("知道了")
                .build()
                .show(getParentFragmentManager(), AiMathCourseCatalogListFragment.class.getSimpleName());
    }

    /**
     * The listener lambda captures this same response, so the purchase uses exactly the goods
     * shown in the dialog.
     */
    private void showBuyDialog(CoursePackageDetailResponse coursePackageDetailResponse) {
        if (EmptyUtils.isEmpty(coursePackageDetailResponse)) {
            return;
        }
        new CourseBuyDialog.Builder()
                .setImageUrl(coursePackageDetailResponse.getCoverUrl())
                .setGoodsName(coursePackageDetailResponse.getGoodsName())
                .setGoodsPrice(coursePackageDetailResponse.getPrice())
                .setGoodsType(coursePackageDetailResponse.getGoodsType())
                .setListener((view, courseBuyDialog) -> onBuyConfirmed(coursePackageDetailResponse, view, courseBuyDialog))
                .build()
                .show(getParentFragmentManager(), AiMathCourseCatalogListFragment.class.getSimpleName());
    }

    private void onBuyConfirmed(CoursePackageDetailResponse coursePackageDetailResponse, View view, CourseBuyDialog courseBuyDialog) {
        // Buys a quantity of 1; the clicked view and the dialog are not used.
        CourseGoodsBuyHelper.buyCoursePackage(getActivity(), coursePackageDetailResponse, 1L);
    }

    /**
     * Converts a StudyCenterBean into the StudyCatalogBean that lecture screens take. The record
     * id becomes the course package id. A null input opens nothing.
     */
    private void jumpToLecture(StudyCenterBean courseInfoResponse) {
        if (EmptyUtils.isEmpty(courseInfoResponse)) {
            return;
        }
        StudyCatalogBean studyCatalogBean = new StudyCatalogBean();
        studyCatalogBean.setCoursePackageId(courseInfoResponse.getRecordId());
        studyCatalogBean.setCourseId(courseInfoResponse.getCourseId());
        studyCatalogBean.setGoodsId(courseInfoResponse.getGoodsId());
        studyCatalogBean.setLectureId(courseInfoResponse.getLectureId());
        studyCatalogBean.setLectureName(courseInfoResponse.getLectureName());
        studyCatalogBean.setGoodsCoverImage(courseInfoResponse.getCourseCoverUrl());
        studyCatalogBean.setCourseGoodsImage(courseInfoResponse.getGoodsCoverImage());
        studyCatalogBean.setGoodsName(courseInfoResponse.getGoodsName());
        studyCatalogBean.setGoodsCourseName(courseInfoResponse.getCourseName());
        // For COURSE goods the course goods id comes from the goods shown in this fragment rather
        // than from the history record.
        if (courseInfoResponse.getGoodsType() == GoodsTypeConstans.COURSE) {
            studyCatalogBean.setCourseGoodsId(this.goodsResponse.getGoodsId());
        } else {
            studyCatalogBean.setCourseGoodsId(courseInfoResponse.getCourseGoodsId());
        }
        studyCatalogBean.setGoodsType(courseInfoResponse.getGoodsType());

        // Dispatches on lecture type, and a type with no match opens nothing. The video, audio,
        // image and PPT screens take the bean directly. Every later branch instead stores it in
        // CourseStudyDataManage with the from-goods-detail flag before navigating with ids only.
        int lectureType = courseInfoResponse.getLectureType();
        if (lectureType == LectureType.VIDEO.getValue()) {
            CourseVideoActivity.openCourseVideo(studyCatalogBean, true);
            return;
        }
        if (lectureType == LectureType.AUDIO.getValue()) {
            CourseAudioPlayActivity.start(studyCatalogBean, true);
            return;
        }
        if (lectureType == LectureType.IMAGE.getValue()) {
            CourseImageTextActivity.start(studyCatalogBean, true);
            return;
        }
        if (lectureType == LectureType.PPT.getValue()) {
            CoursePPTActivity.start(studyCatalogBean, true);
            return;
        }
        if (lectureType == LectureType.PPT_WEBVIEW.getValue()) {
            CourseStudyDataManage.getInstance().setCatalogBean(studyCatalogBean);
            CourseStudyDataManage.getInstance().setFromGoodsDetail(true);
            ARouter.getInstance().build("/dkzs/courseWebPPT")
                    .withString("lectureId", studyCatalogBean.getLectureId())
                    .navigation();
            return;
        }
        if (lectureType == LectureType.CHINESE_READING.getValue()) {
            CourseStudyDataManage.getInstance().setCatalogBean(studyCatalogBean);
            CourseStudyDataManage.getInstance().setFromGoodsDetail(true);
            CRDetailActivity.Companion.start(this.hostContext, studyCatalogBean.getGoodsId(), studyCatalogBean.getLectureId());
            return;
        }
        if (lectureType == LectureType.LIVE.getValue()) {
            CourseStudyDataManage.getInstance().setCatalogBean(studyCatalogBean);
            CourseStudyDataManage.getInstance().setFromGoodsDetail(true);
            String lectureId = studyCatalogBean.getLectureId();
            WebViewLauncher.create(this.hostContext)
                    .setTitle("直播间")
                    .setActivityClass(LiveWebViewActivity.class)
                    .setUrl("")
                    .setLectureAndGoodsIds(lectureId, this.historyLecture.getRecordId(), "", studyCatalogBean.getGoodsId(), studyCatalogBean.getCourseId())
                    .start();
            return;
        }
        if (lectureType == LectureType.AI_MATH.getValue()) {
            CourseStudyDataManage.getInstance().setCatalogBean(studyCatalogBean);
            CourseStudyDataManage.getInstance().setFromGoodsDetail(true);
            AiMathActivity.Companion.start(this.hostContext, studyCatalogBean.getGoodsId(), studyCatalogBean.getLectureId());
            return;
        }
        if (lectureType == LectureType.BIG_CHINESE.getValue()) {
            CourseStudyDataManage.getInstance().setCatalogBean(studyCatalogBean);
            CourseStudyDataManage.getInstance().setFromGoodsDetail(true);
            BigChineseActivity.Companion.start(this.hostContext, studyCatalogBean.getGoodsId(), studyCatalogBean.getLectureId());
            return;
        }
        if (lectureType == LectureType.AI_MATH_PREVIEW.getValue()) {
            CourseStudyDataManage.getInstance().setCatalogBean(studyCatalogBean);
            CourseStudyDataManage.getInstance().setFromGoodsDetail(true);
            AiMathPreviewActivity.Companion.start(this.hostContext, studyCatalogBean.getGoodsId(), studyCatalogBean.getLectureId());
        }
    }

    /**
     * If the tapped lecture is the history lecture, the history is opened as is. Otherwise a clone
     * of the history takes the tapped lecture's media type, name and id, while keeping its record,
     * course and goods ids. An exception from a null history or a failed clone is swallowed and
     * nothing opens. selectedCatalog is always set by onSectionClick before its contract check.
     */
    private void jumpToSelectedLecture() {
        if (EmptyUtils.isNotEmpty(this.historyLecture) && TextUtils.equals(this.historyLecture.getLectureId(), this.selectedCatalog.getLectureId())) {
            jumpToLecture(this.historyLecture);
            return;
        }
        try {
            StudyCenterBean clone = this.historyLecture.clone();
            clone.setLectureType(this.selectedCatalog.getLectureMediaType());
            clone.setLectureName(this.selectedCatalog.getLectureName());
            clone.setLectureId(this.selectedCatalog.getLectureId());
            jumpToLecture(clone);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Lecture progress is queued only when there is a history lecture. The catalog is then saved
     * under the current goods id, and the study center cache is saved with historyLecture even
     * when it is null.
     */
    private void cacheCourseCatalog(CourseCatalogResponse courseCatalogResponse) {
        if (EmptyUtils.isNotEmpty(this.historyLecture)) {
            OfflineCacheManager.getInstance().queueLectureProgress(
                    this.historyLecture.getRecordId(),
                    this.historyLecture.getLectureId(),
                    this.historyLecture.getGoodsId(),
                    this.historyLecture.getCourseGoodsId(),
                    this.goodsResponse.getGoodsType());
        }
        OfflineCacheManager.getInstance().saveCourseCatalog(courseCatalogResponse, this.goodsResponse.getGoodsId());
        OfflineCacheManager.getInstance().saveStudyCenterCache(this.historyLecture);
    }
}
